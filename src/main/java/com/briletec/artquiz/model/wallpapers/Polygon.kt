/*
 * Describes a quadrilateral by its four corners and adds it to a Path, which can show it only
 * partly, as set by fraction. Each Anim case keeps one edge fixed and moves the opposite edge from
 * the fixed edge toward its final place by linear interpolation. A fraction of 1 draws the full
 * shape, and 0 collapses it onto the fixed edge.
 */
package com.briletec.artquiz.model.wallpapers

import android.graphics.Path

class Polygon(
    val leftBotX: Float = 0f,
    val leftBotY: Float = 0f,
    val rightBotX: Float = 0f,
    val rightBotY: Float = 0f,
    val rightTopX: Float = 0f,
    val rightTopY: Float = 0f,
    val leftTopX: Float = 0f,
    val leftTopY: Float = 0f,
    var anim: Anim = Anim.NONE
) {

    /**
     * Animation progress, where 1 means fully drawn; it is not clamped to 0..1.
     */
    var fraction = 1f

    fun addTo(path: Path) {
        when (anim) {
            Anim.NONE -> path.apply {
                moveTo(leftBotX, leftBotY)
                lineTo(rightBotX, rightBotY)
                lineTo(rightTopX, rightTopY)
                lineTo(leftTopX, leftTopY)
            }
            Anim.SLIDE_UP -> path.apply {
                moveTo(leftBotX, leftBotY)
                lineTo(rightBotX, rightBotY)
                // The bottom edge stays put while the top corners slide up from it, so fraction
                // 0.5 puts the top edge halfway.
                lineTo(rightBotX.animTo(rightTopX), rightBotY.animTo(rightTopY))
                lineTo(leftBotX.animTo(leftTopX), leftBotY.animTo(leftTopY))
            }
            Anim.SLIDE_DOWN -> path.apply {
                moveTo(leftTopX.animTo(leftBotX), leftTopY.animTo(leftBotY))
                lineTo(rightTopX.animTo(rightBotX), rightTopY.animTo(rightBotY))
                lineTo(rightTopX, rightTopY)
                lineTo(leftTopX, leftTopY)
            }
            Anim.SLIDE_RIGHT -> path.apply {
                moveTo(leftBotX, leftBotY)
                lineTo(leftBotX.animTo(rightBotX), leftBotY.animTo(rightBotY))
                lineTo(leftTopX.animTo(rightTopX), leftTopY.animTo(rightTopY))
                lineTo(leftTopX, leftTopY)
            }
            Anim.SLIDE_LEFT -> path.apply {
                moveTo(rightBotX.animTo(leftBotX), rightBotY.animTo(leftBotY))
                lineTo(rightBotX, rightBotY)
                lineTo(rightTopX, rightTopY)
                lineTo(rightTopX.animTo(leftTopX), rightTopY.animTo(leftTopY))
            }
        }
        path.close()
    }

    private fun Float.animTo(value: Float): Float {
        // For example, 10f.animTo(30f) with fraction 0.25 gives 10 * 0.75 + 30 * 0.25 = 15.
        return this * (1f - fraction) + value * fraction
    }

    enum class Anim {
        NONE,
        SLIDE_UP,
        SLIDE_DOWN,
        SLIDE_RIGHT,
        SLIDE_LEFT
    }
}
