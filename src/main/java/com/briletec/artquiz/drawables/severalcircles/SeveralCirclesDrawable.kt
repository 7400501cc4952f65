/*
 * An animated Android drawable that paints coloured, blurred circles on a black background around
 * one large dark-blue circle, and forwards touches to the smaller circles. On the first frame and
 * on every size change, draw calls onCanvasChanged, which derives every radius and position from
 * the canvas size and reassigns the circles' behaviours. Each frame then paints, in order: the two
 * lights, the circles, the lines between same-tag circles, an eclipse and a small ringed disc.
 * start runs a coroutine that redraws about 50 times a second, fades the interactive circles in
 * one by one, then starts the eclipse and the lights. stop cancels all of that and resets the
 * layout, and init and release call start and stop at most once each through isInit.
 */
package com.briletec.artquiz.drawables.severalcircles

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PointF
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import androidx.core.graphics.withTranslation

import com.briletec.artquiz.drawables.Initializable
import com.briletec.artquiz.drawables.Touchable
import com.briletec.artquiz.drawables.kandinsky.KSunDrawable
import com.briletec.utils.launchUI
import com.briletec.utils.normalize
import com.briletec.utils.plus
import com.briletec.utils.times

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class SeveralCirclesDrawable : Drawable(), Animatable, Initializable, Touchable {
    override var isInit: Boolean = false
    /**
     * Both sizes start at -1, which no real canvas can have, so the first draw always runs the
     * layout.
     */
    private var width: Int = -1
    private var height: Int = -1
    /**
     * The redraw coroutine; isRunning is true only while this job is active.
     */
    private var invalidateJob: Job? = null
    private val blackPaint: Paint = Paint().apply { isAntiAlias = true; color = Color.BLACK }
    private val yellowPaint: Paint = Paint().apply { color = 0xFFADA962.toInt() }

    /**
     * The 20f radii are overwritten in onCanvasChanged before anything is drawn; only the colours
     * and tags set here last.
     */
    private val darkBlueCircle: KCircle = KCircle(0xFF1C48B1.toInt(), 20f, tag = Tag.DARK_BLUE)
    private val yellowCircle: KCircle = KCircle(0xAAEADB36.toInt(), 20f, tag = Tag.YELLOW)
    private val redCircle: KCircle = KCircle(0xAAA22D35.toInt(), 20f, tag = Tag.RED)
    private val brownCircle: KCircle = KCircle(0xAA583426.toInt(), 20f, tag = Tag.DARK_BROWN)
    private val brown2Circle: KCircle = KCircle(0xAA8E4A35.toInt(), 20f, tag = Tag.DARK_BROWN)
    private val yellow2Circle: KCircle = KCircle(0xAAAD8935.toInt(), 20f, tag = Tag.YELLOW)
    private val lightVioletCircle: KCircle = KCircle(0xAA8E93BB.toInt(), 20f, tag = Tag.LIGHT_VIOLET)
    private val yellow3Circle: KCircle = KCircle(0xAAAC7B2C.toInt(), 20f, tag = Tag.BROWN)
    private val yellow4Circle: KCircle = KCircle(0xAA796E30.toInt(), 20f, tag = Tag.YELLOW)
    private val blueCircle: KCircle = KCircle(0xAA4386B1.toInt(), 20f, tag = Tag.BLUE)
    private val red2Circle: KCircle = KCircle(0xAACE6381.toInt(), 20f, tag = Tag.RED)
    private val greenCircle: KCircle = KCircle(0xAA86BF96.toInt(), 20f, tag = Tag.GREEN)
    private val blue2Circle: KCircle = KCircle(0xAA6CA1C1.toInt(), 20f, tag = Tag.BLUE)
    private val yellow5Circle: KCircle = KCircle(0xAAC79534.toInt(), 20f, tag = Tag.YELLOW)
    private val darkVioletCircle: KCircle = KCircle(0xAAB479BD.toInt(), 20f, tag = Tag.DARK_VIOLET)
    private val darkGreenCircle: KCircle = KCircle(0xEE243E3D.toInt(), 20f, tag = Tag.DARK_GREEN)
    private val yellow6Circle: KCircle = KCircle(0xAAE4D697.toInt(), 20f, tag = Tag.YELLOW)
    private val red3Circle: KCircle = KCircle(0xAAE086BA.toInt(), 20f, tag = Tag.RED)
    private val yellow7Circle: KCircle = KCircle(0xAAC7BB45.toInt(), 20f, tag = Tag.YELLOW)
    private val blue3Circle: KCircle = KCircle(0xAA2F6CA5.toInt(), 20f, tag = Tag.BLUE)
    private val red4Circle: KCircle = KCircle(0xAAE285A0.toInt(), 20f, tag = Tag.RED)
    private val brown3Circle: KCircle = KCircle(0xAA968665.toInt(), 20f, tag = Tag.BROWN)
    private val violetCircle: KCircle = KCircle(0xAAB38AC2.toInt(), 20f, tag = Tag.VIOLET)

    /**
     * Each group gets one radius factor and one blur in onCanvasChanged. Together the groups hold
     * 2 + 4 + 8 + 4 + 3 = 21 circles, all of which go into interactList.
     */
    private val groupNanos = mutableListOf(red4Circle, violetCircle)
    private val group0 = mutableListOf(blue2Circle, yellow5Circle, yellow7Circle, blue3Circle)
    private val group1 = mutableListOf(redCircle, yellowCircle, brownCircle, brown2Circle, yellow2Circle, red2Circle, yellow6Circle, brown3Circle)
    private val group2 = mutableListOf(lightVioletCircle, yellow4Circle, greenCircle, red3Circle)
    private val group3 = mutableListOf(yellow3Circle, blueCircle, darkVioletCircle)

    /**
     * Black circles have no tag, so cross never links them. black2CircleArea has colour 0 and is
     * not in allCircles; it appears only in circleBlueLight's list.
     */
    private val blackCircle: KCircle = KCircle(0xFF000000.toInt(), 0f)
    private val black2Circle: KCircle = KCircle(0xFF000000.toInt(), 0f)
    private val black2CircleArea: KCircle = KCircle(0, 0f)
    private val black3Circle: KCircle = KCircle(0xFF000000.toInt(), 0f)
    internal val eclipse = KSunDrawable(0xFF000000.toInt(), 0xFF70C3FF.toInt(), 3f)
    /**
     * Both lights take some of their circles from these shared instances, so their base points
     * must be recomputed after every layout.
     */
    internal val circleBlueLight = KCircleLight(listOf(darkBlueCircle, darkVioletCircle, brown2Circle, yellow2Circle, black2CircleArea), 0x5583B7AB, 1.2f, 15f)
    internal val circleWhiteLight = KCircleLight(listOf(darkBlueCircle, darkVioletCircle), 0x55D5DBD7, 1.1f, 5f)

    /**
     * This order sets the fade-in order in start. The loop waits 100 ms per entry, so the eclipse
     * and lights start 21 × 100 = 2.1 s after start.
     */
    internal val interactList = mutableListOf<KCircle>().also {
        it.addAll(groupNanos)
        it.addAll(group0)
        it.addAll(group1)
        it.addAll(group2)
        it.addAll(group3)
    }

    /**
     * Drawn in list order, so later circles sit on top: the dark-blue circle is at the bottom and
     * black2Circle at the top. The same list feeds cross every frame.
     */
    private val allCircles = mutableListOf<KCircle>().also {
        it.add(darkBlueCircle)
        it.add(blackCircle)
        it.add(darkGreenCircle)
        it.addAll(group3)
        it.addAll(group2)
        it.addAll(group1)
        it.addAll(group0)
        it.addAll(groupNanos)
        it.add(black2Circle)
    }

    // Connects circles of the same colour tag
    private val cross = KCirclesCross(10) { first: KCircle, second: KCircle ->
        first.tag != null && first.tag == second.tag
    }

    /**
     * Order matters: the dark-blue circle is sized first because everything else scales from it,
     * and group radii are set before positions because the placements use them. Example for
     * 1000×2000: radius 320 at (515, 863.8); dark green gets radius 119.4 at (918.6, 758.2).
     */
    private fun onCanvasChanged() {
        interactList.forEach {
            it.circleScale = 0f
            it.center.set(Float.MIN_VALUE, Float.MIN_VALUE)
        }

        darkBlueCircle.also {
            it.radius = width * 0.32f
            it.x = width * 0.515f
            it.y = height * 0.4319f
            it.enableBlur(32f)
        }

        darkGreenCircle.also {
            it.radius = darkBlueCircle.radius * 0.3731f
            // Reads darkGreenCircle.radius, which the line above has just set, so those two lines
            // cannot be swapped.
            it.x = darkBlueCircle.x + darkBlueCircle.radius + (darkGreenCircle.radius * 0.7f)
            it.y = darkBlueCircle.y - (darkBlueCircle.radius * 0.33f)
            it.enableBlur(32f)
        }

        val blackBasePoint = PointF(darkBlueCircle.x, darkBlueCircle.y)

        // With a big radius of 320 the group radii come out as 17.1, 28.4, 57.0, 69.0 and 97.5.
        groupNanos.forEach {
            it.radius = darkBlueCircle.radius * 0.0533f
            it.enableBlur(8f)
        }

        group0.forEach {
            it.radius = darkBlueCircle.radius * 0.0888f
        }

        group1.forEach {
            it.radius = darkBlueCircle.radius * 0.1781f
            it.enableBlur(8f)
        }

        group2.forEach {
            it.radius = darkBlueCircle.radius * 0.2157f
            it.enableBlur(12f)
        }

        group3.forEach {
            it.radius = darkBlueCircle.radius * 0.3046f
            it.enableBlur(16f)
        }

        yellowCircle.also {
            it.x = width * 0.088f
            it.y = height * 0.649f
        }

        // Each placement reads positions set earlier in this method, so moving a block changes
        // every circle that is placed from it.
        redCircle.also {
            it.x = yellowCircle.x + yellowCircle.radius
            it.y = yellowCircle.y + yellowCircle.radius / 2
        }

        brownCircle.also {
            it.x = redCircle.x + redCircle.radius
            it.y = yellowCircle.y + yellowCircle.radius / 2
        }

        brown2Circle.also {
            it.x = brownCircle.x + brownCircle.radius / 3
            it.y = brownCircle.y - brownCircle.radius * 1.5f
        }

        yellow2Circle.also {
            it.x = brown2Circle.x - brown2Circle.radius * 1.2f
            it.y = brown2Circle.y - brown2Circle.radius * 1.2f
        }

        lightVioletCircle.also {
            it.x = darkBlueCircle.x - darkBlueCircle.radius * 0.05f
            it.y = darkBlueCircle.y + darkBlueCircle.radius
        }

        (blackBasePoint + PointF(1f, 1f).normalize() * darkBlueCircle.radius).let {
            // Starts from the big circle's centre moved along the (1, 1) diagonal, scaled by its
            // radius, then shifts up and left by 0.3 of this circle's own radius.
            yellow3Circle.also { y ->
                y.x = it.x - y.radius * 0.3f
                y.y = it.y - y.radius * 0.3f
            }
        }

        yellow4Circle.also {
            it.x = yellow3Circle.x - yellow3Circle.radius
            it.y = yellow3Circle.y + yellow3Circle.radius * 0.1f
        }

        blueCircle.also {
            it.x = yellow3Circle.x
            it.y = yellow3Circle.y + yellow3Circle.radius * 1.9f
        }

        red2Circle.also {
            it.x = yellow3Circle.x + yellow3Circle.radius
            it.y = yellow3Circle.y + yellow3Circle.radius * 0.5f
        }

        greenCircle.also {
            it.x = yellow3Circle.x - yellow3Circle.radius * 0.66f
            it.y = yellow3Circle.y - yellow3Circle.radius - it.radius * 0.5f
        }

        blue2Circle.also {
            it.x = yellow4Circle.x - greenCircle.radius - it.radius
            it.y = greenCircle.y + it.radius
        }

        yellow5Circle.also {
            it.x = blueCircle.x - blueCircle.radius - it.radius
            it.y = blueCircle.y + blueCircle.radius * 2 + it.radius
        }

        darkVioletCircle.also {
            it.x = darkBlueCircle.x + darkBlueCircle.radius * 0.4f
            it.y = darkBlueCircle.y - darkBlueCircle.radius * 0.7f
        }

        yellow6Circle.also {
            it.x = darkGreenCircle.x + it.radius * 0.2f
            it.y = darkGreenCircle.y - darkGreenCircle.radius - it.radius * 1.8f
        }

        red3Circle.also {
            it.x = darkBlueCircle.x - darkBlueCircle.radius - it.radius * 2f
            it.y = darkBlueCircle.y - darkBlueCircle.radius * 0.9f
        }

        yellow7Circle.also {
            it.x = red3Circle.x - it.radius
            it.y = red3Circle.y - red3Circle.radius * 2f - it.radius
        }

        blue3Circle.also {
            it.x = yellowCircle.x
            it.y = yellowCircle.y + yellowCircle.radius * 4
        }

        red4Circle.also {
            it.x = blue3Circle.x - blue3Circle.radius * 2f
            it.y = blue3Circle.y - blue3Circle.radius * 2f
        }

        brown3Circle.also {
            it.x = blueCircle.x + blueCircle.radius * 2f + it.radius
            it.y = blueCircle.y + blueCircle.radius
        }

        violetCircle.also {
            it.x = lightVioletCircle.x - lightVioletCircle.radius * 1.5f
            it.y = lightVioletCircle.y - lightVioletCircle.radius * 0.6f
        }

        // Runs after all radii are final because FreeKCircleBehavior is built with the current
        // radius. Clearing first keeps a relayout from stacking behaviours.
        interactList.forEach {
            it.behaviors.clear()
            it.behaviors.add(FreeKCircleBehavior(it.radius))
            it.startBehavior(FreeKCircleBehavior::class)
            it.afterResurrectBehavior = FreeKCircleBehavior::class
        }

        // x = cx − R + r puts this circle's left and top edges on the big circle's bounding box.
        // For R = 320, r is 220.1 and x = 415.1.
        blackCircle.also {
            it.radius = darkBlueCircle.radius * 0.6878f
            it.x = darkBlueCircle.x - darkBlueCircle.radius + it.radius
            it.y = darkBlueCircle.y - darkBlueCircle.radius + it.radius
            it.enableBlur(32f)
            it.behaviors.clear()
            it.behaviors.add(KCircleInCircleBehavior(darkBlueCircle))
            it.startBehavior(KCircleInCircleBehavior::class)
        }

        black2Circle.also {
            // Depends on groupNanos having been sized above. The x position scales the big
            // circle's x, not its radius.
            it.radius = groupNanos.first().radius * 0.8f
            it.x = darkBlueCircle.x * 0.8f
            it.y = darkBlueCircle.y + darkBlueCircle.radius * 1.2f
        }

        black2CircleArea.also {
            // Shares black2Circle's centre at three times its radius, which gives circleBlueLight
            // a larger area there than the visible circle.
            it.radius = black2Circle.radius * 3f
            it.x = black2Circle.x
            it.y = black2Circle.y
        }

        black3Circle.also {
            it.radius = black2Circle.radius
            it.x = darkBlueCircle.x + it.radius + darkBlueCircle.radius * 0.8f
            it.y = darkBlueCircle.y + it.radius + darkBlueCircle.radius * 0.8f
        }

        // The eclipse is sized from half of the dark-green circle's radius, and draw later centres
        // it on that circle.
        eclipse.setBoundsByWidth(darkGreenCircle.radius / 2f)


        // Must run after every circle in the lights' lists has been placed.
        circleWhiteLight.calculateBasePoints()
        circleBlueLight.calculateBasePoints()

        // Replays the fade-in, since the scales were just reset to 0. stop calls this method
        // again, but by then the job is cancelled and isRunning is false, so the nested call does
        // not restart.
        if (isRunning()) {
            stop()
            start()
        }
    }

    override fun draw(canvas: Canvas) {
        // A size change relays out and rebuilds behaviours inside draw, before anything is
        // painted.
        if (canvas.width != width || canvas.height != height) {
            width = canvas.width
            height = canvas.height
            onCanvasChanged()
        }

        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), blackPaint)

        circleBlueLight.draw(canvas)
        circleWhiteLight.draw(canvas)

        allCircles.forEach { it.draw(canvas) }

        // Recomputed every frame because behaviours move the circles between frames.
        cross.compute(allCircles)
        cross.draw(canvas)

        // Drawn apart from allCircles so that it sits above the cross lines.
        black3Circle.draw(canvas)

        // Shifting by half the bounds centres the eclipse on the dark-green circle.
        val eclipseX = darkGreenCircle.x - eclipse.bounds.width() * 0.5f
        val eclipseY = darkGreenCircle.y - eclipse.bounds.height() * 0.5f
        canvas.withTranslation(eclipseX, eclipseY) {
            eclipse.draw(canvas)
        }

        // The disc sits on the big circle's left edge, 0.3R below its centre. Fills at 1.1r black,
        // r yellow and 0.8r black leave a yellow ring; for r = 17.1 the ring runs from 13.7 to
        // 17.1.
        val sunX = darkBlueCircle.x - darkBlueCircle.radius
        val sunY = darkBlueCircle.y + darkBlueCircle.radius * 0.3f
        canvas.withTranslation(sunX, sunY) {
            drawCircle(0f, 0f, groupNanos.first().radius * 1.1f, blackPaint)
            drawCircle(0f, 0f, groupNanos.first().radius, yellowPaint)
            drawCircle(0f, 0f, groupNanos.first().radius * 0.8f, blackPaint)
        }
    }

    /**
     * Passed unchanged to every interactive circle's touch handler.
     */
    override var offsetX = 0f
    override var offsetY = 0f

    override fun onTouchEvent(event: MotionEvent) {
        interactList.forEach { it.onTouchEvent(event, offsetX, offsetY) }
    }


    override var onStateChanged: ((running: Boolean) -> Unit)? = null

    override fun start() {
        // Cancelling first keeps at most one redraw loop referenced by invalidateJob.
        invalidateJob?.cancel()
        invalidateJob = GlobalScope.launchUI {
            // Hides every interactive circle before the staggered fade-in.
            interactList.forEach { it.circleScale = 0f }
            launchUI {
                for (i in interactList) {
                    // Only circles with manualScale animate, but the 100 ms wait happens for every
                    // entry.
                    if (i.manualScale)
                        i.animateScale(0f, 1f, "interactive")
                    delay(100)
                }

                // The eclipse and lights start only once the fade-in loop has finished.
                eclipse.start()
                eclipse.isInit = true

                circleWhiteLight.start()
                circleBlueLight.start()
            }

            while (true) {
                // 1000 / 50 gives a 20 ms frame interval, and the loop runs until the job is
                // cancelled.
                invalidateSelf()
                delay(1000 / 50)
            }
        }
    }

    override fun stop() {
        // Returning here when not running skips the layout reset.
        if (!isRunning()) return

        circleBlueLight.cancel()
        circleWhiteLight.cancel()

        invalidateJob?.cancel()
        eclipse.stop()
        // Resets scales, positions and behaviours so the next start begins from the initial
        // layout.
        onCanvasChanged()
    }

    override fun isRunning(): Boolean =
        invalidateJob?.isActive ?: false

    /**
     * Alpha and colour filters are ignored, and opacity is always reported as translucent.
     */
    override fun setAlpha(alpha: Int) {}
    override fun setColorFilter(colorFilter: ColorFilter?) {}
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun init() {
        // A second init is ignored, so start runs only once until release.
        if (isInit) return
        isInit = true
        start()
    }

    /**
     * Does the same synchronous work as init, and hasAsync is false.
     */
    override suspend fun initAsync() {
        init()
    }

    override val hasAsync = false

    override fun release() {
        // Does nothing unless init has run, then clears the flag and stops.
        if (!isInit) return
        isInit = false
        stop()
    }

    /**
     * Used only by the cross predicate. Several circles share a tag, and those are the ones that
     * get linked.
     */
    enum class Tag {
        YELLOW, BROWN, DARK_BROWN, RED, BLUE, DARK_BLUE,
        VIOLET, LIGHT_VIOLET, DARK_VIOLET,
        GREEN, DARK_GREEN
    }
}
