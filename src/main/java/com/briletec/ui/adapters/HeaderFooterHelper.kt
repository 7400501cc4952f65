/*
 * Tracks header and footer values for a RecyclerView adapter, reports their appearance, change or
 * removal to it, and answers view-type and bind calls for their positions. Its positions rely on
 * the adapter's itemCount already including headerAndFooterCount.
 */
package com.briletec.ui.adapters

import androidx.recyclerview.widget.RecyclerView

class HeaderFooterHelper<Header, Footer>(private val adapter: RecyclerView.Adapter<BaseHolder>) : HeaderFooterAdapter<Header, Footer> {

    companion object {
        /**
         * Negative so they differ from RecyclerView's default view type 0.
         */
        const val HEADER_TYPE = -1
        const val FOOTER_TYPE = -2
    }
    
    override var header: Header? = null
        set(header) {
            val hasHeader = field != null
            val headerChanged = field != header
            field = header
            // Index -1 for a missing header makes notifyItem insert at 0.
            notifyItem(header, if (hasHeader) 0 else -1, hasHeader, headerChanged)
        }

    override var footer: Footer? = null
        set(footer) {
            val hasFooter = field != null
            val footerChanged = field != footer
            // Read before the field is assigned, so itemCount still reflects the old footer; with
            // three items and no footer this is 2, and the new footer is inserted at 3.
            val footerPosition = adapter.itemCount - 1
            field = footer
            notifyItem(footer, footerPosition, hasFooter, footerChanged)
        }

    val headerCount: Int get() = if (header != null) 1 else 0
    val footerCount: Int get() = if (footer != null) 1 else 0
    val headerAndFooterCount: Int get() = headerCount + footerCount

    fun getItemViewType(position: Int, superItemViewType: () -> Int): Int = when {
        header != null && position == 0 -> HEADER_TYPE
        footer != null && position == adapter.itemCount - 1 -> FOOTER_TYPE
        else -> superItemViewType()
    }

    fun onBindViewHolder(holder: BaseHolder, position: Int, superBindViewHolder: () -> Unit) {
        val headerOrFooterItem = getHeaderOrFooterItem(position)
        if (headerOrFooterItem != null) holder.update(headerOrFooterItem)
        else superBindViewHolder()
    }

    fun onBindViewHolder(holder: BaseHolder, position: Int, payloads: List<Any?>, superBindViewHolder: () -> Unit) {
        val headerOrFooterItem = getHeaderOrFooterItem(position)
        // With empty payloads, even a header or footer position goes to the fallback.
        if (headerOrFooterItem != null && payloads.isNotEmpty()) holder.update(headerOrFooterItem, payloads)
        else superBindViewHolder()
    }

    private fun notifyItem(value: Any?, index: Int, exists: Boolean, changed: Boolean) {
        when {
            exists && value != null && changed -> adapter.notifyItemChanged(index)
            exists && value == null -> adapter.notifyItemRemoved(index)
            // Unchanged values, and absent-to-absent, send no notification.
            !exists && value != null -> adapter.notifyItemInserted(index + 1)
        }
    }

    private fun getHeaderOrFooterItem(position: Int) = when {
        position == 0 && header != null -> header
        position == adapter.itemCount - 1 -> footer
        else -> null
    }

}
