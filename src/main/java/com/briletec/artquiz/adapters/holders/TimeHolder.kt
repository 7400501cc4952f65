/*
 * Shows one time option from a TimeViewModel in a list row and reports its time when the row is
 * tapped. A full bind, or a partial update whose payloads include Payload.ALL, pushes the model
 * into the layout. It then starts or stops a progress spinner to match the model's inProgress
 * flag.
 */
package com.briletec.artquiz.adapters.holders

import android.graphics.drawable.Animatable
import android.view.ViewGroup
import com.briletec.artquiz.R
import com.briletec.artquiz.databinding.ItemTimeBinding
import com.briletec.artquiz.screens.Payload
import com.briletec.artquiz.viewmodels.TimeViewModel
import com.briletec.databinding.BindingHolder
import com.briletec.ui.controls.ProgressDrawable
import com.briletec.ui.utils.color
import com.briletec.ui.utils.setOnGroupSingleTap

class TimeHolder(parent: ViewGroup, onItemClick: (Int) -> Unit) : BindingHolder<ItemTimeBinding>(parent, R.layout.item_time) {

    /**
     * The cast throws ClassCastException if this holder is bound to anything other than a
     * TimeViewModel.
     */
    val model: TimeViewModel get() = item as TimeViewModel

	init {
		binding.btnTime.run {
			color1 = color(R.color.gradient_pt1)
			color2 = color(R.color.gradient_pt2)
		}
		// The model is read when the tap happens, so a recycled row reports the time of the item
		// bound at that moment.
		binding.btnTime.setOnGroupSingleTap(500) { onItemClick(model.time) }
	}

	override fun update(item: Any) {
		super.update(item)
		updateAll()
	}

    override fun update(item: Any, payloads: List<Any?>) {
        super.update(item, payloads)

        // Payload lists without Payload.ALL leave the row as it is.
        if (payloads.contains(Payload.ALL))
            updateAll()
    }

    private fun updateAll() {
        binding.model = model
		// Runs the bindings now rather than on the next frame, so the row shows the new values
		// immediately.
		binding.executePendingBindings()

		// Show a running spinner while in progress, stop and clear it otherwise
		if (model.inProgress && binding.ivProgress.drawable !is Animatable) {
			// The Animatable check stops a row that is already spinning from getting a second
			// spinner when it is rebound.
			binding.ivProgress.setImageDrawable(ProgressDrawable(binding.ivProgress).apply {
				setColorIds(R.color.white)
				start()})
		} else
		if (!model.inProgress && binding.ivProgress.drawable is Animatable) {
			(binding.ivProgress.drawable as Animatable).stop()
			// The animation is stopped before the drawable is dropped.
			binding.ivProgress.setImageDrawable(null)
		}
    }
}
