/*
 * Loads the questions of a level or a battle, adds the player's and rival's answers passed in the
 * arguments, and shows each question as a bindable item. onFirstViewAttach sets the color and
 * title, hands the model to the view, then calls load. load runs questions() on the IO dispatcher;
 * questions() uses the battle service when a game id is present and the level data service
 * otherwise. mapToViewModel turns each question into an item whose click handlers flip a collapsed
 * flag and keep the expand/collapse label in step through updateCollapseText.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.ApiResult
import android.graphics.drawable.Drawable
import com.briletec.artquiz.R
import com.briletec.artquiz.model.result
import com.briletec.artquiz.model.battles.QuestionModel
import com.briletec.artquiz.screens.QuestionsIn
import com.briletec.artquiz.server.BattlesService
import com.briletec.artquiz.server.DataService
import com.briletec.artquiz.utils.AppUtils
import com.briletec.artquiz.utils.takeIfNotEmpty
import com.briletec.artquiz.viewmodels.QuestionViewModel
import com.briletec.artquiz.viewmodels.QuestionsViewModel
import com.briletec.artquiz.viewmodels.changeTo
import com.briletec.artquiz.views.QuestionsView
import com.briletec.databinding.observable.getValue
import com.briletec.databinding.observable.setValue
import com.briletec.ui.utils.color
import com.briletec.ui.utils.drawable
import com.briletec.ui.utils.string
import com.briletec.ui.utils.tintId
import com.briletec.utils.bundle
import com.briletec.utils.launchHere
import moxy.InjectViewState
import moxy.presenterScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@InjectViewState
class QuestionsPresenter(private val args: QuestionsIn): AppPresenter<QuestionsView>() {

    private val model: QuestionsViewModel = QuestionsViewModel()
    /**
     * The category color is used when there is one, otherwise the fallback color; it tints the
     * title area and every collapse label.
     */
    private var primaryColor: Int = args.category?.categoryColor ?: color(R.color.picton_blue)

    /**
     * Both backgrounds are built once and shared by all items, tinted and made partly transparent.
     */
    private val correctAnswerBackground: Drawable =
            drawable(R.drawable.rect_solid_white_round_4).tintId(R.color.correct_green).apply { alpha = 0x64 }
    private val incorrectAnswerBackground: Drawable =
            drawable(R.drawable.rect_solid_white_round_4).tintId(R.color.wrong_red).apply { alpha = 0x64 }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        model.primaryColor.setValue(primaryColor)
        model.title.setValue(if (args.gameId != null) string(R.string.battle_questions) else string(R.string.level_questions))
        viewState.init(model)
        load()
    }

    fun load() = withProgress(presenterScope.launchHere {
        // A null result ends the coroutine and leaves the current list untouched.
        val data = withContext(Dispatchers.IO) { questions() } ?: return@launchHere
        data.forEach {
            it.previewIsCorrectOnly = false
            // Answers are looked up by question id, so a question absent from a map gets null.
            it.playerAnswer = args.answers?.get(it.id)
            it.rivalAnswer = args.rivalAnswers?.get(it.id)
            it.rivalAvatarUrl = args.rivalAvatarUrl
        }
        // New items are matched to current ones by id, and a matched item takes the new values
        // through changeTo.
        model.items.transferTo(data.map{ mapToViewModel(it) }, { new, old -> new.id == old.id }, { current, new -> current.changeTo(new) })
    })

    private fun mapToViewModel(it: QuestionModel): QuestionViewModel {
        val item = QuestionViewModel(it.id)
        // This lookup runs before the list is replaced, so the old item's collapsed state can be
        // carried over.
        val existing = model.items.find { old -> old.id == item.id }

        item.imageUrl.setValue(it.painting?.imageUrl)
        item.question.setValue(it.title)

        // An answer equal to the correct answer's id gets green, no answer gets no background, and
        // any other answer gets red.
        item.answerBackground.setValue(when (it.playerAnswer) {
            it.correctAnswer?.id -> correctAnswerBackground
            null -> null
            else -> incorrectAnswerBackground
        })

        item.answer.setValue(it.correctAnswer?.title)
        // The first non-empty text wins: answer description, then painting description, then the
        // author's description as it is.
        item.descr.setValue(it.answerDescription?.takeIfNotEmpty() ?:
            it.painting?.generatedDescription?.takeIfNotEmpty() ?:
                it.painting?.author?.generatedDescription)

        item.hasDescr.setValue(!item.descr.getValue().isNullOrEmpty())
        item.hasMoreButton.setValue(item.hasDescr.getValue() == true)
        item.onItemClick.setValue { onItemClick(it) }

        item.expandExtraLines.setValue(1)
        // a question already on screen keeps its collapsed state
        item.collapsed.setValue(item.hasDescr.getValue() == true && existing?.collapsed?.getValue() ?: true)

        item.onCollapseClick.setValue {
            // A null flag counts as expanded, so the first tap collapses the item.
            item.collapsed.setValue(item.collapsed.getValue() != true)
            updateCollapseText(item)
        }

        item.onDescrClick.setValue {
            item.collapsed.setValue(false)
            updateCollapseText(item)
        }

        updateCollapseText(item)

        item.collapseTextColor.setValue(primaryColor)

        item.onLineCountChanged.setValue(QuestionsPresenterMapToViewModelClosure1x4(item, this))

        return item
    }

    internal fun updateCollapseText(item: QuestionViewModel) {
        item.collapseText.setValue(if (item.collapsed.getValue() == true) string(R.string.expand) else string(R.string.collapse))
    }

    private fun onItemClick(model: QuestionModel) {
        AppUtils.logEvent("battleQuestionPostviewEnter", bundle("questionId" to model.id.toString()))
        viewState.showPreview(model,
                if (args.gameId != null) string(R.string.battle_question) else string(R.string.level_question),
                args.category)
    }

    /**
     * A level query needs both level and category id; if either is missing, an empty list is
     * returned without a request.
     */
    internal suspend fun questions(): List<QuestionModel>? {
        return if (args.gameId == null) {
            if (args.level == null ||
                    args.category?.id == null)
                emptyList() else
                    DataService.questions(null, args.category.id, args.level)
                            .call<ApiResult<Array<QuestionModel>>>(this).result()?.toList()
        } else BattlesService.questions(args.gameId).call<ApiResult<Array<QuestionModel>>>(this).result()?.toList()
    }
}
