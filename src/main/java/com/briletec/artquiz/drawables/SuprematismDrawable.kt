/*
 * Draws an animated abstract composition and lets captured audio drive it: a pink circle, a red
 * bar, a tapering black line, seven angled stripes and a few gray marks. start begins a 20 ms
 * invalidation loop, opens audio capture and runs an intro script. The script scales and fades the
 * picture in, reveals the line, grows the stripes and settles into a looping idle animation. Each
 * draw reads one FFT frame; with sound, the spectrum drives five stripe lengths and the circle
 * radius. After three seconds of silence the picture eases back to its rest shape and idles again.
 * Geometry is recomputed whenever the canvas size changes.
 */
package com.briletec.artquiz.drawables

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
import android.view.animation.OvershootInterpolator

import androidx.core.graphics.withSave
import androidx.core.graphics.withScale
import androidx.core.graphics.withTranslation

import com.briletec.artquiz.graphics.nextFloat
import com.briletec.artquiz.graphics.ortho
import com.briletec.artquiz.graphics.toRadians
import com.briletec.artquiz.model.wallpapers.MirrorStripe
import com.briletec.artquiz.model.wallpapers.Polygon
import com.briletec.artquiz.model.wallpapers.plusAssign
import com.briletec.artquiz.music.AudioCapture
import com.briletec.artquiz.music.DynamicNormalizer
import com.briletec.artquiz.music.FrequencySampler
import com.briletec.artquiz.music.ShockAbsorber
import com.briletec.artquiz.utils.AppUtils
import com.briletec.utils.dp
import com.briletec.utils.launchUI
import com.briletec.utils.minus
import com.briletec.utils.normalize
import com.briletec.utils.times

import java.util.concurrent.atomic.AtomicReference
import kotlin.math.abs
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.random.Random

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * When sendAnalyticLogs is true, an event is logged each time the drawable switches from silence
 * into music mode.
 */
class SuprematismDrawable(val sendAnalyticLogs: Boolean = false) : Drawable(), Animatable, Initializable {
    override var onStateChanged: ((Boolean) -> Unit)? = null
    /**
     * Set by init and cleared by release, so repeated init or release calls do nothing.
     */
    override var isInit: Boolean = false

    /**
     * Intro sequence launched by startScript; while it is active, draw will not start the
     * return-to-idle script.
     */
    private var scriptJob: Job? = null
    /**
     * Redraw loop; its activity is what isRunning reports.
     */
    private var invalidateJob: Job? = null
    /**
     * Pending return-to-idle script; computeMusicEnergy cancels it as soon as sound arrives.
     */
    private var toIdleJob: Job? = null

    private var idleAnim: AnimatorSet? = null
    private var circleAnim: ValueAnimator? = null
    private var scaleAnim: ValueAnimator? = null
    private var lineAnim: ValueAnimator? = null

    /**
     * Starts at -1 so the first draw always differs from the canvas size and triggers
     * onCanvasChanged.
     */
    private var width = -1
    private var height = -1

    /**
     * True while FFT frames with sound are driving the shapes; draw uses its previous value to
     * detect the switch into music.
     */
    private var musicMode = false
    private var audioCapture: AudioCapture? = null
    private var sampler: FrequencySampler? = null
    private var totalAbsorber: ShockAbsorber? = null
    private var bassAbsorber: ShockAbsorber? = null
    private var bassNormalizer: DynamicNormalizer? = null
    private var normalizers: Array<DynamicNormalizer>? = null
    /**
     * Holds one normalized value per music-driven stripe, that is stripes 2 through 6.
     */
    private var normalized: FloatArray? = null

    private var radius = 0f
    /**
     * Rest radius of the circle, derived from the canvas height in onCanvasChanged; music adds up
     * to 50 dp on top of it.
     */
    private var minRadius = 0f

    /**
     * Scale of the circle and stripe layer around the canvas centre; the intro animates it from
     * 0.5 to 1.
     */
    private var scaleFactor = 1f

    /**
     * Long.MAX_VALUE marks that no frame has been timed yet, so the next elapsed time comes out
     * negative and is clamped to 0.
     */
    private var lastDrawTime = Long.MAX_VALUE

