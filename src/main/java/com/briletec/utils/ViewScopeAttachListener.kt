/*
 * Ends a view's tagged coroutine scope when the view leaves its window. It cancels the scope,
 * clears the tag and removes itself, so each listener handles only one detach.
 */
package com.briletec.utils

import android.view.View

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive

internal class ViewScopeAttachListener : View.OnAttachStateChangeListener {
    override fun onViewDetachedFromWindow(v: View) {
        val coroutineScope = v.getTag(R.string.view_scope_tag) as? CoroutineScope
        coroutineScope?.takeIf { it.isActive }?.cancel()
        // Clearing the tag makes the next viewScope access build a fresh scope and a new listener.
        v.setTag(R.string.view_scope_tag, null)
        v.removeOnAttachStateChangeListener(this)
    }

    override fun onViewAttachedToWindow(v: View) { }
}
