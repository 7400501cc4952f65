/*
 * Builds a flow that loads the question's painting image, writes each mapped drawable into the
 * given state and emits that state, then logs the load time. A null painting or image path becomes
 * an empty string before URL lookup.
 */
package com.briletec.artquiz.battles.domain.usecases.onevsone.state

import com.briletec.artquiz.battles.domain.models.onevsone.state.OneVsOneGameState
import com.briletec.artquiz.battles.domain.models.question.QuestionGameModel
import com.briletec.artquiz.core.domain.usecases.hosted.GetImageUrlUseCase
import com.briletec.artquiz.core.domain.usecases.images.GetImageUseCase
import com.briletec.artquiz.utils.AppUtils
import com.briletec.ui.utils.asDrawable
import com.briletec.utils.bundle

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map

class UpdateOneVsOneStatePaintingUseCase @Inject constructor(
    private val getImageUseCase: GetImageUseCase,
    private val getImageUrlUseCase: GetImageUrlUseCase,
) {

    operator fun invoke(
        state: OneVsOneGameState,
        painting: QuestionGameModel,
    ): Flow<OneVsOneGameState> = channelFlow {
        // The event is logged only after the image flow completes, so the time covers the whole
        // collection.
        val start = System.currentTimeMillis()
        getImageUseCase(getImageUrlUseCase(painting.painting?.image.orEmpty()))
            .map { it?.data?.asDrawable() }
            .collectLatest {
                // Mutates and re-sends the same state instance; the image is null whenever the
                // emitted value or its data is null.
                state.gameQuestion.painting.image = it
                send(state)
            }
        AppUtils.logEvent(
            "battleImageLoaded",
            bundle(
                "loadTime" to (System.currentTimeMillis() - start).toInt(),
            ),
        )
    }
}
