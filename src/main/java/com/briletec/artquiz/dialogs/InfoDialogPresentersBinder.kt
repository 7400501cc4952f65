/*
 * Binds InfoDialog's presenter for Moxy. getPresenterFields returns one PresenterField named
 * "presenter". Its providePresenter gets the instance from the dialog's own providePresenter, and
 * its bind stores that instance back into the dialog's presenter field.
 */
package com.briletec.artquiz.dialogs

import com.briletec.artquiz.presenters.InfoPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `InfoDialog$$PresentersBinder` : moxy.PresenterBinder<InfoDialog>() {

    inner class PresenterBinder : PresenterField<InfoDialog>(
        "presenter",
        null,
        InfoPresenter::class.java,
    ) {
        override fun bind(target: InfoDialog, presenter: MvpPresenter<*>) {
            // The cast throws if the presenter passed in is not an InfoPresenter.
            target.presenter = presenter as InfoPresenter
        }

        override fun providePresenter(delegateHolder: InfoDialog): MvpPresenter<*> {
            return delegateHolder.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in InfoDialog>> {
        return mutableListOf(PresenterBinder())
    }
}
