/*
 * Stateless factory function that returns a new MainPresenter on each invoke call.
 */
package com.briletec.artquiz.screens

import com.briletec.artquiz.presenters.MainPresenter

internal object MainActivityPresenterClosure2 : () -> MainPresenter {
    override fun invoke(): MainPresenter {
        return MainPresenter()
    }
}
