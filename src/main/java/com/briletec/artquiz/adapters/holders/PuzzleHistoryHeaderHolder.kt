/*
 * Header row for the puzzle history list; it inflates item_puzzle_history_header and adds no
 * binding or update logic of its own.
 */
package com.briletec.artquiz.adapters.holders

import android.view.ViewGroup
import com.briletec.artquiz.R
import com.briletec.artquiz.databinding.ItemPuzzleHistoryHeaderBinding
import com.briletec.databinding.BindingHolder

class PuzzleHistoryHeaderHolder(parent: ViewGroup)
    : BindingHolder<ItemPuzzleHistoryHeaderBinding>(parent, R.layout.item_puzzle_history_header)
