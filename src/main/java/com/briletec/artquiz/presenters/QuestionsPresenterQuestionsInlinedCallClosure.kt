/*
 * Subclasses TypeReference with ApiResult<Array<QuestionModel>> as its type argument, so the
 * generic type stays readable at runtime.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.battles.QuestionModel
import com.briletec.utils.ReflectionUtils

class QuestionsPresenterQuestionsInlinedCallClosure : ReflectionUtils.TypeReference<ApiResult<Array<QuestionModel>>>()
