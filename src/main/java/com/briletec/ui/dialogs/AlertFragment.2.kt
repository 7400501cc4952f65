package com.briletec.ui.dialogs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Listens for the [AlertResult] delivered to this [FragmentActivity].
 *
 * @param requestKey result key to listen on; when null the shared alert key is used, so results
 * of all alerts using that key arrive here.
 */
@JvmOverloads
fun FragmentActivity.setAlertResultListener(requestKey: String? = null, listener: (AlertResult) -> Unit) {
    // Registered with this activity as lifecycle owner, so delivery waits until it is at least
    // started and the listener is removed when it is destroyed.
    supportFragmentManager.setFragmentResultListener(requestKey ?: "com.briletec.dialogs.AlertFragment.REQ_ALERT", this) { _, bundle ->
        AlertResult.fromBundle(bundle)?.let(listener)
    }
}

/** See [setAlertResultListener]; for alerts shown from `childFragmentManager`. */
@JvmOverloads
fun Fragment.setAlertResultListener(requestKey: String? = null, listener: (AlertResult) -> Unit) {
    // Only results set on this fragment's child manager arrive here; an alert shown through the
    // activity's manager is not seen.
    childFragmentManager.setFragmentResultListener(requestKey ?: "com.briletec.dialogs.AlertFragment.REQ_ALERT", this) { _, bundle ->
        AlertResult.fromBundle(bundle)?.let(listener)
    }
}
