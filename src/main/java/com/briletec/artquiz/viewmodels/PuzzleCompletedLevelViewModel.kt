/*
 * Mutable display data for a completed puzzle level; every field is nullable except titleColor,
 * which defaults to 0.
 */
package com.briletec.artquiz.viewmodels

import android.graphics.drawable.Drawable

data class PuzzleCompletedLevelViewModel (
    var name: String? = null,
    var image: Drawable? = null,
    var imageDescr: String? = null,
    var descr: String? = null,
    var titleColor: Int = 0,
    var title: String? = null,
    var playText: String? = null
)
