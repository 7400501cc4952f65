/*
 * Shows a full-screen picture that grows out of the rectangle it was opened from and shrinks back
 * into it on close. The intent supplies the start rectangle, screen location, image matrices,
 * corner radius and titles, and the drawable comes from CacheManager.bitmapCache under the
 * see_picture string. onCreate calls changePictureState(true), which animates the shared
 * currentFraction toward 1, blending the card's size, margins and radius, the image matrix and the
 * background. When that animation ends, a PhotoViewAttacher enables zoom and the swipe listener is
 * installed. Back runs the same animation toward 0, fades the layout out and then finishes.
 */
package com.briletec.artquiz.screens

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.ViewGroup
import android.widget.ImageView

import androidx.activity.addCallback
import androidx.core.animation.addListener
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope

import com.google.android.material.animation.MatrixEvaluator
import com.briletec.artquiz.R
import com.briletec.artquiz.controls.SwipeTriggerTouchCallback
import com.briletec.artquiz.databinding.ActivityPictureViewerBinding
import com.briletec.artquiz.presenters.PictureViewerPresenter
import com.briletec.artquiz.views.PictureViewerView
import com.briletec.ui.utils.onGlobalLayout
import com.briletec.ui.utils.string
import com.briletec.utils.CacheData
import com.briletec.utils.CacheManager
import com.briletec.utils.launchUI

import kotlinx.coroutines.delay

import moxy.ktx.moxyPresenter

import uk.co.senab.photoview.PhotoViewAttacher

import kotlin.math.min

