/*
 * Shows a full-screen event notification dialog driven by a Moxy EventPresenter, which is built
 * from a NotificationModel passed in the fragment arguments. The presenter calls back through the
 * EventView methods to fill the binding, play the Faberge animation, open hints, or route to the
 * ratings or rewards screens. A coroutine started in onCreateDialog polls every 50 ms and
 * dismisses the dialog once EventScanner's current event id no longer matches the presenter's.
 * Dismissal sets isDismissed, which ends that loop, marks events as read and cancels the current
 * sound.
 */
package com.briletec.artquiz.dialogs

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Matrix
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.briletec.artquiz.R
import com.briletec.artquiz.databinding.DialogEventBinding
import com.briletec.artquiz.managers.EventScanner
import com.briletec.artquiz.model.NotificationModel
import com.briletec.artquiz.model.battles.RatingsPagerTab
import com.briletec.artquiz.music.SoundsPlayer
import com.briletec.artquiz.presenters.BattlesPresenter
import com.briletec.artquiz.presenters.EventPresenter
import com.briletec.artquiz.screens.MainActivity
import com.briletec.artquiz.screens.ToolbarActivity
import com.briletec.artquiz.utils.AppUtils
import com.briletec.artquiz.viewmodels.EventViewModel
import com.briletec.artquiz.views.EventView
import com.briletec.navigation.findNavView
import com.briletec.ui.controls.ProgressMode
import com.briletec.ui.controls.ProgressView
import com.briletec.ui.utils.buildTag
import com.briletec.ui.utils.setLightStatusBarIconsCompat
import com.briletec.ui.utils.setOnGroupSingleTap
import com.briletec.ui.utils.showActivity
import com.briletec.ui.utils.showDialog
import com.briletec.utils.bundle
import com.briletec.utils.getDp
import com.briletec.utils.launchHere
import com.briletec.utils.launchUI
import kotlin.math.min
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import moxy.ktx.moxyPresenter

class EventDialog : BaseDialog(), EventView {
    private lateinit var binding: DialogEventBinding
    private var isDismissed: Boolean = false
    /**
     * The presenter gets the model from the "model" argument, using the typed getSerializable on
     * API 33 and above; it receives null when there are no arguments or the value is not a
     * NotificationModel.
     */
    private val presenter by moxyPresenter(EventPresenter::class.java.name + ".presenter") {
        EventPresenter(
            arguments?.let {
                if (Build.VERSION.SDK_INT >= 33) it.getSerializable("model", NotificationModel::class.java)
                else it.getSerializable("model") as? NotificationModel
            }
        )
    }

    override fun onCreateDialog(inState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.Dialog)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val inflater = LayoutInflater.from(context)
        // The binding is inflated without a parent because it becomes the dialog's content below;
        // it must be assigned here before any EventView callback touches binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_event, null, false)
        binding.btnClose.setOnGroupSingleTap { dismissAllowingStateLoss() }
        binding.shadow.setOnGroupSingleTap { dismissAllowingStateLoss() }
        binding.btnSave.setOnGroupSingleTap { presenter.doExplicitSignIn() }
        binding.btnOk.setOnGroupSingleTap { presenter.processOk() }

