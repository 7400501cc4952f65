/*
 * Binds level view models through an ObservableAdapter tied to the given lifecycle owner, and
 * every view type gets a LevelHolder.
 */
package com.briletec.artquiz.adapters

import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner

import com.briletec.artquiz.adapters.holders.LevelHolder
import com.briletec.artquiz.viewmodels.LevelViewModel
import com.briletec.databinding.observable.ObservableAdapter

class LevelsAdapter(owner: LifecycleOwner) : ObservableAdapter<LevelViewModel>(owner) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = LevelHolder(parent)
}
