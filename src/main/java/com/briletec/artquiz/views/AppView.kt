/*
 * Gives the app's screens shared defaults on top of BaseView: save-success and push dialogs
 * through InfoDialog, a forced move to UpdateActivity, and Firebase sign-in requests answered
 * through callbacks. Methods without their own annotation run once under the interface-level
 * OneExecution.
 */
package com.briletec.artquiz.views

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.briletec.artquiz.dialogs.InfoDialog
import com.briletec.artquiz.model.DialogType
import com.briletec.artquiz.screens.UpdateActivity
import com.briletec.mvp.BaseView
import com.briletec.mvp.applyToActivity
import com.briletec.mvp.applyToLifecycleOwner
import com.briletec.ui.utils.showActivity
import com.briletec.ui.utils.showDialog
import com.briletec.utils.bundle
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface AppView : BaseView {
    fun fireBaseAuth(onSuccess: (signInMethod: String, isNewUser: Boolean) -> Unit, onFailure: (reason: String) -> Unit)
    fun fireBaseExplicitAuth(onSuccess: (signInMethod: String, isNewUser: Boolean) -> Unit, onFailure: (reason: String) -> Unit)

    /**
     * No-op unless a screen overrides it.
     */
    fun updateSaveVisibility() {}

    fun showSaveSuccessfully() {
        applyToActivity {
            showDialog(InfoDialog::class, bundle("type" to DialogType.SAVE_SUCCESS), "com.briletec.artquiz.views.SAVE_SUCCESS")
        }
    }

    fun showNeedToUpgrade() {
        applyToActivity {
            // CLEAR_TASK together with NEW_TASK empties the task, so UpdateActivity is its only
            // activity and Back cannot reach earlier screens.
            showActivity(UpdateActivity::class, null, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
    }

    fun showPushSubscribe(extra: Bundle? = null) {
        applyToLifecycleOwner {
            // Dialogs can only be shown from an activity or a fragment
            if(this is Activity || this is Fragment) {
                val bundle = bundle("type" to DialogType.ENABLE_PUSH)
                // Merged after type is set, so an extra carrying a type key overrides ENABLE_PUSH.
                extra?.let { bundle.putAll(it) }

                // Each branch smart-casts this, so the showDialog for the matching receiver type
                // is used.
                when (this) {
                    is Activity -> showDialog(InfoDialog::class, bundle, REQ_ENABLE_PUSH)
                    is Fragment -> showDialog(InfoDialog::class, bundle, REQ_ENABLE_PUSH)
                }
            }
        }
    }

    companion object {
        const val REQ_ENABLE_PUSH = "com.briletec.artquiz.views.ENABLE_PUSH"
    }
}
