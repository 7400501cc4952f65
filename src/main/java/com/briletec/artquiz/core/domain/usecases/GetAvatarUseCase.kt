package com.briletec.artquiz.core.domain.usecases

import android.graphics.drawable.Drawable

import com.briletec.artquiz.core.domain.models.AvatarModel
import com.briletec.artquiz.core.domain.repositories.ImagesRepository
import com.briletec.artquiz.core.domain.usecases.images.GetLocalImageUseCase
import com.briletec.artquiz.core.domain.usecases.images.GetLocalLottieUseCase
import com.briletec.artquiz.core.domain.usecases.images.GetRemoteImageUseCase
import com.briletec.artquiz.core.domain.usecases.images.GetRemoteLottieUseCase
import com.briletec.artquiz.drawables.LottieDrawable2
import com.briletec.requests.Response
import com.briletec.requests.ResponseInfo
import com.briletec.ui.utils.asDrawable

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first

class GetAvatarUseCase @Inject constructor(
    private val imagesRepository: ImagesRepository,
    private val getLocalLottieUseCase: GetLocalLottieUseCase,
    private val getRemoteLottieUseCase: GetRemoteLottieUseCase,
    private val getRemoteImageUseCase: GetRemoteImageUseCase,
    private val getLocalImageUseCase: GetLocalImageUseCase,
    private val getAvatarPlaceHolderUseCase: GetAvatarPlaceHolderUseCase,
) {
    /**
     * Emits in order from cheapest to slowest source, so a collector may receive several drawables
     * and should show the last one; a local lottie ends the flow early because animation wins over
     * the image.
     */
    operator fun invoke(avatar: AvatarModel?): Flow<ResponseInfo<Drawable?>> = channelFlow {
        // 1. если нет и аватара - возвращаем плейсхолдер
        if (avatar == null) {
            // A null avatar yields exactly one placeholder emission.
            send(ResponseInfo(Response.SUCCESS, getAvatarPlaceHolderUseCase()))
            return@channelFlow
        }

        // 2. если есть аватар - проверяем есть ли загруженная лоттиилка
        var lottieDrawable: LottieDrawable2? =
            avatar.lottie?.let { getLocalLottieUseCase(it).first() }

        // 2.1 если лоттилка найдена - анимация важнее картинки, возвращаем ее и заканчиваем
        if (lottieDrawable != null) {
            send(ResponseInfo(Response.SUCCESS, lottieDrawable))
            return@channelFlow
        }

        // 2.2 если ее нет, то возьмем картинку из кэша
        var bitmapDrawable: Drawable? =
            avatar.image?.let { imagesRepository.getMemory(it) }?.asDrawable()

        // 3. возвращаем найденое
        val result = ResponseInfo<Drawable?>(
            code = 0,
            obj = bitmapDrawable ?: getAvatarPlaceHolderUseCase()
        )
        // The memory image or placeholder goes out before any network call, so the UI never waits
        // on the server to show something.
        send(result)

        // 4. если не нашли лоттиилку которая скачана ( если есть лоттилка ссылка на скачивание), подгрузим с сервера и вернем
        lottieDrawable = avatar.lottie?.let { getRemoteLottieUseCase(it).first().data }
        // A downloaded lottie replaces whatever was sent above, and no image lookup follows it.
        if (lottieDrawable != null) {
            send(ResponseInfo(Response.SUCCESS, lottieDrawable))
            // 5. если нашли и вернули лоттилку закончить сессию
        } else {
            // 6. если не нашли лоттилки, а картинка была в кэше - она уже возвращена, закончить сессию
            if (bitmapDrawable == null) {
                // 7. если не нашли картинки в кэше - проверить на диске и вернуть
                bitmapDrawable =
                    avatar.image?.let { getLocalImageUseCase(it).first() }?.asDrawable()
                        ?.also {
                            send(ResponseInfo(Response.SUCCESS, it))
                        }
                // Disk is tried before the network; status 0 is used on every emission and remote
                // failures produce no extra emission, leaving the earlier placeholder in place.
                if (bitmapDrawable == null) {
                    // 9. если не нашли картинку скачать с сервера и вернуть
                    bitmapDrawable =
                        avatar.image?.let { getRemoteImageUseCase(it) }?.first()?.data?.asDrawable()
                            ?.also {
                                send(ResponseInfo(Response.SUCCESS, it))
                            }
                }
            }
        }
    }

}
