/*
 * Puts a full-screen overlay on the activity's decor view that highlights one target (a view, a
 * toolbar menu item or a bare point) with a pulsing inner circle and a larger outer circle holding
 * the title, the description and an optional image. Each show call first adds the view to the
 * decor and then finds the target. Menu items are polled until they exist, and views wait for
 * layout. The target's center then goes to init, which builds all the renderers, computes the
 * outer circle's center and radius, opens the circle and starts the pulse. From then on the outer
 * circle's progress callback drives every other layer, and TouchController turns drags and taps
 * into open or close. When collapse finishes, the view removes itself and fires the callbacks.
 */
package com.briletec.ui.discovery

import android.app.Activity
import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.SpannableStringBuilder
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.view.iterator
import com.briletec.ui.controls.append
import com.briletec.ui.utils.colorOrNull
import com.briletec.ui.utils.dimenOrNull
import com.briletec.utils.farDist
import com.briletec.utils.getCenter
import com.briletec.utils.getDp
import com.briletec.utils.getSp
import com.briletec.utils.inc
import com.briletec.utils.minus
import com.briletec.utils.plus
import com.briletec.utils.sortedByDistTo
import kotlin.math.max

/**
 * Create instance of DiscoveryView and give it attach to an Activity and some target View to create awesome fading highlighting animation.
 */
