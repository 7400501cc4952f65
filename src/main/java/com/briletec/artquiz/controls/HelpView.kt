/*
 * Draws a tooltip bubble over the whole window: a rounded white box with a blurred shadow, an
 * optional image above wrapped text, and a small pointer triangle aimed up at the target view from
 * just below it. onLayout or a new text builds the StaticLayout from the view's width, and
 * updateLocation then places the bubble and pointer from the target's position. The first build
 * starts the reveal. Drawing is clipped to a circle around the pointer whose radius revealOrHide
 * animates, so the bubble grows in and shrinks out. A tap hides it, then calls onDismiss, then
 * removes the view through the target.
 */
package com.briletec.artquiz.controls

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.View
import androidx.core.graphics.withTranslation
import com.briletec.artquiz.R
import com.briletec.artquiz.utils.maxLineWidth
import com.briletec.ui.utils.color
import com.briletec.ui.utils.setForceDarkAllowedCompat
import com.briletec.ui.utils.setOnGroupSingleTap
import com.briletec.ui.utils.staticLayout
import com.briletec.ui.utils.totalLeft
import com.briletec.ui.utils.totalTop
import com.briletec.utils.farDist
import com.briletec.utils.getDp
import com.briletec.utils.getSp
import com.briletec.utils.inc
import com.briletec.utils.launchUI
import com.briletec.utils.viewScope
import kotlinx.coroutines.delay
import kotlin.math.max

