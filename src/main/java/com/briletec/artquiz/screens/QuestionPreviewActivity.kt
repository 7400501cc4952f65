/*
 * Shows a read-only preview of one quiz question passed in through Intent extras, with a toggle to
 * mark its painting as a favorite. The question, title and category are read again from the
 * launching Intent each time their properties are accessed. The category's colour tints the
 * toolbar arrow and title, falling back to a default blue when there is no category. Toggling the
 * favorite box adds or removes the painting through FavoriteManager, then flags user data for
 * reload on resume.
 */
package com.briletec.artquiz.screens

import android.os.Build
import android.os.Bundle
import android.view.View
import com.briletec.artquiz.R
import com.briletec.artquiz.adapters.BattleAnswersAdapter
import com.briletec.artquiz.databinding.ActivityQuestionPreviewBinding
import com.briletec.artquiz.decorations.AnswerDividerDecoration
import com.briletec.artquiz.model.Category
import com.briletec.artquiz.model.FavoriteManager
import com.briletec.artquiz.model.battles.QuestionModel
import com.briletec.artquiz.presenters.QuestionPreviewPresenter
import com.briletec.artquiz.utils.AppUtils
import com.briletec.artquiz.utils.setArrowColor2
import com.briletec.artquiz.views.QuestionPreviewView
import com.briletec.ui.utils.color
import com.briletec.ui.utils.string
import moxy.presenter.InjectPresenter

class QuestionPreviewActivity : ToolbarActivity<ActivityQuestionPreviewBinding>(R.layout.activity_question_preview),
    QuestionPreviewView {

    @InjectPresenter
    lateinit var presenter: QuestionPreviewPresenter

    /**
     * API 33 and above uses the typed overload, while older versions cast, so a missing or
     * wrong-typed extra yields null on both paths.
     */
    private val model: QuestionModel?
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getSerializableExtra(MODEL, QuestionModel::class.java)
        } else {
            intent?.getSerializableExtra(MODEL) as? QuestionModel
        }
    private val previewTitle get() = intent.getStringExtra(TITLE) ?: string(R.string.preview)
    private val category: Category?
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getSerializableExtra(CATEGORY, Category::class.java)
        } else {
            intent?.getSerializableExtra(CATEGORY) as? Category
        }


    override fun onCreate(inState: Bundle?) {
        super.onCreate(inState)
        setupEdgeToEdgeAsGeneral(binding.vBottom)
        toolbar?.title = previewTitle

        val color = category?.categoryColor ?: color(R.color.picton_blue)
        binding.toolbar.setArrowColor2(color)
        binding.toolbar.setTitleTextColor(color)
        binding.rvAnswers.adapter = BattleAnswersAdapter()
        binding.rvAnswers.addItemDecoration(AnswerDividerDecoration())
        binding.model = model

        // The favorite box shows only for a question with a non-negative id; a null model maps to
        // -1, which hides it.
        binding.cbFavorite.visibility = if ((model?.id ?: -1) >= 0) View.VISIBLE else View.GONE
        binding.cbFavorite.setOnCheckedChangeListener { _, isChecked ->
            val painting = model?.painting ?: return@setOnCheckedChangeListener
            when (isChecked) {
                true -> FavoriteManager.add(painting.id)
                else -> FavoriteManager.delete(painting.id)
            }
            AppUtils.reloadUsersDataWhenResume()
        }
    }


    companion object {
        private const val MODEL = "model"
        private const val TITLE = "title"
        private const val CATEGORY = "category"
    }
}
