/*
 * Stacks two image views in a frame: a placeholder image underneath and the main image on top.
 * setImageDrawable switches between them on null or a drawable, either at once, with a view
 * animation, or with a 200 ms cross-fade. When a corner radius or mask drawable is set,
 * dispatchDraw draws the children into an off-screen bitmap and multiplies it by the mask bitmap
 * or clips it through a rounded path. It then scales the result onto the screen and adds an
 * optional border. onSizeChanged must build the back bitmap before the mask bitmap and path,
 * because both read its size; the progress calls drive a ProgressDrawable shown as the
 * placeholder.
 */
package com.briletec.ui.controls

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ImageView.ScaleType.CENTER
import android.widget.ImageView.ScaleType.CENTER_CROP
import android.widget.ImageView.ScaleType.CENTER_INSIDE
import android.widget.ImageView.ScaleType.FIT_CENTER
import android.widget.ImageView.ScaleType.FIT_END
import android.widget.ImageView.ScaleType.FIT_START
import android.widget.ImageView.ScaleType.FIT_XY
import android.widget.ImageView.ScaleType.MATRIX

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

import com.briletec.ui.R

import com.briletec.ui.utils.drawableOrNull

open class ImageViewEx : FrameLayout {
    /**
     * Runs while imageAnimation plays on mainImageView. On start it shows both views and fades
     * defaultImageView's alpha from 1 to 0 over the same duration, so the placeholder fades out as
     * the main image animates in. On end it hides the placeholder and restores its alpha to 1 for
     * the next use.
     */
    private inner class FadeAnimationListener : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {
            mainImageView.visibility = View.VISIBLE
            defaultImageView.visibility = View.VISIBLE
            // Cancels a fade left over from an earlier start, so two animators do not drive the
            // same alpha.
            fadeAnimator?.cancel()
            fadeAnimator = ObjectAnimator.ofFloat(defaultImageView, "alpha", 1f, 0f)
                .setDuration(animation.duration)
                .also { it.start() }
        }

        override fun onAnimationEnd(animation: Animation) {
            defaultImageView.visibility = View.INVISIBLE
            defaultImageView.alpha = 1f
        }

