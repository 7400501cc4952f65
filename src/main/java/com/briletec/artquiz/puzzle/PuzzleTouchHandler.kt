/*
 * Turns raw touch events over a puzzle board and a horizontal list of pieces into a drag-and-drop
 * flow. A down event hit-tests puzzle pieces first, top-most first, then list items, and stores
 * the resulting Hit. Move events lift the item into the floating `selected` view, keep it under
 * the finger and ask the puzzle view and the list where it would land. Up or cancel then animates
 * the piece into the chosen slot or throws it back to where it was picked up. Gesture state lives
 * in fields shared across calls, so events must come as one down, moves, then one ending event.
 * The list is changed only through the insertItem, moveItem and removeItem callbacks.
 */
package com.briletec.artquiz.puzzle

import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.ImageView

import androidx.core.view.get
import androidx.core.view.iterator
import androidx.core.view.marginStart
import androidx.core.view.marginTop
import androidx.core.view.updateLayoutParams

import com.briletec.artquiz.adapters.holders.ElementHolder
import com.briletec.artquiz.controls.ClickableImage
import com.briletec.artquiz.controls.PuzzleResult
import com.briletec.artquiz.controls.PuzzleView
import com.briletec.artquiz.controls.RecyclerView2
import com.briletec.artquiz.graphics.contains
import com.briletec.artquiz.utils.asList
import com.briletec.artquiz.utils.asReversed
import com.briletec.artquiz.utils.internalHeight
import com.briletec.artquiz.utils.rectFIn
import com.briletec.artquiz.viewmodels.ElementViewModel
import com.briletec.ui.utils.get
import com.briletec.ui.utils.leftF
import com.briletec.ui.utils.localRectF
import com.briletec.ui.utils.topF
import com.briletec.ui.utils.totalLeft
import com.briletec.ui.utils.totalTop
import com.briletec.utils.getDp
import com.briletec.utils.minus

import java.util.concurrent.atomic.AtomicReference
import kotlin.math.abs

/**
 * Margins and sizes of `selected` are set relative to `content`, so every screen point is turned
 * into content coordinates with totalLeft/totalTop before it is applied.
 */