    private val backPaint = Paint().apply { color = 0xffebd693.toInt() }
    private val blackPaint = Paint().apply { color = 0xff2e2b24.toInt() }
    private val pinkPaint = Paint().apply { color = 0xffe3a568.toInt() }
    private val gray1Paint = Paint().apply { color = 0xffc4bd89.toInt(); this.strokeWidth = 5f.dp }
    private val gray2Paint = Paint().apply { color = 0xffa8b27d.toInt(); this.strokeWidth = 12f.dp }
    private val gray3Paint = Paint().apply { color = 0xff62684c.toInt(); this.strokeWidth = 10f.dp }
    private val gray4Paint = Paint().apply { color = 0xffa2a26c.toInt(); this.strokeWidth = 7f.dp }
    private val redPaint = Paint().apply { color = 0xffc94200.toInt(); this.strokeWidth = 40f.dp }
    private val blueGrayPaint = Paint().apply { color = 0xff758c7c.toInt() }

    private val lineStart = PointF()
    private val lineEnd = PointF()
    private var lineVec = PointF()
    private val linePath = Path()
    /**
     * Outline of the black line, rebuilt whenever the canvas size changes; its fraction controls
     * how much of it is revealed.
     */
    private var linePolygon = Polygon()

    private var random = Random(System.currentTimeMillis())

    private val brownStripe = StripeData(stripe = MirrorStripe(0xff7b4a08.toInt()))
    private val black1Stripe = StripeData(stripe = MirrorStripe(0xff2e2b24.toInt()))
    private val black2Stripe = StripeData(stripe = MirrorStripe(0xff2e2b24.toInt()))
    private val yellow1Stripe = StripeData(stripe = MirrorStripe(0xffe88f00.toInt()))
    private val yellow2Stripe = StripeData(stripe = MirrorStripe(0xffc6790d.toInt()))
    private val grayStripe = StripeData(stripe = MirrorStripe(0xff856954.toInt()))
    private val redStripe = StripeData(stripe = MirrorStripe(0xff9e2a01.toInt()))
    /**
     * Index order matters: 0 (brown) and 1 (black1) are never driven by music, 2..6 map onto the
     * five absorber and normalized slots, and idle animations use indices 1..6.
     */
    private val stripes = listOf(brownStripe, black1Stripe, black2Stripe, yellow1Stripe, yellow2Stripe, grayStripe, redStripe)

    private val circlePos = PointF()

    /**
     * Getters, so the red bar's full size follows minRadius whenever the canvas size changes.
     */
    private val redLineMaxX get() = minRadius * 1.1f
    private val redLineMaxY get() = -minRadius * 0.8f
    /**
     * Current extent of the red bar, from (0,0) up to (redLineMaxX, redLineMaxY); it grows during
     * the intro.
     */
    private var redLineEnd = PointF()

    override val hasAsync: Boolean
        get() = false

    /**
     * Idempotent: only the first call after construction or release starts the animation.
     */
    override fun init() {
        if (isInit) return
        isInit = true
        start()
    }

    /**
     * Runs synchronously, matching hasAsync returning false.
     */
    override suspend fun initAsync() = init()

    override fun release() {
        if (!isInit) return
        isInit = false
        stop()
    }