        override fun onAnimationRepeat(animation: Animation) {
        }
    }

    /**
     * Added after defaultImageView in the constructor, so it draws on top of it.
     */
    val mainImageView = AppCompatImageView(context)
    val defaultImageView = AppCompatImageView(context)

    private val maskRect = RectF()

    /**
     * Off-screen target for masked drawing: backCanvas draws into it and imagePaint's shader
     * samples it. It exists only while isMasked() is true and the view has had a positive size.
     */
    private var backBitmap: Bitmap? = null
    /**
     * Changing the mask forces both bitmaps to be rebuilt, the back bitmap first because
     * updateMaskBitmap sizes the mask from it. Before the first layout the width is 0, so nothing
     * is built until onSizeChanged.
     */
    var maskDrawable: Drawable? = null
        set(value) {
            val changed = field != value
            field = value

            if (changed) {
                updateBackBitmap(true)
                updateMaskBitmap(true)
            }

            invalidate()
        }

    private var maskBitmap: Bitmap? = null
    private val backCanvas = Canvas()

    private val imagePaint = Paint().apply {
        isAntiAlias = true
        isFilterBitmap = true
    }
    /**
     * MULTIPLY multiplies the mask's colour and alpha with what is already in the back bitmap, so
     * transparent mask pixels erase the image and opaque ones keep it.
     */
    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.MULTIPLY)
    }
    private val bitmapPaint = Paint().apply {
        isAntiAlias = true
        isFilterBitmap = true
    }
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
    }

    private val maskPath = Path()

    /**
     * A positive radius turns on masked drawing; changing the radius rebuilds the back bitmap and
     * the rounded path.
     */
    var cornerRadius = 0f
        set(value) {
            val changed = field != value
            field = value

            if (changed) {
                updateBackBitmap(true)
                updateMaskPath()
            }

            invalidate()
        }

    /**
     * setImageDrawable also applies this tint to later drawables. A null value only clears this
     * field, and the drawable currently shown keeps any tint already applied.
     */
    var imageTint: ColorStateList? = null
        set(value) {
            field = value

            if (mainImageView.drawable != null && value != null) {
                val wrapped = DrawableCompat.wrap(mainImageView.drawable).mutate()
                DrawableCompat.setTintList(wrapped, value)
                mainImageView.setImageDrawable(wrapped)
            }
        }
    var imageTintDefault: ColorStateList? = null
        set(value) {
            field = value

            if (defaultImageView.drawable != null && value != null) {
                val wrapped = DrawableCompat.wrap(defaultImageView.drawable).mutate()
                DrawableCompat.setTintList(wrapped, value)
                defaultImageView.setImageDrawable(wrapped)
            }
        }

    /**
     * Assigning cancels any running fade and attaches fadeListener to the new animation, so the
     * placeholder fades out whenever the animation plays.
     */
    var imageAnimation: Animation? = null
        set(value) {
            cancelImageAnimation()
            value?.setAnimationListener(fadeListener)
            field = value
        }

    /**
     * Stored on strokePaint; drawStroke draws nothing while the width is 0 or less.
     */
    var borderWidth: Float
        get() = strokePaint.strokeWidth
        set(value) {
            strokePaint.strokeWidth = value
            invalidate()
        }
    var borderColor: Int
        get() = strokePaint.color
        set(value) {
            strokePaint.color = value
            invalidate()
        }

    /**
     * At 0, startProgress does nothing; 1 calls start() on the drawable and 2 drives it through
     * setProgress.
     */
    var progressType: Int = 0
    var cacheMode: Int = 0
    var cachePeriod: Int = 3650

    /**
     * Delegates to mainImageView; the constructor maps the XML index through scaleTypes.
     */
    var scaleType: ImageView.ScaleType
        get() {
            return mainImageView.scaleType
        }
        set(value) {
            mainImageView.scaleType = value
        }

    var scaleTypeDefault: ImageView.ScaleType
        get() {
            return defaultImageView.scaleType
        }
        set(value) {
            defaultImageView.scaleType = value
        }

    var autoSize = false

    private val fadeListener = FadeAnimationListener()
    private var animator: ValueAnimator? = null
    private var fadeAnimator: ObjectAnimator? = null
    /**
     * The drawable that animateMain is fading out. It is cleared when that cross-fade ends; if it
     * is still set, setImageDrawable uses it as the starting point of the next fade.
     */
    private var oldDrawable: Drawable? = null
    var progressDrawable: ProgressDrawable? = null

    /**
     * Attribute order matters: tints and imageAnimation are read before the drawables are set, so
     * setImageDrawable and setImageDrawableDefault apply them. An OutOfMemoryError while loading
     * the drawables is printed, and the view keeps whatever was set so far. Scale type index 3
     * maps to FIT_CENTER, and the placeholder falls back to the main view's index. Both children
     * are added last with MATCH_PARENT, the main one on top.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        defaultImageView.visibility = View.VISIBLE
        mainImageView.visibility = View.INVISIBLE

        val data = context.obtainStyledAttributes(attrs, R.styleable.ImageViewEx)

        borderWidth = data.getDimension(R.styleable.ImageViewEx_iv_borderWidth, borderWidth)
        borderColor = data.getColor(
            R.styleable.ImageViewEx_iv_borderColor,
            ContextCompat.getColor(context, android.R.color.white)
        )
        cornerRadius = data.getDimension(R.styleable.ImageViewEx_iv_cornerRadius, cornerRadius)
        maskDrawable =
            data.getResourceId(R.styleable.ImageViewEx_iv_maskDrawable, 0).drawableOrNull()
        cacheMode = data.getInteger(R.styleable.ImageViewEx_iv_cacheMode, cacheMode)
        cachePeriod = data.getInt(R.styleable.ImageViewEx_iv_cachePeriod, cachePeriod)
        progressType = data.getInteger(R.styleable.ImageViewEx_iv_progressType, progressType)
        autoSize = data.getBoolean(R.styleable.ImageViewEx_iv_autosize, autoSize)

        imageTint = data.getColorStateList(R.styleable.ImageViewEx_iv_imageTint)
        imageTintDefault = data.getColorStateList(R.styleable.ImageViewEx_iv_imageTintDefault)

        val id = data.getResourceId(R.styleable.ImageViewEx_iv_imageAnimation, -1)

        if (id != -1) {
            imageAnimation = AnimationUtils.loadAnimation(context, id)
        }

        try {
            val imageResource =
                data.getResourceId(R.styleable.ImageViewEx_iv_imageDrawableDefault, 0)
            setImageDrawableDefault(imageResource.drawableOrNull())

            val imageMainResource = data.getResourceId(R.styleable.ImageViewEx_iv_imageDrawable, 0)
            setImageDrawable(imageMainResource.drawableOrNull(), animation != null)
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
        }

        val scaleTypeIndex = data.getInt(R.styleable.ImageViewEx_iv_scaleType, 3)
        scaleType = scaleTypes[scaleTypeIndex]

        val scaleTypeDefaultIndex = data.getInt(R.styleable.ImageViewEx_iv_scaleTypeDefault, -1)
        scaleTypeDefault = scaleTypes[if (scaleTypeDefaultIndex != -1) {
            scaleTypeDefaultIndex
        } else {
            scaleTypeIndex
        }]

        data.recycle()

        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        addView(defaultImageView, params)
        addView(mainImageView, params)
    }

    /**
     * Puts the old and new drawables in a LayerDrawable on mainImageView and animates the new
     * layer's alpha from 0 to 255 over 200 ms. At the end the plain new drawable replaces the
     * layer. If both are the same object, nothing is animated and visibility is left unchanged.
     */
    private fun animateMain(oldDrawable: Drawable, newDrawable: Drawable) {
        if (newDrawable === oldDrawable) {
            return
        }

        this.oldDrawable = oldDrawable

        defaultImageView.visibility = View.INVISIBLE
        mainImageView.visibility = View.VISIBLE
        mainImageView.setImageDrawable(LayerDrawable(arrayOf(oldDrawable, newDrawable)))

        animator?.cancel()

        // The old drawable is reset to opaque in case it was itself partway through an earlier
        // cross-fade.
        newDrawable.alpha = 0
        oldDrawable.alpha = 255

        // Cross-fade the new drawable in over the old one inside the layer drawable
        animator = ValueAnimator.ofInt(0, 255).apply {
            interpolator = FastOutSlowInInterpolator()
            duration = 200L

            addUpdateListener {
                newDrawable.alpha = it.animatedValue as Int
                // mainImageView.drawable is the LayerDrawable here; it is invalidated so the new
                // alpha is redrawn.
                mainImageView.drawable.invalidateSelf()
                mainImageView.invalidate()
            }

            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)

                    this@ImageViewEx.oldDrawable = null

                    // The final drawable is swapped in fully opaque. After detach, reset()
                    // cancels the animator, which also reaches this callback.
                    newDrawable.alpha = 255
                    mainImageView.setImageDrawable(newDrawable)

                    animator = null
                }
            })
        }
        animator?.start()
    }

    /**
     * Stops the placeholder fade and any view animation on mainImageView, and restores the
     * placeholder's alpha so it is fully visible again.
     */
    private fun cancelImageAnimation() {
        fadeAnimator?.cancel()
        fadeAnimator = null
        mainImageView.clearAnimation()
        defaultImageView.alpha = 1f
    }

    /**
     * Final because the constructor calls it; an override in a subclass would run before that
     * subclass's own properties are initialised.
     */
    final override fun addView(child: View, params: ViewGroup.LayoutParams) {
        super.addView(child, params)
    }

    /**
     * Non-forced updates keep an existing back bitmap, so after a resize its size can differ from
     * the view's; the drawing and path code scale between the two. The mask bitmap and the path
     * both read the back bitmap, so it is updated first.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateBackBitmap()
        updateMaskBitmap()
        updateMaskPath()
    }

    /**
     * When masked, this clears the back bitmap, draws the children into it scaled by the
     * bitmap-to-canvas ratio, and applies the mask. It then scales the result back onto the
     * canvas, clipped to the padding. For example, a 100×100 bitmap and a 200×200 canvas give a
     * scale of 0.5 into the bitmap and 2.0 back out.
     */
    override fun dispatchDraw(canvas: Canvas) {
        if (isMasked() && backBitmap != null) {
            if (backBitmap != null) {
                // Render the children into the off-screen bitmap, apply the mask there,
                // then draw the result onto the real canvas clipped to the padding
                val width = canvas.width.toFloat()
                val height = canvas.height.toFloat()
                val clipPaint = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }
                // CLEAR wipes the previous frame, so transparent areas do not keep old pixels.
                backCanvas.drawRect(0f, 0f, width, height, clipPaint)
                backCanvas.save()
                val xScale = backBitmap!!.width.toFloat() / canvas.width
                val yScale = backBitmap!!.height.toFloat() / canvas.height
                backCanvas.scale(xScale, yScale)
                super.dispatchDraw(backCanvas)
                backCanvas.restore()

                drawMask(maskBitmap, xScale, yScale)

                canvas.save()
                canvas.clipRect(
                    paddingLeft.toFloat(),
                    paddingTop.toFloat(),
                    this.width.toFloat() - paddingRight,
                    this.height.toFloat() - paddingBottom
                )
                canvas.scale(
                    width / backBitmap!!.width,
                    height / backBitmap!!.height
                )
                // With a mask bitmap, the mask is already baked into the back bitmap. Otherwise
                // the rounded path is filled with imagePaint, whose BitmapShader samples the back
                // bitmap, and this clips the image to rounded corners.
                if (maskBitmap != null) {
                    canvas.drawBitmap(backBitmap!!, 0f, 0f, bitmapPaint)
                } else {
                    canvas.drawPath(maskPath, imagePaint)
                }
                canvas.restore()

                drawStroke(
                    canvas,
                    canvas.width.toFloat() / backBitmap!!.width,
                    canvas.height.toFloat() / backBitmap!!.height
                )
            }
        } else {
            super.dispatchDraw(canvas)
            drawStroke(canvas, 1f, 1f)
        }
    }

    /**
     * Children are added only at the end of the constructor, so this skips path updates for
     * padding set before then.
     */
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        super.setPadding(left, top, right, bottom)
        if (childCount > 0) {
            updateMaskPath()
        }
    }

    /**
     * Squeezes the full-size mask into the padded area. For example, with a back bitmap 200 wide,
     * padding of 10 on each side and xScale 1, xScaleReverse is 180/200 = 0.9. The left offset is
     * 10/0.9 ≈ 11.1, which lands at 10 after the 0.9 scale, so the 200-wide mask covers 10 to 190.
     */
    private fun drawMask(bitmap: Bitmap?, xScale: Float, yScale: Float) {
        bitmap?.let {
            // Fit the mask into the padded area of the back bitmap
            backCanvas.save()
            val xScaleReverse = (backCanvas.width - (paddingRight + paddingLeft) * xScale) / backCanvas.width
            val yScaleReverse = (backCanvas.height - (paddingBottom + paddingTop) * yScale) / backCanvas.height
            backCanvas.scale(xScaleReverse, yScaleReverse)
            backCanvas.drawBitmap(
                it,
                paddingLeft * xScale / xScaleReverse,
                paddingTop * yScale / yScaleReverse,
                maskPaint
            )
            backCanvas.restore()
        }
    }

    /**
     * With a mask bitmap, the border is the padded rectangle in view coordinates. Otherwise it
     * strokes the rounded path, scaled from bitmap to canvas coordinates, so nothing is stroked
     * while that path is empty.
     */
    private fun drawStroke(canvas: Canvas, xScale: Float, yScale: Float) {
        if (strokePaint.strokeWidth <= 0f) return

        if (maskBitmap != null) {
            canvas.drawRect(
                paddingLeft.toFloat(), paddingTop.toFloat(),
                (width - paddingRight).toFloat(), (height - paddingBottom).toFloat(),
                strokePaint
            )
        } else {
            canvas.save()
            canvas.scale(xScale, yScale)
            canvas.drawPath(maskPath, strokePaint)
            canvas.restore()
        }
    }

    /**
     * Either condition sends dispatchDraw through the off-screen bitmap.
     */
    private fun isMasked(): Boolean = cornerRadius > 0f || maskDrawable != null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        reset()
    }

    /**
     * Cancelling the cross-fade runs its end callback, which puts the final drawable in
     * mainImageView and clears oldDrawable.
     */
    private fun reset() {
        animator?.cancel()
        cancelImageAnimation()
        stopProgress()
    }

    /**
     * Wraps the bitmap in a BitmapDrawable; null clears the main image and shows the placeholder.
     */
    fun setImageBitmap(bitmap: Bitmap?, animate: Boolean = false) =
        setImageDrawable(bitmap?.let {
            BitmapDrawable(context.resources, it)
        }, animate)

    fun setImageBitmapDefault(bitmap: Bitmap?) = setImageDrawableDefault(bitmap?.let {
        BitmapDrawable(context.resources, it)
    })

    /**
     * Cancels running animations and tints the drawable if imageTint is set, then takes one of
     * three paths. A null drawable shows the placeholder. Animating with an imageAnimation runs
     * that animation when there is no previous image and cross-fades from the previous image
     * otherwise. Anything else swaps at once and hides the placeholder.
     */
    fun setImageDrawable(drawable: Drawable?, animate: Boolean = false) {
        reset()

        val wrapped = if (drawable != null && imageTint != null) {
            DrawableCompat.wrap(drawable).mutate().apply {
                DrawableCompat.setTintList(this, imageTint)
            }
        } else {
            drawable
        }
        // Prefers a still-pending cross-fade source; otherwise takes the drawable currently shown,
        // read before the next line replaces it.
        val oldDrawable = oldDrawable ?: mainImageView.drawable
        mainImageView.setImageDrawable(wrapped)

        if (wrapped == null) {
            defaultImageView.visibility = View.VISIBLE
            mainImageView.visibility = View.INVISIBLE
        } else if (animate && imageAnimation != null) {
            // With no previous image, the view animation runs and fadeListener fades the
            // placeholder out.
            if (oldDrawable == null) {
                mainImageView.startAnimation(imageAnimation)
                this.oldDrawable = null
            } else {
                animateMain(oldDrawable, wrapped)
            }
        } else {
            this.oldDrawable = null
            defaultImageView.visibility = View.INVISIBLE
            mainImageView.visibility = View.VISIBLE
        }
    }

    /**
     * Unlike setImageDrawable, this does not change which view is visible.
     */
    fun setImageDrawableDefault(drawable: Drawable?) {
        val wrapped = if (imageTintDefault != null && drawable != null) {
            DrawableCompat.wrap(drawable).mutate().apply {
                DrawableCompat.setTintList(this, imageTintDefault)
            }
        } else {
            drawable
        }

        defaultImageView.setImageDrawable(wrapped)
    }

    /**
     * Frees the bitmap when masking is off. Otherwise it recreates the bitmap only when forced or
     * missing, and only at a positive size. It rebinds backCanvas and imagePaint's shader to the
     * new bitmap, so both point at the same pixels.
     */
    private fun updateBackBitmap(force: Boolean = false) {
        if (!isMasked()) {
            backBitmap?.recycle()
            backBitmap = null
            return
        }

        if ((force || backBitmap == null) && width > 0 && height > 0) {
            backBitmap?.recycle()

            backBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also {
                backCanvas.setBitmap(it)
                imagePaint.shader = BitmapShader(it, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            }
        }
    }

    /**
     * Requires the back bitmap and matches its size. It returns early when a mask already exists
     * and force is false, or when the view has no size; the old mask is recycled before a new one
     * is rendered.
     */
    private fun updateMaskBitmap(force: Boolean = false) {
        backBitmap?.let {
            val drawable = maskDrawable

            if (drawable == null) {
                maskBitmap?.recycle()
                maskBitmap = null
                return
            }

            if (!force && maskBitmap != null || width <= 0 || height <= 0) {
                return
            }

            maskBitmap?.recycle()

            maskBitmap = toBitmap(drawable, it.width, it.height)
        }
    }

    /**
     * Builds the rounded rectangle inside the padding, in back-bitmap coordinates. For example, if
     * the bitmap is 100 wide after the view grew to 200, xScale is 0.5, so 10 px of padding
     * becomes 5 px.
     */
    private fun updateMaskPath() {
        if (cornerRadius <= 0) {
            maskPath.reset()
            return
        }

        backBitmap?.let {
            maskRect.setEmpty()

            val xScale = it.width.toFloat() / width
            val yScale = it.height.toFloat() / height

            maskRect.set(
                paddingLeft * xScale, paddingTop * yScale,
                it.width - paddingRight * xScale, it.height - paddingBottom * yScale
            )

            maskPath.reset()
            maskPath.addRoundRect(maskRect, cornerRadius, cornerRadius, Path.Direction.CW)
        }
    }

    /**
     * Creates the ProgressDrawable on first use and installs it as the placeholder image, tinted
     * by imageTintDefault if that is set; type 2 restarts from 0.
     */
    fun startProgress() {
        if (progressType == 0) return

        if (progressDrawable == null) {
            progressDrawable = ProgressDrawable(this)
            setImageDrawableDefault(progressDrawable)
        }

        when (progressType) {
            1 -> {
                progressDrawable?.start()
            }

            2 -> {
                progressDrawable?.setProgress(0f)
            }
        }

    }

    /**
     * reset() calls this, so setting a new image or detaching stops the progress drawable.
     */
    fun stopProgress() {
        progressDrawable?.stop()
    }

    /**
     * Only type 2 reports numeric progress; other types ignore the value.
     */
    fun updateProgress(value: Float) {
        if (progressType == 2) {
            progressDrawable?.setProgress(value)
        }
    }

    companion object {
        /**
         * Indexed by the integer iv_scaleType and iv_scaleTypeDefault attributes; index 3 is
         * FIT_CENTER.
         */
        private val scaleTypes =
            arrayOf(MATRIX, FIT_XY, FIT_START, FIT_CENTER, FIT_END, CENTER, CENTER_CROP, CENTER_INSIDE)

        /**
         * Draws the drawable stretched to the full bitmap size, so the mask takes on the back
         * bitmap's aspect ratio.
         */
        private fun toBitmap(drawable: Drawable, width: Int, height: Int): Bitmap {
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            return bitmap
        }
    }
}
