/*
 * Shows an info dialog whose content comes from a DialogType and other values in the fragment
 * arguments, and reports the user's choice as an AlertResult through the fragment result API,
 * under requestKey or a default key. A Moxy presenter built from the same arguments calls init,
 * showCustomIcon and startConfetti on this view. Tapping OK sends a positive result and closes the
 * dialog; for ENABLE_PUSH on Android 13+ it first asks for the notification permission, and the
 * result follows the outcome of that request. Confetti runs as a looping coroutine that draws on
 * the activity's decor foreground; onStop cancels it and onStart restarts it if it was running.
 */
package com.briletec.artquiz.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import com.briletec.artquiz.R
import com.briletec.artquiz.databinding.DialogInfoBinding
import com.briletec.artquiz.drawables.ConfettiDrawable
import com.briletec.artquiz.graphics.ConfettiGravityController
import com.briletec.artquiz.model.CategoryDetails
import com.briletec.artquiz.model.DialogType
import com.briletec.artquiz.model.InfoDialogModel
import com.briletec.artquiz.model.Lottie
import com.briletec.artquiz.presenters.InfoPresenter
import com.briletec.artquiz.utils.AppUtils
import com.briletec.artquiz.views.InfoView
import com.briletec.ui.dialogs.AlertResult
import com.briletec.ui.utils.PermissionIn
import com.briletec.ui.utils.PermissionState
import com.briletec.ui.utils.SinglePermissionContract
import com.briletec.ui.utils.addDefaultCallbacks
import com.briletec.ui.utils.color
import com.briletec.ui.utils.launch
import com.briletec.ui.utils.setLightStatusBarIconsCompat
import com.briletec.ui.utils.setOnGroupSingleTap
import com.briletec.ui.utils.string
import com.briletec.utils.dp
import com.briletec.utils.launchUI
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.job
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import java.io.Serializable

class InfoDialog: BaseDialog(), InfoView {

    @Suppress("unused")
    @InjectPresenter lateinit var presenter: InfoPresenter

    /**
     * When the "type" argument is missing or has the wrong class, the presenter falls back to
     * CATEGORY_LOCKED.
     */
    @ProvidePresenter fun providePresenter() = InfoPresenter(type ?: DialogType.CATEGORY_LOCKED, customIconUrl, lottieIcon)

    /**
     * A granted permission reports positive and NOTHING reports negative. Any other state sends no
     * result.
     */
    private val pushPermissionLauncher: ActivityResultLauncher<PermissionIn> = registerForActivityResult(pushContract) {
        when (it.state) {
            PermissionState.GRANTED -> setFragmentResult(requestKey ?: "com.briletec.dialogs.AlertFragment.REQ_ALERT", AlertResult(DialogInterface.BUTTON_POSITIVE, tag.toString()).toBundle(args))
            PermissionState.NOTHING -> setFragmentResult(requestKey ?: "com.briletec.dialogs.AlertFragment.REQ_ALERT", AlertResult(DialogInterface.BUTTON_NEGATIVE, tag.toString()).toBundle(args))
            else -> {}
        }
        // The dialog stays open only in the SHOW_DENIED_MESSAGE state, and no result is sent in
        // that state.
        if (it.state != PermissionState.SHOW_DENIED_MESSAGE) dismissAllowingStateLoss()
    }.addDefaultCallbacks(this)

    /**
     * The getter builds a new contract on each read, but it is read only once, when the launcher
     * above is registered.
     */
    private val pushContract get() = SinglePermissionContract(this, deniedMsg = string(R.string.push_denied_msg))

    private lateinit var binding: DialogInfoBinding

    /**
     * Missing arguments read as an empty Bundle, so the getters below return null or their default
     * instead of throwing.
     */
    private val args: Bundle get() = arguments ?: Bundle()

    val type get() = args.getSerializableCompat("type", DialogType::class.java)

    val category get() = args.getSerializableCompat("category", CategoryDetails::class.java)

    val level get() = args.getInt("level")

    val coins get() = args.getInt("coins", 0)

    val customIconUrl get() = args.getString("icon")

    val lottieIcon get() = args.getSerializableCompat("lottie", Lottie::class.java)

    val requestKey get() = args.getString("requestKey")

    private var needRestartConfetti = false
    /**
     * Holds the current confetti loop. It is replaced by startConfetti and cancelled in onStop.
     */
    private var confettiJob: Job? = null

    // Returns the value only if it has the requested type, using the typed API on Android 13+
    @Suppress("DEPRECATION")
    private fun <T : Serializable> Bundle.getSerializableCompat(key: String, clazz: Class<T>): T? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getSerializable(key, clazz)
        else getSerializable(key)?.takeIf { clazz.isInstance(it) }?.let { clazz.cast(it) }

