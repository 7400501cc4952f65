/*
 * Builds the level-complete screen from LevelCompleteIn and hands the filled
 * LevelCompleteViewModel to the view. onFirstViewAttach sets the category colors and chooses star
 * icons, texts, the replay option and a looping light animation from the star count. It then wires
 * the click handlers to view-state calls and sends the level as the default result. The icon alone
 * is filled later by a coroutine in presenterScope, so the view may see it change after init.
 */
package com.briletec.artquiz.presenters

import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.briletec.artquiz.R
import com.briletec.artquiz.dialogs.LevelCompleteIn
import com.briletec.artquiz.viewmodels.LevelCompleteViewModel
import com.briletec.artquiz.views.LevelCompleteView
import com.briletec.databinding.observable.value
import com.briletec.requests.data.Cache
import com.briletec.requests.http.imageloader.utils.ImageLoader
import com.briletec.ui.utils.boolean_
import com.briletec.ui.utils.drawable
import com.briletec.ui.utils.plural
import com.briletec.ui.utils.string
import com.briletec.utils.Utils
import com.briletec.utils.launchHere
import kotlinx.coroutines.Job
import moxy.presenterScope

@Suppress("LeakingThis")
class LevelCompletePresenter(private val args: LevelCompleteIn) : AppPresenter<LevelCompleteView>() {

    private val model = LevelCompleteViewModel()

    /**
     * This is a getter, so the night-mode flag is read again on each access; night uses the plain
     * stroke and day uses the gray one.
     */
    private val starStroke get() = if (boolean_(R.bool.is_night)) R.drawable.ic_star_stroke else R.drawable.ic_star_stroke_gray
    private val star get() = R.drawable.ic_star

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        model.color1.value = args.category.colorPrimary
        model.color2.value = args.category.colorAccent
        model.primaryColor.value = args.category.categoryColor

        // The light animation exists only for exactly three stars; any other count leaves it null.
        model.light.value = if (args.stars == 3) buildTriangleAnimation() else null

        // Star i is filled when stars is at least i, so two stars gives filled, filled, stroke.
        model.star1.value = drawable(if (args.stars >= 1) star else starStroke)
        model.star2.value = drawable(if (args.stars >= 2) star else starStroke)
        model.star3.value = drawable(if (args.stars >= 3) star else starStroke)

        // The else branch takes three stars and any other count, including zero.
        model.title.value = when (args.stars) {
            1 -> string(R.string.one_star_title)
            2 -> string(R.string.two_star_title)
            else -> string(R.string.three_star_title)
        }

        model.message.value = when (args.stars) {
            // The constant 3 serves as both the plural quantity and the format argument here, not
            // a value from the arguments.
            1 -> plural(R.plurals.one_star_message_template, 3, 3)
            // rightAnswers picks the plural form and fills the first placeholder, and
            // questionCount fills the second, for example 7 and 10.
            2 -> plural(R.plurals.two_star_message_template, args.rightAnswers, args.rightAnswers, args.questionCount)
            else -> string(R.string.thee_star_message_template, args.level)
        }

        // Replay is offered only below three stars.
        model.hasReplay.value = args.stars < 3
        model.levelQuestionsText.value = string(R.string.show_questions_template, args.level)

        loadIcon()

        model.onReplayClick.value = { viewState.replay(args.level) }
        model.onQuestionsClick.value = { viewState.showQuestions(args.category, args.level, args.answers) }
        model.onExitClick.value = { viewState.exit() }

        viewState.setDefaultResult(args.level)
        viewState.init(model)
    }

    /**
     * The empty-URL case falls back to the app logo; otherwise the coroutine suspends until the
     * loader returns the image from the STATIC cache.
     */
    private fun loadIcon(): Job = presenterScope.launchHere {
        if (args.iconUrl.isEmpty()) {
            model.icon.value = drawable(R.drawable.ic_logo)
        } else {
            model.icon.value = ImageLoader.awaitImage(args.iconUrl, Cache.STATIC)
        }
    }

    private fun buildTriangleAnimation(): LottieDrawable {
        val animation = LottieDrawable()
        // Parses the asset synchronously on the calling thread; the result's value is null if
        // loading fails.
        val composition = LottieCompositionFactory
                .fromAssetSync(Utils.context, "triangle.json").value
        animation.composition = composition
        // Loops forever, restarting from the first frame, and starts at once so it is already
        // playing when shown.
        animation.repeatCount = LottieDrawable.INFINITE
        animation.repeatMode = LottieDrawable.RESTART
        animation.start()

        return animation
    }
}
