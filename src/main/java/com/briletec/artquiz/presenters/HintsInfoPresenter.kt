/*
 * Presenter for the hints help screen. On the first view attach it logs an event and starts one
 * load in presenterScope, wrapped by withProgress. The load fetches HintsModel on the IO
 * dispatcher and fills the shared view model with the results, then hands that model to the view.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.R
import com.briletec.artquiz.dialogs.HintsInfoIn
import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.battles.HintsModel
import com.briletec.artquiz.model.result
import com.briletec.artquiz.server.DataService
import com.briletec.artquiz.utils.AppUtils
import com.briletec.artquiz.viewmodels.HintInfoFooterViewModel
import com.briletec.artquiz.viewmodels.HintInfoViewModel
import com.briletec.artquiz.viewmodels.HintsInfoViewModel
import com.briletec.artquiz.views.HintsInfoView
import com.briletec.ui.utils.string
import com.briletec.utils.launchHere

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import moxy.presenterScope

class HintsInfoPresenter(
    val args: HintsInfoIn
) : AppPresenter<HintsInfoView>() {

    /**
     * One instance is kept for the presenter's life; load writes its items and footer before
     * passing it to init.
     */
    private val model = HintsInfoViewModel()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        AppUtils.logEvent("hintsHelpEnter")
        load()
    }

    private fun load() = withProgress(presenterScope.launchHere {
        val data = withContext<HintsModel?>(Dispatchers.IO) {
            val request = DataService.hints()
            val response = request.call<ApiResult<HintsModel>>(this@HintsInfoPresenter)
            response.result()
        } ?: return@launchHere

        model.items = data.hints.map { HintInfoViewModel(it) }
        // The footer text comes from a string template filled with data.points.
        model.footer = HintInfoFooterViewModel(
            string(R.string.hint_info_message_template, data.points)
        )

        // This runs after withContext returns, so it is back on the launching context rather than
        // on the IO dispatcher.
        viewState.init(model)
    })

}
