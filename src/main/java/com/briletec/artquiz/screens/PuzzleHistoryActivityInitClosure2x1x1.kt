/*
 * Click handler that ignores the clicked view and passes the captured image view to the activity's
 * onLevelClick.
 */
package com.briletec.artquiz.screens

import android.view.View
import androidx.appcompat.widget.AppCompatImageView

internal class PuzzleHistoryActivityInitClosure2x1x1(
    private val activity: PuzzleHistoryActivity,
    private val imageView: AppCompatImageView
) : (View) -> Unit {

    override fun invoke(view: View) {
        activity.onLevelClick(imageView)
    }
}
