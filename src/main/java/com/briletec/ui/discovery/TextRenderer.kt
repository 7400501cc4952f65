/*
 * Lays out text in a width-capped StaticLayout, places it just above or below a target rectangle
 * inside the screen's side margins, and draws it revealed through a circle around the target's
 * center with an adjustable fade. The layout and textRect are fixed during construction. After
 * that, clipRadius and tuning only change how much of the text shows and how opaque it is, and
 * draw reads both.
 */
package com.briletec.ui.discovery

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.text.LineBreakConfig
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextDirectionHeuristic
import android.text.TextPaint
import android.text.TextUtils
import com.briletec.ui.utils.saveLayerAlphaCompat
import com.briletec.utils.dp
import kotlin.math.max
import kotlin.math.min

internal class TextRenderer(
    val context: Context,
    val target: RectF,
    val text: CharSequence,
    targetMargin: Float,
    val center: PointF,
    align: Layout.Alignment,
    private val invalidate: () -> Unit,
) {
    /**
     * A plain initializer skips the custom setter, so clipPath stays empty and draw shows nothing
     * until a radius is assigned.
     */
    var clipRadius: Float = 0f
        set(value) {
            field = value
            clipPath.reset()
            clipPath.addCircle(outerCenter.x, outerCenter.y, clipRadius, Path.Direction.CW)
        }
    private val textPaint = TextPaint().apply {
        isAntiAlias = true
    }
    /**
     * Built during construction from textPaint, so textPaint must stay declared above this line.
     */
    private val staticLayout = staticLayout(text, textPaint, getTextWidth(), align)
    private var alpha = 0xFF
    private val clipPath = Path()
    val textRect = RectF()
    var outerCenter: PointF

    companion object {
        private val textMargin: Float get() = 40f.dp

        private fun staticLayout(
            text: CharSequence,
            paint: TextPaint,
            width: Int,
            align: Layout.Alignment = Layout.Alignment.ALIGN_NORMAL,
            start: Int = 0,
            end: Int = text.length,
            spacingmult: Float = 1f,
            spacingadd: Float = 0f,
            includepad: Boolean = true,
            ellipsize: TextUtils.TruncateAt? = null,
            ellipsizedWidth: Int = Int.MAX_VALUE,
            breakStrategy: Int? = null,
            hyphenationFrequency: Int? = null,
            leftIndents: IntArray? = null,
            rightIndents: IntArray? = null,
            maxLines: Int? = null,
            textDir: TextDirectionHeuristic? = null,
            justificationMode: Int? = null,
            useLineSpacingFromFallbacks: Boolean? = null,
            lineBreakConfig: LineBreakConfig? = null,
        ): StaticLayout {
            // Optional settings apply only when given, and newer builder setters are skipped below
            // the API level that added them; setLineSpacing takes the added spacing first, then
            // the multiplier.
            return StaticLayout.Builder.obtain(text, start, end, paint, width).apply {
                setAlignment(align)
                setLineSpacing(spacingadd, spacingmult)
                setIncludePad(includepad)
                setEllipsize(ellipsize)
                setEllipsizedWidth(ellipsizedWidth)
                if (breakStrategy != null) setBreakStrategy(breakStrategy)
                if (hyphenationFrequency != null) setHyphenationFrequency(hyphenationFrequency)
                setIndents(leftIndents, rightIndents)
                if (maxLines != null) setMaxLines(maxLines)
                if (textDir != null) setTextDirection(textDir)
                if (Build.VERSION.SDK_INT >= 26 && justificationMode != null) {
                    setJustificationMode(justificationMode)
                }
                if (Build.VERSION.SDK_INT >= 28 && useLineSpacingFromFallbacks != null) {
                    setUseLineSpacingFromFallbacks(useLineSpacingFromFallbacks)
                }
                if (Build.VERSION.SDK_INT >= 33 && lineBreakConfig != null) {
                    setLineBreakConfig(lineBreakConfig)
                }
            }.build()
        }
    }

    init {
        outerCenter = PointF(target.centerX(), target.centerY())

        // Place the text below the target when there is not enough room above it
        val margin = max(targetMargin, PulseCircle.totalExtraRadius)
        // With a layout 200 px tall, margin 120 and 25.dp at 70, a target top of 300 (below 390)
        // puts the text at target.bottom + 120, while a top of 600 puts it at 600 − 120 − 200 =
        // 280.
        val top = if (target.top < staticLayout.height + margin + 25.dp) {
            target.bottom + max(targetMargin, PulseCircle.totalExtraRadius)
        } else {
            target.top - margin - staticLayout.height
        }
        // Centers on center.x, then shifts right by any overflow past the left margin or left by
        // any overflow past the right one. Screen 1080, textMargin 110, width 800 and center.x 300
        // give 300 + 210 = 510, spanning 110 to 910. The width never exceeds the screen minus both
        // margins, so at most one shift is nonzero.
        val offsetX = center.x +
            max(0f, textMargin - (center.x - staticLayout.width / 2f)) -
            max(0f, center.x + staticLayout.width / 2f - (context.resources.displayMetrics.widthPixels - textMargin))
        textRect.set(
            offsetX - staticLayout.width / 2f,
            top,
            offsetX + staticLayout.width / 2f,
            top + staticLayout.height
        )
    }

    /**
     * At most 400 dp, and never wider than the screen minus textMargin on each side.
     */
    private fun getTextWidth() = min(
        400.dp,
        (context.resources.displayMetrics.widthPixels - textMargin * 2).toInt()
    )

    fun draw(canvas: Canvas) {
        val count = canvas.save()

        canvas.clipPath(clipPath)
        // StaticLayout draws from the origin, so the canvas first moves to the rectangle's
        // top-left corner.
        canvas.translate(textRect.left, textRect.top)
        // The alpha applies to the whole layer at once; restoreToCount then pops this layer
        // together with the clip and translate.
        canvas.saveLayerAlphaCompat(alpha)
        staticLayout.draw(canvas)

        canvas.restoreToCount(count)
    }

    fun tuning(fraction: Float) {
        // Squared so the text fades faster than the fraction falls: 0.5 gives 63.
        alpha = (fraction * fraction * 0xFF).toInt()
        invalidate()
    }
}
