/*
 * Builds the answer-description screen's view model from the quiz arguments when the first view
 * attaches, then hands it to the view with a single init call. All fields are filled before init,
 * so the view receives a complete model. Afterwards a coroutine may replace the author photo in
 * that same model.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.R
import com.briletec.artquiz.fragments.AnswerDescrIn
import com.briletec.artquiz.viewmodels.AnswerDescrViewModel
import com.briletec.artquiz.views.AnswerDescrView
import com.briletec.databinding.observable.value
import com.briletec.requests.http.imageloader.utils.ImageLoader
import com.briletec.ui.utils.drawable
import com.briletec.utils.launchHere
import moxy.presenterScope

class AnswerDescrPresenter(private val args: AnswerDescrIn) : AppPresenter<AnswerDescrView>() {

    private val model = AnswerDescrViewModel()
    private val correctIcon = drawable(R.drawable.ic_correct)
    private val incorrectIcon = drawable(R.drawable.ic_incorrect)

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Both icons are resolved once, at construction, and the correct flag only chooses between
        // them.
        model.icon.value = if (args.correct) correctIcon else incorrectIcon
        model.authorPhoto.value = drawable(R.drawable.ic_painter)
        // If painting is null, author, dates and title all become null.
        args.question.painting.let {
            model.author.value = it?.author?.name
            model.dates.value = it?.author?.period
            model.title.value = it?.title
        }
        // The description comes from the question itself, not from the painting.
        model.descr.value = args.question.answerDescription
        model.continueColor1.value = args.category.colorPrimary
        model.continueColor2.value = args.category.colorAccent
        // The handler calls exit with args.requestKey each time the continue action is clicked.
        model.onContinueClick.value = { viewState.exit(args.requestKey) }

        viewState.init(model)

        // This runs after init, so the view first gets the ic_painter placeholder.
        loadAuthorPhoto()
    }

    // Replaces the placeholder photo once the author's image is loaded.
    private fun loadAuthorPhoto() = presenterScope.launchHere {
        val url = args.question.painting?.author?.imageUrl
        // A null or empty URL keeps the placeholder.
        if (url.isNullOrEmpty()) return@launchHere
        // A null image from the loader also keeps the placeholder.
        model.authorPhoto.value = ImageLoader.awaitImage(url) ?: return@launchHere
    }
}
