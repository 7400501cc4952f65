/*
 * Runs a swipeable carousel of wallpaper previews and acts as the view for a Moxy presenter. The
 * presenter calls back into it to bind the model, pick the start page, restart or stop pages,
 * report download progress and open the system live-wallpaper preview. The activity passes page
 * taps, swipes, dialog results and permission grants back to the presenter. The fields appId and
 * lastRequestedWallpaper are saved across recreation, and musicPlayer holds the state for the
 * sample-music toggle. Before an action runs, permission launchers check access, and after a grant
 * every page is released and the current one is restarted.
 */
package com.briletec.artquiz.screens

import android.content.DialogInterface
import android.content.Intent
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.get
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.briletec.artquiz.R
import com.briletec.artquiz.adapters.PreviewAdapter
import com.briletec.artquiz.adapters.holders.PreviewHolder
import com.briletec.artquiz.contracts.WallpaperContract
import com.briletec.artquiz.databinding.ActivityPreviewsBinding
import com.briletec.artquiz.dialogs.FabergesDialog
import com.briletec.artquiz.dialogs.InfoDialog
import com.briletec.artquiz.dialogs.MusicDialog
import com.briletec.artquiz.drawables.MonetDrawable
import com.briletec.artquiz.drawables.Parallax3DDrawable
import com.briletec.artquiz.drawables.ParallaxDrawable
import com.briletec.artquiz.model.DialogType
import com.briletec.artquiz.model.wallpapers.WallpaperModel
import com.briletec.artquiz.model.wallpapers.WallpaperType
import com.briletec.artquiz.presenters.PreviewsPresenter
import com.briletec.artquiz.services.LiveArtWallpaper
import com.briletec.artquiz.utils.AppUtils
import com.briletec.artquiz.utils.SwipeHandler
import com.briletec.artquiz.viewmodels.PreviewViewModel
import com.briletec.artquiz.viewmodels.PreviewsViewModel
import com.briletec.artquiz.views.PreviewsView
import com.briletec.ui.dialogs.setAlertResultListener
import com.briletec.ui.dialogs.AlertResult
import com.briletec.ui.utils.addMultipleDefaultCallbacks
import com.briletec.ui.utils.boolean_
import com.briletec.ui.utils.buildTag
import com.briletec.ui.utils.collectEvents
import com.briletec.ui.utils.hasPermission
import com.briletec.ui.utils.launch
import com.briletec.ui.utils.MultiplePermissionContract
import com.briletec.ui.utils.PermissionState
import com.briletec.ui.utils.recycler
import com.briletec.ui.utils.setLightStatusBarIconsCompat
import com.briletec.ui.utils.setOnGroupSingleTap
import com.briletec.ui.utils.showActivity
import com.briletec.ui.utils.showDialog
import com.briletec.ui.utils.showSnackbar
import com.briletec.ui.utils.navigationBars
import com.briletec.ui.utils.statusBar
import com.briletec.ui.utils.string
import com.briletec.ui.utils.text
import com.briletec.utils.bundle
import com.briletec.utils.getDp
import com.briletec.utils.launchUI
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlin.math.abs
import moxy.ktx.moxyPresenter

