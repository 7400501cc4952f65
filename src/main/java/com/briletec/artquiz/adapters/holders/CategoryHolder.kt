/*
 * Binds a Category to a list card. A negative id turns the card into a placeholder that shows the
 * shared glare drawable. A real item gets its accent colors, a light drawable, a progress spinner
 * while inProgress holds, and a Lottie decor for new items that stops after three seconds.
 * startJob and decorJob hold the pending decor coroutines; playDecorAnim, onAttach and onDetach
 * cancel them so that at most one of each runs. onDetach also stops the glare.
 */
package com.briletec.artquiz.adapters.holders

import android.graphics.drawable.Animatable
import android.view.View
import android.view.ViewGroup
import com.airbnb.lottie.LottieDrawable
import com.briletec.artquiz.R
import com.briletec.artquiz.controls.PressureHandler
import com.briletec.artquiz.databinding.ItemCategoryBinding
import com.briletec.artquiz.drawables.GlareDrawable
import com.briletec.artquiz.drawables.LightDrawable
import com.briletec.artquiz.model.Category
import com.briletec.artquiz.screens.Payload
import com.briletec.artquiz.utils.deferredStart
import com.briletec.artquiz.utils.setupDarkTheme
import com.briletec.databinding.BindingHolder
import com.briletec.databinding.setFadeVisibility
import com.briletec.ui.controls.ProgressDrawable
import com.briletec.ui.utils.dimen
import com.briletec.ui.utils.setOnGroupSingleTap
import com.briletec.utils.dp
import com.briletec.utils.launchUI
import com.briletec.utils.viewScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class CategoryHolder(
    parent: ViewGroup,
    startTime: Long,
    onCategoryClick: (Category) -> Unit
) : BindingHolder<ItemCategoryBinding>(parent, R.layout.item_category) {

    private val model @JvmName("getModel") get() = item as Category
    /**
     * One glare per holder, reused each time the holder shows a placeholder; onDetach stops it,
     * and onAttach restarts whatever Animatable ivPic holds.
     */
    private val glare = GlareDrawable().apply { this.startTime = startTime }
    /**
     * Job that starts the Lottie decor; cancelled before each relaunch and on detach.
     */
    private var startJob: Job? = null
    /**
     * Job that cancels the decor after a delay; replaced on each playDecorAnim call so the
     * three-second timer restarts.
     */
    private var decorJob: Job? = null

    init {
        binding.btnCategory.setOnGroupSingleTap(500) { onCategoryClick(model) }
        PressureHandler(binding.root, binding.btnCategory)
        binding.ivPic.setupDarkTheme()
    }

    override fun update(item: Any) {
        super.update(item)
        updateAll(item)
    }

    override fun update(item: Any, payloads: List<Any?>) {
        super.update(item, payloads)
        // Payloads other than Payload.ALL leave the bound views as they are.
        if (payloads.contains(Payload.ALL)) {
            updateAll(item)
        }
    }

    private fun updateAll(item: Any) {
        // Negative ids mark placeholders: they get no binding model, no lock icon and the glare
        // picture instead of a category image.
        if (model.id < 0) {
            binding.executePendingBindings()
            binding.ivLock.visibility = View.GONE
            binding.ivPic.setImageDrawable(glare)
        } else {
            binding.model = item as Category
            binding.btnCategory.cardBackgroundColor = model.colorAccent
            binding.vLight.background = LightDrawable(
                model.colorAccent,
                dimen(R.dimen.light_size),
                roundTotal = 2f.dp
            )
            binding.executePendingBindings()

            // A new ProgressDrawable is made only when none is running, so repeated updates of an
            // in-progress item do not restart the spinner.
            if (model.inProgress && binding.ivProgress.drawable !is Animatable) {
                binding.ivProgress.setImageDrawable(ProgressDrawable(binding.ivProgress).apply {
                    setColors(model.nameColor)
                    start()
                })
            } else if (!model.inProgress && binding.ivProgress.drawable is Animatable) {
                (binding.ivProgress.drawable as Animatable).stop()
                binding.ivProgress.setImageDrawable(null)
            }

            // Decor plays on bind as well as on attach, since either can come first for a new
            // item.
            if (model.isNew) {
                playDecorAnim()
            }
        }
    }

    override fun onAttach() {
        super.onAttach()
        // The pending start is cancelled first; playDecorAnim below cancels it too, but a non-new
        // item would otherwise keep a stale start job.
        startJob?.cancel()
        (binding.ivPic.drawable as? Animatable)?.start()
        if (model.isNew) {
            playDecorAnim()
        }
    }

    override fun onDetach() {
        super.onDetach()
        startJob?.cancel()
        decorJob?.cancel()
        (binding.ivDecor.drawable as? LottieDrawable)?.cancelAnimation()
        glare.stop()
    }

    override fun onRecycled() {
        super.onRecycled()
        // Hides the new badge on recycle so a reused holder does not show it for an item that is
        // not new.
        binding.tvNew.setFadeVisibility(false, false, null, null, null)
    }

    private fun playDecorAnim() {
        startJob?.cancel()
        startJob = launchUI(binding.ivDecor.viewScope) {
            (binding.ivDecor.drawable as? LottieDrawable)?.deferredStart()
        }
        decorJob?.cancel()
        // Stop the decor animation after three seconds
        decorJob = launchUI(binding.ivDecor.viewScope) {
            delay(3000L)
            (binding.ivDecor.drawable as? LottieDrawable)?.cancelAnimation()
        }
    }
}
