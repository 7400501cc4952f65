/*
 * Runs a single quiz game: it loads questions off the main thread, keeps at most sixteen, and
 * fills view models for the question pages, progress dots and answer buttons. Chosen answers are
 * stored by question id. Changes to the page observable redraw the dots and answers, and changes
 * to the favorite observable update FavoriteManager. On the last page or on quit, the game's
 * counts and stars are merged with stored progress, saved, logged and handed to the view as a
 * result before it exits. Companion state keeps the last category and level's questions so
 * reopening that game reuses them.
 */
package com.briletec.artquiz.presenters

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import com.briletec.artquiz.R
import com.briletec.artquiz.managers.Categories
import com.briletec.artquiz.model.Answer
import com.briletec.artquiz.model.CategoryProgress
import com.briletec.artquiz.model.FavoriteManager
import com.briletec.artquiz.model.JsonCacheSource
import com.briletec.artquiz.model.Question
import com.briletec.artquiz.music.SoundsPlayer
import com.briletec.artquiz.screens.SingleGameIn
import com.briletec.artquiz.screens.SingleGameOut
import com.briletec.artquiz.screens.SingleGameTheme
import com.briletec.artquiz.utils.AppUtils
import com.briletec.artquiz.viewmodels.DotViewModel
import com.briletec.artquiz.viewmodels.SingleGameAnswerViewModel
import com.briletec.artquiz.viewmodels.SingleGameQuestionViewModel
import com.briletec.artquiz.viewmodels.SingleGameViewModel
import com.briletec.artquiz.views.SingleGameView
import com.briletec.databinding.observable.observe
import com.briletec.databinding.observable.value
import com.briletec.requests.cache.FileCacheSource
import com.briletec.requests.http.imageloader.ImageLoaderFactory
import com.briletec.requests.http.imageloader.model.DownloadableImage
import com.briletec.requests.http.imageloader.model.ImageSource
import com.briletec.ui.controls.ProgressDrawable
import com.briletec.ui.controls.ProgressMode
import com.briletec.ui.utils.color
import com.briletec.ui.utils.drawable
import com.briletec.utils.bundle
import com.briletec.utils.launchHere
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.withContext
import moxy.presenterScope
import kotlin.math.max

