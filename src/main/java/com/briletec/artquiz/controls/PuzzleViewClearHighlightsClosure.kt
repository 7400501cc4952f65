/*
 * Predicate on a view: true when its tag is a View.
 */
package com.briletec.artquiz.controls

import android.view.View

internal object PuzzleViewClearHighlightsClosure : (View) -> Boolean
{
    override fun invoke(view: View) = view.tag is View
}
