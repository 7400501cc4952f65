/*
 * Declares the profile-edit screen's view calls, with one-execution as the default Moxy strategy
 * and init kept as the single latest command.
 */
package com.briletec.artquiz.views

import com.briletec.artquiz.model.battles.UserModel
import com.briletec.artquiz.viewmodels.ProfileEditViewModel
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface ProfileEditView : AppView {
    @AddToEndSingle
    fun init(user: ProfileEditViewModel?)

    fun exit()

    fun exit(user: UserModel?)
}
