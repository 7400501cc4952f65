/*
 * Screen where the user drafts a suggested quiz question, with answer and variant fields, a
 * picture, and preview and send buttons. The fields are bound to a SuggestViewModel, and user
 * actions go to SuggestPresenter. The presenter reports back through the SuggestView methods: init
 * supplies the model, showProgress and dismissProgress lock and unlock the form, and showSuccess
 * opens a dialog whose result comes back through onAlertResult. A picked image URI travels from
 * the launcher to presenter.changePicture.
 */
package com.briletec.artquiz.screens

import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.Animatable
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.briletec.artquiz.R
import com.briletec.artquiz.contracts.PickImageContract
import com.briletec.artquiz.databinding.ActivitySuggestBinding
import com.briletec.artquiz.dialogs.InfoDialog
import com.briletec.artquiz.model.DialogType
import com.briletec.artquiz.model.battles.QuestionModel
import com.briletec.artquiz.presenters.SuggestPresenter
import com.briletec.artquiz.utils.AppUtils
import com.briletec.artquiz.utils.roundButton
import com.briletec.artquiz.utils.setArrowColor2
import com.briletec.artquiz.viewmodels.SuggestViewModel
import com.briletec.artquiz.views.SuggestView
import com.briletec.ui.controls.ProgressDrawable
import com.briletec.ui.controls.ProgressMode
import com.briletec.ui.dialogs.AlertResult
import com.briletec.ui.dialogs.setAlertResultListener
import com.briletec.ui.utils.addTextChangedCallbacks
import com.briletec.ui.utils.color
import com.briletec.ui.utils.hideKeyboard
import com.briletec.ui.utils.setOnGroupSingleTap
import com.briletec.ui.utils.showActivity
import com.briletec.ui.utils.showDialog
import com.briletec.ui.utils.string
import com.briletec.utils.bundle
import moxy.presenter.InjectPresenter

class SuggestActivity : ToolbarActivity<ActivitySuggestBinding>(R.layout.activity_suggest), SuggestView {

    companion object {
        /**
         * Used both to show the success dialog and to recognise its result in onAlertResult.
         */
        private const val TAG_SUCCESS = "TAG_SUCCESS"
    }

    @InjectPresenter lateinit var presenter: SuggestPresenter

    /**
     * Registered in a property initializer, so it exists before the activity starts, as the
     * Activity Result API requires. A cancelled pick yields null and is ignored.
     */
    private val pickImageLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        PickImageContract(),
    ) { uri: Uri? ->
        uri ?: return@registerForActivityResult
        presenter.changePicture(uri)
    }

    override fun onCreate(inState: Bundle?) {
        super.onCreate(inState)

        setupEdgeToEdgeWithImeAnim(binding.content)

        // Receives results from dialogs shown by this activity; only the success tag is acted on.
        setAlertResultListener { onAlertResult(it) }

        binding.toolbar.setArrowColor2(color(R.color.picton_blue))

        binding.btnPreview.roundButton()
        binding.btnSend.color1 = color(R.color.gradient_pt1)
        binding.btnSend.color2 = color(R.color.gradient_pt2)

        binding.btnPicture.setOnGroupSingleTap(500L) { onAddPhotoClick() }
        binding.btnPreview.setOnGroupSingleTap(500L) { presenter.preview(); hideKeyboard() }
        binding.btnSend.setOnGroupSingleTap(500L) { presenter.sendQuestion(); hideKeyboard() }

        // Typing in a field clears only that field's error and rebinds, so the error hint
        // disappears. Until init supplies a model, the safe call skips the clearing.
        binding.etAnswer.addTextChangedCallbacks { binding.model?.answerError = null; binding.invalidateAll() }
        binding.etVariant1.addTextChangedCallbacks { binding.model?.variant1Error = null; binding.invalidateAll() }
        binding.etVariant2.addTextChangedCallbacks { binding.model?.variant2Error = null; binding.invalidateAll() }
        binding.etVariant3.addTextChangedCallbacks { binding.model?.variant3Error = null; binding.invalidateAll() }
    }

    override fun onMenuItemClick(item: MenuItem) {
        super.onMenuItemClick(item)

        when (item.itemId) {
            R.id.action_list -> showActivity(SuggestedQuestionsActivity::class, null, Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }

    /**
     * Only ACTION mode is drawn inline: a white spinner replaces the send label, and the model is
     * disabled to lock the form. Other modes fall back to the SuggestView default.
     */
    override fun showProgress(mode: ProgressMode) {
        if (mode == ProgressMode.ACTION) {
            binding.progress.visibility = View.VISIBLE
            binding.progress.setImageDrawable(
                    ProgressDrawable(binding.progress)
                            .apply { setColorIds(R.color.white); start() })
            binding.btnSend.text = ""
            binding.model?.enabled = false
            binding.invalidateAll()
        } else {
            super<SuggestView>.showProgress(mode)
        }
    }

    /**
     * Reverses the inline ACTION state after the default dismissal. It runs for every mode, so the
     * send label and enabled flag are reset even if only the default progress was shown.
     */
    override fun dismissProgress() {
        super<SuggestView>.dismissProgress()
        binding.progress.visibility = View.INVISIBLE
        (binding.progress.drawable as? Animatable)?.stop()
        binding.progress.setImageDrawable(null)
        binding.btnSend.text = string(R.string.send_to_moderation)
        binding.model?.enabled = true
        binding.invalidateAll()
    }

    /**
     * The binding has no model until the presenter calls this. Before then, the error-clearing and
     * enabled toggles do not reach any model.
     */
    override fun init(model: SuggestViewModel) {
        binding.model = model
    }

    override fun showSuccess() {
        AppUtils.logEvent("suggestQuestionSuccess")
        // InfoDialog receives its kind under the "type" key.
        val b = bundle("type" to DialogType.MY_QUESTION)
        showDialog(InfoDialog::class, b, TAG_SUCCESS)
    }

    override fun showPreview(model: QuestionModel) {
        val b = bundle("model" to model)
        // If a preview activity is already in the task, CLEAR_TOP finishes the activities above it
        // rather than stacking another copy.
        showActivity(QuestionPreviewActivity::class, b, Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }

    private fun onAlertResult(result: AlertResult) {
        if (result.tag == TAG_SUCCESS) {
            // Any button on the success dialog closes this screen. Only the positive button also
            // opens the list of suggested questions.
            finishAfterTransition()
            if (result.id == DialogInterface.BUTTON_POSITIVE) {
                showActivity(SuggestedQuestionsActivity::class, null, Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
        }
    }

    private fun onAddPhotoClick() {
        // The localized "add photo" string is the launcher input handed to PickImageContract.
        pickImageLauncher.launch(string(R.string.add_photo))
    }
}
