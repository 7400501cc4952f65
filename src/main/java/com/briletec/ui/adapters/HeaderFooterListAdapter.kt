/*
 * Keeps the header and footer as DataItem wrapper entries inside the submitted list, so DiffUtil
 * compares them like rows. It unwraps each entry's data before passing it to the holder.
 */
package com.briletec.ui.adapters

import androidx.recyclerview.widget.DiffUtil
import com.briletec.ui.data.DataItem

abstract class HeaderFooterListAdapter<Model, Header, Footer>(itemCallback: DiffUtil.ItemCallback<DataItem>)
    : BaseListAdapter<DataItem>(itemCallback) {

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // Reuses HeaderFooterHelper's constants, so header and footer rows get the same view types
        // as in HeaderArrayAdapter.
        return when (item) {
            is DataItem.Header -> HeaderFooterHelper.HEADER_TYPE
            is DataItem.Footer -> HeaderFooterHelper.FOOTER_TYPE
            else -> super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int, payloads: MutableList<Any>) {
        when {
            payloads.isNotEmpty() -> holder.update(getItem(position).data, payloads)
            else -> super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        holder.update(getItem(position).data)
    }

    fun submitList(list: List<Model>?, header: Header? = null, footer: Footer? = null, commitCallback: Runnable? = null) {
        val headers = if (header != null) listOf(DataItem.Header(header)) else emptyList<DataItem>()
        val items = list?.map { DataItem.Item(it as Any) } ?: emptyList()
        val footers = if (footer != null) listOf(DataItem.Footer(footer)) else emptyList<DataItem>()
        // Given [x, y] and a header h with no footer, this submits [Header(h), Item(x), Item(y)];
        // a null list still keeps the header and footer.
        submitList(headers + items + footers, commitCallback)
    }

}
