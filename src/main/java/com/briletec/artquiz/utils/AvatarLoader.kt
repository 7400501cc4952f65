/*
 * Loads an avatar as a flow of drawables, optionally preceded by a placeholder. The class builds
 * its own repositories and use cases over cache sources created here and combines them into one
 * avatar use case. reloadAvatar maps the input model to the domain model, runs that use case and
 * forwards each result, starting Lottie drawables first. A flag shared with clear decides whether
 * the placeholder is sent before the first real result.
 */
package com.briletec.artquiz.utils

import android.graphics.drawable.Drawable
import com.briletec.artquiz.R
import com.briletec.artquiz.core.data.repositories.FilesRepositoryImpl
import com.briletec.artquiz.core.data.repositories.ImagesRepositoryImpl
import com.briletec.artquiz.core.data.repositories.ResourcesRepositoryImpl
import com.briletec.artquiz.core.domain.usecases.GetAvatarPlaceHolderUseCase
import com.briletec.artquiz.core.domain.usecases.GetAvatarUseCase
import com.briletec.artquiz.core.domain.usecases.GetRemoteTextUseCase
import com.briletec.artquiz.core.domain.usecases.images.GetLocalImageUseCase
import com.briletec.artquiz.core.domain.usecases.images.GetLocalLottieUseCase
import com.briletec.artquiz.core.domain.usecases.images.GetMemoryOrLocalImageUseCase
import com.briletec.artquiz.core.domain.usecases.images.GetRemoteImageUseCase
import com.briletec.artquiz.core.domain.usecases.images.GetRemoteLottieUseCase
import com.briletec.artquiz.drawables.LottieDrawable2
import com.briletec.artquiz.model.battles.AvatarModel
import com.briletec.requests.cache.FileCacheSource
import com.briletec.requests.cache.ImageMemoryCacheSource
import com.briletec.ui.utils.drawable
import com.briletec.utils.Utils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map

class AvatarLoader {

    private val imagesRepository = ImagesRepositoryImpl(ImageMemoryCacheSource(), FileCacheSource())
    private val filesRepository = FilesRepositoryImpl(FileCacheSource())
    private val getRemoteImagesUseCase = GetRemoteImageUseCase(imagesRepository)
    private val getLocalImagesUseCase = GetLocalImageUseCase(imagesRepository)
    private val resourcesRepository = ResourcesRepositoryImpl(Utils.context)
    private val getAvatarUseCase = GetAvatarUseCase(
        imagesRepository,
        GetLocalLottieUseCase(
            filesRepository,
            GetMemoryOrLocalImageUseCase(
                imagesRepository,
                getLocalImagesUseCase
            )
        ),
        GetRemoteLottieUseCase(GetRemoteTextUseCase(filesRepository), getRemoteImagesUseCase),
        getRemoteImagesUseCase,
        getLocalImagesUseCase,
        GetAvatarPlaceHolderUseCase(resourcesRepository)
    )

    /**
     * Stays true until a use-case result has been emitted; clear sets it back.
     */
    private var isFirst: Boolean = true

    fun clear() {
        isFirst = true
    }

    fun reloadAvatar(avatar: AvatarModel?): Flow<Result> = channelFlow {
        // Sent before the use case runs, so collectors have an image while loading.
        if (isFirst) {
            send(Result(placeholder, true))
        }
        getAvatarUseCase(
            avatar?.let {
                // Copies the battles model into the domain AvatarModel field by field, converting
                // any lottie; a null avatar reaches the use case as null.
                com.briletec.artquiz.core.domain.models.AvatarModel(
                    it.id,
                    it.imageUrl,
                    it.lottie?.let { lottie ->
                        com.briletec.artquiz.core.domain.models.Lottie(
                            lottie.fileUrl,
                            lottie.imagesUrls
                        )
                    }
                )
            }
        )
            .map { info ->
                (info.data as? LottieDrawable2)?.start()
                // Cleared on every result, so later reloads skip the placeholder until clear is
                // called.
                isFirst = false
                // Use-case results are always flagged as non-placeholder.
                Result(info.data, false)
            }
            .collectLatest {
                // With collectLatest, a newer upstream result cancels a send still suspended for
                // the previous one.
                this@channelFlow.send(it)
            }
    }

    data class Result(
        val image: Drawable? = null,
        val isPlaceHolder: Boolean = false
    )

    companion object {

        val placeholder: Drawable
            get() {
                // Computed on each access; mutate() keeps changes to this drawable from affecting
                // other drawables loaded from the same resource.
                return drawable(R.drawable.ic_profile_placeholder).mutate()
            }
    }
}
