/*
 * Draws a fixed composition of lines, colored cells and circles in a 486×343 design space, scaled
 * uniformly into the drawable's bounds, and animates it in stages. ValueAnimator listeners feed a
 * fraction to the process* methods, which rebuild the black and colored paths from Polygon and
 * PolygonsTree objects on each update. draw() only paints whatever the paths, angles, alphas and
 * extraScale hold at that moment. start() runs the intro line build-up, the colors, light, scale
 * and circles each have their own start method and animator field, and stop() cancels all five
 * animator fields. reset() must run before drawing so the clip and light paths exist, and the init
 * block calls it.
 */
package com.briletec.artquiz.drawables.kandinsky

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.PointF
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.core.animation.doOnCancel
import androidx.core.animation.doOnEnd
import androidx.core.graphics.withSave
import com.briletec.artquiz.model.wallpapers.Polygon
import com.briletec.artquiz.model.wallpapers.PolygonsTree
import com.briletec.artquiz.model.wallpapers.plusAssign
import com.briletec.ui.utils.saveLayerAlphaCompat
import com.briletec.utils.dp
import java.util.concurrent.atomic.AtomicReference

/**
 * Update listeners only write fields and rebuild paths; their changes appear on the next draw().
 */
class KGridDrawable : Drawable(), Animatable {
    /**
     * Design-space width; every coordinate below, in gridPath, the circles and the polygons, is in
     * these units, and factor maps them to pixels.
     */
    val oWidth = 486f
    val oHeight = 343f
    /**
     * backPaint fills lightPath as the background; reset() sets its alpha to 0, and only
     * startLightAnim raises it.
     */
    private val backPaint = Paint().apply { color = 0xFFF7F0E0.toInt(); isAntiAlias = true }
    private val whitePaint = Paint().apply { color = 0xFFF0E9E1.toInt(); isAntiAlias = true }
    private val redPaint = Paint().apply { color = 0xFF8E3C0D.toInt(); isAntiAlias = true }
    private val darkGreenPaint =
        Paint().apply { color = 0xFF333D18.toInt(); isAntiAlias = true }
    private val bluePaint = Paint().apply { color = 0xFF6A8BAA.toInt(); isAntiAlias = true }
    private val lightGreenPaint =
        Paint().apply { color = 0xFF7D8933.toInt(); isAntiAlias = true }
    private val lightBluePaint =
        Paint().apply { color = 0xFFCBD1DD.toInt(); isAntiAlias = true }
    private val pinkPaint = Paint().apply { color = 0xFFFED3C3.toInt(); isAntiAlias = true }
    private val yellowPaint =
        Paint().apply { color = 0xFFE6CCA9.toInt(); isAntiAlias = true }
    /**
     * FILL_AND_STROKE with a round-join stroke thickens the thin line quads by half the stroke
     * width on each side. The 1dp width is applied after the canvas scale in draw(), so on screen
     * it is also multiplied by factor.
     */
    private val blackPaint =
        Paint().apply {
            color = 0xFF060606.toInt(); isAntiAlias = true; style =
            Paint.Style.FILL_AND_STROKE; strokeWidth = 1f.dp; strokeJoin = Paint.Join.ROUND
        }
    /**
     * Outline-only paint for circle 1, which is drawn as a ring rather than a disc; its width is
     * scaled the same way as blackPaint's.
     */
    private val blackStrokePaint =
        Paint().apply { color = 0xFF060606.toInt(); isAntiAlias = true; style =
            Paint.Style.STROKE; strokeWidth = 1f.dp }
    /**
     * The three inner-ring paints get their stroke widths in init, in design units, so only factor
     * scales them.
     */
    private val circle2InnerPaint =
        Paint().apply { color = 0xFF060606.toInt(); isAntiAlias = true; style =
            Paint.Style.STROKE }
    private val circle3Inner1Paint =
        Paint().apply { color = 0xFFAEB2BD.toInt(); isAntiAlias = true; style =
            Paint.Style.STROKE }
    private val circle3Inner2Paint =
        Paint().apply { color = 0xFFAEB2BD.toInt(); isAntiAlias = true; style =
            Paint.Style.STROKE }
    /**
     * Glow paint: its fill alpha starts at 0, and the shadow layer around lightPath gives the soft
     * edge that draw() paints outside the shape.
     */
    private val lightPaint =
        Paint()
            .apply {
                color = 0xFFD5C997.toInt()
                isAntiAlias = true
                alpha = 0
                setShadowLayer(
                    20f.dp,
                    0f,
                    0f,
                    0xFFD5C997.toInt()
                )
            }
    /**
     * There is one path per colored paint; the process* methods reset and rebuild them, and draw()
     * paints them in a fixed order.
     */
    private val blackPath = Path()
    private val redPath = Path()
    private val darkGreenPath = Path()
    private val bluePath = Path()
    private val lightGreenPath = Path()
    private val lightBluePath = Path()
    private val pinkPath = Path()
    private val yellowPath = Path()
    /**
     * Closed outline of the grid area in design units. draw() clips the circles out of it, and
     * updateClipPath copies it into lightPath. Its edges match the line polygons, e.g.
     * (4,224)–(195,337) runs along polygon0.
     */
    private val gridPath = Path().apply {
        moveTo(4f, 224f)
        lineTo(195f, 337f)
        lineTo(481f, 13f)
        lineTo(471f, 4f)
        lineTo(405f, 73f)
        lineTo(398f, 67f)
        lineTo(328f, 133f)
        lineTo(290f, 97f)
        lineTo(256f, 146f)
        lineTo(193f, 86f)
        lineTo(114f, 273f)
        lineTo(8f, 217f)
        close()
    }
    /**
     * Extra zoom about the center of the scaled design. processAnim moves it from 0.9 to 1 and
     * startScaleAnim pulses it between 1 and 1.05, and both write this same field.
     */
    private var extraScale = 1f
    /**
     * Uniform scale from design units to bounds, the smaller of the two ratios so the whole design
     * fits. For example, bounds of 972×343 give min(2, 1) = 1, leaving the right half empty; empty
     * bounds give 0.
     */
    private val factor get() = minOf(bounds.width() / oWidth, bounds.height() / oHeight)

