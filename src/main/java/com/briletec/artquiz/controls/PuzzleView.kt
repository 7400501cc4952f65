/*
 * Manages a board of puzzle pieces laid on a grid derived from the source image. The source size
 * is scaled into the view by factor and split into cells of srcWidth/srcSampleRate by
 * srcHeight/srcSampleRate. updateSelection turns a drag rectangle into a snapped cell and a
 * PuzzleResult, which place (or placeFromSavedFile when restoring) turns into a PuzzleImageView
 * positioned by margins. The placed map is shared state: crossItems, highlightWrong and each
 * piece's Catchable callbacks all read or change it. highlightWrong adds pulsing halo views tagged
 * with the piece they surround.
 */
package com.briletec.artquiz.controls

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.core.view.marginStart
import androidx.core.view.marginTop
import com.briletec.artquiz.R
import com.briletec.artquiz.graphics.diff
import com.briletec.artquiz.graphics.area
import com.briletec.artquiz.model.puzzle.PuzzleOnTableSaveData
import com.briletec.artquiz.puzzle.Catchable
import com.briletec.artquiz.puzzle.Hit
import com.briletec.artquiz.puzzle.SrcItem
import com.briletec.artquiz.utils.getPixelOrNull
import com.briletec.ui.utils.elevationCompat
import com.briletec.ui.utils.removeAll
import com.briletec.ui.utils.tintId
import com.briletec.utils.getDp
import com.briletec.utils.launchHere
import com.briletec.utils.viewScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlin.math.abs
import kotlin.math.min

