/*
 * Lists question view models and diffs them by id and by equals. A list passed to the constructor
 * is submitted once at creation.
 */
package com.briletec.artquiz.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import com.briletec.artquiz.adapters.holders.MyQuestionHolder
import com.briletec.artquiz.viewmodels.MyQuestionViewModel
import com.briletec.ui.adapters.BaseListAdapter

class MyQuestionsAdapter(items: List<MyQuestionViewModel>? = null) : BaseListAdapter<MyQuestionViewModel>(diffCallback) {

    init {
        // A null argument leaves the list empty.
        if (items != null) submitList(items)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MyQuestionHolder(parent)

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<MyQuestionViewModel>() {

            // Items with the same id are matched as one entry even when their contents differ, so
            // an edit shows up as a change and not as a removal plus an insertion.
            override fun areItemsTheSame(oldItem: MyQuestionViewModel, newItem: MyQuestionViewModel) = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: MyQuestionViewModel, newItem: MyQuestionViewModel) = oldItem == newItem
        }
    }
}
