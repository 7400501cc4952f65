package com.briletec.artquiz.screens

import android.os.Bundle
import com.briletec.artquiz.R
import com.briletec.artquiz.adapters.MyQuestionsAdapter
import com.briletec.artquiz.databinding.ActivitySuggestedQuestionsBinding
import com.briletec.artquiz.presenters.SuggestedQuestionsPresenter
import com.briletec.artquiz.viewmodels.SuggestedQuestionsViewModel
import com.briletec.artquiz.views.SuggestedQuestionsView
import moxy.ktx.moxyPresenter

/**
 * The list of questions the user has suggested, opened from SuggestActivity; pull to refresh loads
 * the list again.
 */
class SuggestedQuestionsActivity :
    ToolbarActivity<ActivitySuggestedQuestionsBinding>(R.layout.activity_suggested_questions),
    SuggestedQuestionsView {

    private val presenter by moxyPresenter { SuggestedQuestionsPresenter() }

    override fun onCreate(inState: Bundle?) {
        super.onCreate(inState)
        binding.rvItems.adapter = MyQuestionsAdapter()
        binding.srlItems.setOnRefreshListener { presenter.loadQuestions() }
    }

    override fun init(model: SuggestedQuestionsViewModel) {
        binding.model = model
        binding.executePendingBindings()
        binding.srlItems.isRefreshing = false
    }
}