@SuppressLint("ViewConstructor")
class HelpView(
    context: Context,
    val target: View,
    val targetToPipkaLeftOffset: Float? = null,
    val extraTopOffset: Float = 0f,
    val maxWidth: Int = Int.MAX_VALUE,
    @get:JvmName("getTextAlignment_2")
    val textAlignment: Layout.Alignment = Layout.Alignment.ALIGN_NORMAL,
    val textPaddingHorizontal: Float = getDp(12f),
    val textPaddingVertical: Float = getDp(12f),
    val wrapWidth: Boolean = false,
    val topImage: Drawable? = null,
    val imagePadding: Float = getDp(6f),
    val imageOffsetX: Float = 0f,
    text: CharSequence? = null
) : View(context) {
    /**
     * Called once the hide animation has had its 400 ms, just before the view is removed.
     */
    var onDismiss: (() -> Unit)? = null
    /**
     * Setting new text rebuilds the layout and moves the bubble, because its width and height
     * depend on the text.
     */
    var text: CharSequence? = text
        set(value) {
            field = value
            updateLayout()
        }

    private var leftOffset = 0f
    private var pipkaLeftOffset = 0f
    private var topOffset = 0f
    /**
     * Radius of the clip circle, which starts at 0 so nothing shows until the reveal runs.
     */
    private var radius = 0f
    private val textPaint = TextPaint().apply {
        isAntiAlias = true
        color = color(R.color.dark_text)
        textSize = getSp(14f)
    }
    private val backPaint = Paint().apply {
        isAntiAlias = true
        color = color(R.color.white)
    }
    private var layout: StaticLayout? = null
    private val shadowRadius = getDp(15f)
    private val shadowPaint = Paint().apply {
        isAntiAlias = true
        color = color(R.color.black_30)
        maskFilter = BlurMaskFilter(shadowRadius, BlurMaskFilter.Blur.NORMAL)
    }

    private var anim: ValueAnimator? = null
    /**
     * Stays empty until the first animation frame, and an empty clip hides all drawing.
     */
    private val clipPath = Path()
    private val pipka = Path()
    private val margin = getDp(16f)
    private val pipkaWidth = getDp(20f)
    private val pipkaHeight = pipkaWidth * 0.5f
    private val pipkaRound = pipkaWidth * 0.1f
    private val round = getDp(10f)
    /**
     * Gap from the view edge to the text on each side: the outer margin plus the bubble's inner
     * padding.
     */
    private val totalTextOffsetX: Float get() = margin + textPaddingHorizontal
    private val totalOffsetX: Float get() = max(margin, leftOffset)
    /**
     * Height comes from the drawable's bounds, not its intrinsic size, so an image whose bounds
     * were never set takes no room.
     */
    private val imageHeight get() = topImage?.bounds?.height() ?: 0
    private val totalImageSize get() = if (topImage != null) imageHeight + imagePadding else 0f

    init {
        setForceDarkAllowedCompat(false)
        // Re-places the bubble whenever the target moves or resizes.
        target.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            updateLocation()
        }
        // The 400 ms delay matches the hide animation's duration, so removal waits until the
        // bubble has shrunk away.
        setOnGroupSingleTap {
            viewScope.launchUI {
                revealOrHide(false)
                delay(400)
                onDismiss?.invoke()
                target.dismissHelp()
            }
        }
        // Pointer triangle with a rounded tip, pointing up at the target
        pipka.moveTo(pipkaWidth * 0.5f - pipkaRound, pipkaRound)
        // The arc starts at -135° and sweeps 90° across the top of a small ellipse, rounding the
        // tip; with 20 dp width the triangle is 10 dp tall and the rounding 2 dp.
        pipka.arcTo(
            pipkaWidth * 0.5f - pipkaRound,
            pipkaRound * 0.5f,
            pipkaWidth * 0.5f + pipkaRound,
            pipkaRound * 2f,
            -135f, 90f, false
        )
        pipka.lineTo(pipkaWidth, pipkaHeight)
        pipka.lineTo(0f, pipkaHeight)
        pipka.close()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Nothing can be drawn before the first onLayout has built the text layout.
        val layout = layout ?: return
        val w = layout.width + textPaddingHorizontal * 2f
        val h = layout.height + textPaddingVertical * 2f + totalImageSize

        canvas.clipPath(clipPath)
        // Both shadow shapes are drawn before both fills, so the white fills cover the blur except
        // where it spreads past their edges.
        canvas.withTranslation(pipkaLeftOffset, topOffset + extraTopOffset) {
            drawPath(pipka, shadowPaint)
        }
        canvas.withTranslation(totalOffsetX, topOffset + pipkaHeight + extraTopOffset) {
            drawRoundRect(0f, 0f, w, h, round, round, shadowPaint)
        }

        canvas.withTranslation(pipkaLeftOffset, topOffset + extraTopOffset) {
            drawPath(pipka, backPaint)
        }
        canvas.withTranslation(totalOffsetX, topOffset + pipkaHeight + extraTopOffset) {

            drawRoundRect(0f, 0f, w, h, round, round, backPaint)

            topImage?.run {
                // Centres the image horizontally in the bubble, shifts it by imageOffsetX, and
                // keeps it below the top padding.
                canvas.withTranslation(((w - bounds.width()) * 0.5f) + imageOffsetX, textPaddingVertical) {
                    topImage.draw(canvas)
                }
            }

            // The text starts below the image and its padding.
            canvas.withTranslation(textPaddingHorizontal, textPaddingVertical + totalImageSize) {
                layout.draw(this)
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        updateLayout()
    }

    private fun updateLayout() {
        // Only the first build triggers the reveal; later rebuilds reuse the current clip.
        val wasEmpty = layout == null
        // The text may use the view width minus both side gaps, capped at maxWidth; at 3x density
        // 1080 px becomes 1080 − 2·(48+36) = 912.
        val w = (width - totalTextOffsetX * 2f).toInt().coerceAtMost(maxWidth)
        layout = staticLayout(text ?: "", textPaint, w, textAlignment, true, 1f, getDp(6f))
        // A second pass shrinks the layout to the widest line plus textPaddingHorizontal, so short
        // text gets a narrow bubble.
        if (wrapWidth) {
            val w2 = ((layout?.maxLineWidth ?: 0f).toInt() + textPaddingHorizontal.toInt())
                .coerceAtMost(maxWidth)
            layout = staticLayout(text ?: "", textPaint, w2, textAlignment, true, 1f, getDp(6f))
        }
        updateLocation()
        if (wasEmpty) revealOrHide(true)
        invalidate()
    }

    private fun updateLocation() {
        // The pointer's top sits at the target's bottom edge.
        topOffset = target.totalTop().toFloat() + target.height
        val lw = layout?.width ?: 0
        // Centres the bubble on the target, then clamps it; coerceAtLeast runs last, so the margin
        // wins. Example: target centre 200, lw 300 and padding 36 give 14, which becomes 48.
        leftOffset = (target.totalLeft() + target.width * 0.5f - lw * 0.5f - textPaddingHorizontal)
            .coerceAtMost(width - lw - margin * 2f).coerceAtLeast(margin)

        // Places the pointer's centre under targetToPipkaLeftOffset, or else under the target's
        // middle.
        pipkaLeftOffset = target.totalLeft().toFloat() +
                (targetToPipkaLeftOffset ?: target.width * 0.5f) -
                pipkaWidth * 0.5f
        invalidate()
    }

    // Animates a circular clip centered on the pointer to show or hide the bubble
    internal fun revealOrHide(reveal: Boolean) {
        val layout = layout ?: return
        // The bubble plus pointer, grown by shadowRadius so the reveal also uncovers the shadow.
        val rect = RectF(
            totalOffsetX,
            topOffset + extraTopOffset,
            totalOffsetX + layout.width + textPaddingHorizontal * 2f,
            topOffset + extraTopOffset + pipkaHeight + layout.height
                    + textPaddingVertical * 2f + totalImageSize
        ).inc(shadowRadius)
        val pipkaLoc = PointF(pipkaLeftOffset + pipkaWidth / 2f, topOffset)
        // Cancelling first stops two animators from writing radius at once.
        anim?.cancel()
        // Starting from the current radius lets a hide that interrupts a reveal shrink smoothly
        // from where it is.
        anim = ValueAnimator.ofFloat(
            this.radius,
            if (reveal) rect.farDist(pipkaLoc) else 0f
        ).apply {
            duration = 400
            addUpdateListener {
                this@HelpView.radius = it.animatedValue as Float
                clipPath.reset()
                clipPath.addCircle(pipkaLoc.x, pipkaLoc.y, this@HelpView.radius, Path.Direction.CW)
                invalidate()
            }
            start()
        }
    }
}
