/*
 * Wires QuestionPreviewActivity's presenter field for Moxy through one PresenterField, which
 * creates a fresh QuestionPreviewPresenter when Moxy asks for one and assigns it to the activity's
 * lateinit presenter.
 */
package com.briletec.artquiz.screens

import com.briletec.artquiz.presenters.QuestionPreviewPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `QuestionPreviewActivity$$PresentersBinder` : moxy.PresenterBinder<QuestionPreviewActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<in QuestionPreviewActivity>> {
        return mutableListOf(PresenterBinder())
    }


    inner class PresenterBinder : PresenterField<QuestionPreviewActivity>(
        "presenter",
        null,
        QuestionPreviewPresenter::class.java
    ) {

        override fun bind(target: QuestionPreviewActivity, presenter: MvpPresenter<*>?) {
            // The cast throws if Moxy passes null or another presenter type.
            target.presenter = presenter as QuestionPreviewPresenter
        }

        override fun providePresenter(delegateTag: QuestionPreviewActivity): MvpPresenter<*> {
            return QuestionPreviewPresenter()
        }

    }
}
