/*
 * Adds an optional header at position 0 and an optional footer at the last position around a
 * RecyclerArrayAdapter's items. It hands their state, view types and binding to a
 * HeaderFooterHelper.
 */
package com.briletec.ui.adapters

abstract class HeaderArrayAdapter<Model, Header, Footer>(items: MutableList<Model>)
    : RecyclerArrayAdapter<Model>(items), HeaderFooterAdapter<Header, Footer> {

    private val helper = HeaderFooterHelper<Header, Footer>(this)

    /**
     * Assigning through these delegates runs the helper's setters, which send the insert, change
     * or remove notifications.
     */
    override var header: Header? by helper::header
    override var footer: Footer? by helper::footer

    override fun getItemViewType(position: Int): Int = helper.getItemViewType(position) { super.getItemViewType(position) }
    override fun onBindViewHolder(holder: BaseHolder, position: Int) = helper.onBindViewHolder(holder, position) { super.onBindViewHolder(holder, position) }
    override fun onBindViewHolder(holder: BaseHolder, position: Int, payloads: MutableList<Any>) = helper.onBindViewHolder(holder, position, payloads) { super.onBindViewHolder(holder, position, payloads) }

    /**
     * With a header set, items position 0 maps to adapter position 1; without one the positions
     * match.
     */
    override fun toAdapterPosition(itemsPosition: Int) = itemsPosition + helper.headerCount
    override fun toItemsPosition(adapterPosition: Int) = adapterPosition - helper.headerCount
    override fun getItemCount() = super.getItemCount() + helper.headerAndFooterCount

    fun notifyHeaderChanged() = notifyItemChanged(0)
    fun notifyHeaderChanged(payload: Any) = notifyItemChanged(0, payload)
    fun notifyFooterChanged() = notifyItemChanged(itemCount - 1)
    fun notifyFooterChanged(payload: Any) = notifyItemChanged(itemCount - 1, payload)
}
