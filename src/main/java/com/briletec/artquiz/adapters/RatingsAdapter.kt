/*
 * Shows ratings rows wrapped as DataItem headers, items and footers, picking a section,
 * date-period or rating holder for each row. Items passed to the constructor are submitted at
 * once, and later lists are diffed with diffCallback.
 */
package com.briletec.artquiz.adapters

import android.graphics.PointF
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil

import com.briletec.artquiz.adapters.holders.DatePeriodHolder
import com.briletec.artquiz.adapters.holders.RatingHolder
import com.briletec.artquiz.adapters.holders.SectionHolder
import com.briletec.artquiz.viewmodels.RatingViewModel
import com.briletec.artquiz.viewmodels.RatingsViewModel
import com.briletec.artquiz.viewmodels.SectionViewModel
import com.briletec.databinding.BindingHolder
import com.briletec.ui.adapters.HeaderFooterListAdapter
import com.briletec.ui.data.DataItem

class RatingsAdapter(
    items: List<Any>? = null,
    private val onMove: (Int, PointF) -> Unit,
) : HeaderFooterListAdapter<Any, RatingsViewModel, Unit>(diffCallback) {

    companion object {
        private const val SECTION_TYPE = 1

        /**
         * Items match on the ids of their RatingViewModel data. Data of any other type gives null,
         * so two such Items, for example two sections, compare null == null and match. A header
         * matches any header and a footer matches any footer.
         */
        val diffCallback = object : DiffUtil.ItemCallback<DataItem>() {
            override fun areItemsTheSame(
                oldItem: DataItem,
                newItem: DataItem
            ): Boolean =
                if (oldItem is DataItem.Item
                    && newItem is DataItem.Item)
                    (oldItem.data as? RatingViewModel)?.id == (newItem.data as? RatingViewModel)?.id
                else
                    oldItem is DataItem.Header && newItem is DataItem.Header
                            || oldItem is DataItem.Footer && newItem is DataItem.Footer

            override fun areContentsTheSame(
                oldItem: DataItem,
                newItem: DataItem
            ): Boolean =
                oldItem.data == newItem.data
        }
    }

    init {
        // With null items the list stays empty until submitList is called.
        items?.let { submitList(it) }
    }

    override fun getItemViewType(position: Int): Int {
        return if (getItem(position).data is SectionViewModel) SECTION_TYPE
        else super.getItemViewType(position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingHolder<out ViewDataBinding> {
        // Type 1 gets a SectionHolder, -1 gets a DatePeriodHolder wired to onMove, and any other
        // type gets a RatingHolder.
        return when (viewType) {
            SECTION_TYPE -> SectionHolder(parent)
            -1 -> DatePeriodHolder(parent, onMove)
            else -> RatingHolder(parent)
        }
    }
}
