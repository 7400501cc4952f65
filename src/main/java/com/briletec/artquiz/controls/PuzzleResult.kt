/*
 * Holds two rectangles, a nullable success flag, two indices defaulting to -1, and a SrcItem
 * model.
 */
package com.briletec.artquiz.controls

import android.graphics.RectF

import com.briletec.artquiz.puzzle.SrcItem

data class PuzzleResult(val localRect: RectF,
                        val globalRect: RectF,
                        val isSuccess: Boolean?,
                        val indexX: Int = -1,
                        val indexY: Int = -1,
                        val model: SrcItem)
{
    /**
     * True only when isSuccess is null.
     */
    val toBox get() = isSuccess == null
}
