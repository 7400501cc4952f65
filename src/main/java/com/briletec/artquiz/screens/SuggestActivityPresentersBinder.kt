/*
 * Connects SuggestActivity to Moxy by listing a single PresenterField for its "presenter"
 * property, with a null tag.
 */
package com.briletec.artquiz.screens

import com.briletec.artquiz.presenters.SuggestPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `SuggestActivity$$PresentersBinder` : moxy.PresenterBinder<SuggestActivity>() {

    override fun getPresenterFields(): List<PresenterField<in SuggestActivity>> {
        val result = ArrayList<PresenterField<in SuggestActivity>>(1)
        result.add(PresenterBinder())
        return result
    }

    inner class PresenterBinder : PresenterField<SuggestActivity>("presenter" , null, SuggestPresenter::class.java) {

        override fun bind(target: SuggestActivity, presenter: MvpPresenter<*>) { target.presenter = presenter as SuggestPresenter }

        /**
         * A new SuggestPresenter is built on each provide call, and bind casts it and assigns it
         * to the activity's lateinit field.
         */
        override fun providePresenter(delegateTag: SuggestActivity): MvpPresenter<*>? { return SuggestPresenter() }
    }
}
