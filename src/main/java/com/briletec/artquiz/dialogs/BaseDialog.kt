/*
 * Base for the app's dialogs: a Moxy dialog fragment implementing AppView that starts Firebase
 * sign-in, silent or explicit, through a Google auth source bound to this fragment. Progress show
 * and dismiss share one tag under the by-tag strategy, so the view state keeps only the most
 * recent of the two for replay.
 */
package com.briletec.artquiz.dialogs

import android.os.Bundle
import android.view.View

import com.briletec.artquiz.auth.FirebaseAuth
import com.briletec.artquiz.auth.GoogleAuthSource
import com.briletec.artquiz.views.AppView
import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.ui.controls.ProgressMode

import moxy.MvpAppCompatDialogFragment
import moxy.viewstate.strategy.StateStrategyType

open class BaseDialog : MvpAppCompatDialogFragment(), AppView {

    /**
     * Holds the latest auth attempt; each call below replaces the previous one.
     */
    private var firebaseAuth: FirebaseAuth? = null
    /**
     * Created with the fragment itself, as part of construction.
     */
    private val googleAuthSource = GoogleAuthSource(this)

    override fun onCreate(inState: Bundle?) {
        super.onCreate(inState)
    }

    override fun onViewCreated(view: View, inState: Bundle?) {
        super.onViewCreated(view, inState)
    }

    override fun fireBaseAuth(onSuccess: (String, Boolean) -> Unit, onFailure: (String) -> Unit) {
        firebaseAuth = FirebaseAuth(googleAuthSource, onSuccess, onFailure).also { it.silentAuth() }
    }

    override fun fireBaseExplicitAuth(onSuccess: (String, Boolean) -> Unit, onFailure: (String) -> Unit) {
        firebaseAuth = FirebaseAuth(googleAuthSource, onSuccess, onFailure).also { it.auth() }
    }

    @StateStrategyType(AddToEndSingleByTagStateStrategy::class, tag = "TAG_PROGRESS")
    override fun showProgress(mode: ProgressMode) = super.showProgress(mode)

    @StateStrategyType(AddToEndSingleByTagStateStrategy::class, tag = "TAG_PROGRESS")
    override fun dismissProgress() = super.dismissProgress()
}
