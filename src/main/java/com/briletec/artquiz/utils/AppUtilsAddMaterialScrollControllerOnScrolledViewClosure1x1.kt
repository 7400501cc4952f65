/*
 * Maps a child view of the given RecyclerView to its binding adapter position, or Int.MAX_VALUE
 * when the lookup yields null.
 */
package com.briletec.artquiz.utils

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.briletec.ui.utils.get

internal class AppUtilsAddMaterialScrollControllerOnScrolledViewClosure1x1(private val recyclerView: RecyclerView) : (View) -> Int {

    override fun invoke(view: View): Int {
        return recyclerView[view]?.bindingAdapterPosition ?: Int.MAX_VALUE
    }
}
