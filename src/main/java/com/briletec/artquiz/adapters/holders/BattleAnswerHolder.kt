/*
 * Binds a BattleAnswerModel to an answer button and, on a tap, marks that answer as SELECTED
 * before handing it to onAnswerSelected. Full updates and Payload.ALL updates rebind at once;
 * other payloads are ignored.
 */
package com.briletec.artquiz.adapters.holders

import android.view.View
import android.view.ViewGroup
import com.briletec.artquiz.R
import com.briletec.artquiz.databinding.ItemBattleAnswerOldBinding
import com.briletec.artquiz.model.battles.AnswerState
import com.briletec.artquiz.model.battles.BattleAnswerModel
import com.briletec.artquiz.screens.Payload
import com.briletec.databinding.BindingHolder
import com.briletec.ui.utils.setOnGroupSingleTap

class BattleAnswerHolder(
    parent: ViewGroup,
    val onAnswerSelected: (BattleAnswerModel) -> Unit
) :
    BindingHolder<ItemBattleAnswerOldBinding>(parent, R.layout.item_battle_answer_old) {

    init {
        binding.btnChoice.setOnGroupSingleTap { onAnswerClick(this) }
    }

    override fun update(item: Any) {
        super.update(item)
        updateAll(item)
    }

    override fun update(item: Any, payloads: List<Any?>) {
        super.update(item, payloads)
        if (Payload.ALL in payloads) {
            updateAll(item)
        }
    }

    private fun updateAll(item: Any) {
        binding.model = item as BattleAnswerModel
        binding.executePendingBindings()
    }

    @Suppress("UNUSED_PARAMETER")
    fun onAnswerClick(view: View) {
        val model = item as BattleAnswerModel

        // The state is written onto the bound model object itself, then invalidateAll requests a
        // rebind so the button shows the selection; the callback runs afterward and receives the
        // already-updated model.
        model.state = AnswerState.SELECTED
        binding.invalidateAll()
        onAnswerSelected.invoke(item as BattleAnswerModel)
    }
}
