/*
 * Wraps an observable list adapter with an optional header and footer by handing their state and
 * bookkeeping to a shared helper. Counts and positions are shifted by the helper's header and
 * footer counts. View-type and bind calls go to the helper first, which is given the superclass
 * call as a fallback for plain item rows.
 */
package com.briletec.databinding.observable

import androidx.lifecycle.LifecycleOwner
import com.briletec.ui.adapters.BaseHolder
import com.briletec.ui.adapters.HeaderFooterAdapter
import com.briletec.ui.adapters.HeaderFooterHelper

abstract class ObservableHeaderFooterAdapter<Model : Any, Header, Footer> : ObservableAdapter<Model>, HeaderFooterAdapter<Header, Footer> {
    private val helper = HeaderFooterHelper<Header, Footer>(this)

    constructor(owner: LifecycleOwner) : super(owner)

    constructor(cleaner: ObserversCleaner) : super(cleaner)

    override var header: Header? by helper::header

    override var footer: Footer? by helper::footer

    /**
     * Items sit after the header rows, so with a headerCount of 1, item 0 maps to adapter position
     * 1.
     */
    override fun toAdapterPosition(itemsPosition: Int): Int = itemsPosition + helper.headerCount

    /**
     * This is the inverse of toAdapterPosition, so adapter position 1 maps back to item 0 when
     * headerCount is 1.
     */
    override fun toItemsPosition(adapterPosition: Int): Int = adapterPosition - helper.headerCount

    override fun getItemCount(): Int = super.getItemCount() + helper.headerAndFooterCount

    override fun getItemViewType(position: Int): Int = helper.getItemViewType(position) { super.getItemViewType(position) }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) = helper.onBindViewHolder(holder, position) {
        super.onBindViewHolder(holder, position)
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int, payloads: MutableList<Any>) =
            helper.onBindViewHolder(holder, position, payloads) {
        super.onBindViewHolder(holder, position, payloads)
    }

    /**
     * The header is always taken to be the first adapter row.
     */
    fun notifyHeaderChanged() = notifyItemChanged(0)

    fun notifyHeaderChanged(payload: Any) = notifyItemChanged(0, payload)

    /**
     * The footer is taken to be the last row, whose position comes from the total count, header
     * and footer included.
     */
    fun notifyFooterChanged() = notifyItemChanged(itemCount - 1)

    fun notifyFooterChanged(payload: Any) = notifyItemChanged(itemCount - 1, payload)
}
