/*
 * Predicate that matches any view whose tag has been set.
 */
package com.briletec.artquiz.screens

import android.view.View

internal object PuzzleHistoryActivityInitClosure : (View) -> Boolean {
    override fun invoke(view: View): Boolean = view.tag != null
}