    @Suppress("DialogTitleCapsTest", "DialogTitleTest")
    override fun onCreateDialog(inState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity(), R.style.Dialog)
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_info, null, false)
        binding.btnOk.background = AppUtils.buildTextButtonBackground()
        // The main button's gradient uses the category colours, and the app gradient when no
        // category was passed.
        binding.btnPrimaryOk.color1 = category?.colorPrimary ?: color(R.color.gradient_pt1)
        binding.btnPrimaryOk.color2 = category?.colorAccent ?: color(R.color.gradient_pt2)
        binding.btnCancel.background = AppUtils.buildTextButtonBackground()
        dialog.setContentView(binding.root)
        // The width is fixed at 300dp and the height follows the content.
        dialog.window?.setLayout(300.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window?.setLightStatusBarIconsCompat(true)
        // With this off, the window content may draw behind the system bars.
        dialog.window?.let { WindowCompat.setDecorFitsSystemWindows(it, false) }
        binding.btnOk.setOnGroupSingleTap { onOkClick() }
        binding.btnPrimaryOk.setOnGroupSingleTap { onOkClick() }
        binding.btnCancel.setOnGroupSingleTap { onCancelClick() }
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // A restarted loop gets 10 rounds with haptics, whatever count was used the first time.
        if (needRestartConfetti) startConfetti(10)
    }

    override fun onStop() {
        super.onStop()
        // isActive must be read before the cancel below, because a cancelled job reports false.
        needRestartConfetti = confettiJob?.isActive ?: false
        confettiJob?.cancel()
    }

    private fun onOkClick() = when {
        // Below Android 13 the push type takes the plain positive path.
        type == DialogType.ENABLE_PUSH && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->  pushPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS", true)
        else -> {
            setFragmentResult(requestKey ?: "com.briletec.dialogs.AlertFragment.REQ_ALERT", AlertResult(DialogInterface.BUTTON_POSITIVE, tag.toString()).toBundle(args))
            dismissAllowingStateLoss()
        }
    }

    private fun onCancelClick() {
        setFragmentResult(requestKey ?: "com.briletec.dialogs.AlertFragment.REQ_ALERT", AlertResult(DialogInterface.BUTTON_NEGATIVE, tag.toString()).toBundle(args))
        dismissAllowingStateLoss()
    }

    /**
     * Back or outside-tap cancellation reports BUTTON_NEUTRAL. The dismissal itself is left to the
     * framework.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        setFragmentResult(requestKey ?: "com.briletec.dialogs.AlertFragment.REQ_ALERT", AlertResult(DialogInterface.BUTTON_NEUTRAL, tag.toString()).toBundle(args))
    }

    override fun init() {
        // The model is set only when type is present. The BUY_AVATAR branch below has a non-null
        // type, so its model!! reads are covered.
        type?.let { binding.model = InfoDialogModel(it, category, coins) }

        if (type == DialogType.BUY_AVATAR) {
            with(binding.ivPic) {
                layoutParams = layoutParams.apply {
                    // The picture is 1dp smaller than ivBorder, which gets the full iconSize.
                    width = binding.model!!.iconSize - 1.dp
                    height = width
                }
                setPadding(
                    binding.model!!.iconExtraPadding,
                    binding.model!!.iconExtraPadding,
                    binding.model!!.iconExtraPadding,
                    binding.model!!.iconExtraPadding,
                )
            }
            with(binding.ivBorder) {
                layoutParams = layoutParams.apply {
                    width = binding.model!!.iconSize
                    height = width
                }
            }
        }
    }

    override fun showCustomIcon(icon: Drawable?) {
        // The model is null when the type argument was missing. invalidateAll forces a rebind,
        // since the new icon is set on the model rather than on the binding.
        binding.model?.customIcon = icon
        binding.invalidateAll()
    }

    /**
     * Each round resets gravity, restarts both confetti drawables and waits so that a round lasts
     * 6000ms. For example, in the first hapticCount rounds there are 10 ticks 5ms apart (50ms),
     * followed by a 5950ms delay; later rounds have no ticks and wait the full 6000ms.
     */
    override fun startConfetti(hapticCount: Int) {
        // Cancelling first keeps only one loop drawing on the decor foreground.
        confettiJob?.cancel()
        confettiJob = lifecycleScope.launchUI {
            val top = 10f.dp
            // The two emitters start at mirrored x positions with opposite-signed values, so their
            // confetti bursts mirror each other.
            val leftConfetti = ConfettiGravityController(requireContext(), ConfettiDrawable(PointF(-5f, top), 40f, 30f))
            val rightConfetti = ConfettiGravityController(requireContext(), ConfettiDrawable(PointF(105f, top), -40f, -30f))
            getActivity()?.window?.decorView?.foreground = LayerDrawable(arrayOf<Drawable>(leftConfetti.confetti, rightConfetti.confetti))
            // The controllers are released whenever the coroutine ends, cancellation included.
            coroutineContext.job.invokeOnCompletion { leftConfetti.release(); rightConfetti.release() }
            var i = 0
            while (true) {
                leftConfetti.gravityX = 0f
                rightConfetti.gravityX = 0f
                leftConfetti.confetti.start()
                rightConfetti.confetti.start()
                val haptics = if (i < hapticCount) 10 else 0
                val delim = 5L
                repeat(haptics) {
                    binding.root.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
                    delay(delim)
                }
                i++
                delay(6000L - haptics * delim)
            }
        }
        // The foreground is cleared after each job ends, so cancelled confetti does not stay on
        // screen.
        confettiJob?.invokeOnCompletion { activity?.window?.decorView?.foreground = null }
    }
}