    private val circle1Center = PointF(135f, 235f)
    private val circle1Radius = 63f
    /**
     * Circle 1's wedge uses a larger circle at (115,275) with radius 115. The centers are about
     * 44.7 apart and 44.7 + 63 < 115, so the arc of the wedge never cuts into the ring.
     */
    private val circle1ClipCenter = PointF(115f, 275f)
    private val circle1ClipRadius = 115f
    private val circle1ClipPath = Path()

    /**
     * Circle 2 is a white disc with a black ring of radius 18 and width 6.
     */
    private val circle2Center = PointF(253f, 130f)
    private val circle2Radius = 24f
    private val circle2InnerRadius = 18f
    private val circle2InnerWidth = 6f
    /**
     * Its clip circle contains the disc as well: the centers are about 15.3 apart and 15.3 + 24 <
     * 51.
     */
    private val circle2ClipCenter = PointF(256f, 145f)
    private val circle2ClipRadius = 51f
    private val circle2ClipPath = Path()

    /**
     * Circle 3 is clipped by a wedge with its own center and radius, so at most circle3MaxAngle
     * degrees of the disc and its two inner rings show.
     */
    private val circle3Center = PointF(329f, 133f)
    private val circle3Radius = 27f
    private val circle3Inner1Radius = 19f
    private val circle3Inner1Width = 3f
    private val circle3Inner2Radius = 11f
    private val circle3Inner2Width = 1f
    private val circle3ClipPath = Path()

    /**
     * Current sweep of each reveal wedge in degrees. At 0 the wedge has no area, so the circle
     * stays hidden until startCirclesAnim runs.
     */
    private var circle1Angle = 0f
    private var circle2Angle = 0f
    private var circle3Angle = 0f

    /**
     * Sweeps reached at animator value 1; circle 3 opens 10° wider than the other two.
     */
    private val circle1MaxAngle = 90f
    private val circle2MaxAngle = 90f
    private val circle3MaxAngle = 100f

    /**
     * Grid outline plus the three full circles, rebuilt in updateClipPath; draw() uses it both as
     * the background shape and as the glow shape.
     */
    val lightPath = Path()

    /**
     * anim drives the intro. animColorsStart is reused by all four color stages, so cancelling it
     * stops whichever stage is current.
     */
    private var anim: ValueAnimator? = null
    private var animColorsStart: ValueAnimator? = null
    private var animScale: ValueAnimator? = null
    private var animLightStart: ValueAnimator? = null
    private var circlesAnim: AnimatorSet? = null

    /**
     * Keeps the design's aspect ratio: width 972 gives height 343 / 486 × 972 = 686, and toInt
     * truncates any fraction.
     */
    fun setBoundsByWidth(width: Float) {
        setBounds(0, 0, width.toInt(), (oHeight / oWidth * width).toInt())
    }

