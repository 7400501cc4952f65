/*
 * Connects ProfileEditFragment to Moxy's presenter handling through a single PresenterField tagged
 * "presenter". Moxy asks the fragment to build a ProfileEditPresenter through providePresenter,
 * then writes the instance back into the fragment's presenter field.
 */
package com.briletec.artquiz.fragments

import com.briletec.artquiz.presenters.ProfileEditPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `ProfileEditFragment$$PresentersBinder` : moxy.PresenterBinder<ProfileEditFragment>() {

    inner class PresenterBinder : PresenterField<ProfileEditFragment>("presenter", null, ProfileEditPresenter::class.java) {
        override fun bind(delegate: ProfileEditFragment, presenter: MvpPresenter<*>) {
            // The cast holds because the presenter comes from the fragment's own providePresenter.
            delegate.presenter = presenter as ProfileEditPresenter
        }

        override fun providePresenter(delegate: ProfileEditFragment): MvpPresenter<*> {
            return delegate.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in ProfileEditFragment>> {
        val list = ArrayList<PresenterField<in ProfileEditFragment>>(1)
        list.add(PresenterBinder())
        return list
    }
}
