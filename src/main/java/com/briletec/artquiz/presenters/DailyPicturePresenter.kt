/*
 * Drives the daily-picture screen: it loads today's painting and its bitmap, then fetches a paged
 * history of earlier paintings that the user can swipe through, share and mark as favorite. All
 * display state lives in one DailyPictureViewModel, which each step changes and then pushes to the
 * view through init or updateAll. Bitmap loads, paging and file writes run on Dispatchers.IO
 * inside presenterScope coroutines. Forward swipes into unseen pictures are rationed by a counter
 * unless Settings.goldEndDate is positive, and a blocked swipe is stored so scrollToDeferred can
 * replay it later.
 */
package com.briletec.artquiz.presenters

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.drawable.Drawable

import androidx.palette.graphics.Palette

import com.google.ar.core.ArCoreApk
import com.briletec.artquiz.R
import com.briletec.artquiz.ar.isAvailable
import com.briletec.artquiz.drawables.GlareDrawable
import com.briletec.artquiz.managers.DailyPicture
import com.briletec.artquiz.model.FavoriteManager
import com.briletec.artquiz.model.PaintingOfDayModel
import com.briletec.artquiz.model.Settings
import com.briletec.artquiz.music.SoundsPlayer
import com.briletec.artquiz.utils.AchievementsHelper
import com.briletec.artquiz.utils.AppUtils
import com.briletec.artquiz.utils.awaitGenerated
import com.briletec.artquiz.utils.toDrawable
import com.briletec.artquiz.viewmodels.DailyPictureViewModel
import com.briletec.artquiz.viewmodels.PictureDescrViewModel
import com.briletec.artquiz.views.DailyPictureView
import com.briletec.ui.controls.ProgressMode
import com.briletec.ui.utils.color
import com.briletec.ui.utils.string
import com.briletec.utils.Utils
import com.briletec.utils.bundle
import com.briletec.utils.dp
import com.briletec.utils.launchHere
import com.briletec.utils.launchUI

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlin.math.abs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

import moxy.InjectViewState
import moxy.presenterScope

@InjectViewState
class DailyPicturePresenter : AppPresenter<DailyPictureView>() {

    companion object {
        private const val KEY_SHARE_IMAGE = "share-image"
        /**
         * Number of forward swipes past maxUserIndex allowed before tryScrollTo blocks the swipe
         * and shows the energy dialog.
         */
        private const val AVAILABLE_SCROLL_COUNT = 1
    }

    /**
     * Starts with the glare placeholder; because glare is a getter, every read builds a new
     * screen-sized GlareDrawable.
     */
    val model = DailyPictureViewModel(image = glare)

    /**
     * Highest position whose picture was actually opened; swipes at or below it are never counted
     * or blocked.
     */
    private var maxUserIndex = 0
    internal var page = 0
    private var pictures = listOf<PaintingOfDayModel>()
    /**
     * Position of a blocked swipe, or -1 when none is pending.
     */
    private var deferredPosition = -1
    private var nextPageJob: Job? = null
    private var scrollJob: Job? = null
    private var scrollCount = 0