class PictureViewerActivity :
    ToolbarActivity<ActivityPictureViewerBinding>(R.layout.activity_picture_viewer),
    PictureViewerView {
    companion object {
        private const val TRANSITION_DURATION = 300L
        private const val FADE_DURATION = 200L
    }

    override fun isLightStatusBarIcons() = true

    private val presenter by moxyPresenter { PictureViewerPresenter() }
    private lateinit var swipeTouch: SwipeTriggerTouchCallback

    private var attacher: PhotoViewAttacher? = null
    private var anim: ValueAnimator? = null
    private var currentFraction = 0f
    private val matrixEvaluator = MatrixEvaluator()
    private val colorEvaluator = ArgbEvaluator()
    /**
     * If the rect or location extra is absent or has another type, this stays null and
     * changePictureState returns at once, so no animation runs and no attacher is ever created.
     */
    private val fromRect by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getParcelableExtra("rect", Rect::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent?.getParcelableExtra<Parcelable>("rect") as? Rect
        }
    }
    private val fromLocation by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getParcelableExtra("location", Point::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent?.getParcelableExtra<Parcelable>("location") as? Point
        }
    }
    private var endMatrix = Matrix()
    /**
     * Start image matrix for the opening animation; fromEndMatrix below is where the image matrix
     * lands when the closing animation reaches fraction 0.
     */
    private val fromMatrix: Matrix by lazy {
        Matrix().apply {
            this.setValues(intent.getFloatArrayExtra("matrix"))
        }
    }
    private val fromEndMatrix: Matrix by lazy {
        Matrix().apply {
            this.setValues(intent.getFloatArrayExtra("endMatrix"))
        }
    }
    private val fromRound by lazy {
        intent.getFloatExtra("round", 0f)
    }
    private val extraTitle by lazy {
        intent.getStringExtra("title")
    }
    private val subtitle by lazy {
        intent.getStringExtra("subtitle")
    }
    /**
     * Both title and subtitle must be non-empty; with only one of them the title block stays
     * hidden.
     */
    private val hasTitle get() = !extraTitle.isNullOrEmpty() && !subtitle.isNullOrEmpty()

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(inState: Bundle?) {
        super.onCreate(inState)

        setupEdgeToEdgeAsGeneral(binding.titleContent)
        toolbar?.title = ""
        binding.titleContent.isVisible = hasTitle
        binding.title.text = extraTitle
        binding.subtitle.text = subtitle
        (CacheManager.bitmapCache[string(R.string.see_picture)] as CacheData?)
            ?.data?.let { it as? Drawable }?.let {
                // The drawable is kept in image so that later layout passes can recompute
                // endMatrix; without a cached drawable, endMatrix stays the identity matrix.
                binding.ivPicture.setImageDrawable(it)
                image = it
                updateEndMatrix()
            }

        // Before layout the coordinator reports width and height 0, which gives a scale of 0 in
        // calculateMatrix, so endMatrix is recomputed once real sizes exist.
        binding.coordinator.onGlobalLayout {
            updateEndMatrix()
        }

        // Swipe closes the viewer only while the picture is not zoomed
        swipeTouch = SwipeTriggerTouchCallback(binding.ivPicture, { onBackPressedDispatcher.onBackPressed() },
            { attacher?.scale ?: 1f == 1f }, { v, e ->
                attacher?.onTouch(v, e) ?: false
            })

        changePictureState(true)

        // Closing takes TRANSITION_DURATION for the shrink and then FADE_DURATION for the alpha
        // fade before finishing; overridePendingTransition(0, 0) suppresses the default exit
        // animation.
        onBackPressedDispatcher.addCallback(this) {
            attacher?.cleanup()
            changePictureState(false)
            launchUI(lifecycleScope) {
                delay(TRANSITION_DURATION)
                ObjectAnimator.ofFloat(binding.coordinator, "alpha", 1f, 0f).apply {
                    duration = FADE_DURATION
                    start()
                }
                delay(FADE_DURATION)
                finishAfterTransition()
                overridePendingTransition(0, 0)
            }
        }
    }

    private var image: Drawable? = null

    /**
     * Fit-centre matrix: for a 1080x1920 coordinator and a 2000x1000 drawable, scale = min(0.54,
     * 1.92) = 0.54, so the scaled size is 1080x540, dx = 0 and dy = (1920 - 540) / 2 = 690.
     */
    private fun calculateMatrix(drawable: Drawable): Matrix {
        val matrix = Matrix()
        val viewWidth = binding.coordinator.width
        val viewHeight = binding.coordinator.height
        val drawableWidth = drawable.intrinsicWidth.toFloat()
        val drawableHeight = drawable.intrinsicHeight.toFloat()
        val scale = min(viewWidth / drawableWidth, viewHeight / drawableHeight)
        matrix.postScale(scale, scale)
        val dx = (viewWidth - drawable.intrinsicWidth * scale) / 2
        val dy = (viewHeight - drawable.intrinsicHeight * scale) / 2
        matrix.postTranslate(dx, dy)
        return matrix
    }

    private fun updateEndMatrix() {
        endMatrix = calculateMatrix(image ?: return)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun changePictureState(finalState: Boolean) {
        val r = fromRect ?: return
        val l = fromLocation ?: return
        binding.ivPicture.scaleType = ImageView.ScaleType.MATRIX
        // The new animator starts from currentFraction, so a back press during the opening
        // reverses from the current point instead of jumping.
        anim?.cancel()
        anim = ValueAnimator.ofFloat(currentFraction, if (finalState) 1f else 0f).apply {
            if (finalState) {
                // Zoom and swipe handling are attached only after the opening finishes; until then
                // the swipe callback's zoom check treats a null attacher as scale 1.
                addListener(onEnd = {
                    attacher = PhotoViewAttacher(binding.ivPicture).apply {
                        binding.ivPicture.setOnTouchListener(swipeTouch)
                    }
                })
            }
            addUpdateListener {
                currentFraction = it.animatedValue as Float
                // The radius shrinks from fromRound at fraction 0 to square corners at fraction 1.
                binding.cardView.totalRadius = (1 - currentFraction) * fromRound

                (binding.cardView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    // Linear blend between the source rectangle and the full coordinator: with a
                    // width of 300, a coordinator of 1080 and a fraction of 0.5, this gives 690; a
                    // location x of 100 gives a left margin of 50.
                    width =
                        ((1 - currentFraction) * r.width() + currentFraction * binding.coordinator.width).toInt()
                    height =
                        ((1 - currentFraction) * r.height() + currentFraction * binding.coordinator.height).toInt()
                    leftMargin = ((1 - currentFraction) * l.x).toInt()
                    topMargin = ((1 - currentFraction) * l.y).toInt()
                }
                binding.cardView.requestLayout()

                val startMatrix = if (finalState) fromMatrix else fromEndMatrix
                val newMatrix = matrixEvaluator.evaluate(
                    currentFraction, startMatrix, attacher?.drawMatrix ?: endMatrix
                )
                binding.ivPicture.imageMatrix = newMatrix

                // The background goes from fully transparent (0) to opaque black, and the toolbar
                // and titles fade in with the same fraction.
                val newColor = colorEvaluator.evaluate(
                    currentFraction, 0, 0xFF000000u.toInt()
                ) as Int
                binding.coordinator.background = ColorDrawable(newColor)
                binding.toolbar.alpha = currentFraction
                binding.titleContent.alpha = currentFraction
            }
            duration = TRANSITION_DURATION
            start()
        }
    }
}
