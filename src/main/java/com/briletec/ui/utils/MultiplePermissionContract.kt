/*
 * Runs a runtime permission request through the Activity Result API and maps each permission to a
 * PermissionOut state. Before launch, getSynchronousResult answers directly when all permissions
 * are granted or a rationale message applies, and records each permission's rationale flag in
 * preShouldShowRationalArray. parseResult later compares those flags with the current ones and the
 * sticky flags in the store to find permissions that no longer show the system dialog. It then
 * either shows a settings dialog or reports those permissions to the caller.
 */
package com.briletec.ui.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions.Companion.ACTION_REQUEST_PERMISSIONS
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions.Companion.EXTRA_PERMISSIONS
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions.Companion.EXTRA_PERMISSION_GRANT_RESULTS
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.briletec.ui.R
import com.briletec.ui.dialogs.AlertFragment
import com.briletec.utils.asActivity

/**
 * The message lambdas receive the names that need text and return null to leave handling to the
 * caller. activity is invoked on each use, and a null host means no dialog is shown.
 */
class MultiplePermissionContract(
    val message: ((List<String>) -> CharSequence?)? = null,
    val deniedMsg: ((List<String>) -> CharSequence?)? = null,
    val activity: () -> AppCompatActivity?,
    val tag: String? = null
) : ActivityResultContract<List<PermissionIn>, Array<PermissionOut>>() {

    constructor(
        activity: AppCompatActivity,
        message: String? = null,
        deniedMsg: String? = null,
        tag: String? = null
    ) : this(
        { message }, { deniedMsg }, { activity }, tag
    )

    /**
     * The host is read from the fragment each time the lambda runs, so a detached fragment gives
     * null instead of failing at construction.
     */
    constructor(
        fragment: Fragment,
        message: String? = null,
        deniedMsg: String? = null,
        tag: String? = null
    ) : this(
        { message }, { deniedMsg }, { fragment.activity as AppCompatActivity? }, tag
    )

    private val store = PermissionsStore(activity)
    /**
     * Written by getSynchronousResult before launch and read by parseResult, so one contract
     * instance must serve both calls for the denied check to work.
     */
    private val preShouldShowRationalArray = ArrayList<PreShouldShowResult>()


    override fun createIntent(context: Context, input: List<PermissionIn>): Intent =
        Intent(ACTION_REQUEST_PERMISSIONS)
            .putExtra(EXTRA_PERMISSIONS, input.map { it.name }.toTypedArray())

    override fun parseResult(resultCode: Int, intent: Intent?): Array<PermissionOut> {

        val permissions = intent?.getStringArrayExtra(EXTRA_PERMISSIONS)
        val grantResults = intent?.getIntArrayExtra(EXTRA_PERMISSION_GRANT_RESULTS)

        if (resultCode != Activity.RESULT_OK || intent == null || permissions.isNullOrEmpty() || grantResults == null || grantResults.isEmpty()) {
            return emptyArray()
        }
        val result = ArrayList<PermissionOut>()
        val deniedList = ArrayList<String>()
        for (i in 0..grantResults.size) {
            val permission = permissions.getOrNull(i) ?: break
            val isGranted = grantResults[i] == PackageManager.PERMISSION_GRANTED
            val isNeedShowRationale =
                isPostM()
                        && activity()?.shouldShowRequestPermissionRationale(permission) ?: false
            // The stored flag is sticky: it is ORed with its previous value, so once rationale has
            // been seen active it stays true.
            store.wasShouldShowRational.set(
                permission,
                (isNeedShowRationale || store.wasShouldShowRational.get(permission))
            )
            // This is null when the permission was not recorded before launch, and null never
            // matches the false check below.
            val preIsNeedShowRational = preShouldShowRationalArray
                .find { it.name == permission }
                ?.preShouldShowIsActive

            // Example: a first denial gives pre false, post true and stored true, so NOTHING. A
            // later denial with pre true and post false is still NOTHING. On the next request pre
            // and post are both false with stored true, so SHOW_DENIED_MESSAGE.
            val state = when {
                isGranted -> PermissionState.GRANTED
                // Reports the denied message only when rationale had been shown for this
                // permission at some point but was active neither before the request nor after
                // it. That is the case where further requests will not show the system dialog.
                store.wasShouldShowRational.get(permission)
                        && preIsNeedShowRational == false
                        && !isNeedShowRationale ->
                    PermissionState.SHOW_DENIED_MESSAGE
                else -> PermissionState.NOTHING
            }
            if (state == PermissionState.SHOW_DENIED_MESSAGE) {
                deniedList.add(permission)
            } else {
                result.add(PermissionOut(permission, state))
            }
        }
        val deniedMessage = deniedMsg?.invoke(deniedList)
        // Denied permissions are appended after the rest, so the output order can differ from the
        // input. When the dialog is shown, they are reported as NOTHING.
        if (deniedList.isNotEmpty() && deniedMessage != null) {
            deniedList.forEach {
                result.add(PermissionOut(it, PermissionState.NOTHING))
            }
            activity()?.let {
                val args = AlertFragment.args(
                    message = deniedMessage,
                    positiveTextId = R.string.settings,
                    canceledOnTouchOutside = true,
                    requestKey = MultiplePermissionContract::class.qualifiedName
                )
                // Both dialogs share the same request key and differ only by fragment tag, so the
                // tag is added to the arguments.
                args.putString("com.briletec.ui.utils.KEY_PERMISSION_TAG", tag)
                it.showDialog(
                    AlertFragment::class,
                    args,
                    "com.briletec.ui.utils.TAG_PERMISSION_DENIED_MESSAGE"
                )
            }
        } else if (deniedList.isNotEmpty()) {
            // Without denied text, the caller gets SHOW_DENIED_MESSAGE and must inform the user
            // itself.
            deniedList.forEach {
                result.add(PermissionOut(it, PermissionState.SHOW_DENIED_MESSAGE))
            }
        }
        return result.toTypedArray()
    }

    override fun getSynchronousResult(
        context: Context,
        input: List<PermissionIn>
    ): SynchronousResult<Array<PermissionOut>>? {

        // An empty request returns a single NOTHING entry without launching anything.
        if (input.isEmpty()) {
            return SynchronousResult(arrayOf(PermissionOut("", PermissionState.NOTHING)))
        }
        // The return inside this inline forEach leaves the method. The scan stops at the first
        // permission not yet granted, and then every input permission is evaluated together.
        input.forEach {
            if (ContextCompat.checkSelfPermission(context, it.name) != PackageManager.PERMISSION_GRANTED) {
                // Cleared so that flags from an earlier request on this instance don't reach the
                // next parseResult.
                preShouldShowRationalArray.clear()
                val result=ArrayList<PermissionOut>()
                val messageList = ArrayList<String>()
                input.forEach { permission ->
                    val preIsNeedShowRational =
                        isPostM() && context.asActivity()
                            ?.shouldShowRequestPermissionRationale(permission.name) ?: false
                    preShouldShowRationalArray.add(PreShouldShowResult(preIsNeedShowRational, permission.name))
                    if (preIsNeedShowRational && !permission.ignoreMessage) {
                        messageList.add(permission.name)
                    } else {
                        result.add(PermissionOut(permission.name, PermissionState.NOTHING))
                    }
                }
                if (messageList.isEmpty()) {
                    // The base implementation returns null, which makes the launcher start the
                    // system request built by createIntent.
                    return super.getSynchronousResult(context, input)
                }
                val showMessage = message?.invoke(messageList)
                // No system request is launched here. The dialog carries every input name under
                // KEY_PERMISSIONS, not only those needing the message.
                if (showMessage != null) {
                    messageList.forEach { result.add(PermissionOut(it, PermissionState.NOTHING)) }
                    activity()?.let { host ->
                        val args = AlertFragment.args(
                            message = showMessage,
                            canceledOnTouchOutside = true,
                            requestKey = MultiplePermissionContract::class.qualifiedName
                        )
                        args.putStringArrayList(KEY_PERMISSIONS, ArrayList(input.map { perm -> perm.name }))
                        args.putString("com.briletec.ui.utils.KEY_PERMISSION_TAG", tag)
                        host.showDialog(
                            AlertFragment::class,
                            args,
                            "com.briletec.ui.utils.TAG_PERMISSION_MESSAGE"
                        )
                    }
                } else {
                    // With no message text, the caller receives SHOW_MESSAGE for those
                    // permissions.
                    messageList.forEach { result.add(PermissionOut(it, PermissionState.SHOW_MESSAGE)) }
                }
                return SynchronousResult(result.toTypedArray())
            }
        }
        // Reached only when every permission already holds PERMISSION_GRANTED.
        return SynchronousResult(input.map { PermissionOut(it.name, PermissionState.GRANTED) }.toTypedArray())
    }

    // Runtime permission rationale is always queried.
    private fun isPostM(): Boolean = true

    companion object {
        const val KEY_PERMISSIONS = "com.briletec.ui.utils.KEY_PERMISSIONS"
    }
}
