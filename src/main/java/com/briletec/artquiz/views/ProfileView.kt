/*
 * Declares the calls a presenter makes on the profile screen; by default each runs only once, but
 * init is kept and replayed to views that attach later.
 */
package com.briletec.artquiz.views

import com.briletec.artquiz.model.battles.AvatarModel
import com.briletec.artquiz.model.battles.UserModel
import com.briletec.artquiz.utils.ScrollMode
import com.briletec.artquiz.viewmodels.ProfileViewModel
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface ProfileView : AppView {

    @AddToEndSingle
    fun init(profile: ProfileViewModel?)

    fun editProfile(user: UserModel)

    fun pickAvatar(current: AvatarModel)

    fun scrollToFirstAward(mode: ScrollMode)
}
