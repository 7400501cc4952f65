package com.briletec.ui.adapters

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter over a mutable list of models. Setting [items] updates the list through [DiffUtil], with
 * [sameItems] telling which rows hold the same item and which payloads their change carries.
 */
abstract class RecyclerArrayAdapter<Model>(items: List<Model>) : RecyclerView.Adapter<BaseHolder>(),
    CollectablesAdapter<Model, MutableList<Model>>, IndexedMapper {

    override var items: MutableList<Model> = items as? MutableList<Model> ?: items.toMutableList()
        set(value) {
            val old = field
            field = value
            DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun getOldListSize() = old.size
                override fun getNewListSize() = value.size
                override fun areItemsTheSame(oldPosition: Int, newPosition: Int) =
                    sameItems(old[oldPosition], value[newPosition]) != null
                override fun areContentsTheSame(oldPosition: Int, newPosition: Int) =
                    sameItems(old[oldPosition], value[newPosition])?.isEmpty() == true
                override fun getChangePayload(oldPosition: Int, newPosition: Int): Any? =
                    sameItems(old[oldPosition], value[newPosition])
            }).dispatchUpdatesTo(object : androidx.recyclerview.widget.ListUpdateCallback {
                override fun onInserted(position: Int, count: Int) = notifyItemRangeInserted(toAdapterPosition(position), count)
                override fun onRemoved(position: Int, count: Int) = notifyItemRangeRemoved(toAdapterPosition(position), count)
                override fun onMoved(fromPosition: Int, toPosition: Int) = notifyItemMoved(toAdapterPosition(fromPosition), toAdapterPosition(toPosition))
                override fun onChanged(position: Int, count: Int, payload: Any?) = notifyItemRangeChanged(toAdapterPosition(position), count, payload)
            })
        }

    /**
     * Null when the two models are different items; otherwise the payloads of the change (empty
     * when nothing changed). By default models are the same item only when equal.
     */
    open fun sameItems(oldItem: Model, newItem: Model): List<Any>? = if (oldItem == newItem) emptyList() else null

    fun getItem(position: Int): Model = items[toItemsPosition(position)]

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        holder.update(getItem(position) as Any)
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int, payloads: MutableList<Any>) {
        // Payloads from a diff come as lists, payloads from notify calls one by one.
        val flat = payloads.flatMap { if (it is List<*>) it else listOf(it) }
        if (flat.isEmpty()) super.onBindViewHolder(holder, position, payloads)
        else holder.update(getItem(position) as Any, flat)
    }

    override fun onViewAttachedToWindow(holder: BaseHolder) {
        super.onViewAttachedToWindow(holder)
        holder.onAttach()
    }

    override fun onViewDetachedFromWindow(holder: BaseHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.onDetach()
    }

    override fun onViewRecycled(holder: BaseHolder) {
        super.onViewRecycled(holder)
        holder.onRecycled()
    }
}
