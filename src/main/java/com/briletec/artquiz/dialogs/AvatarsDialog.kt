/*
 * Shows the avatars list in a bottom sheet where the player picks or buys an avatar, driven by a
 * Moxy presenter through the AvatarsView callbacks. The dialog owns the current selection in
 * selectedId, restores it from saved state or arguments, and the adapter reads it through a
 * lambda. Taps go to the presenter, and confirmed purchases come back through the alert result
 * listener to presenter.buyAvatar. Dragging the sheet resizes the toolbar title and toggles the
 * app bar elevation and the back arrow.
 */
package com.briletec.artquiz.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.view.get
import androidx.databinding.DataBindingUtil

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.briletec.artquiz.R
import com.briletec.artquiz.adapters.AvatarsAdapter
import com.briletec.artquiz.databinding.DialogAvatarsBinding
import com.briletec.artquiz.decorations.MarginDecoration
import com.briletec.artquiz.model.DialogType
import com.briletec.artquiz.model.Lottie
import com.briletec.artquiz.presenters.AvatarsPresenter
import com.briletec.artquiz.screens.FabergeWriteOffActivity
import com.briletec.artquiz.screens.Payload
import com.briletec.artquiz.utils.setArrowColor2
import com.briletec.artquiz.viewmodels.AvatarsViewModel
import com.briletec.artquiz.views.AvatarsView
import com.briletec.databinding.setElevationAnimate
import com.briletec.ui.controls.ProgressDrawable
import com.briletec.ui.controls.ProgressMode
import com.briletec.ui.dialogs.AlertResult
import com.briletec.ui.dialogs.setAlertResultListener
import com.briletec.ui.utils.boolean_
import com.briletec.ui.utils.buildTag
import com.briletec.ui.utils.getBottomSheet
import com.briletec.ui.utils.navigationBars
import com.briletec.ui.utils.sendEvent
import com.briletec.ui.utils.setLightStatusBarIconsCompat
import com.briletec.ui.utils.setupEdgeToEdge
import com.briletec.ui.utils.showActivity
import com.briletec.ui.utils.showDialog
import com.briletec.utils.bundle
import com.briletec.ui.utils.useShortCutoutEdges
import com.briletec.utils.dp

import kotlin.math.pow

import kotlinx.coroutines.GlobalScope

import moxy.ktx.moxyPresenter

class AvatarsDialog: BaseDialog(), AvatarsView {

    companion object {
        private const val TAG_BUY = "buy"
    }

    /**
     * The presenter is built with the selectOnly flag from the fragment arguments at the time Moxy
     * first creates it.
     */
    private val presenter by moxyPresenter {
        AvatarsPresenter(selectOnly)
    }
    private lateinit var binding: DialogAvatarsBinding
    private var bottomSheet: View? = null
    private var marginDecoration: MarginDecoration? = null

    /**
     * Read on every access, so it falls back to false whenever arguments or the key are absent.
     */
    private val selectOnly get() = arguments?.getBoolean("selectOnly") ?: false
    private var selectedId = 0

    override fun onCreate(inState: Bundle?) {
        super.onCreate(inState)
        setAlertResultListener { onAlertResult(it) }
    }

