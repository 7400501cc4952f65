/*
 * Drives an info dialog. On first attach it initialises the view, starts confetti only for
 * level-complete dialogs, then loads at most one custom icon. A Lottie animation takes precedence
 * over the icon string, and if neither is given no icon is requested. Each load runs in
 * presenterScope with its network call on Dispatchers.IO, and the view is updated only when the
 * request returns non-null data.
 */
package com.briletec.artquiz.presenters

import android.graphics.Bitmap
import com.airbnb.lottie.LottieDrawable
import com.briletec.artquiz.model.DialogType
import com.briletec.artquiz.model.Lottie
import com.briletec.artquiz.server.HttpImageRequest2
import com.briletec.artquiz.server.HttpLottieRequest
import com.briletec.artquiz.utils.toDrawable
import com.briletec.artquiz.views.InfoView
import com.briletec.utils.launchHere
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import moxy.InjectViewState
import moxy.presenterScope

@InjectViewState
class InfoPresenter(
    val type: DialogType,
    val icon: String?,
    val lottieIcon: Lottie?
) : AppPresenter<InfoView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.init()
        if (type == DialogType.LEVEL_COMPLETE) {
            viewState.startConfetti(hapticCount = 10)
        }
        when {
            lottieIcon != null -> loadLottie(lottieIcon)
            icon != null -> loadIcon(icon)
        }
    }

    private fun loadLottie(icon: Lottie): Job = presenterScope.launchHere {
        val lottieDrawable = withContext(Dispatchers.IO) {
            HttpLottieRequest(icon).call<LottieDrawable>().data
        }

        if (lottieDrawable != null) {
            // The INFINITE repeat count and start() make the animation loop before it reaches the
            // view.
            lottieDrawable.repeatCount = LottieDrawable.INFINITE
            lottieDrawable.start()
            viewState.showCustomIcon(lottieDrawable)
        }
    }

    private fun loadIcon(icon: String): Job = presenterScope.launchHere {
        val bitmap = withContext(Dispatchers.IO) {
            HttpImageRequest2(icon).call<Bitmap>().data
        }
        if (bitmap != null) {
            viewState.showCustomIcon(bitmap.toDrawable())
        }
    }
}
