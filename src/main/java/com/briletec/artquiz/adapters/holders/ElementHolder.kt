/*
 * Binds an ElementViewModel to an image element and implements Catchable by toggling the model's
 * visible flag. Each full bind starts a coroutine that resizes the image button and cancels the
 * one before it. A finished throw reports the element's id and its outcome through the place
 * callback.
 */
package com.briletec.artquiz.adapters.holders

import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.briletec.artquiz.R
import com.briletec.artquiz.databinding.ItemElementBinding
import com.briletec.artquiz.puzzle.Catchable
import com.briletec.artquiz.screens.Payload
import com.briletec.artquiz.utils.awaitSize
import com.briletec.artquiz.viewmodels.ElementViewModel
import com.briletec.databinding.BindingHolder
import com.briletec.utils.asActivity
import com.briletec.utils.launchHere
import kotlinx.coroutines.Job
import kotlin.math.min

class ElementHolder(
    parent: ViewGroup,
    val place: (Int, Boolean) -> Unit
) : BindingHolder<ItemElementBinding>(parent, R.layout.item_element), Catchable {

    private val model: ElementViewModel
        get() = item as ElementViewModel

    /**
     * An element counts as caught exactly while it is hidden.
     */
    override fun isCaught(): Boolean = !model.visible

    override fun catch() {
        model.visible = false
        // invalidateAll makes the binding re-read the changed visible flag.
        binding.invalidateAll()
    }

    override fun throwBack() {
        model.visible = true
        binding.invalidateAll()
    }

    override fun throwToDst(success: Boolean?) {
        // A null outcome skips the callback, so place only hears of throws that ended with true or
        // false.
        success?.let {
            place(model.id, it)
        }
    }

    private var sizeJob: Job? = null

    override fun update(item: Any) {
        super.update(item)
        updateAll()
    }

    override fun update(item: Any, payloads: List<Any?>) {
        super.update(item, payloads)
        if (payloads.contains(Payload.ALL)) {
            updateAll()
        }
    }

    private fun updateAll() {
        binding.model = model
        binding.executePendingBindings()
        // Cancelling first stops a resize started for an earlier item from overwriting the width
        // set for the current one.
        sizeJob?.cancel()
        sizeJob = updateViewWidth()
    }

    // Sizes the image button to the drawable's aspect ratio, limited to twice its height and intrinsic width
    private fun updateViewWidth(): Job? {
        // Returns null when the context has no activity, so no resize runs; a null image also ends
        // the coroutine before any size is read.
        return context.asActivity()?.lifecycleScope?.launchHere {
            val drawable = model.image ?: return@launchHere
            binding.btnImage.awaitSize()
            val maxRatio = 2f
            val imageRatio = drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight
            val ratio = min(imageRatio, maxRatio)
            // Example: a 400x100 drawable gives ratio 4, capped at 2; a button 150 px tall then
            // gets min(300, 800) = 300 px of width.
            val width = min(binding.btnImage.height * ratio, drawable.intrinsicWidth * maxRatio)
            binding.btnImage.apply {
                layoutParams = layoutParams!!.apply {
                    this.width = width.toInt()
                }
            }
        }
    }

}
