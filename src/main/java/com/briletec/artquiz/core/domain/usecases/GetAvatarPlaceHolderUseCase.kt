/*
 * Returns the profile placeholder drawable through ResourcesRepository on each call;
 * GetAvatarUseCase emits it when there is no avatar or no cached image.
 */
package com.briletec.artquiz.core.domain.usecases

import android.graphics.drawable.Drawable

import com.briletec.artquiz.R
import com.briletec.artquiz.core.domain.repositories.ResourcesRepository

import javax.inject.Inject

class GetAvatarPlaceHolderUseCase @Inject constructor(
    private val resourcesRepository: ResourcesRepository
) {
    operator fun invoke(): Drawable {
        return resourcesRepository.drawable(R.drawable.ic_profile_placeholder)
    }
}
