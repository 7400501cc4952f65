/*
 * Holds mutable display data for one puzzle, with helpers that derive dot flags and an aspect
 * ratio string.
 */
package com.briletec.artquiz.viewmodels

import android.graphics.drawable.Drawable

data class PuzzleViewModel (
    var title :String? = null,
    var elements : List<ElementViewModel> = emptyList(),
    var srcWidth : Float = 0f, // src file dimension
    var srcHeight : Float = 0f,
    var name :String? = null,
    var titleColor :Int = 0,
    var color1 :Int = 0,
    var color2 :Int = 0,
    var srcSampleRate : Float = 0f,

    var background: Drawable? = null,
    var backgroundWithAnim: Boolean = true,
    var dots : List<DotViewModelOld> = emptyList(),
    var dotsLabel : String? = null
){
    /**
     * A single dot counts as having none.
     */
    fun getHasDots() = dots.size > 1
    fun getHasDotsLabel() = getHasDots() && !dotsLabel.isNullOrEmpty()
    /**
     * Float formatting keeps the decimals: 800f by 600f gives 800.0:600.0.
     */
    fun getDimensionRatio() : String = "${srcWidth}:${srcHeight}"
}
