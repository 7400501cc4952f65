/*
 * Collects Android runtime permission names and runs one request cycle for them under a single
 * requestCode. request() splits the list into granted and missing, reports the granted ones at
 * once through the host's onRequestPermissionsResult with synthetic PERMISSION_GRANTED results,
 * then either shows a rationale dialog or asks the system for the missing ones. The rationale
 * state taken before asking is kept so that showDeniedForeverMessageIfNeeded, called after results
 * arrive, can compare it with the current state. Both dialogs carry the permission list and
 * request code under KEY_PERMISSIONS and KEY_REQ_CODE. Subclasses override the protected hooks to
 * route through another host.
 */
package com.briletec.ui.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import com.briletec.ui.R
import com.briletec.ui.dialogs.AlertFragment

@Suppress("MemberVisibilityCanBePrivate")
@Deprecated("Use Permission Contracts")
open class Permissions(protected val activity: Activity, protected val requestCode: Int) {

    /**
     * Rationale dialog text; used only when non-empty and at least one missing permission
     * currently wants a rationale.
     */
    var message: CharSequence? = null
    /**
     * Text for the dialog raised by showDeniedForeverMessageIfNeeded; null or empty suppresses
     * that dialog.
     */
    var deniedMessage:CharSequence? = null
    /**
     * Whether any missing permission wanted a rationale when request() last asked; left unchanged
     * when nothing was missing.
     */
    var preShouldShowPermissionsRational = false
        private set
    /**
     * Insertion order is request order; duplicates are not filtered.
     */
    val permissions: MutableList<String> = ArrayList()

    fun setMessage(@StringRes messageResId: Int) {
        this.message = activity.getString(messageResId)
    }

    fun setDeniedMessage(@StringRes messageResId: Int) {
        this.deniedMessage = activity.getString(messageResId)
    }

    fun addFineLocation() = permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
    fun addReadExternalStorage() {
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
    }
    fun addWriteExternalStorage() = permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun addReadContacts() = permissions.add(Manifest.permission.READ_CONTACTS)
    fun addWriteContacts() = permissions.add(Manifest.permission.WRITE_CONTACTS)

    /**
     * False for an empty array.
     */
    private fun shouldShowRequestPermissionsRationale(permissions: Array<String>): Boolean {
        return permissions.any { shouldShowRequestPermissionRationale(it) }
    }