class PreviewsActivity : ToolbarActivity<ActivityPreviewsBinding>(R.layout.activity_previews),
    PreviewsView {
    companion object {
        /**
         * Used both to show the purchase InfoDialog and to match its result in onAlertResult, so
         * the two uses must keep the same value.
         */
        private const val TAG_BUY_CONFIRMATION = "TAG_BUY_CONFIRMATION"
    }

    private val presenter by moxyPresenter<PreviewsPresenter>(factory = PreviewsActivityPresenterClosure2)

    override fun showPushSubscribe(bundle: Bundle?) = super<ToolbarActivity>.showPushSubscribe(bundle)

    /**
     * Falls back to Int.MIN_VALUE when the launching intent has no "id" extra. In that case
     * scrollToDefault finds no matching item and opens page 0.
     */
    private val defaultId: Int
        get() = intent.getIntExtra("id", Int.MIN_VALUE)
    /**
     * A value of -1 means no type has been received. It is restored from the "type" key in saved
     * state, overwritten by ACTION_PERMISSION events, and used by the music permission launcher to
     * choose between toggleMusic and the GlobalScope closure.
     */
    internal var appId = -1
    private var pageChangeJob: Job? = null
    private var downloadJob: Job? = null
    private var musicPlayer: MediaPlayer? = null
    internal var lastRequestedWallpaper: WallpaperModel? = null
    private var wasPermissions = false

    private val wallpaperLauncher =
        registerForActivityResult(WallpaperContract()) {
            launchUI(lifecycleScope, PreviewsActivityWallpaperLauncherClosure1x1(this@PreviewsActivity))
        }
    /**
     * Gives the record_denied_msg text only when the request included RECORD_AUDIO and that
     * permission is still not granted. In every other case it returns null.
     */
    private val deniedMessageProvider: (List<String>) -> CharSequence? = {
        when {
            it.contains(android.Manifest.permission.RECORD_AUDIO)
                    && !hasPermission(android.Manifest.permission.RECORD_AUDIO) -> text(R.string.record_denied_msg)
            else -> null
        }
    }

    /**
     * On a full grant it releases all pages and restarts the current one, then runs the presenter
     * action for the item under the current page. If any permission is denied, nothing happens. An
     * empty result also passes, because all() returns true for an empty list.
     */
    private val doActionPermissionLauncher =
        registerForActivityResult(
            getMultiplePermissionProvider()
        ) {
            val allGranted = it.all { permission -> permission.state == PermissionState.GRANTED }
            if (allGranted) {
                onPermissionGraded()
                presenter.doAction(presenter.model.items[binding.viewpager.currentItem].id)
            }
        }.addMultipleDefaultCallbacks(this)

    private val playMusicPermissionLauncher =
        registerForActivityResult(
            getMultiplePermissionProvider()
        ) {
            val allGranted = it.all { permission -> permission.state == PermissionState.GRANTED }
            if (allGranted) {
                onPermissionGraded()
                // With no type received, a grant starts or stops the sample music directly.
                // Otherwise the stored closure is launched on GlobalScope.
                if (appId == -1) {
                    toggleMusic()
                } else {
                    launchUI(GlobalScope, PreviewsActivityPlayMusicPermissionLauncherClosure1x2(this@PreviewsActivity))
                }
            }
        }.addMultipleDefaultCallbacks(this)

    private fun getMultiplePermissionProvider() =
        MultiplePermissionContract(null, deniedMessageProvider, { this@PreviewsActivity })

    /**
     * Releasing before startCurrent means the current page is restarted from a clean state, and
     * every other page receives STOP.
     */
    private fun onPermissionGraded() {
        if (!wasPermissions) AppUtils.logEvent("permissionHasBeenGrant")

        presenter.releaseAll()
        startCurrent()
    }

    override fun onCreate(inState: Bundle?) {
        super.onCreate(inState)

        // Pads the pager by the status-bar inset at the top and the navigation-bar inset at the
        // bottom, and places the back button 36dp below the status bar.
        setupEdgeToEdge { insets, _ ->
            binding.viewpager.setPadding(
                0,
                insets.statusBar().top,
                0,
                insets.navigationBars().bottom
            )

            binding.btnBack.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = insets.statusBar().top + getDp(36)
            }

            insets
        }
        // Posted so the status-bar icon style is set on a later UI loop pass, not during onCreate.
        binding.root.post {
            window.setLightStatusBarIconsCompat(boolean_(R.bool.is_night))
        }
        // A fresh start keeps the current appId. A restored state with no "type" key gives -1.
        appId = inState?.getInt("type", -1) ?: appId

        // When an ACTION_PERMISSION event carries an Int "type", it is stored and permissions are
        // requested for the item whose id equals the event's "id". If "id" is missing or not an
        // Int, no item matches and nothing is requested.
        collectEvents({
            (it.data?.get("type") as? Int?)?.also { type ->
                appId = type

                presenter.model.items
                    .firstOrNull { item ->
                        val idValue = (it.data?.get("id")) ?: -1
                        idValue is Int && item.id == idValue
                    }
                    ?.also(::requestPermissionsFor)
            }
        }, "com.briletec.artquiz.ACTION_PERMISSION")

        setAlertResultListener(::onAlertResult)

        // On API 33 and above the typed getSerializable is used; older versions use the untyped
        // call with a cast. A missing or mismatched value gives null.
        lastRequestedWallpaper = inState?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable("model", WallpaperModel::class.java)
            } else {
                it.getSerializable("model") as? WallpaperModel
            }
        }

        binding.btnBack.setOnGroupSingleTap { finish() }
        with (binding.viewpager) {
            adapter = PreviewAdapter(
                { presenter.doAction(it.id) },
                { presenter.doPreview(it.id) },
                { onPlayClick(it.id) }
            )
            // Keeps three pages on each side bound, so the neighbouring pages that the transformer
            // shrinks are already laid out.
            offscreenPageLimit = 3
            // Side pages shrink and slide toward the centre page
            setPageTransformer { page, position ->
                val targetScale = 0.8812f
                // Interpolates from 1 at the centre to 0.8812 one page away. For example, position
                // 0.5 gives 0.5*0.8812 + 0.5 = 0.9406.
                val absoluteScale = abs(position) * targetScale + (1 - abs(position))
                page.scaleX = absoluteScale
                page.scaleY = page.scaleX
                // Pulls side pages toward the centre by about 34dp + 35.18dp (31/0.8812) per page
                // of offset. At position 1 that is roughly -69.2dp.
                page.translationX =
                    -(getDp(17f) * 2f + getDp(31f) / targetScale) * position
                ((binding.viewpager[0] as RecyclerView).getChildViewHolder(page) as? SwipeHandler)
                    ?.onSwipe(1 - abs(position), position)
            }
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    presenter.updateApplyAfterDownload(position)
                    // Cancelling first leaves only the closure for the newest selection running
                    // when the user swipes quickly.
                    pageChangeJob?.cancel()
                    pageChangeJob = launchUI(
                        lifecycleScope,
                        PreviewsActivityOnCreateOnPageSelectedClosure10x1(this@PreviewsActivity)
                    )
                    presenter.model.items.getOrNull(position)?.also {
                        AppUtils.logEvent(
                            "wallpaperPageChange",
                            bundle("wallpaperId" to it.id.toString())
                        )
                    }
                }
            })
        }

        // Clamped so taps at the first page stay on page 0. The 500L is passed on to
        // setOnGroupSingleTap.
        binding.btnLeft.setOnGroupSingleTap(500L) {
            with (binding.viewpager) {
                currentItem =
                    (currentItem - 1).coerceAtLeast(0)
            }
        }
        binding.btnRight.setOnGroupSingleTap(500L) {
            with(binding.viewpager) {
                currentItem =
                    (currentItem + 1).coerceAtMost(presenter.model.items.size - 1)
            }
        }

        // Back releases every page before the exit transition starts.
        onBackPressedDispatcher.addCallback(this) {
            presenter.releaseAll()
            finishAfterTransition()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These two keys are read back in onCreate to restore the last requested wallpaper and
        // appId.
        outState.putSerializable("model", lastRequestedWallpaper)
        outState.putInt("type", appId)
    }

    override fun onStart() {
        super.onStart()
        (binding.viewpager.recycler().findViewHolderForAdapterPosition(binding.viewpager.currentItem)
                as? PreviewHolder)?.start()
    }

    override fun onStop() {
        super.onStop()

        stopMusic()

        // Leaving the screen stops the sample music and releases every page, so onStart must
        // restart the current one.
        presenter.releaseAll()
    }

    override fun init(model: PreviewsViewModel) {
        binding.model = model
        binding.executePendingBindings()
    }

    override fun updateAll() {
        // Rebinds every item with Payload.ALL and leaves the item count unchanged.
        binding.viewpager.adapter?.also { it.notifyItemRangeChanged(0, it.itemCount, Payload.ALL) }
    }

    override fun startCurrent() {
        val adapter = binding.viewpager.adapter ?: return
        val currentItem = binding.viewpager.currentItem
        // The loop follows the presenter's item list, not the adapter count. The current index
        // gets START and every other index gets STOP.
        presenter.model.items.forEachIndexed { index, _ ->
            adapter.notifyItemChanged(
                index,
                if (currentItem == index) Payload.START else Payload.STOP
            )
        }
    }

    override fun scrollToDefault() {
        val model = binding.model ?: return
        with(binding.viewpager) {
            setCurrentItem(
                model.items.indexOfFirst { it.id == defaultId }.let { if (it < 0) 0 else it },
                false
            )
            // Passes the index in effect right after the jump. If defaultId is not found, that
            // index is 0.
            launchUI(lifecycleScope, PreviewsActivityScrollToDefaultClosure3(currentItem, this@PreviewsActivity))
        }
    }

    override fun applyWallpaper(model: WallpaperModel) {
        // Stored before the type check, so a model without a type is still saved even though
        // nothing is launched for it.
        lastRequestedWallpaper = model
        val type = model.type ?: return

        LiveArtWallpaper.setPreviewType(type.id)

        // Sets the preview id on the drawable that matches the type, so the preview opened next
        // shows this model. Any other type leaves every drawable unchanged.
        when (type) {
            WallpaperType.PARALLAX -> ParallaxDrawable.previewId = model.id
            WallpaperType.PARALLAX_3D -> Parallax3DDrawable.previewId = model.id
            WallpaperType.MONET -> MonetDrawable.previewId = model.id
            else -> {}
        }

        wallpaperLauncher.launch(LiveArtWallpaper::class)

        AppUtils.logEvent("wallpaperSystemPreviewEnter", bundle("wallpaperId" to model.id.toString()))
    }

    override fun updateProgress(index: Int) {
        binding.viewpager.adapter?.notifyItemChanged(index, Payload.PROGRESS)
    }

    override fun requestPermissionsAndDoAction(permissions: Array<String>) {
        doActionPermissionLauncher.launch(permissions.toMutableList(), true)
    }

    override fun showWriteOffAnim(count: Int) {
        val bundle = bundle("model" to count)
        // FLAG_ACTIVITY_CLEAR_TOP reuses an existing FabergeWriteOffActivity in the task, clearing
        // the activities above it.
        showActivity(
            FabergeWriteOffActivity::class,
            bundle,
            Intent.FLAG_ACTIVITY_CLEAR_TOP
        )
    }

    override fun showBuyFaberge() {
        val tag = buildTag(FabergesDialog::class)
        showDialog(FabergesDialog::class, null, tag)
    }

    override fun showBuyConfirmation(model: WallpaperModel) {
        val bundle = bundle(
            "type" to DialogType.BUY_PRODUCT,
            "coins" to model.coins,
            "model" to model
        )
        showDialog(InfoDialog::class, bundle, TAG_BUY_CONFIRMATION)
    }

    /**
     * Acts as a toggle. With nothing playing it opens MusicDialog for the item id; while music
     * plays it stops it.
     */
    private fun onPlayClick(id: Int) {
        if (musicPlayer == null) {
            val bundle = bundle("id" to id)
            val tag = buildTag(MusicDialog::class)
            showDialog(MusicDialog::class, bundle, tag)
            AppUtils.logEvent("musicDialogEnter")
        } else {
            stopMusic()
            AppUtils.logEvent("stopSampleMusic")
        }
    }

    private fun onAlertResult(result: AlertResult) {
        when {
            // Only a positive answer on the purchase confirmation that carries a readable model
            // leads to a purchase. Every other result is ignored.
            result.tag == TAG_BUY_CONFIRMATION && result.id == DialogInterface.BUTTON_POSITIVE -> {
                val extras = result.extras
                val model = (if (Build.VERSION.SDK_INT >= 33) {
                    extras?.getSerializable("model", WallpaperModel::class.java)
                } else {
                    extras?.getSerializable("model") as? WallpaperModel
                }) ?: return
                presenter.purchase(model)
            }
            else -> return
        }
    }

    private fun requestPermissionsFor(item: PreviewViewModel) {
        // Items whose wallpaper type needs no permissions request nothing.
        val permissions = WallpaperType.permissionsOf(item.wallpaper) ?: return
        doActionPermissionLauncher.launch(permissions.toMutableList(), true)
    }

    /**
     * Debounces downloads: each call cancels the pending one. After a 1000ms delay, the page
     * current at that moment is downloaded, not the page current when the call was made.
     */
    internal fun downloadCurrentAfterDelay() {
        downloadJob?.cancel()
        downloadJob = launchUI(lifecycleScope) {
            delay(1000)
            val index = binding.viewpager.currentItem
            val item = presenter.model.items[index]
            presenter.downloadWallpaper(item.id)
        }
    }

    internal fun stopMusic() {
        // Toggling only while a player exists means this can stop music but never start it.
        if (musicPlayer != null) {
            toggleMusic()
        }
    }

    private fun toggleMusic() {
        // Releases and clears an existing player. Otherwise it starts the sample and shows a
        // snackbar when the volume is not normal. In both cases the musicIsRunning flag is updated
        // and the presenter refreshes all pages.
        musicPlayer?.also {
            it.release()

            musicPlayer = null
            presenter.model.musicIsRunning = false
        } ?: run {
            presenter.model.musicIsRunning = true
            musicPlayer = AppUtils.playTestMusic()
            if (!AppUtils.musicVolumeIsNormal()) {
                showSnackbar(string(R.string.make_it_louder))
                AppUtils.logEvent("needMakeItLouder")
            }
            AppUtils.logEvent("playMusic", bundle("musicType" to "SAMPLE"))
        }
        presenter.updateAll()
    }
}