class SingleGamePresenter(
    internal val args: SingleGameIn,
    val inState: Bundle?
) : AppPresenter<SingleGameView>() {
    /**
     * Questions of the running game; null until loading finishes, which is what hasContent
     * reports.
     */
    private var shuffleQuestions: List<Question>? = null
    override val hasContent: Boolean
        get() = shuffleQuestions != null

    private val viewModel = SingleGameViewModel()
    internal val cacheSource = JsonCacheSource(FileCacheSource())
    /**
     * Both lambdas are read on each use, so the loader sees later replacements of shuffleQuestions
     * and of the question view models; the progress drawable stands in until an image arrives.
     */
    private val imageLoader = ImageLoaderFactory.imageProvidersAndConsumersLoader(
        scope = presenterScope,
        imageProviders = { shuffleQuestions.orEmpty() },
        imageConsumers = { viewModel.questions },
        emptyImage = buildProgressDrawable()
    )

    /**
     * Maps question id to the chosen answer id, so there is at most one answer per question; read
     * when counting correct answers, when styling answers and in the exit result.
     */
    internal val userAnswers = mutableMapOf<Int, Int>()

    private val correctBackground =
        ColorDrawable(color(R.color.correct_green))
    private val correctStrokeBackground =
        drawable(R.drawable.rect_green_stroke)
    private val incorrectBackground =
        ColorDrawable(color(R.color.wrong_red))
    private val neutralBackground = ColorDrawable(Color.TRANSPARENT)
    var theme: SingleGameTheme = SingleGameTheme(0)

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // The coroutine first fills shuffleQuestions on the IO dispatcher, then calls
        // loadQuestions, which may replace that list with the cached or freshly loaded one.
        withProgress(launchHere(presenterScope) {
            shuffleQuestions =
                withContext(Dispatchers.IO, SingleGamePresenterOnFirstViewAttachClosure1x1(this@SingleGamePresenter))
            loadQuestions()
        })

        viewModel.title.value = args.category.name.orEmpty()
        viewModel.titleColor.value = args.category.categoryColor
        viewModel.progressColor.value = args.category.categoryColor
        viewState.init(viewModel)

        // Each page change recolours the dots up to the new page and rebuilds the answer list for
        // the question now shown.
        viewModel.page.observe(presenterScope) {
            updateDots()
            updateAnswers()
        }
        // Any change of the flag reaches changeFavorite, which ignores it while
        // withoutFavoriteObservers is running.
        viewModel.isFavorite.observe(presenterScope) {
            changeFavorite(it == true)
        }

        updateUser()
    }

    /**
     * Counts only entries whose answer is marked correct; an id that matches no question or answer
     * counts as wrong. Example: {5→12, 7→3} where only answer 12 is correct gives 1.
     */
    private fun getCorrectCount(): Int {
        return userAnswers.filter { (questionId, answerId) ->
            shuffleQuestions
                ?.firstOrNull { question -> question.id == questionId }
                ?.answers
                ?.firstOrNull { answer -> answer.id == answerId }
                ?.isCorrect
                ?: false
        }.size
    }

    /**
     * Runs in GlobalScope, so the write is not tied to presenterScope; nothing is written before
     * questions have loaded.
     */
    fun saveState(outState: Bundle) = launchHere(GlobalScope) {
        shuffleQuestions?.let {
            cacheSource.toCache(it, KEY_CURRENT_SINGLE_GAME_QUESTIONS)
        }
    }

    fun onBack() {
        AppUtils.logEvent(
            "abortGameplayOpen", bundle(
                "categoryId" to args.category.id.toString(),
                "level" to args.level.toString()
            )
        )
        viewState.showQuitLevel(args.category)
    }

    fun processNext() {
        // On the last page the game ends as completed. Otherwise the favorite flag is cleared for
        // the next question with the observer off, so the current painting is not removed from
        // favorites.
        if (viewModel.page.value == viewModel.questions.lastIndex) {
            saveProgressAndExit(false)
        } else {
            withoutFavoriteObservers {
                viewModel.isFavorite.value = false
            }
            SoundsPlayer.play(R.raw.next_question)
            viewState.dragNext()
        }
    }

    fun processQuit() {
        saveProgressAndExit(true)
    }

    fun processQuitCancel() {
        AppUtils.logEvent(
            "abortGameplayCancel", bundle(
                "categoryId" to args.category.id.toString(),
                "level" to args.level.toString()
            )
        )
    }

    private var favoriteObserverEnabled = true

    private fun withoutFavoriteObservers(block: () -> Unit) {
        favoriteObserverEnabled = false
        block()
        favoriteObserverEnabled = true
    }

    private fun changeFavorite(favoriteValue: Boolean) {
        if (!favoriteObserverEnabled)
            return

        // Returns early when questions are not loaded yet or the question has no painting.
        val question = shuffleQuestions?.get(viewModel.page.value) ?: return
        val painting = question.painting ?: return

        if (favoriteValue)
            FavoriteManager.add(painting.id)
        else
            FavoriteManager.delete(painting.id)
        AppUtils.reloadUsersDataWhenResume()
    }

    /**
     * maxStars never drops below the stored stars or args.stars. An aborted game earns no new
     * stars, but its answers are still added to the totals. Example: stored 10 correct and 6
     * incorrect, plus 12 of 16 right now, gives 22 and 10.
     */
    private fun saveProgressAndExit(isAbort: Boolean) =
        withProgress(launchHere(presenterScope) {
            val oldProgress = Categories.extractFromDeferred(args.category.id, args.level)
            val oldCorrectAnswers = oldProgress?.correctAnswers ?: 0
            val oldIncorrectAnswers = oldProgress?.incorrectAnswers ?: 0
            var maxStars = max(oldProgress?.stars ?: 0, args.stars)

            val correctAnswers = getCorrectCount()
            val allAnswers = shuffleQuestions?.size ?: 0
            val incorrectAnswers = allAnswers - correctAnswers
            if (!isAbort) {
                val gameStars = CategoryProgress.calculateStars(correctAnswers, allAnswers)
                maxStars = max(gameStars, maxStars)
            }

            // When the IO step returns false, the merged progress is posted through Categories
            // instead.
            val isLocalSave = withContext(
                Dispatchers.IO,
                SingleGamePresenterSaveProgressAndExitSuccessClosure1x1(
                    this@SingleGamePresenter,
                    maxStars,
                    correctAnswers,
                    oldCorrectAnswers,
                    incorrectAnswers,
                    oldIncorrectAnswers
                )
            )

            if (!isLocalSave) {
                Categories.postSaveProgress(
                    CategoryProgress(
                        args.category.id, args.level,
                        maxStars, correctAnswers + oldCorrectAnswers,
                        incorrectAnswers + oldIncorrectAnswers
                    )
                )
            }

            AppUtils.logEvent(
                if (isAbort) "abortGameplayOk" else "levelCompleted",
                bundle(
                    "categoryId" to args.category.id.toString(),
                    "level" to args.level.toString(), "stars" to maxStars.toString()
                )
            )
            // The result carries RESULT_CANCELED for an abort and RESULT_OK otherwise, together
            // with the level, the correct count, the question count and the answer map.
            viewState.setResult(
                SingleGameOut(
                    if (isAbort) RESULT_CANCELED else RESULT_OK, args.level,
                    correctAnswers, shuffleQuestions?.size ?: 0, userAnswers
                )
            )
            viewState.exit()
        }, ProgressMode.ACTION)

    /**
     * Questions come from the companion cache when the category and level match the last game;
     * otherwise they come from the IO step. If both give null, nothing is updated.
     */
    private fun loadQuestions() = withProgress(launchHere(presenterScope) {
        val questions = lastGameQuestionsOrNull(args.category.id, args.level) ?: withContext(
            Dispatchers.IO, SingleGamePresenterLoadQuestionsQuestionsClosure1x1(this@SingleGamePresenter)
        ) ?: return@launchHere

        // take(16) keeps all of a shorter list; the kept list is then cached for the next visit.
        shuffleQuestions = questions.take(16)
        shuffleQuestions?.let { updateLastGame(args.category.id, args.level, it) }

        updateAllViews()
        SoundsPlayer.play(R.raw.next_question)

        // The first load hands the loader to the view model; later loads only ask it to reload its
        // last range.
        if (viewModel.imageLoader.value == null) {
            viewModel.imageLoader.value = imageLoader
        } else {
            imageLoader.reloadLastRange()
        }
    })

    private fun updateAllViews() {
        updateQuestions()
        updateDots()
        updateAnswers()
    }

    private fun updateQuestions() {
        val questions = shuffleQuestions ?: return
        viewModel.questions.transferTo(
            questions.map { mapToQuestionViewModel(it) },
            SingleGamePresenterUpdateQuestionsClosure2,
            SingleGamePresenterUpdateQuestionsClosure3
        )
    }

    private fun updateDots() {
        val questions = shuffleQuestions ?: return
        viewModel.dots.transferTo(
            questions.mapIndexed { index, question -> mapToDotViewModel(question, index) },
            SingleGamePresenterUpdateDotsClosure2,
            SingleGamePresenterUpdateDotsClosure3
        )
    }

    internal fun updateAnswers() {
        val question = shuffleQuestions?.getOrNull(viewModel.page.value) ?: return

        viewModel.answers.transferTo(
            question.answers.orEmpty().map { answer ->
                mapToViewModel(answer, question)
            },
            SingleGamePresenterUpdateAnswersClosure2,
            SingleGamePresenterUpdateAnswersClosure3
        )
    }

    /**
     * Each page starts with a progress drawable as its image, with no animation, until the loader
     * delivers the painting.
     */
    private fun mapToQuestionViewModel(question: Question): SingleGameQuestionViewModel {
        val viewModel =
            SingleGameQuestionViewModel(question.id)
        viewModel.question.value = question.title
        viewModel.consumeImage(
            DownloadableImage(
                drawable = buildProgressDrawable(),
                source = ImageSource.RESETOR,
                needAnim = false
            )
        )
        viewModel.onZoomed.value = SingleGamePresenterMapToQuestionViewModelClosure1x1
        return viewModel
    }

    private fun mapToDotViewModel(question: Question, index: Int): DotViewModel {
        val viewModel = DotViewModel(question.id)
        // Dots at indices up to the current page take the category colour, and later ones take the
        // theme colour. Example: on page 2, dots 0, 1 and 2 are coloured.
        viewModel.tint.value =
            if (index <= this.viewModel.page.value) args.category.categoryColor else theme.dotColor
        return viewModel
    }

    private fun mapToViewModel(answer: Answer, question: Question):SingleGameAnswerViewModel {
        val viewModel =
            SingleGameAnswerViewModel(answer.id)
        viewModel.answer.value = answer.title
        val userAnswer = userAnswers[question.id]
        // Before any pick every answer is neutral. After a pick, the chosen correct answer is
        // filled green, a correct answer that was not chosen gets a green stroke, a chosen wrong
        // answer is red, and other wrong answers stay neutral.
        val background = when {
            userAnswer != null && userAnswer == answer.id && answer.isCorrect -> correctBackground
            userAnswer != null && userAnswer != answer.id && answer.isCorrect -> correctStrokeBackground
            userAnswer != null && userAnswer == answer.id && !answer.isCorrect -> incorrectBackground
            else -> neutralBackground
        }
        viewModel.background.value = background
        viewModel.hasBackground.value = userAnswer != null
        // White text is used only on the chosen answer, whose background is always filled green or
        // red.
        val textColor =
            if (userAnswer != null && userAnswer == answer.id)
                color(R.color.white)
            else
                color(R.color.dark_text)
        viewModel.textColor.value = textColor
        // The handler captures userAnswer as it was when this view model was built.
        viewModel.onItemClick.value =
            SingleGamePresenterMapToViewModelClosure1x1(userAnswer, this, question, answer)
        return viewModel
    }

    private fun buildProgressDrawable() =
        ProgressDrawable().apply { setColors(args.category.categoryColor) }

    companion object {
        private const val KEY_CURRENT_SINGLE_GAME_QUESTIONS = "key-current-single-game-questions"

        // Questions of the most recently played category and level, reused when the same game is reopened
        private var lastQuestions: List<Question>? = null
        /**
         * Companion fields live as long as the class is loaded and are shared by every presenter
         * instance; -1 is their starting value until updateLastGame runs.
         */
        private var lastCategoryId: Int = -1
        private var lastLevel: Int = -1

        private fun isLastGame(categoryId: Int, level: Int): Boolean {
            return lastCategoryId == categoryId && lastLevel == level
        }

        private fun lastGameQuestionsOrNull(categoryId: Int, level: Int): List<Question>? {
            return if (isLastGame(categoryId, level)) {
                lastQuestions
            } else {
                null
            }
        }

        /**
         * Stores a new Question instance with a new answers list for each entry, so the cache
         * shares no Question or Answer objects with the running game.
         */
        private fun updateLastGame(categoryId: Int, level: Int, list: List<Question>) {
            lastCategoryId = categoryId
            lastLevel = level
            lastQuestions = list.map { question ->
                question.copy(answers = question.answers?.map { it.copy() })
            }
        }
    }
}
