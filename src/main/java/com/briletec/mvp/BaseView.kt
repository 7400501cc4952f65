/*
 * Supplies default MVP view behaviour for activities and fragments: progress overlays and snackbar
 * errors, each routed through the applyTo helpers so nothing runs once the host activity is
 * finishing. Moxy replays commands by strategy: showProgress and dismissProgress share the
 * TAG_PROGRESS tag under AddToEndSingleByTagStateStrategy, while commands without their own
 * annotation take OneExecution from the interface.
 */
package com.briletec.mvp

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.briletec.requests.ResponseInfo
import com.briletec.ui.R
import com.briletec.ui.controls.ProgressMode
import com.briletec.ui.controls.ProgressView
import com.briletec.ui.controls.ProgressViewInsetsType
import com.briletec.ui.utils.showSnackbar
import moxy.MvpView
import moxy.viewstate.strategy.StateStrategyType
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface BaseView : MvpView {

    @StateStrategyType(value = AddToEndSingleByTagStateStrategy::class, tag = TAG_PROGRESS)
    fun showProgress(mode: ProgressMode) {
        applyToLifecycleOwner {
            // Insets come from a tag on the host window's decor view; a finishing activity, a
            // window-less host or a missing tag leaves the insets null.
            val decorView = if (this is AppCompatActivity && this.isFinishing.not()) {
                this.window?.decorView
            } else if (this is Fragment && this.activity?.isFinishing == false) {
                this.activity?.window?.decorView
            } else {
                null
            }
            // The tag is untyped, so only ProgressViewInsetsType elements are passed on.
            val safeInsetsSet = decorView?.getTag(R.string.list_of_progress_view_insets) as? Set<*>
            ProgressView.show(this, mode, insets = safeInsetsSet?.filterIsInstance<ProgressViewInsetsType>()?.toSet())
        }
    }

    @StateStrategyType(value = AddToEndSingleByTagStateStrategy::class, tag = TAG_PROGRESS)
    fun dismissProgress() {
        applyToLifecycleOwner {
            ProgressView.dismiss(this)
        }
    }

    fun showError(response: ResponseInfo<out Any>) {
        applyToActivity {
            showError(response.errorString)
        }
    }

    fun showError(message: String?) {
        applyToActivity {
            showSnackbar(message)
        }
    }

    companion object {
        private const val TAG_PROGRESS = "TAG_PROGRESS"
    }
}
