/*
 * Connects AwardActivity's presenter property to Moxy through a single field descriptor named
 * "presenter". providePresenter builds a new AwardPresenter, and bind stores the instance it is
 * given into the activity's lateinit field.
 */
package com.briletec.artquiz.screens

import com.briletec.artquiz.presenters.AwardPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

/**
 * Используется для привязки презентера.
 * Не удалять!
 */
class `AwardActivity$$PresentersBinder` : moxy.PresenterBinder<AwardActivity>() {
    inner class PresenterBinder : PresenterField<AwardActivity>(
        "presenter",
        null,
        AwardPresenter::class.java
    ) {
        override fun bind(target: AwardActivity, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if anything other than an AwardPresenter is
            // passed in.
            target.presenter = presenter as AwardPresenter
        }

        override fun providePresenter(target: AwardActivity): MvpPresenter<*> {
            return AwardPresenter()
        }
    }

    public override fun getPresenterFields(): List<PresenterField<in AwardActivity>> {
        return listOf(PresenterBinder())
    }
}
