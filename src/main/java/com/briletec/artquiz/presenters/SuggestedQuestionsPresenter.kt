/*
 * Fetches the suggested questions list once the first view attaches and gives it to the view as
 * one model. The request runs on Dispatchers.IO with cachingMode set to Cache.NONE. The resulting
 * array is wrapped as one MyQuestionViewModel per question. The shared model's items also serve as
 * the hasContent flag.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.Question
import com.briletec.artquiz.model.result
import com.briletec.artquiz.server.DataService
import com.briletec.artquiz.viewmodels.MyQuestionViewModel
import com.briletec.artquiz.viewmodels.SuggestedQuestionsViewModel
import com.briletec.artquiz.views.SuggestedQuestionsView
import com.briletec.requests.data.Cache
import com.briletec.utils.launchHere
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import moxy.InjectViewState
import moxy.presenterScope

@InjectViewState
class SuggestedQuestionsPresenter : AppPresenter<SuggestedQuestionsView>() {

    private val model = SuggestedQuestionsViewModel()

    /**
     * This stays false until a load succeeds, because items is assigned only after a non-null
     * result.
     */
    override val hasContent: Boolean
        get() = model.items != null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadQuestions()
    }

    fun loadQuestions(): Job = withProgress(presenterScope.launchHere {
        val questions = withContext(Dispatchers.IO) {
            DataService.questions(true).apply { cachingMode = Cache.NONE }.call<ApiResult<Array<Question>>>(this@SuggestedQuestionsPresenter).result()?.toList()
        } ?: return@launchHere
        model.items = questions.map { MyQuestionViewModel(it) }
        viewState.init(model)
    })
}