    private val glare: GlareDrawable
        get() = GlareDrawable(color(R.color.tuna)).apply {
            setBounds(Rect(0, 0, Utils.context.resources.displayMetrics.widthPixels, Utils.context.resources.displayMetrics.heightPixels))
        }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.init(model)
        loadPicture()
        presenterScope.launchUI {
            // The AR check finishes after the first init, so the view is initialised again once
            // arIsAvailable is known.
            model.arIsAvailable = ArCoreApk.getInstance().isAvailable()
            viewState.init(model)
        }
        presenterScope.launchUI(DailyPicturePresenterOnFirstViewAttachClosure2())
        SoundsPlayer.play(R.raw.category_selection)
    }

    fun scrollToDeferred() {
        if (deferredPosition == -1) return
        // With the counter at -1, a forward tryScrollTo that follows passes the limit check and
        // leaves the counter at 0.
        scrollCount = -1
        viewState.scrollTo(deferredPosition)
        deferredPosition = -1
    }

    fun sharePicture() = presenterScope.launchHere {
        // Index 0 is today's picture, taken from DailyPicture rather than the history list; a null
        // at any step ends the share silently.
        val data = (if (model.currentIndex == 0) DailyPicture.dataAwait() else pictures.getOrNull(model.currentIndex)) ?: return@launchHere
        val bitmap = (if (model.currentIndex == 0) DailyPicture.bitmap else null)
            ?: withContext(Dispatchers.IO, DailyPicturePresenterSharePictureBitmapClosure1x1(this@DailyPicturePresenter, data)) ?: return@launchHere
        val file = withContext(Dispatchers.IO, DailyPicturePresenterSharePictureFileClosure1x1(bitmap)) ?: return@launchHere
        viewState.startShare(file, string(R.string.daily_picture_share_template, data.title.orEmpty(), data.author?.name.orEmpty(), "https://picture-link.example/share"))
    }.withProgress(ProgressMode.ACTION)

    fun tryScrollTo(position: Int) {
        if (model.currentIndex == position) return
        // Example: maxUserIndex 1 and scrollCount 1; a swipe to 2 is stored as deferred and the
        // pager snaps back to the current index.
        if (position > maxUserIndex && scrollCount >= AVAILABLE_SCROLL_COUNT) {
            deferredPosition = position
            presenterScope.launchUI {
                viewState.scrollTo(model.currentIndex)
            }
            viewState.loadAd()
            viewState.showEnergyDialog()
            return
        } else {
            // A positive goldEndDate resets the counter on every allowed swipe, so the limit never
            // triggers.
            if (Settings.goldEndDate > 0) scrollCount = 0
            else if (position > maxUserIndex) scrollCount++
        }

        // Prefetches while three pictures remain: with 10 loaded, reaching position 7 starts the
        // next page.
        if (position >= pictures.size - 3 && pictures.isNotEmpty()) loadNextPage()
        // Cancelling the previous load stops a slow bitmap for an older position from overwriting
        // the picture now shown.
        scrollJob?.cancel()
        scrollJob = presenterScope.launchUI {
            val data = pictures.getOrNull(position) ?: return@launchUI
            maxUserIndex = maxOf(maxUserIndex, position)
            model.currentIndex = position
            // The placeholder and hasPicture=false are pushed first, so the old image is not shown
            // while the new bitmap loads.
            model.hasPicture = false
            model.image = glare
            viewState.init(model)
            val bitmap =
                (if (position == 0) DailyPicture.bitmap
                else null) ?: withContext(Dispatchers.IO, DailyPicturePresenterTryScrollToBitmapClosure2x1(this@DailyPicturePresenter, data)) ?: return@launchUI
            model.current?.apply {
                toViewModel(data, bitmap).copyTo(this)
            }
            model.image = bitmap.toDrawable()
            model.hasPicture = true
            model.favorite = false
            model.matrix = calculateMatrix(model.image)

            viewState.init(model)
            viewState.updateAll()
            // The second matrix scales by 1/0.9523, about 5% more, and enableMatrixAnim makes the
            // view animate between the two; it is cleared afterwards so later inits do not
            // animate.
            model.matrix = calculateMatrix(model.image, 0.9523f)
            model.enableMatrixAnim = true

            viewState.init(model)
            model.enableMatrixAnim = false

            AppUtils.logEvent("dailyArtEnter", bundle(
                "pictureId" to data.id.toString(),
                "dailyArtType" to "previous-$position"
            ))
        }
    }

    fun changeFavorite(isFavorite: Boolean) {
        // Matches by the view model's id but favorites are stored by paintingId; if no loaded
        // picture matches, nothing changes.
        val pic = pictures.firstOrNull { it.id == model.current?.id } ?: return

        if (isFavorite) FavoriteManager.add(pic.paintingId)
        else FavoriteManager.delete(pic.paintingId)
        AppUtils.reloadUsersDataWhenResume()
    }

    private fun loadNextPage() {
        // Only one page request runs at a time; calls made while one is active are ignored.
        if (nextPageJob?.isActive == true) return

        model.pageInProgress = true
        viewState.updateProgress(model.pageInProgress)
        nextPageJob = presenterScope.launchUI {
            val paging = withContext(Dispatchers.IO, DailyPicturePresenterLoadNextPageNextPageClosure1x1(this@DailyPicturePresenter))
            if (paging != null) {
                // distinctBy keeps the first occurrence, so pictures already in the list keep
                // their position when a page overlaps it.
                pictures = (pictures + paging).distinctBy { it.id }
                // History is rebuilt without bitmaps, so these entries get no palette colors.
                model.history = pictures.map { toViewModel(it) }
                model.pageInProgress = false
                viewState.init(model)
            } else {
                model.pageInProgress = false
                viewState.updateProgress(model.pageInProgress)
            }
        }
    }

    private fun loadPicture() = presenterScope.launchUI {
        val data = DailyPicture.dataAwait() ?: return@launchUI
        val bitmap =
            DailyPicture.bitmap ?:
            withContext(Dispatchers.IO, DailyPicturePresenterLoadPictureBitmapClosure1x1(this@DailyPicturePresenter, data)) ?:
            return@launchUI
        AchievementsHelper.sendDailyPicture()
        model.image = bitmap.toDrawable()
        model.hasPicture = true
        model.favorite = false
        model.history = listOf(toViewModel(data, bitmap))
        model.matrix = calculateMatrix(model.image)
        // Marks the history list as loading until the first page returns below.
        model.pageInProgress = true

        viewState.init(model)
        model.matrix = calculateMatrix(model.image, 0.9523f)
        model.enableMatrixAnim = true

        viewState.init(model)
        model.enableMatrixAnim = false
        Settings.lastViewedDailyPictureId = data.id
        Settings.save()
        withContext(Dispatchers.IO, DailyPicturePresenterLoadPictureClosure1x1(this@DailyPicturePresenter))?.let {
            pictures = it
            page++

            model.history = pictures.map { toViewModel(it, if (it.id == data.id) bitmap else null) }
            model.pageInProgress = false
            viewState.init(model)
        } ?:
        run {
            model.pageInProgress = false
            viewState.init(model)
        }
    }
    private suspend fun toViewModel(data: PaintingOfDayModel, bitmap: Bitmap? = null): PictureDescrViewModel {
        // The day of data.date is compared with today and yesterday by equality; data.date is in
        // seconds, hence the ×1000 for Date.
        val date = AppUtils.dayOf(data.date)
        val today = Utils.date()
        val yesterday = Utils.date().apply { add(Calendar.DAY_OF_MONTH, -1) }


        val model = PictureDescrViewModel(
            data.id,
            data.title ?: "",
            data.author?.name ?: "",
            data.author?.period ?: "",
            data.description ?: "",
            date = when (date) {
                today -> string(R.string.today)
                yesterday -> string(R.string.yesterday)
                else -> SimpleDateFormat("dd MMMM", Locale.getDefault()).format(Date(data.date * 1000))
            }
        )

        // Without a bitmap the model keeps its default colors.
        if (bitmap == null) return model

        // Colors come from the darkest swatch and the swatch whose hue differs most from it
        Palette.from(bitmap).awaitGenerated()?.let { palette ->
            val darkSwatch = palette.swatches.minByOrNull { it.hsl[2] }
            val darkFloatArray = darkSwatch?.hsl ?: floatArrayOf(0f, 0f, 0f)

            val contrastSwatch = palette.swatches.maxByOrNull {
                // Hue gaps above 180 score 0 instead of wrapping: with a dark hue of 10, a hue of
                // 200 scores 0 and a hue of 150 scores 140.
                val diff = abs(darkFloatArray[0] - it.hsl[0])
                if (diff > 180) 0f else diff
            }
            val contrastFloatArray = contrastSwatch?.hsl

            // With value 0.2, each channel is at most 51, so adding 25 for the surface stays
            // within 0..255; with no swatches this gives gray 51,51,51 and a surface of 76,76,76.
            val backgroundColor = Color.HSVToColor(floatArrayOf(darkFloatArray[0], darkFloatArray[1], 0.2f))
            val surfaceColor = Color.rgb(Color.red(backgroundColor) + 25, Color.green(backgroundColor) + 25, Color.blue(backgroundColor) + 25)
            val contrastColor = if (contrastFloatArray == null) Color.WHITE else Color.HSVToColor(floatArrayOf(contrastFloatArray[0], contrastFloatArray[1], 0.8f))

            model.backgroundColor = backgroundColor
            model.surfaceColor = surfaceColor
            model.contrastColor = contrastColor
        }
        return model
    }
    /**
     * Center-crops the drawable into a square whose side is the screen width minus 16dp on each
     * side; an aspect below 1 zooms in further. A null drawable yields the identity matrix.
     */
    private fun calculateMatrix(drawable: Drawable?, aspect: Float = 1f): Matrix {
        val matrix = Matrix()
        if (drawable == null) return matrix
        val minDim = Utils.context.resources.displayMetrics.widthPixels - 16f.dp * 2
        val dstWidth = minDim
        val dstHeight = minDim
        // Example: a width of 1080px at density 3 gives a 984px square; a 2000×1000 image gets
        // scale max(0.492, 0.984) = 0.984.
        val scale = maxOf(dstWidth / (drawable.intrinsicWidth * aspect), dstHeight / (drawable.intrinsicHeight * aspect))
        matrix.postScale(scale, scale)
        // Continuing the example, the scaled width is 1968, so the image shifts left by 492 while
        // the vertical shift is 0.
        matrix.postTranslate(-(drawable.intrinsicWidth * scale - dstWidth) / 2f, -(drawable.intrinsicHeight * scale - dstHeight) / 2f)
        return matrix
    }
}
