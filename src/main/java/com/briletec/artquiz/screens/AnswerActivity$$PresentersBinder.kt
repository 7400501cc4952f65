/*
 * Tells Moxy that AnswerActivity has one presenter field, named presenter, which it fills by
 * creating a new AnswerPresenter.
 */
package com.briletec.artquiz.screens

import com.briletec.artquiz.presenters.AnswerPresenter

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `AnswerActivity$$PresentersBinder` : PresenterBinder<AnswerActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<in AnswerActivity>> {
        val presenterFields = ArrayList<PresenterField<in AnswerActivity>>(1)
        presenterFields.add(AnswerPresenterField())
        return presenterFields
    }

    inner class AnswerPresenterField :
        PresenterField<AnswerActivity>("presenter", null, AnswerPresenter::class.java) {

        override fun bind(target: AnswerActivity, presenter: MvpPresenter<*>?) {
            // This cast throws if Moxy passes null or a presenter of another type.
            target.presenter = presenter as AnswerPresenter
        }

        override fun providePresenter(delegateTarget: AnswerActivity): MvpPresenter<*> {
            return AnswerPresenter()
        }
    }
}
