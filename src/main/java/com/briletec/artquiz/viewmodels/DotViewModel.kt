package com.briletec.artquiz.viewmodels

import androidx.databinding.ObservableField
import com.briletec.databinding.observable.ObservableMutableField
import com.briletec.databinding.observable.getValue
import com.briletec.databinding.observable.setValue

data class DotViewModel(
        val id: Int,
        val tint: ObservableField<Int> = ObservableMutableField(0)
) {
    /**
     * Copies only the tint value and leaves id unchanged, so observers of this instance's tint get
     * the update.
     */
    fun changeTo(model: DotViewModel) {
        tint.setValue(model.tint.getValue() ?: 0)
    }
}

/**
 * The single game's dots row holds DotViewModel items (SingleGameViewModel.dots); this is the name
 * its adapter registers them under.
 */
typealias SingleGameDotViewModel = DotViewModel
