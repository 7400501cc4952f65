/*
 * Provides extension functions on permission launchers that register a listener for alert dialog
 * results on the host activity once its lifecycle reaches at least created. The listener is keyed
 * by SinglePermissionContract's qualified name, and each result goes to a private handler that
 * filters by the permission tag in the alert's extras. Both registration functions return the same
 * launcher, so calls can be chained.
 */
package com.briletec.ui.utils

import android.content.DialogInterface
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.briletec.ui.dialogs.AlertResult
import com.briletec.ui.dialogs.setAlertResultListener

fun ActivityResultLauncher<PermissionIn>.addDefaultCallbacks(fragment: Fragment): ActivityResultLauncher<PermissionIn> {
    fragment.lifecycleScope.launchWhenCreated {
        // If the fragment is not attached to an activity, no listener is registered.
        fragment.activity?.let { activity ->
            activity.setAlertResultListener(SinglePermissionContract::class.qualifiedName) { result ->
                onDefaultCallbackResult(result) {
                    // The activity is resolved only when a result arrives, and a host that is not
                    // an AppCompatActivity yields null, so settings are not opened.
                    activity as? AppCompatActivity?
                }
            }
        }
    }

    return this
}

fun ActivityResultLauncher<PermissionIn>.addDefaultCallbacks(activity: AppCompatActivity): ActivityResultLauncher<PermissionIn> {
    activity.lifecycleScope.launchWhenCreated {
        activity.setAlertResultListener(SinglePermissionContract::class.qualifiedName) { result ->
            onDefaultCallbackResult(result) { activity }
        }
    }

    return this
}

// Handles only alerts whose permission tag matches this launcher's contract:
// relaunches after the rationale message, or opens settings after a denial.
private fun ActivityResultLauncher<PermissionIn>.onDefaultCallbackResult(
    alertResult: AlertResult,
    activity: () -> AppCompatActivity?
) {
    val extras = alertResult.extras

    val tag = extras?.getString(KEY_PERMISSION_TAG)
    val permissionTag = (contract as? SinglePermissionContract)?.tag
    // Alerts tagged for other launchers are ignored, but when both tags are null the result still
    // passes.
    if (permissionTag != tag) return

    val permission = extras?.getString(KEY_PERMISSION)
    when (alertResult.tag) {
        // Relaunching with ignoreMessage = true skips the rationale on the second request, and a
        // missing permission extra means nothing is launched.
        TAG_PERMISSION_MESSAGE -> if (permission != null) launch(PermissionIn(permission, ignoreMessage = true))
        // Only the positive button opens settings, and any other button is dropped.
        TAG_PERMISSION_DENIED_MESSAGE -> if (alertResult.id == DialogInterface.BUTTON_POSITIVE) {
            activity()?.openSettings("permission_settings")
        }
    }
}

fun ActivityResultLauncher<PermissionIn>.launch(permission: String, ignoreMessage: Boolean = false) {
    launch(PermissionIn(permission, ignoreMessage))
}

private const val TAG_PERMISSION_DENIED_MESSAGE = "com.briletec.ui.utils.TAG_PERMISSION_DENIED_MESSAGE"
private const val TAG_PERMISSION_MESSAGE = "com.briletec.ui.utils.TAG_PERMISSION_MESSAGE"

private const val KEY_PERMISSION = "com.briletec.ui.utils.KEY_PERMISSION"
private const val KEY_PERMISSION_TAG = "com.briletec.ui.utils.KEY_PERMISSION_TAG"
