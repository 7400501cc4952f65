/*
 * Shows the daily picture screen: a pager of description pages whose height follows the swipe, a
 * circle whose colour fades in once the content is scrolled, a favorite checkbox, and buttons for
 * sharing, augmented reality, settings and a full-screen viewer. User actions go to the presenter,
 * which calls back through the view methods such as init, updateProgress, scrollTo, updateAll,
 * startShare, showEnergyDialog and loadAd. A single scrollFraction value, driven by a
 * ValueAnimator, sets both the circle colour and the settings button fade. The picture reaches the
 * full-screen viewer, help and AR screens through CacheManager.bitmapCache, keyed by a string
 * resource that is also passed in the launch extras.
 */
package com.briletec.artquiz.screens

import android.Manifest
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.Animatable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.core.graphics.values
import androidx.core.view.updateLayoutParams
import com.google.ar.core.ArCoreApk
import com.google.ar.core.exceptions.UnavailableException
import com.briletec.artquiz.R
import com.briletec.artquiz.adapters.PictureDescrsAdapter
import com.briletec.artquiz.ads.AdsController
import com.briletec.artquiz.ads.AdsProvider
import com.briletec.artquiz.controls.ExtraMeasureFrameLayout
import com.briletec.artquiz.databinding.ActivityDailyPictureBinding
import com.briletec.artquiz.dialogs.EnergyDialog
import com.briletec.artquiz.managers.DailyPicture
import com.briletec.artquiz.model.Settings
import com.briletec.artquiz.presenters.DailyPicturePresenter
import com.briletec.artquiz.utils.AppUtils
import com.briletec.artquiz.utils.addOnPageChangeCallback
import com.briletec.artquiz.viewmodels.DailyPictureViewModel
import com.briletec.artquiz.views.DailyPictureView
import com.briletec.ui.controls.ProgressDrawable
import com.briletec.ui.utils.PermissionIn
import com.briletec.ui.utils.PermissionState
import com.briletec.ui.utils.SinglePermissionContract
import com.briletec.ui.utils.addDefaultCallbacks
import com.briletec.ui.utils.buildTag
import com.briletec.ui.utils.collectEvents
import com.briletec.ui.utils.launch
import com.briletec.ui.utils.showActivity
import com.briletec.ui.utils.showDialog
import com.briletec.ui.utils.statusBar
import com.briletec.ui.utils.navigationBars
import com.briletec.ui.utils.recycler
import com.briletec.ui.utils.setOnGroupSingleTap
import com.briletec.ui.utils.string
import com.briletec.ui.utils.color
import com.briletec.utils.CacheManager
import com.briletec.utils.bundle
import com.briletec.utils.set
import com.briletec.utils.Utils
import com.briletec.utils.getDp
import moxy.ktx.moxyPresenter
import java.io.File
import kotlin.math.abs

