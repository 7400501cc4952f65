/*
 * Click callback that sends the holder's model, read when invoked, to onPlayClick; the clicked
 * View is ignored.
 */
package com.briletec.artquiz.adapters.holders

import android.view.View
import com.briletec.artquiz.viewmodels.PreviewViewModel

internal class PreviewHolderClosure3(private val onPlayClick: (PreviewViewModel) -> Unit, private val holder: PreviewHolder)
    : Function1<View, Unit> {

    override fun invoke(it: View) {
        onPlayClick(holder.model)
    }
}
