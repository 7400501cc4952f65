/*
 * Displays CategoryPictureViewModel items in a BaseListAdapter whose diff callback matches rows by
 * id and then by equals, and each CategoryPictureHolder gets onItemClick, which takes the view
 * model and a Boolean.
 */
package com.briletec.artquiz.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import com.briletec.artquiz.adapters.holders.CategoryPictureHolder
import com.briletec.artquiz.viewmodels.CategoryPictureViewModel
import com.briletec.ui.adapters.BaseListAdapter

class CategoryPicturesAdapter(val onItemClick: (CategoryPictureViewModel, Boolean) -> Unit)
    : BaseListAdapter<CategoryPictureViewModel>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryPictureHolder =
            CategoryPictureHolder(parent, onItemClick)

    companion object {

        // All instances share this callback through the companion object, and a row whose id stays
        // the same while its fields change counts as the same item with changed contents.
        val diffCallback = object : DiffUtil.ItemCallback<CategoryPictureViewModel>() {

            override fun areItemsTheSame(oldItem: CategoryPictureViewModel, newItem: CategoryPictureViewModel): Boolean =
                    oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: CategoryPictureViewModel, newItem: CategoryPictureViewModel): Boolean =
                    oldItem == newItem
        }
    }
}