class PuzzleTouchHandler(
    val content: ViewGroup,
    val recycler: RecyclerView2,
    val selected: View,
    val puzzleView: PuzzleView
) {

    companion object {
        const val MAX_ELEMENT_SCALE: Float = 2f
        /**
         * Sentinel insert targets passed in place of an item id; both differ from -1, which
         * handleItemMovementInList uses for "no target".
         */
        const val INSERT_TO_START: Int = -2
        const val INSERT_TO_END: Int = -3
    }

    /**
     * Invoked once per pick-up, before the item's catch() and before the floating view shows its
     * image.
     */
    var onItemCatch: ((hit: Hit) -> Unit)? = null

    /**
     * Gets the dragged id and a target (an item id, INSERT_TO_START or INSERT_TO_END); it is
     * called only for puzzle pieces over the list, and a true result sets itemInserting and plays
     * a tick.
     */
    var insertItem: ((id: Int, puzzle: Int) -> Boolean)? = null

    /**
     * The returned Dir is iterated for adapter positions, and its orientation shifts a list item's
     * hitPoint; when the callback is null, 0 dirTo 0 is used.
     */
    var moveItem: ((src: Int, puzzle: Int) -> Dir)? = null

    /**
     * Called with backToListResult's model id whenever the drag leaves the list or finds no target
     * there, undoing a provisional insertion.
     */
    var removeItem: ((id: Int) -> Unit)? = null

    private var selectedAnim: ValueAnimator? = null
    /**
     * Null before a gesture and after a horizontal swipe has released the touch.
     */
    internal var downPoint: PointF? = null
    private var lastMovePoint = PointF()
    /**
     * While this is set, onDown ignores new down events.
     */
    internal var hit: Hit? = null
    /**
     * Puzzle slot under the floating view as returned by puzzleView.updateSelection; it is dropped
     * whenever the finger is at or below the list's top.
     */
    private var puzzleResult: PuzzleResult? = null
    /**
     * List slot for the dragged item; on release it is preferred over puzzleResult.
     */
    private var backToListResult: PuzzleResult? = null
    private var downTimeMillis = -1L
    /**
     * True only while every move so far stayed within 1dp of the down point; once false it stays
     * false for the gesture.
     */
    private var moveInDownArea = false
    /**
     * Set when insertItem accepts; while true, hidden list items and the end slot count as
     * targets.
     */
    private var itemInserting = false
    /**
     * Limits moveItem calls to one per 200 ms.
     */
    private var lastMoveTime = -1L
    /**
     * Running drop animation per item id; it is cancelled when the same item is touched again or a
     * new drop animation starts for it.
     */
    private val anims = mutableMapOf<Int, ValueAnimator>()
    /**
     * Animated offset added to the finger-relative position during the lift animation; reset to
     * zero on each pick-up.
     */
    private var selectedOffset = PointF()
    /**
     * Item id to flag; each drop animation writes false, and hitTest and the touch handlers skip
     * items marked false, while absent ids count as enabled.
     */
    internal val enabled = mutableMapOf<Int, Boolean>()

    /**
     * Extra height of the floating view over the picture; half of it is shifted above the finger
     * position.
     */
    private val selectedYPadding: Float by lazy(PuzzleTouchHandlerSelectedYPaddingClosure2)
    /**
     * `selected` must be a ViewGroup whose first child is the ImageView showing the dragged
     * picture, or these casts throw.
     */
    private val selectedImageView get() = (selected as ViewGroup)[0] as ImageView
    /**
     * Horizontal inset subtracted from list item widths when the floating view takes list size.
     */
    private val itemElementXPadding: Float by lazy(PuzzleTouchHandlerItemElementXPaddingClosure2)

    fun onTouchEvent(ev: MotionEvent) {
        // Raw screen coordinates; each handler converts them into puzzle, list or content space
        // itself.
        val location = ev.run { PointF(rawX, rawY) }
        when(ev.action) {
            MotionEvent.ACTION_MOVE -> onMove(location)
            MotionEvent.ACTION_DOWN -> onDown(location)
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_OUTSIDE,
            MotionEvent.ACTION_POINTER_UP,
            MotionEvent.ACTION_UP -> onCancel()
        }
    }

    /**
     * A down on an item that is still animating cancels that animation so the new grab takes over;
     * both earlier slot results are cleared.
     */
    private fun onDown(global: PointF) {
        if (hit != null) return
        hit = hitTest(global)
        hit?.objData?.let { anims[it.id] }?.cancel()
        backToListResult = null
        puzzleResult = null
        downPoint = global
        downTimeMillis = System.currentTimeMillis()
        moveInDownArea = true
    }

    private fun onMove(global: PointF) {
        lastMovePoint = global

        val localDown = downPoint
        val localHit = hit
        // Size of the hit item on the board, the end size of the lift animation; it is computed
        // even when there is no hit.
        val hitLocationInParentPuzzleViewCoord = puzzleView.dstRect(localHit)

        // With no down point the distance is 0, so the press still counts as inside the down area.
        val dist = (localDown?.let { (global - it).length() } ?: 0f)
        moveInDownArea = moveInDownArea && dist < 1f.getDp()
        val dt = System.currentTimeMillis() - downTimeMillis

        // A long press without movement picks the item up as well
        val needToReselectPreviouslySet = moveInDownArea && dt > 100

        // Items still animating ignore moves entirely, including the swipe release below.
        if (localHit != null && !enabled(localHit.objData.id)) return
        // Puzzle pieces are caught on the first move; list items need an upward drag over 4dp, a
        // press held past 100 ms without moving, or to be caught already. At density 2, down at
        // y=500 and a move to y=480 is 20px up, above 8px, so the item is caught.
        if (localHit != null &&
            localDown != null &&
            (
                !localHit.isFromBox || localDown.y - global.y > 4f.getDp()
                    || needToReselectPreviouslySet || localHit.obj.isCaught()
            )
        ) {
            // One-time pick-up for this gesture.
            if (!localHit.obj.isCaught()) {
                recycler.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                onItemCatch?.invoke(localHit)
                localHit.obj.catch()
                selectedOffset.set(0f, 0f)
                selectedAnim?.cancel()
                selectedImageView.setImageDrawable(localHit.objData.image)
                selected.visibility = View.VISIBLE
                // Stops the list from scrolling under the drag.
                recycler.isScrollEnabled = false
                // Grows the piece from list size to board size while moving it so it centres on
                // the finger and floats above it. With a width of 300 and a grab offset x of 20, x
                // ends at -130, so marginStart ends at finger - 150; y ends so the bottom edge
                // sits 40dp above the finger.
                selectedAnim = ValueAnimator.ofPropertyValuesHolder(
                    PropertyValuesHolder.ofFloat(
                        "x",
                        0f,
                        -(hitLocationInParentPuzzleViewCoord.width() * 0.5f - localHit.itemOffset.x)
                    ),
                    PropertyValuesHolder.ofFloat(
                        "y",
                        -selectedYPadding * .5f,
                        -(hitLocationInParentPuzzleViewCoord.height() - localHit.itemOffset.y) -
                            40f.getDp()
                    ),
                    PropertyValuesHolder.ofInt(
                        "width",
                        localHit.objViewParentWidth.toInt() - itemElementXPadding.toInt(),
                        hitLocationInParentPuzzleViewCoord.width().toInt()
                    ),
                    PropertyValuesHolder.ofInt(
                        "height",
                        localHit.objViewParentHeight.toInt(),
                        hitLocationInParentPuzzleViewCoord.height().toInt() + selectedYPadding.toInt()
                    )
                ).apply {
                    duration = 200
                    // Uses lastMovePoint, so each frame tracks the latest finger position even
                    // without new moves, and re-runs slot detection.
                    addUpdateListener {
                        selectedOffset.x = it.getAnimatedValue("x") as Float
                        selectedOffset.y = it.getAnimatedValue("y") as Float
                        selected.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                            marginStart = (lastMovePoint.x - content.totalLeft() - localHit.itemOffset.x + selectedOffset.x).toInt()
                            topMargin = (lastMovePoint.y - content.totalTop() - localHit.itemOffset.y + selectedOffset.y).toInt()
                            width = it.getAnimatedValue("width") as Int
                            height = it.getAnimatedValue("height") as Int
                        }
                        handleMovement(lastMovePoint, localHit)
                    }
                }
                // Only list items animate; puzzle pieces keep a zero offset and get their size set
                // below.
                if (localHit.isFromBox) selectedAnim?.start()
            }
            // Runs on every move after the catch; puzzle pieces take their own size plus the
            // vertical padding.
            selected.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                if (!localHit.isFromBox) {
                    width = localHit.objViewParentWidth.toInt()
                    height = localHit.objViewParentHeight.toInt() + selectedYPadding.toInt()
                }

                marginStart = (lastMovePoint.x - content.totalLeft() - localHit.itemOffset.x + selectedOffset.x).toInt()
                topMargin = (lastMovePoint.y - content.totalTop() - localHit.itemOffset.y + selectedOffset.y - selectedYPadding * .5f).toInt()
            }
            // Slot detection runs for every caught move, not only during the lift animation.
            handleMovement(global, localHit)
        }
        // A horizontal swipe over an uncaught item is a list scroll, so the touch is released
        if ((localHit == null || !localHit.obj.isCaught()) &&
            localDown != null &&
            abs(localDown.x - global.x) > 5f.getDp()
        ) {
            // Clearing both makes later moves do nothing here and makes onCancel return early, so
            // the list handles the gesture.
            downPoint = null
            hit = null
        }
    }

    /**
     * Always resets itemInserting, stops the lift animation and clears the puzzle selector, even
     * when no item is held.
     */
    private fun onCancel() {
        itemInserting = false
        selectedAnim?.cancel()
        puzzleView.clearSelector()
        val localHit = hit ?: return
        // An item that is still animating gets no new animation.
        if (!enabled(localHit.objData.id)) return
        puzzleView.updateSelection(null, null)
        // A list slot wins over a puzzle slot; with neither, the piece flies back to its origin.
        val localBackToListResult = backToListResult ?: puzzleResult
        if (localBackToListResult != null) {
            startPlaceAnim(localHit, localBackToListResult)
        }
        else {
            startThrowBackAnim(localHit)
        }
        puzzleResult = null
    }

    private fun handleMovement(global: PointF, localHit: Hit) {
        // Takes the floating image's rect in content coordinates and shifts it into puzzleView's
        // local space; updateSelection returns the slot it highlights, or null.
        puzzleResult = selectedImageView.rectFIn(content).run {
            offset(-puzzleView.leftF, -puzzleView.topF)
            puzzleView.updateSelection(this, localHit)
        }

        (global - PointF(recycler.totalLeft().toFloat(), recycler.totalTop().toFloat())).also { listPoint ->
            if (listPoint.y >= 0) puzzleResult = null
        }
        // Called after the puzzle check, so the list logic sees the final value of puzzleResult.
        handleItemMovementInList(global, localHit)
    }

    private fun enabled(id: Int): Boolean = enabled.getOrElse(id) { true }

    /**
     * Flies `selected` from its current margins and size into the slot's globalRect.
     */
    private fun startPlaceAnim(localHit: Hit, puzzleResult: PuzzleResult) {
        // Shared with the cancel and end listeners added below.
        val animationCanceled = AtomicReference<Boolean?>(false)
        puzzleResult.globalRect.also { dstRect ->

            anims[localHit.objData.id]?.cancel()
            // The item stays out of hit testing and touch handling while this animation is
            // pending.
            enabled[localHit.objData.id] = false
            val moved = PointF(selected.marginStart.toFloat(), selected.marginTop.toFloat())
            val movedOrigin = PointF(dstRect.left, dstRect.top)
            val dist = (moved - movedOrigin).length()
            // Slots in the list are narrowed by the inset and shifted right by half of it,
            // matching the list item's own width.
            val dstHorizontalOffset = if (puzzleResult.toBox) itemElementXPadding.toInt() else 0
            val anim = ValueAnimator.ofPropertyValuesHolder(
                PropertyValuesHolder.ofInt(
                    "x", selected.marginStart, dstRect.left.toInt() + dstHorizontalOffset / 2
                ),
                PropertyValuesHolder.ofInt(
                    "y",
                    selected.marginTop,
                    (dstRect.top).toInt() - selectedYPadding.toInt() / 2
                ),
                PropertyValuesHolder.ofInt(
                    "width",
                    selected.width,
                    dstRect.width().toInt() - (dstHorizontalOffset)
                ),
                PropertyValuesHolder.ofInt(
                    "height",
                    selected.height,
                    dstRect.height().toInt() + selectedYPadding.toInt()
                )
            ).apply {
                // 200 ms per 200dp travelled, at least 50 ms: 100dp takes 100 ms, while 10dp would
                // take 10 ms and is raised to 50.
                duration = (dist / 200f.getDp() * 200).toLong().coerceAtLeast(50)
                addUpdateListener {
                    selected.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        marginStart = it.getAnimatedValue("x") as Int
                        topMargin = it.getAnimatedValue("y") as Int
                        width = it.getAnimatedValue("width") as Int
                        height = it.getAnimatedValue("height") as Int
                    }
                }
                addListener(PuzzleTouchHandlerStartPlaceAnimLambdaInlinedDoOnCancelClosure9x1(animationCanceled))
                addListener(
                    PuzzleTouchHandlerStartPlaceAnimLambdaInlinedDoOnEndClosure9x1(
                        animationCanceled, this@PuzzleTouchHandler, localHit, puzzleResult
                    )
                )
            }
            anims[localHit.objData.id] = anim
            anim.start()
        }
    }

    /**
     * Flies the piece back to the content-relative hitPoint found by hitTest, with an overshoot,
     * in 200 ms.
     */
    private fun startThrowBackAnim(localHit: Hit) {
        val animationCanceled = AtomicReference<Boolean?>(false)
        anims[localHit.objData.id]?.cancel()
        enabled[localHit.objData.id] = false

        val dstHorizontalOffset = if (localHit.isFromBox) itemElementXPadding.toInt() else 0
        // List items drop by the full padding, puzzle pieces by half of it, undoing the offsets
        // used while they were dragged.
        val dstVerticalOffset = if (localHit.isFromBox) selectedYPadding.toInt() else selectedYPadding.toInt() / 2

        val anim = ValueAnimator.ofPropertyValuesHolder(
            PropertyValuesHolder.ofInt(
                "x", selected.marginStart, localHit.hitPoint.x.toInt()
            ),
            PropertyValuesHolder.ofInt(
                "y", selected.marginTop, localHit.hitPoint.y.toInt() - dstVerticalOffset
            ),
            PropertyValuesHolder.ofInt(
                "width", selected.width, localHit.objViewParentWidth.toInt() - dstHorizontalOffset
            ),
            PropertyValuesHolder.ofInt(
                "height", selected.height, localHit.objViewParentHeight.toInt() + selectedYPadding.toInt()
            )
        ).apply {
            duration = 200
            addUpdateListener {
                selected.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    marginStart = it.getAnimatedValue("x") as Int
                    topMargin = it.getAnimatedValue("y") as Int
                    width = it.getAnimatedValue("width") as Int
                    height = it.getAnimatedValue("height") as Int
                }
            }
            interpolator = OvershootInterpolator()
            addListener(PuzzleTouchHandlerStartThrowBackAnimLambdaInlinedDoOnCancelClosure14x1(animationCanceled))
            addListener(
                PuzzleTouchHandlerStartThrowBackAnimLambdaInlinedDoOnEndClosure14x1(
                    animationCanceled, this@PuzzleTouchHandler, localHit
                )
            )
        }
        anims[localHit.objData.id] = anim
        anim.start()
    }

    /**
     * Picks a list slot under the finger and reorders, inserts or removes items through the
     * callbacks.
     */
    private fun handleItemMovementInList(global: PointF, localHit: Hit) {
        // True when more than 200 ms have passed since the last moveItem.
        val isMoveLimitedTime = System.currentTimeMillis() - lastMoveTime > 200

        val recyclerPoint = global - PointF(recycler.totalLeft().toFloat(), recycler.totalTop().toFloat())
        // Above the list: any provisional insertion is removed and insert mode ends.
        if (recyclerPoint.y < 0) {
            backToListResult?.let {
                removeItem?.invoke(it.model.id)
                backToListResult = null
            }
            itemInserting = false
            return
        }

        val tempDst = RectF()
        var insert = -1
        // Children whose view model is not visible.
        val hiddenItems = recycler.asList().filter {
            !((recycler[it] as ElementHolder).item as ElementViewModel).visible
        }
        // Scans children for one whose horizontal span holds the finger x; hidden ones are skipped
        // unless inserting. It stops at the first match other than the dragged item, so matching
        // the dragged item itself lets the scan go on.
        if (recycler.childCount - hiddenItems.size != 0) {
            for (view in recycler) {
                // Wrapped items are measured by their first child, offset by the wrapper's
                // position.
                val item = if (view is ViewGroup) view.getChildAt(0) else view
                val moved = item.localRectF
                if (item != view) {
                    moved.offset(view.leftF, view.topF)
                }
                if (recyclerPoint.x in moved.left..moved.right) {
                    val model = (recycler[view] as ElementHolder).item as ElementViewModel
                    if (!model.visible && !itemInserting) continue
                    insert = model.id
                    tempDst.set(view.localRectF)
                    if (localHit.objData.id != model.id) break
                }
            }
        } else {
            // With no visible items, a start slot is built from the list height and the item's
            // aspect ratio: a 200x100 item in a list 120 high gives a width of 240 plus the inset.
            val sideFactor = localHit.objViewParentWidth / localHit.objViewParentHeight
            tempDst.set(0f, 0f, recycler.internalHeight * sideFactor + itemElementXPadding, recycler.internalHeight - selectedYPadding)
            tempDst.offset(0f, selectedYPadding / 2)
            insert = INSERT_TO_START
        }

        // Past the last adapter item the drop goes to the end of the list
        if (insert == -1) {
            // The child with the highest adapter position.
            val lastView = recycler.asList().maxByOrNull { recycler[it]?.bindingAdapterPosition ?: 0 }
            val lastHolder = lastView?.let { recycler[it] }
            val itemCount = recycler.adapter?.itemCount ?: Int.MAX_VALUE
            // While inserting, the end slot is always used; otherwise only when that child is the
            // adapter's last item and the finger is past its right edge. Without an adapter,
            // itemCount is Int.MAX_VALUE, so this position check fails.
            if (lastView != null &&
                lastHolder != null &&
                (itemInserting || lastHolder.bindingAdapterPosition == itemCount - 1 && recyclerPoint.x > lastView.right)
            ) {
                tempDst.set(lastView.localRectF)
                // The end slot sits one item width to the right of the last child.
                tempDst.offset(lastView.width.toFloat(), 0f)
                insert = INSERT_TO_END
            }
        }

        when {
            // A puzzle piece over the list first asks for an insertion; if that is refused, it
            // reorders onto another real item at most every 200 ms.
            insert != -1 && !localHit.isFromBox -> {
                val needToMove = insertItem?.invoke(localHit.objData.id, insert) ?: false
                if (needToMove) {
                    itemInserting = true
                    recycler.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
                }
                if (!needToMove) {
                    if (insert != localHit.objData.id &&
                        insert !in arrayOf(INSERT_TO_START, INSERT_TO_END)
                        && isMoveLimitedTime) {
                        lastMoveTime = System.currentTimeMillis()
                        moveItem?.invoke(localHit.objData.id, insert)
                        recycler.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
                    }
                }

                // The slot is stored both in list-local coordinates and shifted by the list's
                // position, so onCancel can animate into it.
                backToListResult = tempDst.run {
                    // Store local coord
                    PuzzleResult(
                        this,
                        RectF(this).apply { offset(recycler.leftF, recycler.topF) },
                        null,
                        model = localHit.objData
                    )
                }
            }
            // A list item dragged over another item reorders them, at most every 200 ms.
            insert != -1 && insert != localHit.objData.id && insert !in arrayOf(INSERT_TO_START, INSERT_TO_END) &&
            localHit.isFromBox && isMoveLimitedTime -> {
                lastMoveTime = System.currentTimeMillis()
                val dir = moveItem?.invoke(localHit.objData.id, insert) ?: (0 dirTo 0)
                // hitPoint.x moves by the width of each view in dir times its orientation, so a
                // throw-back lands on the item's new place.
                for (position in dir) {
                    val itemView = recycler.findViewHolderForAdapterPosition(position)?.itemView
                    if (itemView != null) {
                        localHit.hitPoint.x += dir.orientation * itemView.width
                    }
                }
                recycler.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)

                // A list reorder ends any provisional insertion.
                backToListResult?.let {
                    removeItem?.invoke(it.model.id)
                    backToListResult = null
                }
            }
            // No target under the finger: a provisional insertion is withdrawn.
            insert == -1 -> {
                backToListResult?.let {
                    removeItem?.invoke(it.model.id)
                    backToListResult = null
                }
            }
        }
    }

    /**
     * Returns what lies under a screen point: a puzzle piece, else a list item, else null.
     */
    private fun hitTest(global: PointF): Hit? {
        val puzzlePoint = PointF(global.x - puzzleView.totalLeft(), global.y - puzzleView.totalTop())
        // from top to bottom
        for (view in puzzleView.asReversed()) {
            val image = view as? ClickableImage ?: continue
            val movedRect = RectF(Rect(view.left, view.top, view.right, view.bottom))
            if (puzzlePoint in movedRect) {
                // Inside the bounds, the hit must also land on the image itself, tested in the
                // view's own coordinates.
                if (image.isHitToImage(puzzlePoint - PointF(Point(view.left, view.top)))) {
                    val parentOffset = PointF(content.x, content.y)
                    val itemOffset = PointF(puzzlePoint.x - movedRect.left, puzzlePoint.y - movedRect.top)
                    val srcRef = view.tag as SrcItem
                    // A disabled piece is skipped, so a piece beneath it can still be hit.
                    if (!enabled(srcRef.id)) continue
                    // hitPoint is the global point minus content's x/y and the grab offset; both
                    // size pairs are the view's own, and isFromBox is false.
                    return Hit(
                        view as Catchable,
                        global - parentOffset - itemOffset,
                        itemOffset,
                        srcRef,
                        view.width.toFloat(),
                        view.height.toFloat(),
                        view.width.toFloat(),
                        view.height.toFloat(),
                        false
                    )
                }
            }
        }
        val recyclerPoint = PointF(global.x - recycler.totalLeft(), global.y - recycler.totalTop())
        // List items are tested by their inner child, offset by the wrapper's position.
        for (view in recycler) {
            val item = if (view is ViewGroup) view.getChildAt(0) else view
            val listItemRect = RectF(Rect(item.left, item.top, item.right, item.bottom))
            if (item != view) listItemRect.offset(view.left.toFloat(), view.top.toFloat())

            if (recyclerPoint in listItemRect) {
                val parentOffset = PointF(content.x, content.y)
                val itemOffset = PointF(recyclerPoint.x - listItemRect.left, recyclerPoint.y - listItemRect.top)
                val model = (recycler[view] as ElementHolder).item as ElementViewModel
                if (!enabled(model.id)) continue
                // List hits carry the inner child's size and the wrapper's size, with isFromBox
                // true; the source item is built from the view model.
                return Hit(
                    recycler.getChildViewHolder(view) as Catchable,
                    global - parentOffset - itemOffset,
                    itemOffset,
                    model.let {
                        SrcItem(
                            it.id,
                            it.srcLocation,
                            it.srcWidth,
                            it.srcHeight,
                            it.image
                        )
                    },
                    item.width.toFloat(),
                    item.height.toFloat(),
                    view.width.toFloat(),
                    view.height.toFloat(),
                    true
                )
            }
        }

        // Null when nothing enabled lies under the point.
        return null
    }

}