    /**
     * Returns to the blank start state: no line or color paths, hidden background, glow and
     * polygon paints, and closed circle wedges. Running animators are not cancelled here, so their
     * next update rebuilds whatever they own.
     */
    fun reset() {
        blackPath.reset()
        redPath.reset()
        darkGreenPath.reset()
        bluePath.reset()
        lightGreenPath.reset()
        lightBluePath.reset()
        pinkPath.reset()
        yellowPath.reset()

        // setAlpha does not cover lightPaint and backPaint, so they are cleared directly; the
        // alpha assignment below zeroes the polygon paints through setAlpha.
        lightPaint.alpha = 0
        backPaint.alpha = 0
        alpha = 0
        circle1Angle = 0f
        circle2Angle = 0f
        circle3Angle = 0f

        // Rebuilds the wedges with the zeroed angles and builds lightPath, which draw() needs.
        updateClipPath()
    }

    /**
     * Applies the same two scales as draw(), runs block in design units, then undoes them with
     * inverse scales in reverse order rather than save/restore. This needs a non-zero factor, and
     * any transform the block adds without undoing stays on the canvas.
     */
    fun withScale(canvas: Canvas, block: () -> Unit) {
        canvas.scale(extraScale, extraScale, factor * oWidth / 2, factor * oHeight / 2)
        canvas.scale(factor, factor)
        block()
        canvas.scale(1 / factor, 1 / factor)
        canvas.scale(1 / extraScale, 1 / extraScale, factor * oWidth / 2, factor * oHeight / 2)
    }

    /**
     * The draw order sets the layering: background, glow, circles, colored cells, and the black
     * lines last so they sit on top. The outer withSave undoes both scales afterwards.
     */
    override fun draw(canvas: Canvas) = canvas.withSave {
        // extraScale pivots on the center of the scaled design, e.g. (243, 171.5) when factor is
        // 1; the next scale then maps design units to pixels.
        canvas.scale(extraScale, extraScale, factor * oWidth / 2, factor * oHeight / 2)
        canvas.scale(factor, factor)
        canvas.drawPath(lightPath, backPaint)
        canvas.withSave {
            // Clipping the shape out leaves only the shadow blur of lightPaint outside the
            // outline; the fill inside comes from backPaint above.
            canvas.clipOutPath(lightPath)
            // On S and later, saveLayerAlphaCompat is called with lightPaint's current alpha
            // before the glow is drawn; the enclosing withSave's restore also pops anything saved
            // there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                canvas.saveLayerAlphaCompat(lightPaint.alpha)
            canvas.drawPath(lightPath, lightPaint)
        }

        canvas.withSave {
            // Circle areas that overlap gridPath are clipped out and not painted.
            canvas.clipOutPath(gridPath)
            canvas.withSave {
                // Only the pie wedge from updateClipPath is visible, so a growing circle1Angle
                // reveals the ring as a sweep.
                canvas.clipPath(circle1ClipPath)
                canvas.drawCircle(
                    circle1Center.x, circle1Center.y,
                    circle1Radius, blackStrokePaint
                )
            }

            canvas.withSave {
                canvas.clipPath(circle2ClipPath)
                canvas.drawCircle(
                    circle2Center.x, circle2Center.y,
                    circle2Radius, whitePaint
                )
                // Inner ring over the white disc, stroked at width 6 in design units.
                canvas.drawCircle(
                    circle2Center.x, circle2Center.y,
                    circle2InnerRadius, circle2InnerPaint
                )
            }

            canvas.withSave {
                canvas.clipPath(circle3ClipPath)
                canvas.drawCircle(
                    circle3Center.x, circle3Center.y,
                    circle3Radius, whitePaint
                )
                canvas.drawCircle(
                    circle3Center.x, circle3Center.y,
                    circle3Inner1Radius, circle3Inner1Paint
                )
                canvas.drawCircle(
                    circle3Center.x, circle3Center.y,
                    circle3Inner2Radius, circle3Inner2Paint
                )
            }
        }

        // Later paths cover earlier ones where they overlap, so this order decides which color
        // wins.
        canvas.drawPath(redPath, redPaint)
        canvas.drawPath(darkGreenPath, darkGreenPaint)
        canvas.drawPath(bluePath, bluePaint)
        canvas.drawPath(lightGreenPath, lightGreenPaint)
        canvas.drawPath(lightBluePath, lightBluePaint)
        canvas.drawPath(yellowPath, yellowPaint)
        canvas.drawPath(pinkPath, pinkPaint)
        // Drawn last so the lines cover the edges of the cells.
        canvas.drawPath(blackPath, blackPaint)
    }