    protected open fun shouldShowRequestPermissionRationale(permission: String) =
            ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)

    protected open fun requestPermissions(permissionsNA: Array<String>) {
        activity.requestPermissionsCompat(permissionsNA, requestCode)
    }

    /**
     * Sends results into the activity's own result callback, so one handler sees both immediate
     * and system results.
     */
    protected open fun requestPermissionsResult(permissions: Array<String>, grantResults: Array<Int>) {
        (activity as FragmentActivity).onRequestPermissionsResult(requestCode, permissions, grantResults.toIntArray())
    }

    fun request() {
        val notGranted = ArrayList<String>()
        val alreadyGranted = ArrayList<String>()

        for (s in permissions) {
            if (permissionAvailable(activity, s)) {
                alreadyGranted += s
            } else {
                notGranted += s
            }
        }

        // Granted permissions are reported synchronously first; e.g. with [A, B] and only A
        // granted, the callback gets [A] with [GRANTED] now and B later from the system.
        if (alreadyGranted.any()) {
            requestPermissionsResult(alreadyGranted.toTypedArray(), Array(alreadyGranted.size) { PackageManager.PERMISSION_GRANTED })
        }

        if (notGranted.isEmpty()) return

        val notGrantedArray = notGranted.toTypedArray()
        // Captured before any prompt, because the system prompt can change what the rationale
        // check returns afterwards.
        preShouldShowPermissionsRational = shouldShowRequestPermissionsRationale(notGrantedArray)

        val msg = message
        if (msg != null && msg.isNotEmpty() && shouldShowRequestPermissionsRationale(notGrantedArray)) {
            onShowPermissionsRationale(msg, notGrantedArray, requestCode)
        } else {
            requestPermissions(notGrantedArray)
        }
    }

    protected open fun onShowPermissionsRationale(msg: CharSequence, permissions: Array<String>, requestCode: Int) {
        val args = AlertFragment.args(message = msg)
        args.putStringArray(KEY_PERMISSIONS, permissions)
        args.putInt(KEY_REQ_CODE, requestCode)

        activity.showDialog(AlertFragment::class, args, TAG_PERMISSIONS_RATIONALE)
    }

    /**
     * Meant to run after results arrive; shows the dialog only if something is still missing and
     * no missing permission wanted a rationale either now or before the request, e.g. B denied
     * with rationale false both times.
     */
    fun showDeniedForeverMessageIfNeeded() {
        val msg = deniedMessage?.let {if (it.isEmpty()) null else it} ?: return
        val notGranted = ArrayList<String>()

        for (s in permissions) {
            if (!permissionAvailable(activity, s)) {
                notGranted += s
            }
        }

        val notGrantedArray = notGranted.toTypedArray()
        if (notGrantedArray.any() && !shouldShowRequestPermissionsRationale(notGrantedArray) && !preShouldShowPermissionsRational) {
            // Passes the full list, not only the missing permissions.
            onShowPermissionsDenied(msg, permissions.toTypedArray(), requestCode)
        }
    }

    protected open fun onShowPermissionsDenied(msg: CharSequence, permissions: Array<String>, requestCode: Int) {
        // Adds a settings positive button and a negative button to the dialog.
        val args = AlertFragment.args(message = msg, positiveTextId = R.string.settings, hasNegative = true)
        args.putStringArray(KEY_PERMISSIONS, permissions)
        args.putInt(KEY_REQ_CODE, requestCode)

        activity.showDialog(AlertFragment::class, args, TAG_DENIED_FOREVER)
    }

    companion object {

        fun permissionAvailable(context: Context, permission: String) =
                ActivityCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

        fun fineLocationAvailable(context: Context) = permissionAvailable(context, Manifest.permission.ACCESS_FINE_LOCATION)
        fun readExternalStorageAvailable(context: Context) = permissionAvailable(context, Manifest.permission.READ_EXTERNAL_STORAGE)
        fun writeExternalStorageAvailable(context: Context) = permissionAvailable(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        fun readContactsAvailable(context: Context) = permissionAvailable(context, Manifest.permission.READ_CONTACTS)
        fun writeContactsAvailable(context: Context) = permissionAvailable(context, Manifest.permission.WRITE_CONTACTS)

        /**
         * Reads only the first entry, so it fits single-permission requests.
         */
        fun checkResult(grantResults: Array<Int>) = grantResults.any() && grantResults[0] == PackageManager.PERMISSION_GRANTED

        /**
         * Finds the permission's position in permissions and reads the matching grantResults
         * entry; e.g. [A, B] with [GRANTED, DENIED] gives true for A, false for B, and false for
         * an absent permission.
         */
        fun checkResult(permissions: Array<String>, grantResults: Array<Int>, permission: String): Boolean {
            if (grantResults.isEmpty()) return false
            val index = permissions.indexOfFirst { it == permission }
            return index != -1 && grantResults[index] == PackageManager.PERMISSION_GRANTED
        }

        fun checkFineLocation(permissions: Array<String>, grantResults: Array<Int>) = checkResult(permissions, grantResults, Manifest.permission.ACCESS_FINE_LOCATION)
        fun checkReadExternalStorage(permissions: Array<String>, grantResults: Array<Int>) = checkResult(permissions, grantResults, Manifest.permission.READ_EXTERNAL_STORAGE)
        fun checkWriteExternalStorage(permissions: Array<String>, grantResults: Array<Int>) = checkResult(permissions, grantResults, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        fun checkReadContacts(permissions: Array<String>, grantResults: Array<Int>) = checkResult(permissions, grantResults, Manifest.permission.READ_CONTACTS)
        fun checkWriteContacts(permissions: Array<String>, grantResults: Array<Int>) = checkResult(permissions, grantResults, Manifest.permission.WRITE_CONTACTS)

        /**
         * Fragment tags that let the host tell the rationale and denied dialogs apart.
         */
        const val TAG_PERMISSIONS_RATIONALE = "TAG_PERMISSIONS_RATIONALE"
        const val TAG_DENIED_FOREVER = "TAG_DENIED_FOREVER"
        const val KEY_PERMISSIONS = "com.briletec.utils.Permissions.KEY_PERMISSIONS"
        const val KEY_REQ_CODE = "com.briletec.utils.Permissions.KEY_REQ_CODE"
    }
}
