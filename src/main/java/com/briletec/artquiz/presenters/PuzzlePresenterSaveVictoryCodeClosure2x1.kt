package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.server.PuzzleService
import kotlinx.coroutines.CoroutineScope

// Requests the level progress and yields the result code of the response, if any.
internal class PuzzlePresenterSaveVictoryCodeClosure2x1(
	private val presenter: PuzzlePresenter
) : suspend (CoroutineScope) -> Int? {
	/**
	 * Runs as a suspend lambda over the given scope; the scope itself is not used.
	 */
	override suspend fun invoke(scope: CoroutineScope): Int? {
		val response = PuzzleService.levelProgress(presenter.args.level.id).call<ApiResult<Any>?>(presenter)
		// Yields null when the response carries no data, so callers must handle a missing code.
		return response.data?.code
	}
}
