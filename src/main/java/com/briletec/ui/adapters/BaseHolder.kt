package com.briletec.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.briletec.utils.asActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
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
        internalScope = if (lifecycleScope != null) MainScope() + lifecycleScope + SupervisorJob(lifecycleScope[Job]) else MainScope()
        // The scope's Job is a child of the activity's lifecycle Job, so the scope is also
        // cancelled when the activity is destroyed; with no activity, only MainScope's own Job
        // applies.
        holderScope = internalScope!!
    }

    private fun deactivate() {
        if (!isActive) return
        isActive = false

        // holderScope shares internalScope's Job, so cancelling internalScope also cancels it.
        internalScope?.cancel()
        internalScope = null
        holderScope = null
    }

}
