/*
 * Adapts a Kotlin function to a Play services OnSuccessListener, passing each success result
 * straight to it.
 */
package com.briletec.artquiz.utils

import com.google.android.gms.tasks.OnSuccessListener

internal class AppUtilsSamComGoogleAndroidGmsTasksOnSuccessListenerClosure0(private val function: (Any?) -> Unit) : OnSuccessListener<Any> {

    override fun onSuccess(result: Any?) {
        function(result)
    }
}
