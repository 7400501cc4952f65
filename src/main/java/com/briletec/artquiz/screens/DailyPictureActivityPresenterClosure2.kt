/*
 * Stateless factory function that builds a new DailyPicturePresenter on every invoke call.
 */
package com.briletec.artquiz.screens

import com.briletec.artquiz.presenters.DailyPicturePresenter

internal object DailyPictureActivityPresenterClosure2 : () -> DailyPicturePresenter {
    override fun invoke(): DailyPicturePresenter {
        return DailyPicturePresenter()
    }
}