class PuzzleView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var srcWidth = 0f
    var srcHeight = 0f
    var onPlaceItem: ((id: Int, isSuccess: Boolean) -> Unit)? = null
    var onPlaceToDst: ((id: Int, isSuccess: Boolean?) -> Unit)? = null
    /**
     * Number of grid cells along each side of the source; srcStepWidth and srcStepHeight divide
     * the source size by it.
     */
    var srcSampleRate = 1f

    /**
     * Uniform fit scale from source to view pixels; before layout width and height are 0, so
     * factor is 0 and every cell size derived from it collapses to zero.
     */
    private val factor get() = min(width / srcWidth, height / srcHeight)
    /**
     * Piece id to its view on the board; a piece is absent while caught, which is how isCaught
     * decides.
     */
    val placed = mutableMapOf<Int, ImageView>()

    /**
     * Relies on place having set each view's tag to its SrcItem.
     */
    private val placedModels get() = placed.values.map { it.tag as SrcItem }
    private var highlightJob: Job? = null
    private val currentRect = RectF()
    private val srcStepWidth get() = srcWidth / srcSampleRate
    private val srcStepHeight get() = srcHeight / srcSampleRate

    fun dstRect(hit: Hit?): RectF = hit?.let {
        RectF(0f, 0f, it.objData.width * factor, it.objData.height * factor)
    } ?: RectF()

    fun highlightWrong() {
        // Cancelling first keeps two runs from adding halos for the same piece at once.
        highlightJob?.cancel()
        highlightJob = viewScope.launchHere {
            // Only an explicit false counts as wrong; a null isSuccess is left unhighlighted.
            val wrong = placed.values.filter {
                (it as PuzzleImageView).puzzleResult.isSuccess == false
            }
            wrong.forEach { big ->
                // Skip pieces that already carry a highlight view
                if (children.none { it.tag == big }) {
                    val dp3 = getDp(3)
                    val dst = AppCompatImageView(context)
                    // The halo bitmap is built from the piece on Dispatchers.Default, so the main
                    // thread is not blocked while it is computed.
                    val bitmap: Bitmap = withContext(Dispatchers.Default,
                        PuzzleViewHighlightWrongHighlightBlurredClosure1x1x1(big, dp3, dst))
                    val drawable = BitmapDrawable(dst.context.resources, bitmap).mutate()
                    dst.setImageDrawable(drawable.tintId(R.color.white))
                    dst.elevationCompat = big.elevationCompat
                    // Lets the halo, which is larger than its piece, extend past the padding
                    // without being clipped.
                    clipToPadding = false
                    dst.scaleType = ImageView.ScaleType.FIT_XY
                    dst.tag = big
                    // Example: if dp3 is 6px and getDp(10) is 20px, a 100x80 piece gets a 126x106
                    // halo whose margins sit 13px left and above the piece, centring it.
                    val padding = dp3 + getDp(10)
                    val w = big.width + padding
                    val h = big.height + padding
                    val lp = LayoutParams(w, h)
                    lp.marginStart = big.marginStart - (w - big.width) / 2
                    lp.topMargin = big.marginTop - (h - big.height) / 2
                    addView(dst, lp)
                    val anim = ObjectAnimator.ofFloat(dst, "alpha", 0f, 1f, 0f)
                    anim.duration = 2000
                    anim.repeatCount = ValueAnimator.INFINITE
                    anim.start()
                    // A detached halo never runs its endless animation; an attached one gets a
                    // detach listener built from the halo and its animator.
                    if (!ViewCompat.isAttachedToWindow(dst)) anim.cancel()
                    else dst.addOnAttachStateChangeListener(
                        PuzzleViewHighlightWrongInvokeSuspendInlinedDoOnDetachClosure1x1(dst, anim))
                    // Same elevation as the halo, so draw order decides; bringing the piece
                    // forward keeps it on top of its glow.
                    big.bringToFront()
                }
            }
        }
    }

    /**
     * Placed pieces, other than the one itself, whose source rect intersects this piece's source
     * rect; they are candidates for aligning next to.
     */
    private fun crossItems(srcItem: SrcItem) = placedModels.filter {
        it.id != srcItem.id && it.rect.intersect(srcItem.rect)
    }

    fun clearHighlights() {
        highlightJob?.cancel()
        // Removes the children matched by PuzzleViewClearHighlightsClosure.
        removeAll(PuzzleViewClearHighlightsClosure)
    }

    /**
     * Snaps a drag rectangle to the grid. With factor 0.5 and 100x80 source cells, cw=50 and
     * ch=40; a piece whose source location is (230,170) has x=115, so cx=2 and dx=15. A selector
     * left of 160 gives tx=3, which is within one of cx and snaps to 2. Otherwise a neighbour
     * alignment may shift it. The result exists only if the selector covers enough of the snapped
     * rect.
     */
    fun updateSelection(selector: RectF?, hit: Hit?): PuzzleResult? = if (selector != null && hit != null) {
        val w = hit.objData.width * factor
        val h = hit.objData.height * factor
        val cw = srcStepWidth * factor
        val ch = srcStepHeight * factor
        val x = hit.objData.location.x * factor
        val y = hit.objData.location.y * factor
        val cx = (x / cw).toInt()
        val cy = (y / ch).toInt()
        val dx = (x - cx * cw).coerceAtLeast(0f)
        val dy = (y - cy * ch).coerceAtLeast(0f)
        val maxX = (width - w) / cw
        val maxY = (height - h) / ch + 1
        // Allows cell -1 when the piece sits partway into its cell, so its offset can still reach
        // the left edge; the upper bound keeps the piece near the right edge.
        var tx = (selector.left / cw).toInt().coerceIn(if (dx > 0) -1 else 0,
            (maxX + 1).toInt())
        var ty = (selector.top / ch).toInt().coerceIn(if (dy > 0) -1 else 0, maxY.toInt())
        var intersectRate = 0f
        var selectDlt: Point? = null
        // Keeps the overlapping neighbour with the largest overlap area whose current cell offset
        // from the target is within one cell of its correct offset from cx,cy; selectDlt is the
        // correction that would make that offset exact.
        crossItems(hit.objData).forEach { src ->
            val destX = (src.location.x * factor / cw).toInt()
            val destY = (src.location.y * factor / ch).toInt()
            val diff = Point(destX - cx, destY - cy)
            placed[src.id]?.let { srcView ->
                val inPuzzleX = (srcView.marginStart / cw).toInt()
                val inPuzzleY = (srcView.marginTop / ch).toInt()
                val inPuzzle = Point(inPuzzleX - tx, inPuzzleY - ty)
                val intersect = (src.rect diff hit.objData.rect).area
                if (intersect > intersectRate && abs(inPuzzle.x - diff.x) <= 1 && abs(inPuzzle.y - diff.y) <= 1) {
                    selectDlt = Point(inPuzzle.x - diff.x, inPuzzle.y - diff.y)
                    intersectRate = intersect
                }
            }
        }
        val correctX = abs(tx - cx) <= 1
        val correctY = abs(ty - cy) <= 1
        // Snapping to the correct column or row takes priority; when either axis snaps, the
        // neighbour correction is ignored for both.
        when {
            correctX || correctY -> {
                if (correctX) tx = cx
                if (correctY) ty = cy
            }
            selectDlt != null -> {
                tx += selectDlt!!.x
                ty += selectDlt!!.y
            }
        }

        currentRect.set(RectF(0f, 0f, w, h).apply {
            offset(tx * cw + dx, ty * ch + dy)
        })

        // The candidate is accepted only if the `diff` area with the selector exceeds 20% of the
        // candidate's area, e.g. 1600 for a 100x80 rect.
        val hasMatch = (selector diff currentRect).area > currentRect.area * 0.2f
        if (!hasMatch) currentRect.setEmpty()

        invalidate()

        if (hasMatch) {
            val localRect = RectF(currentRect)
            // The second rect is the same area in the parent's coordinates, shifted by this view's
            // position.
            val parentRect = RectF(currentRect).apply {
                offset(this@PuzzleView.left.toFloat(), this@PuzzleView.top.toFloat())
            }
            // isSuccess is true only when the final cell equals the piece's correct cell.
            PuzzleResult(localRect, parentRect, cx == tx && cy == ty,
                tx, ty, hit.objData)
        } else null
    } else {
        currentRect.setEmpty()
        invalidate()
        null
    }

    fun clearSelector() {
        currentRect.setEmpty()
        invalidate()
    }

    /**
     * Rebuilds saved pieces with the same geometry as updateSelection, using the stored cell
     * instead of a drag. Ids with no matching SrcItem are skipped and returned. All results are
     * built before any is placed.
     */
    fun placeFromSavedFile(items: List<PuzzleOnTableSaveData>, srcItems: List<SrcItem>): List<Int> {
        val cw = srcStepWidth * factor
        val ch = srcStepHeight * factor
        val missingItems = mutableListOf<Int>()
        items.mapNotNull {
            val src = srcItems.firstOrNull { s -> s.id == it.id }
            if (src == null) {
                missingItems += it.id
                return@mapNotNull null
            } else {
                val x = src.location.x * factor
                val y = src.location.y * factor
                val cx = (x / cw).toInt()
                val cy = (y / ch).toInt()
                val w = src.width * factor
                val h = src.height * factor
                val dx = (x - cx * cw).coerceAtLeast(0f)
                val dy = (y - cy * ch).coerceAtLeast(0f)
                val rect = RectF(0f, 0f, w, h).apply {
                    offset(it.indexX * cw + dx, it.indexY * ch + dy)
                }
                val localRect = RectF(rect)
                val parentRect = RectF(rect)
                parentRect.offset(left.toFloat(), top.toFloat())
                PuzzleResult(localRect, parentRect, cx == it.indexX && cy == it.indexY,
                    it.indexX, it.indexY, src)
            }
        }.forEach(::place)
        return missingItems
    }

    fun place(puzzleResult: PuzzleResult) {
        // Placing ends the current selection preview.
        currentRect.setEmpty()
        val puzzleImageView = PuzzleImageView(context, puzzleResult)
        puzzleImageView.elevationCompat = getDp(4f)
        puzzleImageView.tag = puzzleResult.model
        // Stores the grid cell under a separate tag key, since the default tag already holds the
        // SrcItem.
        puzzleImageView.setTag(R.string.location, puzzleResult.run { Point(indexX, indexY) })
        puzzleImageView.setImageDrawable(puzzleResult.model.image)
        placed[puzzleResult.model.id] = puzzleImageView
        val lps = LayoutParams(puzzleResult.localRect.width().toInt(),
            puzzleResult.localRect.height().toInt())
        lps.marginStart = puzzleResult.localRect.left.toInt()
        lps.topMargin = puzzleResult.localRect.top.toInt()
        addView(puzzleImageView, lps)
        // A null isSuccess is reported as a failure.
        onPlaceItem?.invoke(puzzleResult.model.id, puzzleResult.isSuccess ?: false)
        invalidate()
    }

    fun removePlaced() {
        placed.clear()
        // Also removes halo views, which are plain children of this layout.
        removeAllViews()
    }

    private inner class PuzzleImageView(context: Context, val puzzleResult: PuzzleResult)
        : AppCompatImageView(context), Catchable, ClickableImage {

        private var view: ImageView? = null

        override fun isCaught(): Boolean =
            !placed.containsKey(puzzleResult.model.id)

        /**
         * Remembers the view so throwBack can re-add it at the same rect and re-register it.
         */
        override fun catch() {
            view = placed[puzzleResult.model.id]
            placed.remove(puzzleResult.model.id)
            removeView(view)
        }

        override fun throwBack() {
            // Does nothing unless catch ran first; clearing view afterwards makes a second call a
            // no-op.
            if (view != null) {
                placed[puzzleResult.model.id] = view!!
                val lps = LayoutParams(puzzleResult.localRect.width().toInt(),
                    puzzleResult.localRect.height().toInt())
                lps.marginStart = puzzleResult.localRect.left.toInt()
                lps.topMargin = puzzleResult.localRect.top.toInt()
                addView(view, lps)
                view = null
            }
        }

        override fun throwToDst(success: Boolean?) {
            onPlaceToDst?.invoke(puzzleResult.model.id, success)
        }

        /**
         * Maps a touch from view to bitmap pixels by the size ratio; a 100px-wide view showing a
         * 200px bitmap turns local x 30 into pixel 60. The mask keeps the top byte of the ARGB
         * pixel, its alpha, so transparent pixels and out-of-range points are misses.
         */
        override fun isHitToImage(local: PointF): Boolean {
            val bitmap = (drawable as? BitmapDrawable)?.bitmap ?: return false
            val xRate = bitmap.width / width.toFloat()
            val yRate = bitmap.height / height.toFloat()
            val scaledPoint = PointF(local.x * xRate, local.y * yRate)
            val point = Point(scaledPoint.x.toInt(), scaledPoint.y.toInt())
            return bitmap.getPixelOrNull(point.x, point.y)?.let {
                (it and 0xFFFFFF.inv()) != 0
            } ?: false
        }
    }
}
