/*
 * Requests one runtime permission through the Activity Result API and reduces the outcome to a
 * PermissionState. getSynchronousResult runs before any system prompt: it records whether a
 * rationale was due and may answer at once, either because the permission is already held or by
 * showing a rationale dialog. Otherwise the request is launched, and parseResult reads the grant
 * and compares the rationale flags from before and after the prompt. Dialogs go through
 * AlertFragment with the class's qualified name as requestKey, and the tag is put in their
 * arguments for the listener.
 */
package com.briletec.ui.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.briletec.ui.R
import com.briletec.ui.dialogs.AlertFragment

/**
 * The message, deniedMsg and activity lambdas are evaluated each time they are used, not at
 * construction; a null message result means the caller receives SHOW_MESSAGE or
 * SHOW_DENIED_MESSAGE instead of a dialog.
 */
open class SinglePermissionContract(
    val message: ((permission: String) -> CharSequence?)? = null,
    val deniedMsg: ((permission: String) -> CharSequence?)? = null,
    val activity: () -> AppCompatActivity?,
    val tag: String? = null
) : ActivityResultContract<PermissionIn, PermissionOut>() {

    companion object {
        const val KEY_PERMISSION = "com.briletec.ui.utils.KEY_PERMISSION"
        const val TAG_PERMISSION_MESSAGE = "com.briletec.ui.utils.TAG_PERMISSION_MESSAGE"

        const val KEY_PERMISSION_TAG = "com.briletec.ui.utils.KEY_PERMISSION_TAG"

        const val TAG_PERMISSION_DENIED_MESSAGE = "com.briletec.ui.utils.TAG_PERMISSION_DENIED_MESSAGE"
    }

    /**
     * The strings are wrapped in lambdas that ignore the permission name, so every permission gets
     * the same text.
     */
    constructor(
        activity: AppCompatActivity,
        message: String? = null,
        deniedMsg: String? = null,
        tag: String? = null
    ) : this({ message }, { deniedMsg }, { activity }, tag)

    /**
     * fragment.activity is read only when the lambda runs, so the contract can be created before
     * the fragment is attached.
     */
    constructor(
        fragment: Fragment,
        message: String? = null,
        deniedMsg: String? = null,
        tag: String? = null
    ) : this({ message }, { deniedMsg }, { fragment.activity as AppCompatActivity? }, tag)

    private val store = PermissionsStore(activity)
    /**
     * Written in getSynchronousResult and read in parseResult, so it is only meaningful when the
     * two run in that order for the same request.
     */
    private var preShouldShowRational = false

    /**
     * The multiple-permissions action is reused with a one-element array, which is why parseResult
     * reads index 0 of the result arrays.
     */
    override fun createIntent(context: Context, input: PermissionIn): Intent =
        Intent(ActivityResultContracts.RequestMultiplePermissions.ACTION_REQUEST_PERMISSIONS)
            .putExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSIONS, arrayOf(input.name))

    override fun parseResult(resultCode: Int, intent: Intent?): PermissionOut {
        val permission = intent?.getStringArrayExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSIONS)?.getOrNull(0)
        // No intent, a non-OK code or no permission name all give NOTHING; the name falls back to
        // an empty string when it is unknown.
        if (intent == null || resultCode != Activity.RESULT_OK || permission.isNullOrEmpty()) return PermissionOut(permission
            ?: "", PermissionState.NOTHING)
        val systemPermission = intent.getIntArrayExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSION_GRANT_RESULTS)?.let {
            // An empty grant array counts as denied.
            if (it.isNotEmpty()) it[0] == PackageManager.PERMISSION_GRANTED else false
        } ?: false
        // Below API 23 there is no rationale, so the flag is false.
        val postShouldShowRational = if (isPostM()) activity()?.shouldShowRequestPermissionRationale(permission) == true else false

        // The OR makes the stored flag sticky: once a rationale was due for a permission, it stays
        // true.
        store.wasShouldShowRational[permission] = postShouldShowRational || store.wasShouldShowRational[permission]
        // A rationale was due before, but neither before nor after this denial: the system no longer asks
        return if (store.wasShouldShowRational[permission] && !preShouldShowRational && !systemPermission && !postShouldShowRational) {
            // Example: an earlier denial set the stored flag, pre is false, the user denies, and
            // post is false, so this branch is taken. With a denied message, a dialog with a
            // settings button is shown and NOTHING is returned; without one, the caller gets
            // SHOW_DENIED_MESSAGE.
            if (deniedMsg?.invoke(permission) != null) {
                activity()?.showDialog(
                    AlertFragment::class, AlertFragment.args(
                        message = deniedMsg.invoke(permission),
                        positiveTextId = R.string.settings, canceledOnTouchOutside = true,
                        requestKey = SinglePermissionContract::class.qualifiedName
                    ).apply {
                        putString(KEY_PERMISSION_TAG, tag)
                    }, TAG_PERMISSION_DENIED_MESSAGE
                )
                PermissionOut(permission, PermissionState.NOTHING)
            } else
                PermissionOut(permission, PermissionState.SHOW_DENIED_MESSAGE)
        } else {
            if (systemPermission) PermissionOut(permission, PermissionState.GRANTED)
            else PermissionOut(permission, PermissionState.NOTHING)
        }
    }

    override fun getSynchronousResult(context: Context, input: PermissionIn): SynchronousResult<PermissionOut>? {
        // Saved before the prompt so that parseResult can compare it with the state after the
        // prompt.
        preShouldShowRational = if (isPostM()) activity()?.shouldShowRequestPermissionRationale(input.name) == true else false
        return if (ContextCompat.checkSelfPermission(context, input.name) == PackageManager.PERMISSION_GRANTED)
            SynchronousResult(PermissionOut(input.name, PermissionState.GRANTED))
        else if (input.ignoreMessage || !preShouldShowRational)
            // The base implementation returns null, which makes the launcher start the intent from
            // createIntent.
            super.getSynchronousResult(context, input)
        else
            if (message?.invoke(input.name) != null) {
                activity()?.showDialog(
                    AlertFragment::class, AlertFragment.args(
                        message = message.invoke(input.name),
                        canceledOnTouchOutside = true, requestKey = SinglePermissionContract::class.qualifiedName
                    ).apply {
                        // The permission name goes into the dialog arguments so that the result
                        // listener knows which permission the rationale was about.
                        putString(KEY_PERMISSION, input.name)
                        putString(KEY_PERMISSION_TAG, tag)
                    }, TAG_PERMISSION_MESSAGE
                )
                // NOTHING because the dialog now drives the next step, not the caller.
                SynchronousResult(PermissionOut(input.name, PermissionState.NOTHING))
            } else
                SynchronousResult(PermissionOut(input.name, PermissionState.SHOW_MESSAGE))
    }

    private fun isPostM() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

}
