/*
 * Builds, but does not send, requests for the puzzle story endpoints under api/puzzle. Only the
 * list of stories needs no params.
 */
package com.briletec.artquiz.server

object PuzzleService {

    fun stories(): AppRequest {
        return AppRequest("api/puzzle/stories")
    }

    /**
     * The story id is sent as "puzzleStoryId".
     */
    fun details(puzzleStoryId: Int): AppRequest {
        val request = AppRequest("api/puzzle/storydetails")
        request.params = mapOf("puzzleStoryId" to puzzleStoryId)
        return request
    }

    /**
     * The level functions below all send the level id under the same key, "puzzleLevelId".
     */
    fun levelDetails(puzzleLevelId: Int): AppRequest {
        val request = AppRequest("api/puzzle/leveldetails")
        request.params = mapOf("puzzleLevelId" to puzzleLevelId)
        return request
    }

    fun levelCompleted(puzzleLevelId: Int): AppRequest {
        val request = AppRequest("api/puzzle/levelcompleted")
        request.params = mapOf("puzzleLevelId" to puzzleLevelId)
        return request
    }

    fun levelProgress(puzzleLevelId: Int): AppRequest {
        val request = AppRequest("api/puzzle/levelprogress")
        request.params = mapOf("puzzleLevelId" to puzzleLevelId)
        return request
    }
}
