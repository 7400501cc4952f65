/*
 * Another TypeReference subclass carrying the same ApiResult<Array<QuestionModel>> type argument
 * as QuestionsPresenterQuestionsInlinedCallClosure.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.battles.QuestionModel
import com.briletec.utils.ReflectionUtils

class QuestionsPresenterQuestionsInlinedCallClosure2 : ReflectionUtils.TypeReference<ApiResult<Array<QuestionModel>>>()
