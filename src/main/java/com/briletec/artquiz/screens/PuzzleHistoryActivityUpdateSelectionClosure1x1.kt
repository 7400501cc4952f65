/*
 * Deferred action that shows the new model's image on a captured view. The view must be an
 * AppCompatImageView, or the cast throws ClassCastException.
 */
package com.briletec.artquiz.screens

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.briletec.artquiz.viewmodels.PuzzleLevelViewModel

internal class PuzzleHistoryActivityUpdateSelectionClosure1x1(
    private val view: View,
    private val newModel: PuzzleLevelViewModel
) : () -> Unit {

    override fun invoke() {
        setImage()
    }

    private fun setImage() {
        val imageView = view as AppCompatImageView
        imageView.setImageDrawable(newModel.image)
    }
}
