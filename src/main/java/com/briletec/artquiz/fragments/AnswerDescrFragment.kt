package com.briletec.artquiz.fragments

import android.os.Bundle
import com.briletec.artquiz.R
import com.briletec.artquiz.databinding.FragmentAnswerDescrBinding
import com.briletec.artquiz.presenters.AnswerDescrPresenter
import com.briletec.artquiz.viewmodels.AnswerDescrViewModel
import com.briletec.artquiz.views.AnswerDescrView
import moxy.ktx.moxyPresenter

/**
 * The answer panel laid over the game screen: the painting's author, dates and story. Continue
 * reports under the request key of its arguments and removes the panel.
 */
class AnswerDescrFragment : ToolbarFragment<FragmentAnswerDescrBinding>(R.layout.fragment_answer_descr),
    AnswerDescrView {

    private val presenter by moxyPresenter { AnswerDescrPresenter(AnswerDescrIn.fromBundle(arguments)) }

    override fun init(model: AnswerDescrViewModel) {
        binding.model = model
        binding.executePendingBindings()
    }

    override fun exit(requestKey: String) {
        parentFragmentManager.setFragmentResult(requestKey, Bundle())
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }
}
