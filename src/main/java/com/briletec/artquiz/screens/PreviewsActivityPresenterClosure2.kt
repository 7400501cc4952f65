/*
 * Builds a new PreviewsPresenter on every call.
 */
package com.briletec.artquiz.screens

import com.briletec.artquiz.presenters.PreviewsPresenter

object PreviewsActivityPresenterClosure2 : () -> PreviewsPresenter
{
    override fun invoke() = PreviewsPresenter()
}
