/*
 * Binds ListAdapter rows to BaseHolder by passing each item to update, and forwards attach, detach
 * and recycle events to the holder's hooks.
 */
package com.briletec.ui.adapters

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

abstract class BaseListAdapter<Model>(itemCallback: DiffUtil.ItemCallback<Model>) : ListAdapter<Model, BaseHolder>(
    itemCallback
) {

    override fun onBindViewHolder(holder: BaseHolder, position: Int, payloads: MutableList<Any>) {
        when {
            // Only a non-empty payload list takes the partial-update path; otherwise the framework
            // default leads to the full bind below.
            payloads.isNotEmpty() -> holder.update(getItem(position) as Any, payloads)
            else -> super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        holder.update(getItem(position) as Any)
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
        // onRecycled deactivates the holder, cancelling its coroutine scope.
        holder.onRecycled()
    }

}
