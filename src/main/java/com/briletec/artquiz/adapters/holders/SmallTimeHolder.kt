package com.briletec.artquiz.adapters.holders

import android.view.ViewGroup
import com.briletec.artquiz.R
import com.briletec.artquiz.databinding.ItemSmallTimeBinding
import com.briletec.artquiz.screens.Payload
import com.briletec.databinding.BindingHolder
import com.briletec.ui.utils.color
import com.briletec.ui.utils.setOnGroupSingleTap
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * A time of day in minutes, shown as hours.minutes (GMT, so the local offset does not shift it).
 * The selected time is drawn with the gradient, the others gray; a tap reports the time.
 */
class SmallTimeHolder(
    parent: ViewGroup,
    private val selectedTime: () -> Int,
    select: (Int) -> Unit
) : BindingHolder<ItemSmallTimeBinding>(parent, R.layout.item_small_time) {

    private val time: Int get() = (item as Number).toInt()

    init {
        binding.btnTime.setOnGroupSingleTap(500) { select(time) }
    }

    override fun update(item: Any) {
        super.update(item)
        updateAll()
    }

    override fun update(item: Any, payloads: List<Any?>) {
        super.update(item, payloads)
        if (Payload.ALL in payloads) updateAll()
    }

    private fun updateAll() {
        binding.btnTime.text = SimpleDateFormat("HH.mm", Locale.getDefault())
            .apply { timeZone = TimeZone.getTimeZone("GMT") }
            .format(Date(time * 60 * 1000L))
        val selected = time == selectedTime()
        binding.btnTime.color1 = color(if (selected) R.color.gradient_pt1 else R.color.gray_1)
        binding.btnTime.color2 = color(if (selected) R.color.gradient_pt2 else R.color.gray_1)
    }
}
