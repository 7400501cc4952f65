package com.briletec.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.briletec.utils.asActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.plus

open class BaseHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    constructor(resId: Int, parent: ViewGroup) :
            this(LayoutInflater.from(parent.context).inflate(resId, parent, false))

    val context: Context get() = itemView.context

    var item: Any? = null
        private set

    var holderScope: CoroutineScope? = null

    var isActive: Boolean = false
        private set

    var internalScope: CoroutineScope? = null

    open fun onAttach() {}
    open fun onDetach() {}

    open fun update(item: Any) {
        this.item = item
        activate()
    }

    open fun update(item: Any, payloads: List<Any?>) {
        this.item = item
        activate()
    }

    open fun onRecycled() {
        deactivate()
    }

    /**
     * Runs only on the first bind after creation or recycling; rebinding an active holder reuses
     * the same scope.
     */
    private fun activate() {
        if (isActive) return
        isActive = true

        val lifecycleScope = itemView.context.asActivity()?.lifecycleScope?.coroutineContext
        internalScope = MainScope()
        // Adding the activity's lifecycle context puts that lifecycle's Job in holderScope, so the
        // scope is also cancelled when the activity is destroyed; with no activity, only
        // MainScope's own Job applies.
        holderScope = if (lifecycleScope != null) internalScope!! + lifecycleScope else internalScope!!
    }

    private fun deactivate() {
        if (!isActive) return
        isActive = false

        // Only internalScope is cancelled here; holderScope is dropped, not cancelled.
        internalScope?.cancel()
        internalScope = null
        holderScope = null
    }

}
