/*
 * RecyclerView adapter that mirrors an ObservableList. It keeps one change callback on the current
 * items list, turns list events into notify calls, and forwards binding and view lifecycle events
 * to each BaseHolder. Replacing items moves the callback to the new list, and cleaning the
 * ObserversCleaner removes it. With isCycled, the list repeats endlessly.
 */
package com.briletec.databinding.observable

import androidx.databinding.ObservableList
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.briletec.ui.adapters.BaseHolder
import com.briletec.ui.adapters.CollectablesAdapter
import com.briletec.ui.adapters.IndexedMapper
import com.briletec.utils.onDestroy

abstract class ObservableAdapter<Model: Any>(val cleaner: ObserversCleaner, val isCycled: Boolean = false) : RecyclerView.Adapter<BaseHolder>(), CollectablesAdapter<Model, ObservableList<Model>>, IndexedMapper {

    /**
     * Creates its own cleaner and cleans it when the owner is destroyed, which detaches the list
     * callback.
     */
    constructor(owner: LifecycleOwner, isCycled: Boolean = false) : this(ObserversCleaner().also { owner.lifecycle.onDestroy { it.clean() } }, isCycled)

    init {
        // Only registers the removal, which runs later when the cleaner is cleaned.
        cleaner += { removeLastObserver() }
    }

    override var items: ObservableList<Model> = ObservableMutableList()
        set(value) {
            // Assigning the same instance does nothing. A new list is stored first, then observed
            // with a full refresh.
            if (field !== value) setupObservation(value.also { field = it })
        }

    /** Function form of setting [items]. */
    @JvmName("setItemsOf")
    fun setItems(items: ObservableList<Model>) {
        this.items = items
    }

    private var lastObserver: ObservableList.OnListChangedCallback<ObservableList<Model>>? = null
    private var lastList: ObservableList<Model>? = null

    /**
     * This must stay after the lastObserver and lastList declarations, because their null
     * initializers run in order and would otherwise wipe what this call sets.
     */
    init {
        setupObservation(items)
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) = holder.update(items[toItemsPosition(position)])

    override fun onViewAttachedToWindow(holder: BaseHolder) {
        super.onViewAttachedToWindow(holder)
        holder.onAttach()
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int, payloads: MutableList<Any>) {
        // An empty payload list falls back to the full bind through super.
        if (payloads.isEmpty()) super.onBindViewHolder(holder, position, payloads)
        else holder.update(items[toItemsPosition(position)], payloads)
    }

    /**
     * Cycled positions wrap around the list: with size 5, position 12 gives 2.
     */
    override fun toItemsPosition(adapterPosition: Int) = if (isCycled) adapterPosition % items.size else adapterPosition

    override fun onViewDetachedFromWindow(holder: BaseHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.onDetach()
    }

    override fun onViewRecycled(holder: BaseHolder) {
        super.onViewRecycled(holder)
        holder.onRecycled()
    }

    /**
     * In cycled mode the adapter reports Int.MAX_VALUE items, so scrolling appears endless.
     */
    override fun getItemCount() = if (isCycled) Int.MAX_VALUE else items.size

    private fun removeLastObserver() = lastList?.let { lastList -> lastObserver?.let { lastList.removeOnListChangedCallback(it) } }

    private fun setupObservation(list: ObservableList<Model>) {
        removeLastObserver()
        notifyDataSetChanged()
        lastObserver = object : ObservableList.OnListChangedCallback<ObservableList<Model>>() {
            override fun onChanged(sender: ObservableList<Model>) = notifyDataSetChanged()
            override fun onItemRangeChanged(sender: ObservableList<Model>, positionStart: Int, itemCount: Int) = notifyItemRangeChanged(toAdapterPosition(positionStart), itemCount)
            override fun onItemRangeInserted(sender: ObservableList<Model>, positionStart: Int, itemCount: Int) = notifyItemRangeInserted(toAdapterPosition(positionStart), itemCount)
            override fun onItemRangeMoved(sender: ObservableList<Model>, fromPosition: Int, toPosition: Int, itemCount: Int) {
                // A forward move repeats the same pair, since after each move the next item sits
                // at fromPosition. A backward move steps both indices: 5 to 2 with count 2 gives
                // 5→2, then 6→3.
                if (fromPosition < toPosition) repeat(itemCount) {
                    notifyItemMoved(toAdapterPosition(fromPosition), toAdapterPosition(toPosition))
                } else repeat(itemCount) {
                    notifyItemMoved(toAdapterPosition(fromPosition + it), toAdapterPosition(toPosition + it))
                }
            }
            override fun onItemRangeRemoved(sender: ObservableList<Model>, positionStart: Int, itemCount: Int) = notifyItemRangeRemoved(toAdapterPosition(positionStart), itemCount)
        }.also { lastList = list; list.addOnListChangedCallback(it) }
    }
}
