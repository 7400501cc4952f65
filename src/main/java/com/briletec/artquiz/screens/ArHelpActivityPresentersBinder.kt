/*
 * Tells Moxy that ArHelpActivity has one presenter field. The field descriptor creates an
 * ArHelpPresenter and assigns it to the activity's presenter property, which fills the
 * @InjectPresenter field.
 */
package com.briletec.artquiz.screens

import com.briletec.artquiz.presenters.ArHelpPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField
import java.util.ArrayList

class `ArHelpActivity$$PresentersBinder` : moxy.PresenterBinder<ArHelpActivity>() {
    override fun getPresenterFields(): List<PresenterField<in ArHelpActivity>> {
        val list = ArrayList<PresenterField<in ArHelpActivity>>(1)
        list.add(PresenterBinder())
        return list
    }

    /**
     * Describes the field named presenter with a null tag. bind casts to ArHelpPresenter, so any
     * other presenter type would throw ClassCastException.
     */
    inner class PresenterBinder : PresenterField<ArHelpActivity>("presenter", null, ArHelpPresenter::class.java) {
        override fun bind(target: ArHelpActivity, presenter: MvpPresenter<*>?) {
            target.presenter = presenter as ArHelpPresenter
        }

        override fun providePresenter(delegateTag: ArHelpActivity): MvpPresenter<*> {
            return ArHelpPresenter()
        }
    }
}
