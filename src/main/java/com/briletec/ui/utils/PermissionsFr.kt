/*
 * Runs the same request cycle through a Fragment: rationale checks, system requests and immediate
 * granted results go via the fragment, so its onRequestPermissionsResult handles them.
 * requireActivity means the fragment must be attached when constructed.
 */
package com.briletec.ui.utils

import androidx.fragment.app.Fragment

@Suppress("MemberVisibilityCanBePrivate")
@Deprecated("Use Permission Contracts")
open class PermissionsFr(protected val fragment: Fragment, requestCode: Int) : Permissions(fragment.requireActivity(), requestCode) {

    override fun shouldShowRequestPermissionRationale(permission: String) =
            fragment.shouldShowRequestPermissionRationale(permission)

    override fun requestPermissions(permissionsNA: Array<String>) {
        fragment.requestPermissions(permissionsNA, requestCode)
    }

    override fun requestPermissionsResult(permissions: Array<String>, grantResults: Array<Int>) {
        fragment.onRequestPermissionsResult(requestCode, permissions, grantResults.toIntArray())
    }
}