        // The triangle Lottie composition is loaded synchronously from assets and loops forever.
        val trianglesAnimation = LottieDrawable().apply {
            setComposition(
                LottieCompositionFactory.fromAssetSync(requireContext(), "triangle.json").value
            )
            repeatMode = LottieDrawable.RESTART
            repeatCount = LottieDrawable.INFINITE
            start()
        }
        binding.ivTriangles.setImageDrawable(trianglesAnimation)
        binding.ivTriangles.scaleType = ImageView.ScaleType.MATRIX
        // The matrix is rebuilt on every layout change: translate centres the drawable
        // horizontally and leaves 1/2.5 of its height above the bottom edge, then it is scaled
        // about the bottom-centre. For a 1080x300 view and a 540x1200 drawable, scale =
        // min(1080/540 = 2, 1200/1200 = 1) = 1, so height limits it.
        binding.ivTriangles.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            val drawable = binding.ivTriangles.drawable!!
            val matrix = Matrix()
            matrix.postTranslate(
                (v.width / 2f) - (drawable.intrinsicWidth / 2f),
                v.height - (drawable.intrinsicHeight / 2.5f)
            )
            val scale = min(
                v.width / drawable.intrinsicWidth.toFloat(),
                (v.height * 4f) / drawable.intrinsicHeight.toFloat(),
            )
            matrix.postScale(scale, scale, v.width / 2f, v.height.toFloat())
            binding.ivTriangles.imageMatrix = matrix
        }

        binding.btnOk.background = AppUtils.buildTextButtonBackground()
        binding.btnClose.background = AppUtils.buildTextButtonBackground()
        dialog.setContentView(binding.root)
        dialog.window
            ?.setLightStatusBarIconsCompat(true)
        dialog.window?.let { WindowCompat.setDecorFitsSystemWindows(it, false) }
        // The loop closes the dialog soon after the scanner reports a different event, and it
        // stops once onDismiss sets isDismissed.
        lifecycleScope.launchHere {
            while (!isDismissed) {
                exitWhenExpired()
                delay(50)
            }
        }
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Re-checks on start so an event that changed while the dialog was stopped closes it at
        // once.
        if (!isDismissed) exitWhenExpired()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Every dismissal path, including close, shadow tap and exit, ends the polling loop and
        // marks events read here.
        isDismissed = true
        EventScanner.markAsRead()
        SoundsPlayer.cancelCurrent()
    }

    //region EventView
    override fun showProgress(mode: ProgressMode) {
        ProgressView.show(this, mode, null, binding.progressView)
    }

    override fun dismissProgress() {
        ProgressView.dismiss(this, null, binding.progressView)
    }

    override fun init(model: EventViewModel) {
        binding.model = model
        changeImageSize(model.imageSize)
    }

    override fun showRatings() {
        val args = bundle(
            "type" to RatingsPagerTab.WEEKLY,
            "index" to 1
        )
        // Inside MainActivity, the tab, back stack and route are changed in place. Otherwise
        // MainActivity is started with CLEAR_TOP and the tab, action and args as extras.
        // GlobalScope keeps this coroutine running after dismissAllowingStateLoss, and the nav
        // view is looked up before dismissing. Each step is spaced by 100 ms.
        if (ToolbarActivity.activeScreen == MainActivity::class.simpleName) {
            GlobalScope.launchUI {
                val navView = findNavView()
                dismissAllowingStateLoss()
                navView?.selectTab(R.navigation.nav_battles)
                delay(100)
                navView?.popCurrentToRoot()
                delay(100)
                navView?.currentNavController?.navigate(
                    R.id.action_battles_to_ratingsPager,
                    args
                )
            }
        } else {
            // This branch does not dismiss the dialog, so the event is marked read explicitly
            // before the activity starts.
            EventScanner.markAsRead()
            showActivity(
                MainActivity::class,
                bundle(
                    "tab" to R.navigation.nav_battles,
                    "navAction" to R.id.action_battles_to_ratingsPager,
                    "navArgs" to args
                ),
                Intent.FLAG_ACTIVITY_CLEAR_TOP,
                null
            )
            // A zero transition makes the activity switch happen without animation.
            activity?.overridePendingTransition(0, 0)
        }
    }

    /**
     * Mirrors showRewards' sibling showRatings, but targets the profile tab's reward route and
     * passes no nav args.
     */
    override fun showRewards() {
        if (ToolbarActivity.activeScreen == MainActivity::class.simpleName) {
            GlobalScope.launchUI {
                val navView = findNavView()
                dismissAllowingStateLoss()
                navView?.selectTab(R.navigation.nav_profile)
                delay(100)
                navView?.popCurrentToRoot()
                delay(100)
                navView?.currentNavController?.navigate(R.id.action_profile_to_reward)
            }
        } else {
            EventScanner.markAsRead()
            showActivity(
                MainActivity::class,
                bundle(
                    "tab" to R.navigation.nav_profile,
                    "navAction" to R.id.action_profile_to_reward
                ),
                Intent.FLAG_ACTIVITY_CLEAR_TOP,
                null
            )
            activity?.overridePendingTransition(0, 0)
        }
    }

    override fun showHintsInfo() {
        // Does nothing when the dialog is no longer attached to an activity.
        activity?.let {
            showDialog(
                it,
                HintsInfoDialog::class,
                HintsInfoIn(BattlesPresenter.Action.START_BATTLE, false).toBundle(),
                buildTag(HintsInfoDialog::class)
            )
        }
    }

    override fun exit() {
        dismissAllowingStateLoss()
    }
    //endregion

    //region Методы
    override fun increaseFaberge() {
        fun changeScale(scale: Float) {
            binding.tvFaberge.scaleX = scale
            binding.tvFaberge.scaleY = scale
            binding.ivFaberge.scaleX = scale
            binding.ivFaberge.scaleY = scale
        }

        // ofFloat spaces the 16 values evenly, giving 15 steps of 200 ms. The scale jumps from 1.0
        // to 1.2 in the first 200 ms, then creeps to 1.32 over the remaining 2800 ms.
        val animUp = ValueAnimator.ofFloat(
            1.0f, 1.2f, 1.21f, 1.22f, 1.23f, 1.24f, 1.25f, 1.26f, 1.27f, 1.28f,
            1.29f, 1.3f, 1.305f, 1.31f, 1.315f, 1.32f
        ).apply {
            duration = 3000
            addUpdateListener {
                changeScale(it.animatedValue as Float)
            }
        }
        // Snaps back to normal size in 200 ms, after animUp finishes, so the whole pulse lasts
        // 3200 ms.
        val animDown = ValueAnimator.ofFloat(1.32f, 1.0f).apply {
            duration = 200
            addUpdateListener {
                changeScale(it.animatedValue as Float)
            }
        }

        AnimatorSet().apply {
            playSequentially(animUp, animDown)
            start()
        }
    }

    private fun exitWhenExpired() {
        // If both ids are null they compare equal and the dialog stays open.
        val currentId = EventScanner.newEventFlow.value?.id
        val presenterId = presenter.event?.id
        if (currentId != presenterId)
            // Any exception thrown by the dismiss is swallowed, so the polling loop keeps running.
            try {
                dismissAllowingStateLoss()
            } catch (e: Throwable) {
            }
    }

    /**
     * The rating image is made square, and the anchor's bottom margin is imageSize minus half of
     * it, with that half capped at 45.5 dp. For example, imageSize 200 px at density 2 gives
     * min(100, 91) = 91, so the margin is 109 px. Integer division drops the odd pixel.
     */
    private fun changeImageSize(imageSize: Int) {

        binding.ivRating.layoutParams.width = imageSize
        binding.ivRating.layoutParams.height = imageSize

        (binding.anchor.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
            imageSize - (imageSize / 2).coerceAtMost(getDp(45.5f).toInt())

        // Only the shadow view is asked to re-layout after the layout params change.
        binding.shadow.requestLayout()
    }
    //endregion
}
