/*
 * Binds SplashActivity's presenter for Moxy: it lists one field named "presenter", builds a new
 * SplashPresenter for it, and assigns the instance back into the activity property.
 */
package com.briletec.artquiz.screens

import com.briletec.artquiz.presenters.SplashPresenter

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `SplashActivity$$PresentersBinder` : moxy.PresenterBinder<SplashActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<in SplashActivity>> {
        return mutableListOf(PresenterBinder())

    }

    inner class PresenterBinder : PresenterField<SplashActivity>("presenter", null, SplashPresenter::class.java) {
        override fun bind(target: SplashActivity, presenter: MvpPresenter<*>) {
            // The cast relies on Moxy passing in the SplashPresenter made by providePresenter.
            target.presenter = presenter as SplashPresenter
        }

        override fun providePresenter(target: SplashActivity): MvpPresenter<*> = SplashPresenter()
    }
}