    /**
     * Recomputes all geometry from the current width and height. The black line runs from near the
     * left edge at 74% of the height to beyond the right edge at 29% of the height. The polygon is
     * a wedge about 5 dp wide at the start, with both end vertices equal, so it tapers to a point.
     */
    private fun onCanvasChanged() {
        lineStart.set(width * 0.0257f, height * 0.7427f)
        lineEnd.set(width * 1.1f, height * 0.2915f)
        lineVec = lineEnd - lineStart
        val lineNorm = lineVec.normalize()
        val shift = lineVec.ortho().normalize() * 2.5f.dp
        linePolygon = Polygon(lineStart.x - shift.x, lineStart.y - shift.y,
                lineStart.x + shift.x, lineStart.y + shift.y,
                lineEnd.x, lineEnd.y,
                lineEnd.x, lineEnd.y, Polygon.Anim.SLIDE_UP)

        // Each stripe's width is a fraction of the line's length and its anchor sits at a fraction
        // of the way along the line, e.g. brown at 90%, red at 10%. All stripes share the 70°
        // angle.
        brownStripe.stripe.width = lineVec.length() * 0.34f
        brownStripe.maxLength = height.toFloat()
        brownStripe.stripe.angle = 70f
        var lineMove = (lineNorm * lineVec.length()) * 0.90f
        brownStripe.pos.set(lineStart.x + lineMove.x, lineStart.y + lineMove.y)

        black1Stripe.stripe.width = lineVec.length() * 0.046f
        // The other stripes' max lengths are multiples of black1's; e.g. with a 1000 px high
        // canvas, black1 is 600 px and yellow1 is 600 × 1.466 ≈ 880 px.
        black1Stripe.maxLength = height * 0.6f
        black1Stripe.stripe.angle = 70f
        lineMove = (lineNorm * lineVec.length()) * 0.71f
        black1Stripe.pos.set(lineStart.x + lineMove.x, lineStart.y + lineMove.y)

        black2Stripe.stripe.width = lineVec.length() * 0.06f
        black2Stripe.maxLength = black1Stripe.maxLength * 0.558f
        black2Stripe.stripe.angle = 70f
        lineMove = (lineNorm * lineVec.length()) * 0.6f
        black2Stripe.pos.set(lineStart.x + lineMove.x, lineStart.y + lineMove.y)

        yellow1Stripe.stripe.width = lineVec.length() * 0.046f
        yellow1Stripe.maxLength = black1Stripe.maxLength * 1.466f
        yellow1Stripe.stripe.angle = 70f
        lineMove = (lineNorm * lineVec.length()) * 0.40f
        yellow1Stripe.pos.set(lineStart.x + lineMove.x, lineStart.y + lineMove.y)

        yellow2Stripe.stripe.width = lineVec.length() * 0.03f
        yellow2Stripe.maxLength = black1Stripe.maxLength * 0.475f
        yellow2Stripe.stripe.angle = 70f
        lineMove = (lineNorm * lineVec.length()) * 0.30f
        yellow2Stripe.pos.set(lineStart.x + lineMove.x, lineStart.y + lineMove.y)

        grayStripe.stripe.width = lineVec.length() * 0.07f
        grayStripe.maxLength = black1Stripe.maxLength * 0.39f
        grayStripe.stripe.angle = 70f
        lineMove = (lineNorm * lineVec.length()) * 0.22f
        grayStripe.pos.set(lineStart.x + lineMove.x, lineStart.y + lineMove.y)

        redStripe.stripe.width = lineVec.length() * 0.1f
        redStripe.maxLength = black1Stripe.maxLength * 0.262f
        redStripe.stripe.angle = 70f
        lineMove = (lineNorm * lineVec.length()) * 0.10f
        redStripe.pos.set(lineStart.x + lineMove.x, lineStart.y + lineMove.y)

        lineMove = (lineNorm * lineVec.length()) * 0.85f
        circlePos.set(lineStart.x + lineMove.x, lineStart.y + lineMove.y)
        // With a 1000 px canvas this gives 600 × 0.465 = 279 px. Radius is zeroed here, so the
        // circle disappears until an animation or music grows it again.
        minRadius = black1Stripe.maxLength * 0.465f
        radius = 0f
    }

    override fun draw(canvas: Canvas) {
        // t is the milliseconds since the previous frame, fed to the absorbers. It is 0 on the
        // first timed frame and whenever the redraw loop is not running.
        val t = if (isRunning) {
            (System.currentTimeMillis() - lastDrawTime).coerceAtLeast(0L).also {
                lastDrawTime = System.currentTimeMillis()
            }
        } else {
            lastDrawTime = Long.MAX_VALUE
            0L
        }

        if (canvas.width != width || canvas.height != height) {
            width = canvas.width
            height = canvas.height
            onCanvasChanged()
        }

        // Any stripe whose length is NaN is snapped to its full length before drawing.
        stripes.forEach { data ->
            if (data.stripe.length.isNaN()) {
                data.stripe.length = data.maxLength
            }
        }

        // Painting order: background, then the scaled circle and stripe layer, then the unscaled
        // gray marks and gray rectangle on top.
        canvas.drawRect(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), backPaint)

        drawStripesAndCircle(canvas)
        drawGrayLines(canvas)
        drawGrayRect(canvas)

