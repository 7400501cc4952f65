/*
 * Same pattern for story details: its superType carries ApiResult<PuzzleStoryDetailsModel> into
 * the call that fetches the puzzle story.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.puzzle.PuzzleStoryDetailsModel
import com.briletec.utils.ReflectionUtils

class PuzzleHistoryDetailsTypeReference
    : ReflectionUtils.TypeReference<ApiResult<PuzzleStoryDetailsModel>>()
