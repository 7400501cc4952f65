/*
 * Shows one wallpaper from a WallpaperViewModel in a list row and reports its id when the row is
 * tapped. The gradient background of the tvNew label is built once, when the holder is created,
 * and does not depend on the bound item. A full bind, or a partial update whose payloads include
 * Payload.ALL, pushes the model into the layout.
 */
package com.briletec.artquiz.adapters.holders

import android.view.ViewGroup
import com.briletec.artquiz.R
import com.briletec.artquiz.databinding.ItemWallpaperBinding
import com.briletec.artquiz.drawables.ClipRoundRectDrawable
import com.briletec.artquiz.drawables.DiagonalGradientDrawable
import com.briletec.artquiz.screens.Payload
import com.briletec.artquiz.viewmodels.WallpaperViewModel
import com.briletec.databinding.BindingHolder
import com.briletec.ui.utils.setOnGroupSingleTap

class WallpaperHolder(parent: ViewGroup, onItemClick: (Int) -> Unit) : BindingHolder<ItemWallpaperBinding>(parent, R.layout.item_wallpaper) {

    val model: WallpaperViewModel get() = item as WallpaperViewModel

    init {
		// The id is read from the item bound at tap time, not at construction.
		binding.btnWallpaper.setOnGroupSingleTap { onItemClick(model.id) }
        // A diagonal gradient between the two gradient colours, wrapped so it is clipped to a
        // rounded rectangle.
        binding.tvNew.background = ClipRoundRectDrawable(DiagonalGradientDrawable(R.color.gradient_pt1, R.color.gradient_pt2))
    }

	override fun update(item: Any) {
		super.update(item)
		updateAll()
	}

    override fun update(item: Any, payloads: List<Any?>) {
        super.update(item, payloads)

        // Any other payload leaves the row unchanged.
        if (payloads.contains(Payload.ALL))
            updateAll()
    }

    private fun updateAll() {
        binding.model = model
		binding.executePendingBindings()
    }
}
