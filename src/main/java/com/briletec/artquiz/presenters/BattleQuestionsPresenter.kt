/*
 * Loads a finished battle's questions and shows them with both players' answers. On first view
 * attach, load fetches the questions on the IO dispatcher. It then fills in each question from the
 * answer maps passed to the constructor and hands the list to the view.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.battles.QuestionModel
import com.briletec.artquiz.model.result
import core.kit.app.api.GameApi
import core.kit.app.views.BattleQuestionsView
import core.kit.utils.TypeUtils
import core.kit.utils.launchHere
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import moxy.InjectViewState
import moxy.presenterScope

@InjectViewState
class BattleQuestionsPresenter(
    private val gameId: Int,
    private val playerAnswers: HashMap<Int, Int?>?,
    private val rivalAnswers: HashMap<Int, Int?>?,
    private val rivalAvatarUrl: String?
) : AppPresenter<BattleQuestionsView>() {
    /**
     * The job runs in presenterScope wrapped by withProgress. If the fetch yields null, the job
     * returns early and init is never called.
     */
    fun load(): Job = withProgress(presenterScope.launchHere {
        val list = questions(gameId) ?: return@launchHere
        for (question in list) {
            question.previewIsCorrectOnly = false
            // Answers are keyed by question id. A missing map or id gives null; for example, with
            // playerAnswers = {5: 2}, question 5 gets 2 and question 6 gets null.
            question.playerAnswer = playerAnswers?.get(question.id)
            question.rivalAnswer = rivalAnswers?.get(question.id)
            question.rivalAvatarUrl = rivalAvatarUrl
        }
        viewState.init(list)
    })

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        load()
    }

    private suspend fun questions(gameId: Int): List<QuestionModel>? {
        return withContext(Dispatchers.IO) {
            // An array result is turned into a List.
            GameApi.questions(gameId)
                .call(this@BattleQuestionsPresenter, QuestionArrayResultTypeToken().superType)
                .result<Array<QuestionModel>>()?.toList()
        }
    }

    class QuestionArrayResultTypeToken : TypeUtils.TypeToken<ApiResult<Array<QuestionModel>>>()
}
