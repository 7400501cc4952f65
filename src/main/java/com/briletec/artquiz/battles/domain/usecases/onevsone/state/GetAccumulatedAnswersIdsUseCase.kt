/*
 * Reduces the accumulated answers of a game to just the chosen answer ids, still keyed by question
 * id, for both user and rival.
 */
package com.briletec.artquiz.battles.domain.usecases.onevsone.state

import com.briletec.artquiz.battles.domain.models.AllAnswersIds

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetAccumulatedAnswersIdsUseCase @Inject constructor(
        private val getAccumulatedAnswersUseCase: GetAccumulatedAnswersUseCase
) {
    operator fun invoke(gameId: Int): Flow<AllAnswersIds?> {
        return getAccumulatedAnswersUseCase(gameId)
                .map {
                    // A null accumulated value is passed on as null instead of becoming an empty
                    // result.
                    it?.run {
                        AllAnswersIds(
                                user = user.mapValues { (_, value) -> value.id },
                                rival = rival.mapValues { (_, value) -> value.id }
                        )
                    }
                }
    }
}
