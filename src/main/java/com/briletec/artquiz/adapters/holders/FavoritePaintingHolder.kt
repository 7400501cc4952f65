/*
 * Binds a FavoritePaintingViewModel to a painting row. A tap on the image reports the image view
 * and the painting id, and the like checkbox adds the id to FavoriteManager or deletes it. The
 * lockFavorite flag tells checkbox changes made by binding apart from changes made by the user.
 */
package com.briletec.artquiz.adapters.holders

import android.view.ViewGroup
import android.widget.ImageView
import com.google.android.material.checkbox.MaterialCheckBox
import com.briletec.artquiz.R
import com.briletec.artquiz.databinding.ItemFavoritePaintingBinding
import com.briletec.artquiz.model.FavoriteManager
import com.briletec.artquiz.utils.AppUtils
import com.briletec.artquiz.viewmodels.FavoritePaintingViewModel
import com.briletec.databinding.BindingHolder
import com.briletec.ui.utils.setOnGroupSingleTap

class FavoritePaintingHolder(
    parent: ViewGroup,
    val onItemClick: (ImageView, Int) -> Unit
) : BindingHolder<ItemFavoritePaintingBinding>(
    parent,
    R.layout.item_favorite_painting
) {

    init {
        binding.ivPainting.setOnGroupSingleTap { onItemClick() }
        binding.ivLike.addOnCheckedStateChangedListener { _, state -> onFavoriteChange(state) }
    }

    private val model: FavoritePaintingViewModel
        get() = item as FavoritePaintingViewModel


    private var lockFavorite = false
    override fun update(item: Any) {
        super.update(item)
        // Binding can set the checkbox state and fire its listener; the lock stops that from
        // writing the bound state back to FavoriteManager.
        lockFavorite = true
        binding.model = model
        binding.executePendingBindings()
        lockFavorite = false
    }

    private fun onFavoriteChange(state: Int) {
        if (lockFavorite) return
        when (state) {
            MaterialCheckBox.STATE_CHECKED -> FavoriteManager.add(model.id)
            MaterialCheckBox.STATE_UNCHECKED -> FavoriteManager.delete(model.id)
        }
        // Runs after every unlocked state change, including states other than checked and
        // unchecked.
        AppUtils.reloadUsersDataWhenResume()
    }

    private fun onItemClick() {
        // The qualified call picks the constructor's lambda property rather than this method with
        // no parameters.
        this@FavoritePaintingHolder.onItemClick(binding.ivPainting, model.id)
    }
}
