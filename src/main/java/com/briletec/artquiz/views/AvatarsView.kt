/*
 * Declares what the avatar screen's presenter can ask its view to do; each call is delivered once,
 * except init, which is kept so a view attached later receives the latest model.
 */
package com.briletec.artquiz.views

import com.briletec.artquiz.model.Lottie
import com.briletec.artquiz.viewmodels.AvatarsViewModel
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface AvatarsView : AppView {
    @AddToEndSingle
    fun init(model: AvatarsViewModel)

    fun select(id: Int)
    fun showBuy(id: Int, coins: Int, icon: String?, lottieIcon: Lottie?)
    fun showWriteOffAnim(count: Int)
    fun showBuyFaberge()
}
