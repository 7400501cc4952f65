/*
 * Lists quiz questions in a swipe-refreshable RecyclerView driven by QuestionsPresenter, which is
 * built from the QuestionsIn extra of the launching Intent. The presenter pushes a
 * QuestionsViewModel through init, where it is bound to the layout. It calls showPreview to open
 * QuestionPreviewActivity for a chosen question.
 */
package com.briletec.artquiz.screens

import android.content.Intent
import android.os.Bundle
import com.briletec.artquiz.R
import com.briletec.artquiz.databinding.ActivityQuestionsBinding
import com.briletec.artquiz.model.Category
import com.briletec.artquiz.model.battles.QuestionModel
import com.briletec.artquiz.presenters.QuestionsPresenter
import com.briletec.artquiz.viewmodels.QuestionViewModel
import com.briletec.artquiz.viewmodels.QuestionsViewModel
import com.briletec.artquiz.views.QuestionsView
import com.briletec.databinding.adapterlayout.Adapter
import com.briletec.databinding.adapterlayout.AdapterLayoutGlobalSettings
import com.briletec.databinding.adapterlayout.HolderBuilder
import com.briletec.databinding.adapterlayout.viewTypeOf
import com.briletec.ui.decorations.DividerDecoration
import com.briletec.ui.utils.showActivity
import com.briletec.utils.bundle
import com.briletec.utils.dp
import moxy.ktx.moxyPresenter

class QuestionsActivity : ToolbarActivity<ActivityQuestionsBinding>(R.layout.activity_questions), QuestionsView {

    /**
     * Created through Moxy; QuestionsIn.fromIntent throws if the Intent lacks the model extra.
     */
    private val presenter by moxyPresenter {
        QuestionsPresenter(QuestionsIn.fromIntent(intent))
    }


    override fun onCreate(inState: Bundle?) {
        super.onCreate(inState)
        setupEdgeToEdgeAsGeneral(binding.rvItems)
        // Each QuestionViewModel row inflates item_question and is set on the global view-model
        // binding variable.
        binding.rvItems.adapter = Adapter {
            holders += viewTypeOf(QuestionViewModel::class) to
                    HolderBuilder.of(R.layout.item_question, AdapterLayoutGlobalSettings.viewModelVariableId)
        }
        binding.rvItems.addItemDecoration(
            DividerDecoration(
                this,
                size = 1.dp,
                drawableId = R.drawable.divider_with_offset
            )
        )

        binding.srlItems.setOnRefreshListener { presenter.load() }
    }

    override fun init(model: QuestionsViewModel) {
        binding.model = model
    }

    override fun showPreview(model: QuestionModel, title: String, category: Category?) {
        // These keys must match the ones QuestionPreviewActivity reads. With CLEAR_TOP, a preview
        // already in the task is brought forward and the activities above it are cleared, rather
        // than another being stacked.
        val b = bundle(
            "model" to model,
            "title" to title,
            "category" to category
        )
        showActivity(this, QuestionPreviewActivity::class, b, Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }

}
