/*
 * Formats a round number as display text by passing it to the round_template string resource.
 */
package com.briletec.artquiz.battles.domain.usecases

import com.briletec.artquiz.R
import com.briletec.artquiz.core.domain.repositories.ResourcesRepository
import javax.inject.Inject

class GetFormattedStepUseCase @Inject constructor(
    private val resourcesRepository: ResourcesRepository
) {
    operator fun invoke(step: Int) = resourcesRepository
        .string(R.string.round_template, step)
}
