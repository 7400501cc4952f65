/*
 * Binds a RatingsViewModel to a row whose two fabs step a date period back (-1) or forward (+1).
 * Each tap reports the direction together with a center point. A PointF payload makes the
 * ColorSwapperDrawable background switch color from that point, based on currentIsActive. A
 * Payload.ALL payload rebinds the model, and both can come in one update.
 */
package com.briletec.artquiz.adapters.holders

import android.graphics.PointF
import android.view.ViewGroup
import com.briletec.artquiz.R
import com.briletec.artquiz.databinding.ItemDatePeriodBinding
import com.briletec.artquiz.drawables.ColorSwapperDrawable
import com.briletec.artquiz.screens.Payload
import com.briletec.artquiz.viewmodels.RatingsViewModel
import com.briletec.databinding.BindingHolder
import com.briletec.ui.utils.color
import com.briletec.ui.utils.setOnGroupSingleTap

class DatePeriodHolder(
    parent: ViewGroup,
    onMove: (Int, PointF) -> Unit
) : BindingHolder<ItemDatePeriodBinding>(parent, R.layout.item_date_period) {

    init {
        binding.fabLeft.setOnGroupSingleTap(500) {
            // The point is the center of the left, top, width and height in scope; for example
            // left 40 and width 56 give x = 40 + 28 = 68.
            onMove(-1, run { PointF(left + width / 2f, top + height / 2f) })
        }
        binding.fabRight.setOnGroupSingleTap(500) {
            onMove(1, run { PointF(left + width / 2f, top + height / 2f) })
        }
        binding.root.background = ColorSwapperDrawable(
            color(R.color.back_blue),
            color(R.color.back_gray)
        )
        // Keeps the drawable's bounds equal to the view's size after every layout, so the color
        // change covers the whole row.
        binding.root.addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
            (binding.root.background as? ColorSwapperDrawable)?.setBounds(0, 0, v.width, v.height)
        }
    }

    override fun update(item: Any) {
        super.update(item)
        binding.model = item as RatingsViewModel
        binding.executePendingBindings()
    }

    override fun update(item: Any, payloads: List<Any?>) {
        super.update(item, payloads)
        // Only the first PointF in the payload list is used; a partial update without one leaves
        // the background color unchanged.
        payloads.filterIsInstance<PointF>().firstOrNull()?.let { point ->
            (binding.root.background as? ColorSwapperDrawable)?.changeColor(
                (item as RatingsViewModel).currentIsActive,
                point
            )
        }
        if (payloads.contains(Payload.ALL)) {
            binding.model = item as RatingsViewModel
            binding.executePendingBindings()
        }
    }
}