    override fun onCreateDialog(inState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireActivity(), R.style.BottomSheetDialog_Solid)
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_avatars, null, false)
        dialog.setContentView(binding.root)
        dialog.window?.apply { useShortCutoutEdges() }
        // Saved state takes priority over arguments, so a choice made before recreation survives;
        // onSaveInstanceState writes the same "id" key, and 0 is used when neither has it.
        selectedId = (inState ?: arguments)?.getInt("id") ?: 0

        // Without a bottom sheet view this returns early, skipping insets handling, the adapter
        // and the toolbar listener.
        bottomSheet = dialog.getBottomSheet() ?: return dialog

        // Cubing the offset keeps the title large until the sheet is nearly open, e.g. offset 0.5
        // gives pct 0.125; elevation and arrow switch on only at exactly 1.
        dialog.setupEdgeToEdge(onSlideInsets = { _, offset ->
            val pct = offset.pow(3F)
            changeAppbarSize(pct)
            changeAppbarElevation(if (pct == 1F) 4F.dp else 0F)
            changeArrowVisibility(pct == 1F)
        }, onInsetsChanged = { insets ->
            // Replace the bottom margin so the last items stay above the navigation bar
            marginDecoration?.let { binding.rvItems.removeItemDecoration(it) }
            marginDecoration = MarginDecoration(bottomMarginPx = insets.navigationBars().bottom)
            marginDecoration?.let { binding.rvItems.addItemDecoration(it) }
        })

        // Status bar icon style follows the is_night resource and is applied on a later
        // message-loop turn via post.
        binding.root.post { dialog.window?.setLightStatusBarIconsCompat(R.bool.is_night.boolean_()) }
        binding.rvItems.setItemViewCacheSize(30)
        // Passing a lambda lets the adapter read the live selectedId after each select call, not
        // the value at creation.
        binding.rvItems.adapter = AvatarsAdapter(selectedId = { selectedId }, select = { presenter.tryToSelect(it) })
        binding.toolbar.setNavigationOnClickListener { dismissAllowingStateLoss() }

        return dialog
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("id", selectedId)
    }

    override fun showProgress(mode: ProgressMode) {
        // The mode argument is ignored; each call installs a fresh, started ProgressDrawable.
        binding.progress.setImageDrawable(ProgressDrawable(binding.progress).apply {
            setColorIds(R.color.picton_blue)
            start()
        })
    }

    /**
     * Stops the running animation before the drawable is dropped.
     */
    override fun dismissProgress() {
        (binding.progress.drawable as? Animatable)?.stop()
        binding.progress.setImageDrawable(null)
    }

    override fun init(model: AvatarsViewModel) {
        binding.model = model
        // Applies the model to the views now instead of on the next frame.
        binding.executePendingBindings()
    }

    override fun select(id: Int) {
        selectedId = id
        val adapter = binding.rvItems.adapter ?: return
        // Every item is notified with the SELECTOR payload so the adapter can redraw just the
        // selection state.
        adapter.notifyItemRangeChanged(0, adapter.itemCount, Payload.SELECTOR)
        GlobalScope.sendEvent("com.briletec.artquiz.ACTION_AVATAR_CHANGED", mapOf("model" to presenter.avatarById(id)))
    }

    override fun showBuy(id: Int, coins: Int, icon: String?, lottieIcon: Lottie?) {
        // onAlertResult matches replies by TAG_BUY and expects the avatar id in the result extras.
        showDialog(InfoDialog::class, bundle(
                "type" to DialogType.BUY_AVATAR,
                "coins" to coins,
                "icon" to icon,
                "lottie" to lottieIcon,
                "id" to id),
                TAG_BUY)
    }

    override fun showWriteOffAnim(count: Int) {
        // CLEAR_TOP brings an existing instance of the activity forward, dropping activities above
        // it.
        showActivity(FabergeWriteOffActivity::class, bundle("model" to count), Intent.FLAG_ACTIVITY_CLEAR_TOP, null)
    }

    override fun showBuyFaberge() {
        showDialog<FabergesDialog>(tag = FabergesDialog::class.buildTag())
    }

    private fun onAlertResult(result: AlertResult) {
        if (result.tag == TAG_BUY && result.id == DialogInterface.BUTTON_POSITIVE) {
            // Missing extras, a missing id or an id of 0 or less ends here without buying.
            val id = (result.extras?.getInt("id", 0)?.takeIf { it > 0 } ?: return)
            presenter.buyAvatar(id)
        }
    }

    private fun changeAppbarSize(pct: Float) {
        // Requires the toolbar's first child to be the title TextView, or the cast throws.
        val textViewAppbarTitle = binding.toolbar[0] as TextView
        // Linear blend from 32 at pct 0 to 20 at pct 1; pct 0.125 gives 2.5 + 28 = 30.5.
        val newSize = 20F * pct + 32F * (1 - pct)
        if (textViewAppbarTitle.textSize == newSize) return
        textViewAppbarTitle.textSize = newSize
        // Shifts the title 50dp left when collapsed, back to 0 when fully expanded.
        textViewAppbarTitle.translationX = (-50F).dp * (1 - pct)
    }

    private fun changeAppbarElevation(elevation: Float) {
        // Animates the change over 400 ms.
        binding.appbar.setElevationAnimate(elevation, null, 400L)
    }

    private fun changeArrowVisibility(visible: Boolean) {
        binding.toolbar.setArrowColor2(if (visible) Color.BLACK else Color.TRANSPARENT)
    }
}
