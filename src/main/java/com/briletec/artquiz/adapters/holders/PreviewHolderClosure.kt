/*
 * Click callback that sends the holder's model, read when clicked, to onItemClick and ignores the
 * clicked View.
 */
package com.briletec.artquiz.adapters.holders

import android.view.View
import com.briletec.artquiz.viewmodels.PreviewViewModel

internal class PreviewHolderClosure(private val onItemClick: (PreviewViewModel) -> Unit, private val holder: PreviewHolder)
    : Function1<View, Unit> {

    override fun invoke(it: View) {
        onItemClick(holder.model)
    }
}
