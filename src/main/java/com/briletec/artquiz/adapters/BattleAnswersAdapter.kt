/*
 * Lists BattleAnswerModel rows in a RecyclerArrayAdapter, creating BattleAnswerHolders that report
 * the picked answer through onAnswerSelected, which does nothing by default.
 */
package com.briletec.artquiz.adapters

import android.view.ViewGroup

import com.briletec.artquiz.adapters.holders.BattleAnswerHolder
import com.briletec.artquiz.model.battles.BattleAnswerModel
import com.briletec.artquiz.screens.Payload
import com.briletec.ui.adapters.RecyclerArrayAdapter

class BattleAnswersAdapter(items: List<BattleAnswerModel> = ArrayList(),
                           private val onAnswerSelected: (BattleAnswerModel) -> Unit = {})
    : RecyclerArrayAdapter<BattleAnswerModel>(items) {

    // Equal ids map to listOf(Payload.ALL) and any other pair returns null, so ids 3 and 3 give
    // one payload while ids 3 and 4 give null.
    override fun sameItems(oldItem: BattleAnswerModel, newItem: BattleAnswerModel): List<Payload>? {
        return if (oldItem.id == newItem.id)
            listOf(Payload.ALL)
        else
            null
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BattleAnswerHolder =
            BattleAnswerHolder(parent, onAnswerSelected)

}
