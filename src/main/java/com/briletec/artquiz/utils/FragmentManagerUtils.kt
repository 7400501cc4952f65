/*
 * Asks the root view to reapply window insets each time a fragment of this manager detaches, such
 * as a dismissed dialog.
 */
package com.briletec.artquiz.utils

import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

fun FragmentManager.updateInsetsWhenDialogsDismissed(root: () -> View) {
    registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
            // runCatching keeps an exception from root() or the inset request from escaping the
            // detach callback.
            runCatching { root().requestApplyInsets() }
        }
    }, false)
}
