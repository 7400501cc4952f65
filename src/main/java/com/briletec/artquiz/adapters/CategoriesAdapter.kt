/*
 * Shows Category items with a single view type, passes every CategoryHolder the same start time
 * and click callback, and can lock or unlock all current categories at once.
 */
package com.briletec.artquiz.adapters

import android.view.ViewGroup

import com.briletec.artquiz.adapters.holders.CategoryHolder
import com.briletec.artquiz.model.Category
import com.briletec.artquiz.screens.Payload
import com.briletec.ui.adapters.RecyclerArrayAdapter

class CategoriesAdapter(
        items: List<Category>,
        private val onCategoryClick: (Category) -> Unit

) : RecyclerArrayAdapter<Category>(items) {

    /**
     * Captured once when the adapter is constructed, so every holder it creates gets the same
     * reference time.
     */
    private val startTime = System.currentTimeMillis()

    override fun sameItems(oldItem: Category, newItem: Category): List<Payload>? {
        return if (oldItem.id == newItem.id)
            listOf(Payload.ALL)
        else
            null
    }

    override fun getItemViewType(position: Int) = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryHolder =
            CategoryHolder(parent, startTime, onCategoryClick)

    /**
     * Sets isLocked on each item the adapter holds by changing the Category objects in place, and
     * an empty list leaves nothing to change.
     */
    fun lockCategories(isLock: Boolean) {
        items.forEach { category ->
            category.isLocked = isLock
        }
    }

}