class DailyPictureActivity :
        ToolbarActivity<ActivityDailyPictureBinding>(R.layout.activity_daily_picture),
        DailyPictureView,
        AdsProvider {
    /**
     * The presenter is supplied by moxy's delegate using the given factory rather than created
     * directly here.
     */
    private val presenter: DailyPicturePresenter by moxyPresenter(factory = DailyPictureActivityPresenterClosure2)
    override fun isLightStatusBarIcons() = true
    private val shape = ShapeDrawable(OvalShape())
    /**
     * Full ARGB target colour of the circle; the faded-out colour is the same RGB with alpha zero,
     * see updateCircleColor.
     */
    private var circleColor = 0

    /**
     * Animated between 0 (circle hidden, settings button fully visible) and 1 (circle shown,
     * settings button faded out).
     */
    private var scrollFraction = 0f
    /**
     * Last target state, so a new animation starts only when the scroll position crosses the
     * threshold, not on every scroll event.
     */
    private var showCircle = false
    private var anim: ValueAnimator? = null
    /**
     * True while init rebinds the model, so the checkbox change that the binding itself causes is
     * not sent to presenter.changeFavorite as a user action.
     */
    private var lockFavoriteTrigger = false
    private val colorEvaluator = ArgbEvaluator()

    override val adsController: AdsController by lazy {
        AdsController.get(this).apply {
            onAdComplete = DailyPictureActivityAdsControllerClosure2x1x1(this@DailyPictureActivity)
        }
    }

    /**
     * Registered as a field initializer, before the activity is started; when the camera
     * permission is granted it continues into startAr.
     */
    private val permissionLauncher: ActivityResultLauncher<PermissionIn> = registerForActivityResult(
            SinglePermissionContract(this,
                    deniedMsg = string(R.string.camera_denied))
    ) {
        if (it.state == PermissionState.GRANTED) startAr()
    }.addDefaultCallbacks(this)

    override fun onCreate(inState: Bundle?) {
        super.onCreate(inState)
        // Header views are padded by the status bar height and the bottom gradient by the
        // navigation bar height; that bottom padding is also added to the pager height in
        // onPageTransfer.
        setupEdgeToEdge { insets, _ ->
            binding.tvTitle.setPadding(0, insets.statusBar().top, 0, 0)
            binding.frameBack.setPadding(0, insets.statusBar().top, 0, 0)
            binding.frameSettings.setPadding(0, insets.statusBar().top, 0, 0)
            binding.vGradient.setPadding(0, insets.statusBar().top, 0, 0)
            binding.vBottomGradient.setPadding(0, 0, 0, insets.navigationBars().bottom)
            binding.tvTitle.requestLayout()
            binding.frameBack.requestLayout()
            binding.frameSettings.requestLayout()
            insets
        }
        // Each stored notification id is cancelled inside runCatching, so a failure for one id
        // does not stop the rest; the list is then cleared and saved so those ids are not
        // cancelled again.
        Settings.dailyArtNotifIds.forEach {
            runCatching {
                val manager = ContextCompat.getSystemService(this,
                        NotificationManager::class.java)
                manager?.cancel(it)
            }
        }
        Settings.dailyArtNotifIds.clear()
        Settings.save()
        binding.btnBack.setOnGroupSingleTap(500L) { onBackPressedDispatcher.onBackPressed() }
        binding.viewPager.adapter = PictureDescrsAdapter()
        binding.vCircle.background = shape
        circleColor = color(R.color.white_transparent)
        updateCircleColor()
        binding.scrollView.onScrollChanged = { _, scrollY, _, _ ->
            onScrollChanged(scrollY)
        }
        binding.cardPicture.setOnGroupSingleTap(500L) { onPictureClick() }
        binding.btnShare.setOnGroupSingleTap(500L) { presenter.sharePicture() }
        binding.btnAr.setOnGroupSingleTap(500L) { onArClick() }
        binding.btnSettings.setOnGroupSingleTap(500L) {
            showActivity(DailyPictureSettingsActivity::class, null, Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        // The buttons move in opposite index order: btnLeft goes to the next index and btnRight to
        // the previous one.
        binding.btnLeft.setOnClickListener { binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1) }
        binding.btnRight.setOnClickListener { binding.viewPager.setCurrentItem(binding.viewPager.currentItem - 1) }
        binding.viewPager.apply {
            // Keeping up to three pages on each side bound lets onPageTransfer find the
            // neighbour's view holder and read its height during a swipe.
            offscreenPageLimit = 3
            setPageTransformer(::onPageTransfer)
            addOnPageChangeCallback { presenter.tryScrollTo(it) }
        }
        binding.cbFavorite.setOnCheckedChangeListener { _, isChecked ->
            if (!lockFavoriteTrigger) presenter.changeFavorite(isChecked)
        }
        // Handles the same deferred scroll that onAdComplete triggers, here when an event with
        // this action is received.
        collectEvents({
            presenter.scrollToDeferred()
        }, "com.briletec.artquiz.ACTION_START_LAST_ACTION")
    }

    override fun init(model: DailyPictureViewModel) {
        // executePendingBindings applies the model at once while the lock is still set; a deferred
        // binding would change the checkbox after the lock is released and be reported as a user
        // action.
        lockFavoriteTrigger = true
        binding.model = model
        binding.executePendingBindings()
        // Replaces the resource colour set in onCreate, then recomputes the paint for the current
        // scrollFraction.
        circleColor = 0x19FFFFFF

        updateCircleColor()
        updateProgress(model.hasProgress)
        lockFavoriteTrigger = false
    }

    override fun updateProgress(visible: Boolean) {
        // Acts only when the requested state differs from whether the current drawable is running;
        // a new ProgressDrawable is created each time progress is shown and is cleared when it is
        // hidden.
        if (visible != ((binding.ivProgress.drawable as? Animatable)?.isRunning == true)) {
            (binding.ivProgress.drawable as? Animatable)?.stop()
            binding.ivProgress.setImageDrawable(null)
            if (visible) {
                binding.ivProgress.setImageDrawable(
                        ProgressDrawable(
                                binding.ivProgress
                        ).apply { colorIds = R.color.white })
                (binding.ivProgress.drawable as? Animatable)?.start()
            }
        }
    }

    override fun startShare(file: File, text: String) {
        AppUtils.logEvent("dailyArtShareEnter")
        Utils.share(
                this,
                file,
                text,
                string(R.string.share)
        )
    }

    override fun updateAll() {
        binding.viewPager.adapter?.run {
            // Rebinds every page with a payload rather than recreating the adapter, so the current
            // position is kept.
            notifyItemRangeChanged(0, itemCount, Payload.ALL)
        }
    }

    override fun showEnergyDialog() {
        showDialog(EnergyDialog::class, bundle(
                "type" to EnergyDialog.Type.INFO,
                "mode" to EnergyDialog.Mode.DAILY_PICTURE
        ), buildTag(EnergyDialog::class))
    }

    override fun scrollTo(position: Int) {
        binding.viewPager.setCurrentItem(position)
    }

    override fun loadAd() {
        adsController.loadAd()
    }

    internal fun onAdComplete(source: AdsController) {
        AppUtils.logEvent("adCompleted", bundle("adType" to source.type))
        AppUtils.logEvent("adCompletedDailyArt")
        presenter.scrollToDeferred()
    }

    /**
     * Shifts each page by 24dp per unit of position and lowers it by 20dp per unit; a page at
     * position 0.5 moves 12dp right and 10dp down.
     */
    private fun onPageTransfer(page: View, position: Float) {
        (getDp(8f) + getDp(16f)).let { offset ->
            page.translationX = offset * position
        }
        page.translationY = abs(position) * getDp(20f)

        val holder = binding.viewPager.recycler().findViewHolderForAdapterPosition(
                binding.viewPager.currentItem)

        // Height blending runs only for the current page, so the layout params are updated once
        // per frame rather than once per visible page.
        if (holder != null && holder.itemView == page) {
            val currentHeight = (holder.itemView as ExtraMeasureFrameLayout).wrapHeight
            // A positive position takes the holder at currentItem - 1 and a negative one takes the
            // holder at currentItem + 1; at exactly 0 the current height is used alone.
            val holder2 = when {
                position > 0f -> binding.viewPager.recycler().findViewHolderForAdapterPosition(
                        binding.viewPager.currentItem - 1)
                position < 0f -> binding.viewPager.recycler().findViewHolderForAdapterPosition(
                        binding.viewPager.currentItem + 1)
                else -> null
            }

            // Blend the pager height between the current page and its neighbour
            val height2 = (holder2?.itemView as? ExtraMeasureFrameLayout)?.wrapHeight ?: currentHeight
            // Linear mix by distance: current 300px, neighbour 500px and position 0.25 give
            // 500*0.25 + 300*0.75 = 350px, before the bottom padding is added.
            val height = height2 * abs(position) + currentHeight * (1 - abs(position))
            binding.viewPager.updateLayoutParams<ViewGroup.LayoutParams> {
                this.height = height.toInt() + binding.vBottomGradient.paddingBottom
            }
        }
    }

    private fun onPictureClick() {
        AppUtils.logEvent("dailyArtFullScreenEnter", bundle("pictureId" to DailyPicture.id.toString()))
        // Caches the displayed drawable under the see_picture string, and passes the on-screen
        // rect, location, both image matrices and the corner radius so the viewer can start from
        // the picture's current geometry.
        CacheManager.bitmapCache[string(R.string.see_picture)] = binding.ivPicture.drawable
        val startRect = Rect()
        val startLocation = Point()
        binding.ivPicture.getGlobalVisibleRect(startRect, startLocation)
        val startMatrix = binding.ivPicture.imageMatrix.values()
        val endMatrix = presenter.model.matrix.values()

        showActivity(PictureViewerActivity::class,
                bundle(
                        "rect" to startRect,
                        "location" to startLocation,
                        "matrix" to startMatrix,
                        "endMatrix" to endMatrix,
                        "round" to binding.cardPicture.totalRadius
                        ),
                Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Turns off the default window animation so that only the viewer's own transition is seen.
        overridePendingTransition(0, 0)
    }

    private fun onScrollChanged(scrollY: Int) {
        // The circle is wanted once the scroll passes 25dp.
        val circleShouldBeVisible = scrollY > getDp(25)
        if (showCircle != circleShouldBeVisible) {
            anim?.cancel()
            // Starts from the current scrollFraction, so reversing in the middle of an animation
            // continues from the current colour instead of jumping; each run lasts 400ms.
            anim = ValueAnimator.ofFloat(
                    scrollFraction,
                    if (circleShouldBeVisible) 1f else 0f
            ).apply {
                addUpdateListener {
                    scrollFraction = it.animatedValue as Float
                    updateCircleColor()
                }
                duration = 400
            }
            anim?.start()
            showCircle = circleShouldBeVisible
        }
    }

    private fun onArClick() {
        // With help enabled, the help screen opens instead of AR; if the picture drawable is not a
        // BitmapDrawable, the method returns without opening anything.
        if (Settings.showArHelp) {
            val argVal = string(R.string.see_picture)
            CacheManager.bitmapCache[argVal] =
                    (binding.ivPicture.drawable as? BitmapDrawable)?.bitmap
                            ?: return
            showActivity(ArHelpActivity::class,
                    bundle("data" to argVal,
                            "name" to presenter.model.title),
                    Intent.FLAG_ACTIVITY_CLEAR_TOP)
        } else permissionLauncher.launch(Manifest.permission.CAMERA, true)
    }

    private fun startAr() {
        try {
            // Only an INSTALLED status opens the AR screen; any other status leaves the screen as
            // it is, and the user has to tap again.
            if (ArCoreApk.getInstance().requestInstall(this,
                            true) == ArCoreApk.InstallStatus.INSTALLED) {
                val argVal = string(R.string.see_picture)
                // Passes the same cache key as the help screen, together with the title and id;
                // the screen does not open when no bitmap is available.
                CacheManager.bitmapCache[argVal] =
                        (binding.ivPicture.drawable as? BitmapDrawable)?.bitmap
                                ?: return
                showActivity(ArActivity::class,
                        bundle("data" to argVal,
                                "name" to presenter.model.title,
                                "id" to presenter.model.id),
                        Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
        } catch (e: UnavailableException) {

            // UnavailableException covers the cases where ARCore cannot be requested or installed;
            // only an error message is shown.
            showError(string(R.string.ar_core_install_error))
        }
    }

    private fun updateCircleColor() {
        // Interpolates from circleColor with its alpha cleared to circleColor itself, so
        // scrollFraction 0 gives a fully transparent circle and 1 gives the full colour.
        shape.paint.color = colorEvaluator.evaluate(scrollFraction, (circleColor and 0xffffff),
                circleColor) as Int
        binding.vCircle.invalidate()
        binding.btnSettings.alpha = 1f - scrollFraction
        // The settings button stays clickable only while scrollFraction is below 0.5, i.e. while
        // its alpha is still above one half.
        binding.btnSettings.isClickable = binding.btnSettings.alpha > 0.5f
    }
}
