/*
 * Moxy presenter for suggesting a quiz question, built around one SuggestViewModel that its
 * actions re-render through viewState.init. Picking a picture stores its Uri and clears the image
 * error. Sending validates the model, then uploads the question, picture, shuffled variants and
 * the correct index on the IO dispatcher; on success it starts an EventScanner scan and shows
 * success. Preview validates the same model and builds a local QuestionModel instead of uploading.
 */
package com.briletec.artquiz.presenters

import android.net.Uri

import com.briletec.artquiz.managers.EventScanner
import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.Answer
import com.briletec.artquiz.model.PaintingModel
import com.briletec.artquiz.model.battles.QuestionModel
import com.briletec.artquiz.server.DataService
import com.briletec.artquiz.utils.AppUtils
import com.briletec.artquiz.viewmodels.SuggestViewModel
import com.briletec.artquiz.views.SuggestView
import com.briletec.ui.controls.ProgressMode
import com.briletec.utils.ReflectionUtils
import com.briletec.utils.launchHere

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

import moxy.InjectViewState
import moxy.presenterScope

@InjectViewState
class SuggestPresenter: AppPresenter<SuggestView>() {
    internal val model = SuggestViewModel()

    override fun onFirstViewAttach() {
        AppUtils.logEvent("suggestQuestionEnter")
        viewState.init(model)
    }

    fun changePicture(imageUri: Uri) {
        model.imageUri = imageUri
        model.imageError = null

        viewState.init(model)
    }

    fun sendQuestion(): Job = presenterScope.launchHere {
        // On failed validation the model is re-rendered and nothing is uploaded.
        if (!model.validate()) {
            viewState.init(model)
            return@launchHere
        }

        val variants = model.variants.shuffled()

        val uploaded = withContext(Dispatchers.IO) {
            // Position of the correct answer in the shuffled list, passed to suggestQuestion; it
            // is -1 if the answer equals no variant.
            val index = variants.indexOfFirst {
                it == model.answer
            }
            DataService
                .suggestQuestion(
                    model.question,
                    model.imageUri,
                    variants,
                    index
                ).call<ApiResult<Any>>(
                    this@SuggestPresenter,
                    object : ReflectionUtils.TypeReference<ApiResult<Any>>() {}.superType
                )
                .isSuccess
        }
        // A failed upload ends silently, with no scan and no success screen.
        if (uploaded) {
            EventScanner.startScan()
            viewState.showSuccess()
        }
    }.withProgress(ProgressMode.ACTION)

    fun preview() {
        if (!model.validate()) {
            viewState.init(model)
            return
        }
        viewState.init(model)

        val painting = PaintingModel(image = model.imagePath)
        val question = QuestionModel(
            id = -1,
            title = model.question,
            painting = painting,
            answers = mutableListOf(
                Answer(title = model.answer, isCorrect = true)
            ).also { list ->
                list.addAll(
                    listOfNotNull(model.variant1, model.variant2, model.variant3)
                        .filter {
                            // Blank variants are left out, so the answer count depends on how many
                            // variant fields hold text.
                            it.isNotEmpty()
                        }.map {
                            Answer(title = it)
                        }
                )
                // The correct answer plus two non-empty variants gives three, and the last is
                // dropped to leave two; one or three variants keep two or four answers.
                if (list.size == 3) list.removeLastOrNull()
            }
        )
        viewState.showPreview(question)
    }
}
