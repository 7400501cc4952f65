/*
 * Extension functions that attach a HelpView for the receiver view to the activity's decor view
 * and remove it again. showHelp passes its options straight to the HelpView constructor and adds
 * at most one bubble at a time. dismissHelp removes the bubble whose target is the receiver, which
 * HelpView itself calls after its hide animation.
 */
@file:JvmName("HelpViewKt")

package com.briletec.artquiz.controls

import android.graphics.drawable.Drawable
import android.text.Layout
import android.view.View
import android.view.ViewGroup
import androidx.core.view.iterator
import com.briletec.ui.utils.findView
import com.briletec.utils.asActivity
import com.briletec.utils.getDp

fun View.showHelp(
    text: CharSequence,
    targetToPipkaLeftOffset: Float? = null,
    extraTopOffset: Float = 0f,
    maxWidth: Int = Int.MAX_VALUE,
    textAlignment: Layout.Alignment = Layout.Alignment.ALIGN_NORMAL,
    textPaddingHorizontal: Float = getDp(12f),
    textPaddingVertical: Float = getDp(12f),
    wrapWidth: Boolean = false,
    topImage: Drawable? = null,
    imagePadding: Float = getDp(6f),
    imageOffsetX: Float = 0f,
    onDismiss: (() -> Unit)? = null
) {
    // Without an activity window there is nowhere to attach the bubble, so the call does nothing.
    val dglRoot = context.asActivity()?.window?.decorView as? ViewGroup ?: return
    // Any HelpView already among the decor view's direct children blocks a new one, even one for a
    // different target.
    for (ch in dglRoot) if (ch is HelpView) return
    val help = HelpView(
        context,
        this,
        targetToPipkaLeftOffset,
        extraTopOffset,
        maxWidth,
        textAlignment,
        textPaddingHorizontal,
        textPaddingVertical,
        wrapWidth,
        topImage,
        imagePadding,
        imageOffsetX,
        text
    )
    help.onDismiss = onDismiss
    // Matching the parent both ways, the view covers the window and catches the dismiss
    // tap.
    dglRoot.addView(help, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
}

fun View.dismissHelp() {
    val dglRoot = context.asActivity()?.window?.decorView as? ViewGroup ?: return
    // Matching on target leaves alone a bubble that belongs to another view.
    val help = dglRoot.findView { it is HelpView && it.target == this } ?: return
    dglRoot.removeView(help)
}
