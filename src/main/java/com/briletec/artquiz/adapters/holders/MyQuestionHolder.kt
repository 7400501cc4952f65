/*
 * Shows a MyQuestionViewModel row; tapping the root opens QuestionPreviewActivity with the model
 * converted by toQuestionModel, stored under the "model" bundle key and sent with
 * FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.briletec.artquiz.adapters.holders

import android.content.Intent
import com.briletec.artquiz.R
import com.briletec.artquiz.databinding.ItemMyQuestionBinding
import com.briletec.artquiz.screens.QuestionPreviewActivity
import com.briletec.artquiz.viewmodels.MyQuestionViewModel
import com.briletec.databinding.BindingHolder
import com.briletec.ui.utils.setOnGroupSingleTap
import com.briletec.ui.utils.showActivity
import com.briletec.utils.asActivity
import com.briletec.utils.bundle
import android.view.ViewGroup

class MyQuestionHolder(parent: ViewGroup) : BindingHolder<ItemMyQuestionBinding>(parent, R.layout.item_my_question) {
    val model get() = item as MyQuestionViewModel

    init {
        binding.root.setOnGroupSingleTap(500) {
            // If asActivity yields null the safe call opens nothing; model is read at tap time, so
            // the item bound at that moment is previewed.
            context.asActivity()?.showActivity(QuestionPreviewActivity::class,
                    bundle("model" to model.toQuestionModel()),
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
            )
        }
    }

    override fun update(item: Any) {
        super.update(item)
        binding.model = model
        binding.executePendingBindings()
    }
}
