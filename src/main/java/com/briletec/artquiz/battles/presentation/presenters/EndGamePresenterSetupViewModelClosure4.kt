/*
 * A single shared no-argument callback that does nothing when invoked.
 */
package com.briletec.artquiz.battles.presentation.presenters

internal object EndGamePresenterSetupViewModelClosure4 : () -> Unit {
    override fun invoke() {
        // do nothing
    }
}