    /**
     * Only the eight polygon paints follow the drawable's alpha; the background, glow, white and
     * circle paints keep their own.
     */
    override fun setAlpha(alpha: Int) {
        redPaint.alpha = alpha
        darkGreenPaint.alpha = alpha
        bluePaint.alpha = alpha
        lightGreenPaint.alpha = alpha
        lightBluePaint.alpha = alpha
        pinkPaint.alpha = alpha
        yellowPaint.alpha = alpha
        blackPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    /**
     * Reported as translucent: paints fade in and out, and parts of the bounds are never painted.
     */
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    /**
     * Chain: intro lines, then the colors, the light, the scale pulse and the circle sweeps; the
     * colors go on to a second color set and shrink back out again, in a loop. Each stage starts
     * the next only if it ended without cancel, so stop() halts the whole chain.
     */
    override fun start() {
        // Cancels a running intro and color stage first, so restarting does not leave the old ones
        // running beside the new one.
        anim?.cancel()
        animColorsStart?.cancel()
        // One holder per call, passed to both listeners below together with the drawable; it
        // starts as null.
        val isCanceled = AtomicReference<Boolean?>()
        anim = ValueAnimator.ofFloat(0f, 1f).apply {
            // Intro: after 0.5 s, processAnim receives 0 to 1 over 1 s.
            startDelay = 500
            duration = 1000
            addUpdateListener { processAnim(it.animatedValue as Float) }
            addListener(KGridDrawableStartLambdaInlinedDoOnCancelClosure25x1(isCanceled))
            addListener(KGridDrawableStartLambdaInlinedDoOnEndClosure25x1(isCanceled, this@KGridDrawable))
        }
        anim?.start()
    }

    internal fun startScaleAnim() {
        animScale?.cancel()
        // Pulses 1 → 1.05 → 1 every 7 s, endlessly, until stop() or the next call cancels it;
        // isRunning() ignores this animator.
        animScale = ValueAnimator.ofFloat(1f, 1.05f, 1f).apply {
            duration = 7000
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener { extraScale = it.animatedValue as Float }
        }
        animScale?.start()
    }

    /**
     * Background and glow fade in together over 1 s, after the intro.
     */
    internal fun startLightAnim() {
        animLightStart?.cancel()
        animLightStart = ValueAnimator.ofInt(0, 255).apply {
            duration = 1000
            addUpdateListener {
                lightPaint.alpha = it.animatedValue as Int
                // backPaint copies the glow's alpha so the fill and the glow fade in together; for
                // example, a value of 128 puts both at about half.
                backPaint.alpha = lightPaint.alpha
            }
        }
        animLightStart?.start()
    }

    internal fun startColorsAnim() {
        animColorsStart?.cancel()
        // Each stage captures its own flag, so cancelling this animator sets only this flag.
        // doOnEnd also fires after a cancel, and the flag keeps it from starting the next stage.
        var isCanceled = false
        animColorsStart = ValueAnimator.ofFloat(0f, 1f).apply {
            // Color timeline from this call: the first set grows over 0.5–2.5 s, the second grows
            // over 7.5–8.5 s, the first shrinks over 16.5–17.5 s, and the second shrinks over
            // 17.5–18.5 s.
            startDelay = 500
            duration = 2000
            addUpdateListener { processAnimColors(it.animatedValue as Float) }
            doOnCancel { isCanceled = true }
            doOnEnd { if (!isCanceled) startColorsAnim2() }
        }
        animColorsStart?.start()
    }

    internal fun startColorsAnim2() {
        // Replaces the field before the new animator starts, so isRunning() and stop() see only
        // the current stage.
        animColorsStart?.cancel()
        var isCanceled = false
        animColorsStart = ValueAnimator.ofFloat(0f, 1f).apply {
            // After a 5 s hold with the first set fully shown, the second set grows over 1 s.
            startDelay = 5000
            duration = 1000
            addUpdateListener { processAnimColors2(it.animatedValue as Float) }
            doOnCancel { isCanceled = true }
            doOnEnd { if (!isCanceled) startColorsAnim3() }
        }
        animColorsStart?.start()
    }

    internal fun startColorsAnim3() {
        animColorsStart?.cancel()
        var isCanceled = false
        // Runs from 1 to 0, so processAnimColors shrinks the first set out again along the same
        // motion.
        animColorsStart = ValueAnimator.ofFloat(1f, 0f).apply {
            // 8 s hold with both sets shown before the first set leaves.
            startDelay = 8000
            duration = 1000
            addUpdateListener { processAnimColors(it.animatedValue as Float) }
            doOnCancel { isCanceled = true }
            doOnEnd { if (!isCanceled) startColorsAnim4() }
        }
        animColorsStart?.start()
    }

    /**
     * No start delay, so the second color set starts shrinking as soon as the first set is gone;
     * then the colors start over.
     */
    internal fun startColorsAnim4() {
        animColorsStart?.cancel()
        // Same shared-holder pattern as start(): one holder per call, passed to both listeners
        // with the drawable.
        val isCanceled = AtomicReference<Boolean?>()
        animColorsStart = ValueAnimator.ofFloat(1f, 0f).apply {
            duration = 1000
            addUpdateListener { processAnimColors2(it.animatedValue as Float) }
            addListener(KGridDrawableStartColorsAnim4LambdaInlinedDoOnCancelClosure45x1(isCanceled))
            addListener(KGridDrawableStartColorsAnim4LambdaInlinedDoOnEndClosure45x1(isCanceled, this@KGridDrawable))
        }
        animColorsStart?.start()
    }

    internal fun startCirclesAnim() {
        circlesAnim?.cancel()
        // A new set on each call; the three sweeps run one after another, 400 ms each, 1.2 s in
        // all.
        circlesAnim = AnimatorSet()
        circlesAnim?.playSequentially(
            ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 400
                addUpdateListener {
                    // For example, a value of 0.5 gives 45°. Each update rebuilds all three wedges
                    // and lightPath, not just this one.
                    circle1Angle = circle1MaxAngle * (it.animatedValue as Float)
                    updateClipPath()
                }
            },
            ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 400
                addUpdateListener {
                    circle2Angle = circle2MaxAngle * (it.animatedValue as Float)
                    updateClipPath()
                }
            },
            ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 400
                addUpdateListener {
                    // Opens up to 100°.
                    circle3Angle = circle3MaxAngle * (it.animatedValue as Float)
                    updateClipPath()
                }
            }
        )
        circlesAnim?.start()
    }

    /**
     * Cancels every animator field; paths and alphas keep their last values until reset().
     */
    override fun stop() {
        anim?.cancel()
        animColorsStart?.cancel()
        animLightStart?.cancel()
        animScale?.cancel()
        circlesAnim?.cancel()
    }

    /**
     * Counts only the intro, the current color stage and the circle set. The endless scale pulse
     * and the light fade are left out, so this can be false while animScale still runs.
     */
    override fun isRunning() =
        (anim?.isRunning == true || animColorsStart?.isRunning == true || circlesAnim?.isRunning == true)

    private fun processAnim(fraction: Float) {
        // The drawable's alpha rises over the first fifth of the intro: fraction 0.1 gives 0.5 →
        // 127, and from 0.2 on it stays at 255.
        this.alpha = (fraction * 5f).coerceAtMost(1f).let { (it * 255).toInt() }
        // Zooms in from 0.9 to 1; for example, fraction 0.5 gives 0.45 + 0.5 = 0.95.
        extraScale = 0.9f * (1f - fraction) + fraction

        // Rebuilt from empty on each update so shapes from the previous fraction do not stay in
        // the path.
        blackPath.reset()

        // The first tree runs at double speed and reaches 1 at the intro's halfway point; the
        // other two take the full second.
        polygonsTree1.fraction = (fraction * 2).coerceAtMost(1f)
        polygonsTree2.fraction = fraction
        polygonsTree3.fraction = fraction

        // All three trees go into the one black path through the imported plusAssign.
        blackPath += polygonsTree1
        blackPath += polygonsTree2
        blackPath += polygonsTree3
    }

    private fun processAnimColors(fraction: Float) {
        // Only the first set's paths are cleared; the second set's paths belong to
        // processAnimColors2 and keep their shapes.
        redPath.reset()
        darkGreenPath.reset()
        bluePath.reset()
        lightGreenPath.reset()

        // The fraction is set on the tree, but the paths are filled from the individual polygons,
        // which polygonsTreeColors also holds, so each polygon lands in its own paint's path.
        polygonsTreeColors.fraction = fraction

        redPath += polygonColorRed1
        redPath += polygonColorRed2
        darkGreenPath += polygonColorDarkGreen1
        darkGreenPath += polygonColorDarkGreen2

        bluePath += polygonColorBlue
        lightGreenPath += polygonColorLightGreen
    }

    private fun processAnimColors2(fraction: Float) {
        lightBluePath.reset()
        pinkPath.reset()
        yellowPath.reset()

        // Same pattern for the second set, with polygonsTreeColors2.
        polygonsTreeColors2.fraction = fraction

        lightBluePath += polygonColorLightBlue
        pinkPath += polygonColorPink
        yellowPath += polygonColorYellow
    }

    /**
     * Called on every circle-sweep update and from reset(); all four paths are rebuilt from
     * scratch.
     */
    private fun updateClipPath() {
        circle1ClipPath.reset()
        // Builds a wedge: an arc from 205°, measured clockwise from +x with y pointing down,
        // sweeping circle1Angle, then a line back to the clip center and a close. At 90° it runs
        // from just above left round to 25° past straight up.
        circle1ClipPath.addArc(
            circle1ClipCenter.x - circle1ClipRadius, circle1ClipCenter.y - circle1ClipRadius,
            circle1ClipCenter.x + circle1ClipRadius, circle1ClipCenter.y + circle1ClipRadius,
            205f, circle1Angle
        )
        circle1ClipPath.lineTo(circle1ClipCenter.x, circle1ClipCenter.y)
        circle1ClipPath.close()

        circle2ClipPath.reset()
        // Starts at 220°; at 90° it ends at 310°.
        circle2ClipPath.addArc(
            circle2ClipCenter.x - circle2ClipRadius, circle2ClipCenter.y - circle2ClipRadius,
            circle2ClipCenter.x + circle2ClipRadius, circle2ClipCenter.y + circle2ClipRadius,
            220f, circle2Angle
        )
        circle2ClipPath.lineTo(circle2ClipCenter.x, circle2ClipCenter.y)
        circle2ClipPath.close()

        circle3ClipPath.reset()
        // Circle 3's wedge uses the circle's own box, from 220° to at most 320°.
        circle3ClipPath.addArc(
            circle3Center.x - circle3Radius, circle3Center.y - circle3Radius,
            circle3Center.x + circle3Radius, circle3Center.y + circle3Radius,
            220f, circle3Angle
        )
        circle3ClipPath.lineTo(circle3Center.x, circle3Center.y)
        circle3ClipPath.close()

        // Holds the full circles whatever the angles are, so backPaint fills each circle's whole
        // area even while its wedge is still closed.
        lightPath.reset()
        lightPath.addPath(gridPath)
        lightPath.addCircle(
            circle1Center.x, circle1Center.y,
            circle1Radius, Path.Direction.CCW
        )
        lightPath.addCircle(
            circle2Center.x, circle2Center.y,
            circle2Radius, Path.Direction.CCW
        )
        lightPath.addCircle(
            circle3Center.x, circle3Center.y,
            circle3Radius, Path.Direction.CCW
        )
    }

    /**
     * Line polygons are quads of four design-space points; polygon0 lies along the gridPath edge
     * from (4,224) to (195,337).
     */
    private val polygon0 = Polygon(
        4f, 225f,
        196f, 336f,
        206f, 323f,
        8f, 218f,
        anim = Polygon.Anim.SLIDE_UP
    )

    /**
     * Follows gridPath's edge from (114,273) to (193,86).
     */
    private val polygon1x1 =
        Polygon(
            114f, 274f,
            117f, 275f,
            195f, 89f,
            192f, 86f,
            anim = Polygon.Anim.SLIDE_UP
        )
    private val polygon2x2 =
        Polygon(
            155f, 295f,
            157f, 296f,
            292f, 98f,
            290f, 96f,
            anim = Polygon.Anim.SLIDE_UP
        )
    private val polygon3x3 =
        Polygon(
            162f, 299f,
            164f, 300f,
            398f, 69f,
            397f, 68f,
            anim = Polygon.Anim.SLIDE_UP
        )
    /**
     * polygon4x4 and polygon4x5 end at the grid's top-right corners (471,4) and (481,13).
     */
    private val polygon4x4 =
        Polygon(
            184f, 310f,
            186f, 312f,
            472f, 5f,
            471f, 4f,
            anim = Polygon.Anim.SLIDE_UP
        )
    private val polygon4x5 =
        Polygon(
            204f, 321f,
            206f, 323f,
            481f, 13f,
            480f, 11f,
            anim = Polygon.Anim.SLIDE_UP
        )
    private val polygon5x1 =
        Polygon(
            137f, 219f,
            224f, 302f,
            226f, 300f,
            140f, 218f,
            anim = Polygon.Anim.SLIDE_UP
        )
    private val polygon5x2 =
        Polygon(
            150f, 192f,
            252f, 270f,
            253f, 269f,
            151f, 191f,
            anim = Polygon.Anim.SLIDE_UP
        )
    private val polygon5x3 =
        Polygon(
            161f, 164f,
            286f, 232f,
            286f, 230f,
            163f, 164f,
            anim = Polygon.Anim.SLIDE_UP
        )
    private val polygon5x4 =
        Polygon(
            175f, 131f,
            302f, 211f,
            304f, 211f,
            176f, 130f,
            anim = Polygon.Anim.SLIDE_UP
        )
    private val polygon5x5 =
        Polygon(
            193f, 90f,
            312f, 201f,
            313f, 200f,
            194f, 88f,
            anim = Polygon.Anim.SLIDE_UP
        )
    private val polygon5x6 =
        Polygon(
            268f, 133f,
            325f, 187f,
            326f, 185f,
            269f, 132f,
            anim = Polygon.Anim.SLIDE_UP
        )
    private val polygon5x7 =
        Polygon(
            278f, 120f,
            335f, 175f,
            336f, 173f,
            279f, 119f,
            anim = Polygon.Anim.SLIDE_UP
        )
    private val polygon5x8 =
        Polygon(
            290f, 100f,
            349f, 158f,
            351f, 157f,
            291f, 98f,
            anim = Polygon.Anim.SLIDE_UP
        )
    private val polygon5x9 =
        Polygon(
            360f, 106f,
            378f, 127f,
            379f, 126f,
            361f, 105f,
            anim = Polygon.Anim.SLIDE_UP
        )
    private val polygon5x10 =
        Polygon(
            381f, 86f,
            399f, 104f,
            400f, 103f,
            382f, 85f,
            anim = Polygon.Anim.SLIDE_UP
        )
    private val polygon5x11 =
        Polygon(
            398f, 69f,
            415f, 85f,
            416f, 85f,
            398f, 68f,
            anim = Polygon.Anim.SLIDE_UP
        )
    private val polygon5x12 =
        Polygon(
            419f, 62f,
            429f, 70f,
            430f, 68f,
            421f, 61f,
            anim = Polygon.Anim.SLIDE_UP
        )
    private val polygon5x13 =
        Polygon(
            436f, 45f,
            444f, 52f,
            445f, 51f,
            437f, 44f,
            anim = Polygon.Anim.SLIDE_UP
        )
    private val polygon5x14 =
        Polygon(
            446f, 33f,
            455f, 40f,
            456f, 39f,
            447f, 32f,
            anim = Polygon.Anim.SLIDE_UP
        )
    /**
     * Wider than the other 5x strips: it fills the corner between (472,5) and (480,13).
     */
    private val polygon5x15 =
        Polygon(
            457f, 20f,
            466f, 28f,
            480f, 13f,
            472f, 5f,
            anim = Polygon.Anim.SLIDE_UP
        )
    private val polygon6x1 =
        Polygon(
            181f, 259f,
            193f, 269f,
            217f, 244f,
            201f, 232f,
            anim = Polygon.Anim.SLIDE_UP
        )
    private val polygon6x2 =
        Polygon(
            176f, 130f,
            241f, 171f,
            257f, 148f,
            194f, 90f,
            anim = Polygon.Anim.SLIDE_UP
        )
    private val polygon6x3 =
        Polygon(
            257f, 148f,
            287f, 175f,
            299f, 163f,
            268f, 133f,
            anim = Polygon.Anim.SLIDE_UP
        )
    private val polygon6x4 =
        Polygon(
            300f, 188f,
            313f, 200f,
            325f, 186f,
            312f, 176f,
            anim = Polygon.Anim.SLIDE_UP
        )
    private val polygon6x5 =
        Polygon(
            301f, 163f,
            312f, 174f,
            322f, 163f,
            311f, 152f,
            anim = Polygon.Anim.SLIDE_UP
        )
    private val polygon6x6 =
        Polygon(
            278f, 119f,
            312f, 150f,
            327f, 136f,
            291f, 99f,
            anim = Polygon.Anim.SLIDE_UP
        )
    private val polygon6x7 =
        Polygon(
            369f, 115f,
            379f, 125f,
            398f, 104f,
            389f, 95f,
            anim = Polygon.Anim.SLIDE_UP
        )
    private val polygon6x8 =
        Polygon(
            382f, 85f,
            389f, 93f,
            405f, 76f,
            398f, 69f,
            anim = Polygon.Anim.SLIDE_UP
        )
    private val polygon6x9 =
        Polygon(
            406f, 76f,
            416f, 85f,
            429f, 69f,
            420f, 61f,
            anim = Polygon.Anim.SLIDE_UP
        )
    private val polygon6x10 =
        Polygon(
            437f, 44f,
            445f, 51f,
            455f, 39f,
            447f, 32f,
            anim = Polygon.Anim.SLIDE_UP
        )

    /**
     * processAnim gives this tree twice the intro's speed.
     */
    private val polygonsTree1 = PolygonsTree.from(
        listOf(
            polygon1x1,
            polygon2x2,
            polygon3x3,
            polygon4x4,
            polygon4x5
        )
    )

    private val polygonsTree2 = PolygonsTree.from(
        polygon0,
        polygon5x1,
        polygon5x2,
        polygon5x3,
        polygon5x4,
        polygon5x5,
        polygon5x6,
        polygon5x7,
        polygon5x8,
        polygon5x9,
        polygon5x10,
        polygon5x11,
        polygon5x12,
        polygon5x13,
        polygon5x14,
        polygon5x15
    )
    /**
     * Mixes single polygons and lists; processAnim gives it the same fraction as polygonsTree2.
     */
    private val polygonsTree3 = PolygonsTree.from(
        polygon6x1,
        polygon6x2,
        listOf(polygon6x3, polygon6x4),
        listOf(polygon6x5, polygon6x6),
        listOf(polygon6x7, polygon6x8, polygon6x9),
        polygon6x10
    )
    /**
     * Color cells sit between the lines; this one starts next to polygon1x1's lower end at
     * (117,275).
     */
    private val polygonColorRed1 = Polygon(
        116f, 275f,
        154f, 295f,

        178f, 259f,
        139f, 221f,
        anim = Polygon.Anim.SLIDE_DOWN
    )
    private val polygonColorRed2 = Polygon(
        324f, 162f,
        335f, 173f,

        349f, 158f,
        338f, 147f,
        anim = Polygon.Anim.SLIDE_LEFT
    )
    private val polygonColorDarkGreen1 = Polygon(
        151f, 190f,
        200f, 228f,

        221f, 197f,
        161f, 165f,
        anim = Polygon.Anim.SLIDE_RIGHT
    )
    private val polygonColorDarkGreen2 = Polygon(
        272f, 190f,
        286f, 199f,

        298f, 187f,
        287f, 177f,
        anim = Polygon.Anim.SLIDE_UP
    )
    private val polygonColorBlue = Polygon(
        224f, 197f,
        250f, 211f,

        270f, 191f,
        241f, 173f,
        anim = Polygon.Anim.SLIDE_DOWN
    )
    private val polygonColorLightGreen = Polygon(
        185f, 312f,
        204f, 323f,

        224f, 301f,
        209f, 286f,
        anim = Polygon.Anim.SLIDE_LEFT
    )
    /**
     * Holds the same six Polygon objects that processAnimColors adds to the paths one by one.
     */
    private val polygonsTreeColors = PolygonsTree.from(
        polygonColorRed1,
        polygonColorRed2,
        polygonColorDarkGreen1,
        polygonColorDarkGreen2,
        polygonColorBlue,
        polygonColorLightGreen,
    )
    private val polygonColorLightBlue = Polygon(
        156f, 296f,
        161f, 299f,

        190f, 269f,
        181f, 260f,
        anim = Polygon.Anim.SLIDE_DOWN
    )
    private val polygonColorPink = Polygon(
        270f, 222f,
        286f, 231f,

        302f, 211f,
        287f, 202f,
        anim = Polygon.Anim.SLIDE_RIGHT
    )
    private val polygonColorYellow = Polygon(
        193f, 269f,
        208f, 284f,

        234f, 257f,
        219f, 244f,
        anim = Polygon.Anim.SLIDE_UP
    )
    /**
     * Holds the three polygons that processAnimColors2 adds to the light-blue, pink and yellow
     * paths.
     */
    private val polygonsTreeColors2 = PolygonsTree.from(
        polygonColorLightBlue,
        polygonColorPink,
        polygonColorYellow
    )

    /**
     * Must stay after every field it uses: initializers and init blocks run in declaration order,
     * so if moved above them, reset() would see uninitialized paths and paints.
     */
    init {
        reset()
        // Ring widths in design units, the same values as circle2InnerWidth, circle3Inner1Width
        // and circle3Inner2Width.
        circle2InnerPaint.strokeWidth = 6f
        circle3Inner1Paint.strokeWidth = 3f
        circle3Inner2Paint.strokeWidth = 1f
    }
}
