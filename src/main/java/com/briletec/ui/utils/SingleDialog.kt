package com.briletec.ui.utils

import android.app.Activity
import androidx.fragment.app.DialogFragment

interface SingleDialog {

    /**
     * Dismisses this dialog fragment when its activity reports no dialogs
     * with the tag built from this dialog's class.
     */
    fun dismissOnAttach() {
        // Nothing happens when this is not a DialogFragment or has no Activity context, for
        // example before it is attached.
        val fragment = this as? DialogFragment ?: return
        val activity = fragment.context as? Activity ?: return
        if (activity.getDialogCount(buildTag(fragment::class)) == 0) {
            // dismissAllowingStateLoss lets the dismiss happen even after the activity has saved
            // its state, where a plain dismiss would throw.
            fragment.dismissAllowingStateLoss()
        }
    }
}
