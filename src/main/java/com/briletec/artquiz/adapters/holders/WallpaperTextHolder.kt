/*
 * Shows one text-style wallpaper entry from a WallpaperTextViewModel in a list row and reports its
 * id when the row is tapped. A full bind always refreshes the row. A partial update refreshes it
 * only when its payloads include Payload.ALL.
 */
package com.briletec.artquiz.adapters.holders

import android.view.ViewGroup
import com.briletec.artquiz.R
import com.briletec.artquiz.databinding.ItemWallpaperTextBinding
import com.briletec.artquiz.screens.Payload
import com.briletec.artquiz.viewmodels.WallpaperTextViewModel
import com.briletec.databinding.BindingHolder
import com.briletec.ui.utils.setOnGroupSingleTap

class WallpaperTextHolder(parent: ViewGroup, onItemClick: (Int) -> Unit) : BindingHolder<ItemWallpaperTextBinding>(parent, R.layout.item_wallpaper_text) {

    /**
     * The cast throws if the bound item is a different type.
     */
    val model: WallpaperTextViewModel get() = item as WallpaperTextViewModel

    init {
		// The id comes from whichever item is bound when the tap occurs.
		binding.btnWallpaper.setOnGroupSingleTap { onItemClick(model.id) }
    }

	override fun update(item: Any) {
		super.update(item)
		updateAll()
	}

    override fun update(item: Any, payloads: List<Any?>) {
        super.update(item, payloads)

        // Partial updates without Payload.ALL do nothing here.
        if (payloads.contains(Payload.ALL))
            updateAll()
    }

    private fun updateAll() {
        binding.model = model
		// Applies the bindings immediately instead of waiting for the next frame.
		binding.executePendingBindings()
    }
}
