/*
 * Stateless animation helpers for the quiz question screen. Each function posts its work to a
 * view's message queue, so widths and heights are read after layout, then drives one or two
 * ValueAnimators whose update listeners write scale or translation values directly. In each pair
 * the outgoing view starts at 100 ms and the incoming one at 200 ms, both running 300 ms, so they
 * overlap. Only resizeImagesAnimation reports completion, through a suspend onEnd launched in the
 * outgoing image's viewScope. The Boolean results are View.post's return values.
 */
package com.briletec.artquiz.graphics

import android.animation.ValueAnimator
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.briletec.ui.utils.addCallbacks
import com.briletec.utils.launchUI
import com.briletec.utils.viewScope

object QuestionsAnimations {

    fun resizeImagesAnimation(
        imageViewOut: AppCompatImageView,
        imageViewIn: AppCompatImageView,
        onEnd: suspend () -> Unit
    ): Boolean =
        imageViewIn.post {
            // Shrinks the outgoing image to half size around its centre; the pivots are set here
            // because the view has been measured once the post runs.
            ValueAnimator.ofFloat(1f, .5f).apply {
                startDelay = 100
                duration = 300
                imageViewOut.pivotX = imageViewOut.width / 2f
                imageViewOut.pivotY = imageViewOut.height / 2f
                addUpdateListener {
                    imageViewOut.scaleX = animatedValue as Float
                    imageViewOut.scaleY = animatedValue as Float
                }
                start()
            }

            ValueAnimator.ofFloat(.5f, 1f).apply {
                startDelay = 200
                duration = 300
                imageViewIn.pivotX = imageViewIn.width / 2f
                imageViewIn.pivotY = imageViewIn.height / 2f
                addUpdateListener {
                    imageViewIn.scaleX = animatedValue as Float
                    imageViewIn.scaleY = animatedValue as Float
                }
                // The callback sits on this animator because it ends last (200 + 300 = 500 ms
                // against 100 + 300 = 400 ms), so onEnd runs after both scalings finish.
                addCallbacks(onEnd = { launchUI(imageViewOut.viewScope) { onEnd() } })
                start()
            }
        }

    fun swapImageAnimation(
        imageViewOut: AppCompatImageView,
        imageViewIn: AppCompatImageView
    ): Boolean =
        imageViewIn.post {
            // Slides the outgoing image left by its own width: a 400 px wide image moves from 0 to
            // -400.
            ValueAnimator.ofFloat(0f, -imageViewOut.width.toFloat()).apply {
                startDelay = 100
                duration = 300
                addUpdateListener { imageViewOut.translationX = animatedValue as Float }
                start()
            }
            ValueAnimator.ofFloat(imageViewIn.width.toFloat(), 0f).apply {
                startDelay = 200
                duration = 300
                addUpdateListener { imageViewIn.translationX = animatedValue as Float }
                start()
            }
        }

    fun swapTextAnimation(
        textViewOut: TextView,
        textViewIn: TextView
    ): Boolean =
        textViewIn.post {
            // The right margin is added so the text clears its margin too: width 300 and margin 16
            // give 0 to -316. The cast throws unless the view sits in a ConstraintLayout.
            ValueAnimator.ofFloat(0f, -(textViewOut.width + (textViewOut.layoutParams as ConstraintLayout.LayoutParams).rightMargin.toFloat())).apply {
                startDelay = 100
                duration = 300
                addUpdateListener { textViewOut.translationX = animatedValue as Float }
                start()
            }
            // The start offset comes from textViewOut, not textViewIn, so both texts travel the
            // same distance.
            ValueAnimator.ofFloat(textViewOut.width + (textViewOut.layoutParams as ConstraintLayout.LayoutParams).rightMargin.toFloat(), 0f).apply {
                startDelay = 200
                duration = 300
                addUpdateListener { textViewIn.translationX = animatedValue as Float }
                start()
            }
        }

    fun showAnswersAnimation(answers: View, bottomShadow: View) {
        answers.post {
            // Both views are pushed down by the answers' height before the first frame, so they
            // start hidden below their laid-out position and slide up together after 500 ms.
            answers.translationY = answers.height.toFloat()
            bottomShadow.translationY = answers.translationY
            ValueAnimator.ofFloat(answers.height.toFloat(), 0f).apply {
                startDelay = 500
                duration = 200
                addUpdateListener {
                    answers.translationY = animatedValue as Float
                    bottomShadow.translationY = animatedValue as Float
                }
                start()
            }
        }
    }
}
