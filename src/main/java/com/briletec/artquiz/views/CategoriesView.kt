/*
 * Methods default to one-shot commands through @OneExecution; init and showCoins override this
 * with @AddToEndSingle, so only their latest call is replayed.
 */
package com.briletec.artquiz.views

import com.briletec.artquiz.model.Category
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface CategoriesView : AppView {

    @AddToEndSingle
    fun init(categories: List<Category>)

    @AddToEndSingle
    fun showCoins(text: String)

    fun showMessage(message: String)

    fun hideMessage()

    fun showDailyPictureTimes()

    fun showDailyPicture()
}