class DiscoveryView(
        val activity: Activity,
        viewId: Int,
        var title: CharSequence? = null,
        var descr: CharSequence? = null,
        var textAlign: Layout.Alignment = Layout.Alignment.ALIGN_NORMAL,
        var outerCircleAlpha: Float = 0.96F,
        image: Drawable? = null,
        icon: Drawable? = null,
        outerCircleColorId: Int = -1,
        innerCircleColorId: Int = -1,
        dimColorId: Int = -1,
        titleTextColorId: Int = -1,
        descrTextColorId: Int = -1,
        outerCircleColor: Int = 0x73B8EC,
        innerCircleColor: Int = 0xFFffffff.toInt(),
        dimColor: Int = 0x50000000,
        titleTextColor: Int = 0xFFffffff.toInt(),
        descrTextColor: Int = 0xAAffffff.toInt(),
        titleTextDimen: Int = -1,
        descriptionTextDimen: Int = -1,
        titleTextSizeSp: Int = 20,
        descrTextSizeSp: Int = 18,
        var titleFontRes: Int = -1,
        var descrFontRes: Int = -1,
        val innerCircleRadius: Float = DiscoveryView.innerCircleRadius,
        var drawShadow: Boolean = true,
        var onTargetClick: ((View) -> Unit)? = null,
        var onCancel: ((View) -> Unit)? = null,
        var onDismissed: ((View) -> Unit)? = null) : View(activity) {

    /**
     * Param getImage can't be properly draw if hasn't proper bounds.
     * So let\'s fix this forever.
     */
    var image: Drawable? = image
        get() {
            // When the bounds are empty, the drawable is given its intrinsic size at the origin so
            // that later drawing has a size; bounds set by the caller are left untouched.
            if (field?.bounds?.isEmpty() == true) {
                field?.setBounds(0, 0, field?.intrinsicWidth ?: 0, field?.intrinsicHeight ?: 0)
            }
            return field
        }

    /**
     * Param getIcon can't be properly draw if hasn't proper bounds.
     * So let\'s fix this forever.
     */
    var icon: Drawable? = icon
        get() {
            // Works the same way as the image getter: empty bounds are replaced by the intrinsic
            // size at the origin on every read.
            if (field?.bounds?.isEmpty() == true) {
                field?.setBounds(0, 0, field?.intrinsicWidth ?: 0, field?.intrinsicHeight ?: 0)
            }
            return field
        }

    //get colors from resources or use default value
    var outerCircleColor = colorOrNull(outerCircleColorId) ?: outerCircleColor
    /**
     * Each color comes from its resource id when colorOrNull gives a value, otherwise from the raw
     * color argument; the id parameters default to -1.
     */
    var innerCircleColor = colorOrNull(innerCircleColorId) ?: innerCircleColor
    var dimColor = colorOrNull(dimColorId) ?: dimColor
    var titleTextColor = colorOrNull(titleTextColorId) ?: titleTextColor
    var descrTextColor = colorOrNull(descrTextColorId) ?: descrTextColor
    //get text size from resources or use default value
    var titleTextSizePx = dimenOrNull(titleTextDimen) ?: getSp(titleTextSizeSp).toFloat()
    /**
     * The resource dimension wins when dimenOrNull gives one; otherwise the sp value passes
     * through getSp.
     */
    var descriptionTextSizePx = dimenOrNull(descriptionTextDimen) ?: getSp(descrTextSizeSp).toFloat()

    /**
     * These dimensions are getters, so the dp conversion runs again on every access.
     */
    companion object {
        /**outer circle (fill color) turn out off some empty space*/
        val outerCirclePadding get() = getDp(40f).toFloat()

        /**text margin*/
        val innerCircleMargin get() = getDp(20f).toFloat()
        // Also serves as the default for the constructor's innerCircleRadius, which init uses as
        // half the side of the square target bounds.
        val innerCircleRadius get() = getDp(44f).toFloat()

        /**Indicates if a certain activity already has an enabled discovery*/
        fun isDisplayedNow(activity: Activity): Boolean {
            // Only direct children of the decor view are checked, which is where addToDecor places
            // this view.
            for (child in activity.window.decorView as ViewGroup) {
                if (child is DiscoveryView) return true
            }
            return false
        }
    }


    /**
     * Built fresh on every read. Plain String or StringBuilder text gets the configured font, size
     * and color through the append extension, while any other CharSequence is appended unchanged
     * with its own spans. A title "A" and a description "B" give "A\n\nB"; the blank line is added
     * only when the title added something.
     */
    val formattedText: SpannableStringBuilder
        get() {
            val formatted = SpannableStringBuilder()
            title?.let { title ->
                //Plain strings get the configured style, styled text is appended as is
                when (title) {
                    is String, is StringBuilder ->
                        formatted.append(titleFontRes, titleTextSizePx, 1, titleTextColor, text = title.toString())
                    else -> formatted.append(title)
                }
            }
            descr?.let { description ->
                if (formatted.isNotEmpty()) formatted.append('\n').append('\n')
                when (description) {
                    is String, is StringBuilder ->
                        formatted.append(descrFontRes, descriptionTextSizePx, 1, descrTextColor, text = description.toString())
                    else -> formatted.append(description)
                }
            }
            return formatted
        }

    /**
     * Stays empty until init sets it, and onDraw and onTouchEvent test this to skip work before
     * the lateinit renderers exist.
     */
    private val bounds = RectF()
    private var outerCenter: PointF = PointF()

    /**
     * Taken from the display metrics, not from this view's measured size.
     */
    private val totalWidth get() = activity.resources.displayMetrics.widthPixels
    private val totalHeight get() = activity.resources.displayMetrics.heightPixels
    /**
     * Returns a new PointF on each read, so each renderer gets its own snapshot of the center.
     */
    private val center get() = PointF(bounds.centerX(), bounds.centerY())
    /**Whether the target lies in the left half of the screen*/
    private val leftOriented get() = bounds.centerX() < totalWidth / 2f
    /**Set when the target was tapped, decides which callback fires on collapse*/
    private var targetClick = false

    /**
     * These are assigned only in init, so calling close or receiving an animation callback before
     * a show call throws UninitializedPropertyAccessException.
     */
    private lateinit var touchController: TouchController
    private lateinit var iconRenderer: IconRenderer
    private lateinit var textRenderer: TextRenderer
    private lateinit var imageRenderer: ImageRenderer
    private lateinit var outerCircle: OuterCircle
    private lateinit var pulseCircle: PulseCircle
    private var outerRadius = 0f

    private lateinit var blackout: Blackout

    init {
        id = viewId
    }

    /**
     * Runs once right away, then re-posts itself on the toolbar every 50 ms until the item is
     * found or the activity is finishing; there is no limit on attempts.
     */
    private fun awaitMenu(toolbar: Toolbar, menuItemId: Int) {
        object : Runnable {
            override fun run() {
                if (!activity.isFinishing) {
                    if (!findMenu(toolbar, menuItemId)) {
                        toolbar.postDelayed(this, 50)
                    }
                }
            }
        }.run()
    }

    //menu item get visible later
    private fun findMenu(toolbar: Toolbar, menuItemId: Int): Boolean {
        // A null menu or an item view that is not yet inflated returns false, and awaitMenu then
        // tries again.
        return if (toolbar.menu != null) {
            val item = toolbar.findViewById<View>(menuItemId)
            if (item != null) {
                awaitLocation(item)
                true
            } else false
        } else false
    }

    /**
     * A zero width or height means the target has not been laid out yet, so the lookup waits for
     * one posted message; findLocation does not check the size again.
     */
    private fun awaitLocation(target: View) {
        if (target.width > 0 && target.height > 0) {
            findLocation(target)
        } else {
            target.post { findLocation(target) }
        }
    }

    /**
     * Only the visible part on screen counts. Just its center goes to init, which replaces bounds
     * with a square around that center.
     */
    private fun findLocation(target: View) {
        if (activity.isFinishing) return

        val globalVisible = Rect()
        target.getGlobalVisibleRect(globalVisible)
        bounds.set(globalVisible)

        init(bounds.getCenter())
    }

    /**
     * The order matters: the text needs the square bounds, the image layout needs the text rect,
     * the outer center needs both, and the radius needs the outer center. For example,
     * innerCircleRadius 88 px and center (500,300) give bounds (412,212,588,388).
     */
    private fun init(targetCenter: PointF) {
        bounds.set(
                targetCenter.x - innerCircleRadius,
                targetCenter.y - innerCircleRadius,
                targetCenter.x + innerCircleRadius,
                targetCenter.y + innerCircleRadius)

        textRenderer = TextRenderer(
                activity, bounds,
                formattedText, innerCircleMargin,
                center, textAlign,
                { invalidate() })

        imageRenderer = ImageRenderer(
                center, image, bounds, textRenderer.textRect,
                { leftOriented })

        outerCenter = computeOuterCenter(textRenderer.textRect, center, imageRenderer.imageRect)
        // The renderers were built before the outer center existed, so it is pushed into them
        // here.
        textRenderer.outerCenter = outerCenter
        imageRenderer.outerCenter = outerCenter

        outerRadius = computeRadius(bounds, outerCenter, textRenderer.textRect, imageRenderer.imageRect)

        // bounds.width() / 2 equals innerCircleRadius, because init made bounds square.
        touchController = TouchController(center,
                outerCenter,
                outerRadius,
                bounds.width() / 2,
                { onMove(it) }, { onCancel() },
                { onTapOutside() }, { onTapTarget() })

        // blackBackgroung should be on bottom
        blackout = Blackout(dimColor, outerCenter)

        // The inner fill color is passed only when an icon exists; otherwise null goes in its
        // place.
        outerCircle = OuterCircle(center, outerRadius, outerCenter, outerCircleAlpha,
                drawShadow, outerCircleColor,
                if (icon != null) innerCircleColor else null,
                { onFractionChanged(it) }, { onCollapsed() },
                { invalidate() })

        // the pulse keeps the cut-out of the outer circle in sync
        pulseCircle = PulseCircle(center, bounds.width() / 2, {
            // Each pulse update copies its radius into the outer circle's cut-out, so the hole
            // follows the pulse.
            outerCircle.cutRadius = pulseCircle.currentRadius
            invalidate()
        })

        // Set once before the first frame so the cut-out is right before the pulse first reports.
        outerCircle.cutRadius = pulseCircle.currentRadius

        iconRenderer = IconRenderer(center, icon)

        open()
        pulseCircle.start()

        invalidate()
    }

    /**
     * The horizontal shift is -20 dp in the left third of the screen and +20 dp in the right
     * third. The vertical shift is height/4 + 40 of the image, treated as dp: negative unless the
     * target lies in the bottom fifth. An 80 px image gives getDp(-60) for a target near the top.
     */
    private fun computeOuterCenter(textRect: RectF, center: PointF, imageRect: RectF): PointF {
        val outerCenter = PointF()

        val imagePadding = imageRect.height() / 4f + 40
        val shiftWidth = when {
            center.x < totalWidth / 3f -> -getDp(20f)
            center.x > totalWidth * 2 / 3f -> getDp(20f)
            else -> 0f
        }

        val shiftHeight = getDp(if (center.y < totalHeight * 4f / 5f) -imagePadding else imagePadding)

        // The base point is the center of the rect made by inc and plus from the padded text rect
        // and the target bounds grown by the pulse's extra radius; the shifts are applied after
        // it.
        val textAreaFarCorner = textRect.inc(outerCirclePadding).plus(bounds.inc(PulseCircle.totalExtraRadius))

        outerCenter.x = textAreaFarCorner.centerX()
        outerCenter.y = textAreaFarCorner.centerY()

        outerCenter.offset(shiftWidth, shiftHeight)

        return outerCenter
    }

    /**
     * Takes the largest of three reaches. Reaching the target's far edge: 300 + 88 + 20 = 408. The
     * text's far corner plus padding: 350 + 80 = 430. The image reach minus its offset. With no
     * image the result is 430.
     */
    private fun computeRadius(target: RectF, outerCenter: PointF, textBounds: RectF, imageBounds: RectF): Float {
        val targetCenter = target.getCenter()
        val textFarCorner = outerCenter.farDist(textBounds)
        val imageFarCorner = if (!imageBounds.isEmpty) {
            // Measures to the element at index 2 of the corners ordered by sortedByDistTo; an
            // empty image gives 0 before the offset is subtracted.
            val farRef = imageBounds.sortedByDistTo(outerCenter)
            outerCenter.minus(farRef[2]).length()
        } else 0f

        //This is the distance from the outer center to the far edge of the target including the pulse
        val globalDistance = outerCenter.minus(targetCenter).length() + target.width() / 2 + PulseCircle.totalExtraRadius
        val offset = ImageRenderer.computeExtraOffset(activity, targetCenter, imageBounds, target)

        //Some fields are included in full into the radius, others only have a part, you need to know what is the largest
        val outer = max(
                globalDistance,
                max(textFarCorner + outerCirclePadding, imageFarCorner - offset))

        return outer
    }

    /**
     * Called with the outer circle's progress. Every layer is tuned, then each gets the circle's
     * current radius and center, so the text, image and dimming clip follow the moving circle.
     */
    internal fun onFractionChanged(floatValue: Float) {
        blackout.tuning(floatValue)

        pulseCircle.tuning(floatValue)

        textRenderer.tuning(floatValue)
        imageRenderer.tuning(floatValue)
        iconRenderer.tuning(floatValue)

        //Mask makes an effect on the rendering of the text
        textRenderer.clipRadius = outerCircle.currentRadius
        imageRenderer.clipRadius = outerCircle.currentRadius

        blackout.clipRadius = outerCircle.currentRadius

        textRenderer.outerCenter = outerCircle.currentCenter
        imageRenderer.outerCenter = outerCircle.currentCenter
        blackout.outerCenter = outerCircle.currentCenter


    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Called on every frame to keep the overlay above any decor children added after it.
        bringToFront()

        if (bounds.isEmpty) {
            return
        }

        //first make a full-screen shadow (drawing logic allows you to add a slight animation)
        blackout.draw(canvas)

        //fill all discovering
        outerCircle.draw(canvas)

        //negative mask image if available
        imageRenderer.draw(canvas)

        //mask text
        textRenderer.draw(canvas)

        //draw pulsing effect
        pulseCircle.draw(canvas)

        //draw cute icon inside inner circle
        iconRenderer.draw(canvas)
    }

    // region Listeners

    internal fun onCollapsed() {
        // Runs as the collapse callback. targetClick picks between onTargetClick and onCancel, and
        // onDismissed follows in both cases.
        val decorView = activity.window.decorView as ViewGroup
        decorView.removeView(this@DiscoveryView)
        pulseCircle.stop()

        if (targetClick) onTargetClick?.invoke(this) else onCancel?.invoke(this)
        onDismissed?.invoke(this)
    }

    /**
     * Drag progress goes straight to the outer circle, whose progress callback then updates the
     * other layers.
     */
    internal fun onMove(fraction: Float) {
        outerCircle.tuning(fraction)
    }

    internal fun onCancel() {
        // On release, more than half open reopens the circle; exactly 0.5 or less closes it.
        if (touchController.fraction > 0.5f) {
            open()
        } else {
            close()
        }
    }

    internal fun onTapOutside() {
        close()
    }

    internal fun onTapTarget() {
        // Set before close so onCollapsed reports a target click instead of a cancel.
        targetClick = true
        close()
    }

    // endregion

    /**Prevention of false-positive triggering + allows you to catch events*/
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Every touch is consumed, even before init, so views underneath get none; while the outer
        // circle animates, touches are still consumed but ignored.
        if (bounds.isEmpty) return true
        if (!outerCircle.isRunning)
            touchController.handleTouchEvent(event)
        return true
    }

    private fun open() {
        outerCircle.open()
    }

    /**
     * Starts the collapse; onCollapsed runs through the callback given to OuterCircle in init.
     */
    fun close() {
        outerCircle.collapse()
    }

    fun show(toolbar: Toolbar, menuItemId: Int) {
        // The view joins the decor before the item is found and draws nothing until init fills
        // bounds.
        addToDecor()
        awaitMenu(toolbar, menuItemId)
    }

    fun show(target: View) {
        addToDecor()
        awaitLocation(target)
    }

    /**
     * Skips the lookup and uses the given point as the target center.
     */
    fun show(targetCenter: PointF) {
        addToDecor()
        init(targetCenter)
    }

    /**
     * MATCH_PARENT in both directions makes the overlay cover the whole decor view.
     */
    private fun addToDecor() {
        val decorView = activity.window.decorView as ViewGroup
        decorView.addView(this@DiscoveryView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }
}
