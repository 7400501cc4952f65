/*
 * Supplies a new PictureViewerPresenter on every call, as a no-argument function object.
 */
package com.briletec.artquiz.screens

import com.briletec.artquiz.presenters.PictureViewerPresenter

internal object PictureViewerActivityPresenterClosure2 : Function0<PictureViewerPresenter> {
    override fun invoke(): PictureViewerPresenter = PictureViewerPresenter()
}
