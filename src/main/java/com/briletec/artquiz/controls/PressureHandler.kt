package com.briletec.artquiz.controls

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Presses the card in while the button is held: target (the item's root) shrinks a little on touch
 * down and springs back on release or cancel. The touch is never consumed, so the button's clicks
 * still work.
 */
@SuppressLint("ClickableViewAccessibility")
class PressureHandler(private val target: View, button: View) {

    init {
        button.setOnTouchListener { _, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> animateTo(PRESSED_SCALE)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> animateTo(1f)
            }
            false
        }
    }

    private fun animateTo(scale: Float) {
        target.animate().cancel()
        target.animate().scaleX(scale).scaleY(scale).setDuration(DURATION).start()
    }

    private companion object {
        const val PRESSED_SCALE = 0.96f
        const val DURATION = 150L
    }
}