        // A null result (capture not started) and an all-zero frame are both treated as silence.
        val fft = audioCapture?.formattedData(1, 1)
        if (fft == null || fft.all { it == 0 }) {
            // Silence: fall back to the idle animation unless something is already running
            if (toIdleJob == null || toIdleJob?.isActive == false) {
                // Nested guards ensure only one return-to-idle script runs, and none while the
                // intro is running or the idle loop is already animating.
                if (scriptJob == null || scriptJob?.isActive == false) {
                    if (idleAnim == null || idleAnim?.isRunning == false) {
                        toIdleJob = GlobalScope.launchUI {
                            toIdleScript()
                        }
                    }
                }
            }
        } else {
            computeMusicEnergy(fft, t)
            if (sendAnalyticLogs) {
                if (!musicMode) AppUtils.logEvent("musicDetected")
            }
            musicMode = true
        }
    }

    /**
     * The 3 s delay means brief gaps in the music do not reset the picture, because
     * computeMusicEnergy cancels this job if sound returns in that window. Afterwards the stripes
     * grow back to full length, the circle settles at its rest radius and the idle loop starts 600
     * ms later.
     */
    private suspend fun toIdleScript() {
        delay(3000)
        musicMode = false
        totalAbsorber?.clear()
        bassAbsorber?.clear()
        stripes.forEach {
            it.toMaxLength()
        }
        circleToMinRadius()
        delay(600)
        startIdle()
    }

    /**
     * Places a blue-gray rectangle along yellow1's direction. angleSin is sin(90° − 70°) = cos 70°
     * ≈ 0.342, and the square root gives sin 70° ≈ 0.940, so rectNorm is the stripe's unit
     * direction scaled to 35% of its max length. The rectangle is 0.414 of the canvas width long
     * and half that tall, rotated by 160°.
     */
    private fun drawGrayRect(canvas: Canvas) {
        canvas.withSave {
            val angleSin = sin((90f - yellow1Stripe.stripe.angle).toRadians())
            val rectNorm = (PointF(yellow1Stripe.pos.x + angleSin, yellow1Stripe.pos.y + sqrt(1f - angleSin * angleSin)) -
                    yellow1Stripe.pos) * yellow1Stripe.maxLength * 0.5f * 0.7f
            val w = canvas.width * 0.414f
            translate(yellow1Stripe.pos.x + rectNorm.x - w * 0.5f, yellow1Stripe.pos.y + rectNorm.y)
            rotate(90f + yellow1Stripe.stripe.angle)
            drawRect(-w * 0.5f, -(w * 0.5f) * 0.5f, w * 0.5f, (w * 0.5f) * 0.5f, blueGrayPaint)
        }
    }

    /**
     * Draws a 100 dp vertical stroke at 36.59% of the width with three short slanted crossbars 60
     * dp down. Each crossbar is offset by fractions of its neighbours' stroke widths so they stack
     * against each other.
     */
    private fun drawGrayLines(canvas: Canvas) {
        canvas.withSave {
            translate(canvas.width * 0.3659f, 0f)
            val length1 = 100f.dp
            val length2 = 60f.dp
            val width2 = 22f.dp
            val length3 = 22f.dp
            drawLine(0f, 0f, 0f, length1, gray1Paint)
            val shift = 60f.dp
            withTranslation(-length2 / 2f, shift) {
                drawLine(0f, 0f, length2, (-5f).dp, gray2Paint)
            }
            withTranslation(-width2 * 0.3f, gray2Paint.strokeWidth * 0.4f + shift + gray3Paint.strokeWidth * 0.4f) {
                drawLine(0f, 0f, width2, (-2f).dp, gray3Paint)
            }
            withTranslation(-gray1Paint.strokeWidth * 0.4f,
                    shift + gray2Paint.strokeWidth * 0.5f + gray3Paint.strokeWidth * 0.5f + gray4Paint.strokeWidth * 0.8f) {
                drawLine(0f, 0f, length3, (-2f).dp, gray4Paint)
            }
        }
    }

    private fun drawStripesAndCircle(canvas: Canvas) {
        canvas.withScale(scaleFactor, scaleFactor, width / 2f, height / 2f) {
            withTranslation(circlePos.x, circlePos.y) {
                drawCircle(0f, 0f, radius, pinkPaint)
                // The bar's start is shifted by however much redLineEnd falls short of its
                // maximum. Its tip therefore stays fixed at (0.25·minRadius, −0.45·minRadius) from
                // the circle centre, and the bar grows backward from that tip.
                val lineX = -minRadius * 0.85f + (redLineMaxX - redLineEnd.x)
                val lineY = minRadius * 0.35f + (redLineMaxY - redLineEnd.y)
                withTranslation(lineX, lineY) {
                    drawLine(0f, 0f, redLineEnd.x, redLineEnd.y, redPaint)
                }
            }

            // Stripes are drawn after the circle so they overlap it, and the black line is drawn
            // last so it lies over everything in this layer.
            withTranslation(black1Stripe.pos.x, black1Stripe.pos.y) {
                black1Stripe.stripe.draw(this)
            }
            withTranslation(black2Stripe.pos.x, black2Stripe.pos.y) {
                black2Stripe.stripe.draw(this)
            }
            withTranslation(yellow1Stripe.pos.x, yellow1Stripe.pos.y) {
                yellow1Stripe.stripe.draw(this)
            }
            withTranslation(yellow2Stripe.pos.x, yellow2Stripe.pos.y) {
                yellow2Stripe.stripe.draw(this)
            }
            withTranslation(grayStripe.pos.x, grayStripe.pos.y) {
                grayStripe.stripe.draw(this)
            }
            withTranslation(redStripe.pos.x, redStripe.pos.y) {
                redStripe.stripe.draw(this)
            }
            withTranslation(brownStripe.pos.x, brownStripe.pos.y) {
                brownStripe.stripe.draw(this)
            }
            drawPath(linePath, blackPaint)
        }
    }

    /**
     * Turns one FFT frame into shape changes. Silent-mode idle work is cancelled, and the method
     * returns early if capture objects are missing, e.g. when the sampler reported no frequencies.
     */
    private fun computeMusicEnergy(fft: IntArray, t: Long) {
        toIdleJob?.cancel()
        val sampler = this.sampler ?: return
        val normalizers = this.normalizers ?: return
        val normalized = this.normalized ?: return
        val totalAbsorber = this.totalAbsorber ?: return
        sampler.compute(fft)

        // The picture snaps to its finished layout and the absorbers are seeded with the current
        // lengths and radius, so motion continues from the visible shape instead of jumping from
        // zero.
        if (!musicMode) {
            // Switching into music mode: start the absorbers from the current shape
            stopScript()
            toEndScript()
            (2..stripes.lastIndex).forEach { i ->
                totalAbsorber.analyzer[i - 2] = stripes[i].stripe.length
            }
            bassAbsorber?.analyzer?.let { it[0] = radius }
        }

        // Each music-driven stripe becomes |normalized| × 60% of yellow1's max length plus a 50 dp
        // floor. E.g. with yellow1 at 880 px and a normalized value of 0.5, the length is 0.5 ×
        // 528 + 50 dp = 264 px + 50 dp.
        totalAbsorber.absorb(sampler.smoothed, t)
        normalizers.indices.forEach {
            normalized[it] = normalizers[it].normalize(totalAbsorber.results[it])
        }

        val baseLength = yellow1Stripe.maxLength * 0.6f
        (2..stripes.lastIndex).forEach {
            stripes[it].stripe.length = abs(normalized[it - 2] * baseLength) + 50f.dp
        }

        val bassAbsorber = bassAbsorber ?: return
        // Only the first energy band drives the circle, which swells by up to 50 dp times the
        // normalized bass above minRadius.
        bassAbsorber.absorb(sampler.energy[0], t)
        bassNormalizer?.let {
            radius = it.normalize(bassAbsorber.resultSingle) * 50f.dp + minRadius
        }
    }

    private fun startCaptureSounds() {
        // Creates the capture pipeline; the absorbers and normalizers are sized from the sampler's
        // frequency count and capture only starts if that list exists.
        audioCapture = AudioCapture(1, 512)
        sampler = FrequencySampler(512, audioCapture?.samplingRateHertz ?: 0f)
        sampler?.frequency?.let { frequency ->
            val len = frequency.size
            totalAbsorber = ShockAbsorber(len, stiffness = 2f)
            bassAbsorber = ShockAbsorber(1, stiffness = 2f)
            bassNormalizer = DynamicNormalizer()
            normalized = FloatArray(5) { 0f }
            normalizers = Array(len) { DynamicNormalizer() }
            audioCapture?.start()
        }
    }

    /**
     * Stops and releases the capture and drops every derived object, so computeMusicEnergy returns
     * early until startCaptureSounds runs again.
     */
    private fun stopCaptureSounds() {
        audioCapture?.stop()
        audioCapture?.release()
        audioCapture = null
        normalized = null
        normalizers = null

        sampler = null
        totalAbsorber = null
        bassAbsorber = null
        bassNormalizer = null
    }

    /**
     * Intro timeline: after 400 ms the 600 ms scale-and-fade begins. 200 ms later the line reveal
     * starts, then each stripe grows to full length 100 ms after the previous one. The circle then
     * overshoots to its rest radius, and 600 ms later the idle loop takes over.
     */
    private fun startScript() {
        stopScript()
        scriptJob = GlobalScope.launchUI {
            delay(400)
            startScaleAnim()
            delay(200)
            startRevealLine()
            stripes.forEach {
                it.toMaxLength()
                delay(100)
            }
            circleToMinRadius()
            delay(600)
            startIdle()
        }
    }

    /**
     * Puts everything into the hidden start state of the intro (half scale, transparent, zero
     * lengths and radius) and cancels every job and animator except the redraw loop.
     */
    private fun stopScript() {
        musicMode = false
        linePath.rewind()
        scaleFactor = 0.5f
        blackPaint.alpha = 0
        pinkPaint.alpha = 0
        redPaint.alpha = 0
        redLineEnd.set(0f, 0f)
        stripes.forEach { data ->
            data.anim?.cancel()
            data.stripe.length = 0f
            data.stripe.alpha = 0f
        }
        radius = 0f

        scriptJob?.cancel()
        lineAnim?.cancel()
        scaleAnim?.cancel()
        circleAnim?.cancel()
        toIdleJob?.cancel()

        lastDrawTime = Long.MAX_VALUE
        idleAnim?.cancel()
    }

    /**
     * Jumps straight to the finished intro state without animation; used when music interrupts the
     * intro.
     */
    private fun toEndScript() {
        linePath.rewind()
        linePolygon.fraction = 1f
        linePath += linePolygon
        scaleFactor = 1f
        blackPaint.alpha = 255
        pinkPaint.alpha = 255
        redPaint.alpha = 255
        redLineEnd.set(redLineMaxX, redLineMaxY)
        stripes.forEach { data ->
            data.stripe.length = data.maxLength
            data.stripe.alpha = 1f
        }
        radius = minRadius
    }

    private fun startScaleAnim() {
        scaleAnim?.cancel()
        scaleAnim = ValueAnimator.ofFloat(0.5f, 1f).apply {
            addUpdateListener {
                scaleFactor = it.animatedValue as Float
                // Maps scale 0.5..1 onto opacity 0..1; e.g. scale 0.75 gives alpha 0.5, paint
                // alpha 127 and a red bar at half its full size.
                val alpha = (scaleFactor - 0.5f) * 2f
                blackPaint.alpha = (255 * alpha).toInt()
                pinkPaint.alpha = (255 * alpha).toInt()
                redPaint.alpha = (255 * alpha).toInt()
                redLineEnd.set(redLineMaxX * alpha, redLineMaxY * alpha)
                stripes.forEach { data ->
                    data.stripe.alpha = alpha
                }
            }
            duration = 600
            start()
        }
    }

    /**
     * Per-stripe layout data: anchor position, full length, the drawable stripe and its running
     * grow animation.
     */
    class StripeData(val pos: PointF = PointF(), var maxLength: Float = 0f, val stripe: MirrorStripe, var anim: ValueAnimator? = null) {
        /**
         * Animates from the current length, so a stripe already longer than maxLength shrinks
         * back, with an overshoot at the end.
         */
        fun toMaxLength() {
            anim?.cancel()
            anim = ValueAnimator.ofFloat(stripe.length, maxLength).apply {
                addUpdateListener {
                    stripe.length = it.animatedValue as Float
                }
                interpolator = OvershootInterpolator()
                duration = 600
                start()
            }
        }
    }

    internal fun startIdle() {
        idleAnim?.cancel()
        idleAnim = AnimatorSet()

        // The idle loop only moves stripes 1..6; brown at index 0 keeps its length.
        if (stripes.size <= 1) return

        // Snapshot of the lengths when idle starts; every phase returns to these values.
        val base = FloatArray(stripes.size - 1) { stripes[it + 1].stripe.length }
        val moves = (0 until stripes.size - 1).map { index ->
            val amp = 50f.dp
            // Each stripe wanders through four random offsets within ±50 dp and back over 15 to 17
            // s.
            ValueAnimator.ofFloat(base[index], base[index] + random.nextFloat(-amp, amp), base[index] + random.nextFloat(-amp, amp), base[index] + random.nextFloat(-amp, amp), base[index] + random.nextFloat(-amp, amp), base[index]).apply {
                addUpdateListener {
                    stripes[index + 1].stripe.length = it.animatedValue as Float
                }
                duration = 16000 + random.nextLong(-1000, 1000)
            }
        }.let { items -> AnimatorSet().apply { playTogether(*items.toTypedArray()) } }

        val deltaAmp = 50f.dp
        val expand = (0 until stripes.size - 1).map { index ->
            ValueAnimator.ofFloat(base[index], deltaAmp).apply {
                addUpdateListener {
                    stripes[index + 1].stripe.length = it.animatedValue as Float
                }
                duration = 800
                startDelay = index * 200L
            }
        }.let { items -> AnimatorSet().apply { playTogether(*items.toTypedArray()) } }

        val pulse = (0 until stripes.size - 1).map { index ->
            ValueAnimator.ofFloat(deltaAmp, base[0], deltaAmp).apply {
                addUpdateListener {
                    stripes[index + 1].stripe.length = it.animatedValue as Float
                }
                duration = 1600
                startDelay = index * 300L
            }
        }.let { items -> AnimatorSet().apply { playTogether(*items.toTypedArray()) } }

        val squeeze = (0 until stripes.size - 1).map { index ->
            ValueAnimator.ofFloat(deltaAmp, base[index]).apply {
                addUpdateListener {
                    stripes[index + 1].stripe.length = it.animatedValue as Float
                }
                duration = 800
                startDelay = index * 200L
            }
        }.also { items ->
            // The last animator restarts the idle loop unless the sequence was cancelled
            val abort = AtomicReference<Boolean?>(false)
            items.last().addListener(SuprematismDrawableStartIdleInlinedDoOnCancelClosure(abort))
            items.last().addListener(SuprematismDrawableStartIdleInlinedDoOnEndClosure(abort, this))
        }.let { items -> AnimatorSet().apply { playTogether(*items.toTypedArray()) } }

        // Order: random drift first, then collapse, pulse and restore in sequence.
        idleAnim?.playSequentially(moves, AnimatorSet().apply {
            playSequentially(expand, pulse, squeeze)
        })
        idleAnim?.start()
    }

    /**
     * Rebuilds the path on every frame from the polygon at the current reveal fraction, 0 to 1
     * over 600 ms.
     */
    private fun startRevealLine() {
        lineAnim?.cancel()
        lineAnim = ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener {
                linePolygon.fraction = it.animatedValue as Float
                linePath.rewind()
                linePath += linePolygon
            }
            duration = 600
            start()
        }
    }

    /**
     * Starts from the current radius, so it works both from 0 in the intro and from a
     * music-enlarged circle.
     */
    private fun circleToMinRadius() {
        circleAnim?.cancel()
        circleAnim = ValueAnimator.ofFloat(radius, minRadius).apply {
            addUpdateListener {
                radius = it.animatedValue as Float
            }
            interpolator = OvershootInterpolator()
            duration = 600
            start()
        }
    }

    /**
     * Running means the redraw loop is active; audio capture and animations do not count.
     */
    override fun isRunning(): Boolean = invalidateJob?.isActive == true

    /**
     * Redraws about every 20 ms after a 200 ms delay, then opens audio capture and restarts the
     * intro from its hidden state.
     */
    override fun start() {
        invalidateJob?.cancel()
        invalidateJob = GlobalScope.launchUI {
            delay(200)
            while (true) {
                invalidateSelf()
                delay(20)
            }
        }
        startCaptureSounds()
        startScript()
    }

    /**
     * Does nothing unless the redraw loop is active; otherwise it cancels the loop, resets to the
     * hidden state and releases audio capture.
     */
    override fun stop() {
        if (!isRunning) {
            return
        }
        invalidateJob?.cancel()
        stopScript()
        stopCaptureSounds()
    }

    /**
     * Alpha and color filters are ignored; each paint manages its own opacity.
     */
    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
