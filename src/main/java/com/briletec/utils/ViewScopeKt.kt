/*
 * Gives each view one lazily created main-thread scope, stored in its tag and cancelled when the
 * view next detaches.
 */
package com.briletec.utils

import android.view.View

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

val View.viewScope: CoroutineScope
    get() {
        var coroutineScope = getTag(R.string.view_scope_tag) as? CoroutineScope
        if (coroutineScope == null) {
            val attachStateChangeListener = ViewScopeAttachListener()
            this.addOnAttachStateChangeListener(attachStateChangeListener)
            // CoroutineScope adds a plain Job when the context has none, and that Job is what the
            // detach listener cancels.
            coroutineScope = CoroutineScope(Dispatchers.Main)
            this.setTag(R.string.view_scope_tag, coroutineScope)
        }
        return coroutineScope
    }
