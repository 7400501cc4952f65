/*
 * Places a cached bitmap as a flat, framed picture in a Sceneform AR scene, anchored at the centre
 * of a tracked plane, where the user can move and pinch it. Each frame, onUpdateFrame rotates the
 * picture against its plane. When that plane stops tracking, it drops the anchor and re-anchors on
 * a newly tracked plane through addPictureTo. The transform listener records the first and latest
 * position and scale of a gesture, and dispatchTouchEvent compares them on finger-up to log a move
 * or a pinch. A zoom hint follows the picture until the user scales it. The photo button captures
 * the scene, hands it to the presenter and plays flash, vibration and saved feedback.
 */
package com.briletec.artquiz.screens

import android.Manifest
import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import com.google.ar.core.Plane
import com.google.ar.core.TrackingState
import com.google.ar.sceneform.AnchorNode
import com.google.ar.sceneform.FrameTime
import com.google.ar.sceneform.Node
import com.google.ar.sceneform.NodeParent
import com.google.ar.sceneform.math.Quaternion
import com.google.ar.sceneform.math.Vector3
import com.google.ar.sceneform.rendering.MaterialFactory
import com.google.ar.sceneform.rendering.ShapeFactory
import com.google.ar.sceneform.rendering.Texture
import com.briletec.artquiz.R
import com.briletec.artquiz.ar.ArtShapeFactory
import com.briletec.artquiz.ar.InfinityTransformableNode
import com.briletec.artquiz.ar.takeScreenshot
import com.briletec.artquiz.databinding.ActivityArBinding
import com.briletec.artquiz.fragments.BaseArFragment
import com.briletec.artquiz.model.Settings
import com.briletec.artquiz.presenters.ArPresenter
import com.briletec.artquiz.utils.AppUtils
import com.briletec.artquiz.utils.await
import com.briletec.artquiz.utils.hapticVibrate
import com.briletec.artquiz.utils.startOrientationMonitoring
import com.briletec.artquiz.views.ArView
import com.briletec.databinding.setFadeVisibility
import com.briletec.ui.utils.PermissionIn
import com.briletec.ui.utils.PermissionState
import com.briletec.ui.utils.SinglePermissionContract
import com.briletec.ui.utils.addDefaultCallbacks
import com.briletec.ui.utils.hasPermission
import com.briletec.ui.utils.launch
import com.briletec.ui.utils.setOnGroupSingleTap
import com.briletec.ui.utils.setPaddingBottomCompat
import com.briletec.ui.utils.stableNavigationBars
import com.briletec.ui.utils.stableStatusBar
import com.briletec.ui.utils.string
import com.briletec.ui.utils.toFullScreenMode
import com.briletec.utils.CacheManager
import com.briletec.utils.dp
import com.briletec.utils.bundle
import com.briletec.utils.launchHere
import com.briletec.utils.launchUI
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import moxy.ktx.moxyPresenter
import kotlin.math.abs

class ArActivity : ToolbarActivity<ActivityArBinding>(R.layout.activity_ar), ArView {

    companion object {
        /**
         * Thickness of the picture cube; also the y offset of the point on the picture that the
         * zoom hint tracks.
         */
        private const val PICTURE_THICKNESS = 0.00001f
    }

    /**
     * Looked up on every access rather than stored; the cast throws if the fragment under
     * R.id.ar_fragment is not a BaseArFragment.
     */
    private val arFragment: BaseArFragment
        get() = supportFragmentManager.findFragmentById(R.id.ar_fragment) as BaseArFragment

    /**
     * Used only below Android Q; takePhoto runs only when the result state is GRANTED.
     */
    private val permissionLauncher: ActivityResultLauncher<PermissionIn> = registerForActivityResult(
        SinglePermissionContract(
            this,
            deniedMsg = string(R.string.write_external_storage_denied)
        )
    ) {
        if (it.state == PermissionState.GRANTED) takePhoto()
    }.addDefaultCallbacks(this)

    private val presenter by moxyPresenter { ArPresenter(intent.getStringExtra("name")) }

    /**
     * -1 when the intent has no "id" extra; used only in analytics bundles.
     */
    private val pictureId: Int
        get() = intent.getIntExtra("id", -1)
    /**
     * Key into CacheManager.bitmapCache; when the lookup yields no Bitmap, onCreate finishes the
     * activity.
     */
    private val bitmapKey: String
        get() = intent.getStringExtra("data") ?: ""

    /**
     * Starting uniform world scale of the picture; onTransformChanged treats a local x scale more
     * than 0.1 away from it as a user zoom.
     */
    private val initScale = 3f

    /**
     * stopZoomJob keeps the hint removal from being scheduled twice while it is pending.
     */
    private var stopZoomJob: Job? = null
    private var zoomHelpJob: Job? = null
    private var touchStarted: Boolean = false

    /**
     * savedAnimJob blocks a second saved animation while one runs; selectionJob keeps re-selecting
     * the picture.
     */
    private var savedAnimJob: Job? = null
    private var selectionJob: Job? = null

    private var pictureNode: InfinityTransformableNode? = null
    /**
     * The anchor node and plane the picture currently sits on; removeLastAnchor clears both
     * together.
     */
    private var lastAnchor: AnchorNode? = null
    private var lastPlane: Plane? = null

    private var zoomHelpView: ImageView? = null

    /**
     * Picture size in scene units, set in initArScene from the bitmap's aspect ratio.
     */
    private var pictureWidth: Float = 0F
    private var pictureHeight: Float = 0F

    /**
     * Latest value from startOrientationMonitoring, passed to savePhoto with each capture.
     */
    private var orientation: Int = 0

    //for measure transform complete
    private var preTranslate: Vector3? = null
    private var preScale: Vector3? = null
    private var postTranslate: Vector3? = null
    /**
     * pre values are taken once at a gesture's first transform change, post values on every
     * change; dispatchTouchEvent reads and clears all four on finger-up.
     */
    private var postScale: Vector3? = null

    /**
     * On up or cancel, logs at most one event: a pinch when the scale changed, otherwise a move
     * when the distance of the world position from the origin dropped by more than 0.005 (for
     * example, 1.000 to 0.990 gives 0.010).
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> touchStarted = true
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touchStarted = false

                val preTranslate = preTranslate
                val preScale = preScale
                val postTranslate = postTranslate
                val postScale = postScale
                if (preTranslate != null && preScale != null && postTranslate != null && postScale != null) {
                    when {
                        preScale != postScale -> AppUtils.logEvent(
                            "arPicturePinch",
                            bundle("pictureId" to pictureId)
                        )
                        preTranslate.length() - postTranslate.length() > 0.005f -> AppUtils.logEvent(
                            "arPictureMove",
                            bundle("pictureId" to pictureId)
                        )
                    }
                }
                // Cleared so the next gesture captures fresh start values in onTransformChanged.
                this.preTranslate = null
                this.preScale = null
                this.postTranslate = null
                this.postScale = null
            }
        }
        // Every event is hit-tested against the scene before normal dispatch, whatever its action.
        arFragment.arSceneView.scene?.hitTest(ev)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * The cutout mode is set before super.onCreate; the flags assignment replaces all window flags
     * with FLAG_KEEP_SCREEN_ON.
     */
    override fun onCreate(inState: Bundle?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        window.attributes.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        super.onCreate(inState)

        toFullScreenMode()
        // Pads the content for the status and navigation bars and lifts the photo button and help
        // text above the navigation bar.
        setupEdgeToEdge { insets, safeArea ->
            binding.content.setPadding(0, insets.stableStatusBar.top, 0, insets.stableNavigationBars.bottom)
            binding.btnPhoto.updateLayoutParams<ViewGroup.MarginLayoutParams> { bottomMargin = insets.stableNavigationBars.bottom + 16.dp }
            binding.tvHelp.setPaddingBottomCompat(14.dp + insets.stableNavigationBars.bottom)
            insets
        }

        AppUtils.logEvent("arEnter", bundle("pictureId" to pictureId))

        val bitmap = CacheManager.bitmapCache[bitmapKey]?.data as? Bitmap
        // Finishes at once without camera permission or a cached bitmap, so all later code can
        // assume both.
        if (!hasPermission(Manifest.permission.CAMERA) || bitmap == null) {
            finish()
            return
        }

        // The callback stores each reported orientation.
        startOrientationMonitoring { orientation = it }

        initArScene(bitmap)

        arFragment.onSessionInitialized = {
            AppUtils.logEvent("arSessionStarted", bundle("pictureId" to pictureId))
        }

        // Runs onUpdateFrame on every scene update; placement and rotation happen there.
        arFragment.arSceneView.scene?.addOnUpdateListener(::onUpdateFrame)

        // onUpdateFrame returns early while the plane renderer is visible, so hiding it lets
        // placement proceed.
        arFragment.arSceneView.planeRenderer?.isVisible = false
        arFragment.transformationSystem?.selectionVisualizer = ArActivityOnCreateClosure5()

        binding.btnPhoto.setOnGroupSingleTap(500) { onTakePhotoClick() }
    }

    /**
     * From Android Q no storage permission is requested; older versions go through
     * permissionLauncher, which calls takePhoto on grant.
     */
    private fun onTakePhotoClick() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            takePhoto()
        } else permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE, true)
    }

    /**
     * Adds at most one hint view, hides the photo button and shows the help text. The loop moves
     * the hint over the picture every 17 ms until cancelled or until the node or camera is null.
     */
    private fun startZoomHelp() {
        if (zoomHelpView != null) return
        zoomHelpView = AppCompatImageView(this).apply {
            AppUtils.buildLottieDrawable("ar_zoom.json").apply { start() }.let(::setImageDrawable)
            binding.coordinator.addView(this, CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.WRAP_CONTENT, CoordinatorLayout.LayoutParams.WRAP_CONTENT))
        }

        binding.btnPhoto.setFadeVisibility(false, null, null, null, null)
        binding.tvHelp.setFadeVisibility(true, null, null, null, null)

        // keep the hint centered over the picture on screen
        zoomHelpJob = lifecycleScope.launchUI {
            while (true) {
                delay(17L)
                val p = pictureNode?.worldModelMatrix?.transformPoint(Vector3(0F, PICTURE_THICKNESS, 0F)) ?: break
                val screenPoint = arFragment.arSceneView.scene?.camera?.worldToScreenPoint(p) ?: break
                zoomHelpView?.apply {
                    // Centres the view on the point: a screen x of 540 and a width of 200 give a
                    // translationX of 440.
                    this.translationX = screenPoint.x - width / 2f
                    this.translationY = screenPoint.y - height / 2f
                }
            }
        }
    }

    /**
     * Does nothing without a hint view; zoomHelpView is left non-null, so a later startZoomHelp
     * returns early and the hint never comes back.
     */
    private fun stopZoomHelp() {
        binding.coordinator.removeView(zoomHelpView ?: return)
        zoomHelpJob?.cancel()
        binding.btnPhoto.setFadeVisibility(true, null, null, null, null)
        binding.tvHelp.setFadeVisibility(false, null, null, null, null)
    }

    /**
     * Timeline: wait 200 ms, start the animation and fade the icon in, show the text 400 ms later,
     * hold 2 s, fade both out, then clear the drawable 400 ms later.
     */
    private fun playSavedAnim() {
        if (savedAnimJob?.isActive == true) return
        savedAnimJob = lifecycleScope.launchUI {
            val drawable = AppUtils.buildLottieDrawable("photo_done.json").apply {
                repeatCount = 0
            }
            binding.ivSaved.setImageDrawable(drawable)

            delay(200)

            drawable.start()

            binding.ivSaved.setFadeVisibility(true, null, null, null, null)

            delay(400)

            binding.tvSaved.setFadeVisibility(true, null, null, null, null)

            delay(2000)

            binding.ivSaved.setFadeVisibility(false, null, null, null, null)
            binding.tvSaved.setFadeVisibility(false, null, null, null, null)

            delay(400)
            binding.ivSaved.setImageDrawable(null)
        }
    }

    /**
     * Does nothing when takeScreenshot returns null; otherwise saves with the current orientation,
     * then flashes, vibrates for 30 and plays the saved animation.
     */
    private fun takePhoto() = lifecycleScope.launchUI {
        val bitmap = arFragment.arSceneView.takeScreenshot() ?: return@launchUI

        presenter.savePhoto(bitmap, orientation)

        //do flash anim
        ObjectAnimator.ofFloat(binding.vFlash, "alpha", 1f, 0f).apply {
            duration = 200
        }.start()

        //do phone vibrate
        ContextCompat.getSystemService(this@ArActivity, Vibrator::class.java)?.hapticVibrate(30)

        playSavedAnim()

        AppUtils.logEvent("arPhotoSuccess", bundle("pictureId" to pictureId))
    }

    /**
     * Feeds the gesture values read by dispatchTouchEvent. When the x scale leaves initScale by
     * more than 0.1 (3.0 to 3.15, say), it removes the hint after 500 ms and saves the flag so the
     * hint is not shown again.
     */
    private fun onTransformChanged(node: Node) {
        if (preTranslate == null && preScale == null) {
            preTranslate = node.worldPosition
            preScale = node.localScale
        }

        postTranslate = node.worldPosition
        postScale = node.localScale

        if (Settings.showArZoomHelp && zoomHelpView != null) {
            if (abs(node.localScale.x - initScale) > 0.1) {
                if (stopZoomJob?.isActive != true) {
                    stopZoomJob = lifecycleScope.launchUI {
                        delay(500)
                        stopZoomHelp()
                        Settings.showArZoomHelp = false
                        Settings.save()
                    }
                }
            }
        }
    }

    /**
     * The node is created before any await, so pictureNode exists early. Each texture or material
     * that comes back null finishes the activity through takeOrFinish and stops setup.
     */
    private fun initArScene(bitmap: Bitmap) = lifecycleScope.launchHere {
        val picRatio = bitmap.width.toFloat() / bitmap.height

        val arFragment = arFragment
        val transform = arFragment.transformationSystem ?: return@launchHere

        pictureNode = InfinityTransformableNode(transform).apply {
            worldScale = Vector3(initScale, initScale, initScale)
            addTransformChangedListener { v, _ -> onTransformChanged(v) }
        }

        val picTexture = Texture.builder().setSource(bitmap).build().await().takeOrFinish() ?: return@launchHere
        val canvasTexture = Texture.builder().setSource(BitmapFactory.decodeResource(resources, R.drawable.canvas)).build().await().takeOrFinish() ?: return@launchHere
        val picMaterial = MaterialFactory.makeOpaqueWithTexture(this@ArActivity, picTexture).await().takeOrFinish() ?: return@launchHere
        val canvasMaterial = MaterialFactory.makeOpaqueWithTexture(this@ArActivity, canvasTexture).await().takeOrFinish() ?: return@launchHere

        // The long side is always 0.15: a 600x800 bitmap (ratio 0.75) gives 0.1125 x 0.15, and a
        // 1600x900 one (ratio about 1.78) gives 0.15 x about 0.084.
        if (picRatio < 1f) {
            pictureWidth = 0.15f * picRatio
            pictureHeight = 0.15f
        } else {
            pictureWidth = 0.15f
            pictureHeight = 0.15f / picRatio
        }

        pictureNode?.apply {
            // The cube spans width on x, thickness on y and height on z, so it lies flat, centred
            // 0.005 above the node; it casts no shadow.
            val renderableModel = ShapeFactory.makeCube(Vector3(pictureWidth, PICTURE_THICKNESS, pictureHeight), Vector3(0f, 0.005f, 0f), picMaterial).apply { isShadowCaster = false }
            setRenderable(renderableModel)
        }

        pictureNode?.apply {
            // The border is a child node, so it moves, scales and rotates with the picture.
            val border = ArtShapeFactory.makeBorder(pictureWidth, pictureHeight, 0.005f, canvasMaterial)?.apply {
                isShadowCaster = false
            }
            addChild(Node().apply {
                setRenderable(border)
            })
        }

        // Limit the amount users can zoom
        pictureNode?.scaleController?.maxScale = 6f
    }

    /**
     * Skipped while the plane renderer is visible. Every frame it sets the world rotation from a
     * look rotation built from up and the plane's y axis, times the node's rotation. While the
     * last plane still tracks it stops there; otherwise it drops the anchor and tries the first
     * tracking plane updated this frame.
     */
    private fun onUpdateFrame(frameTime: FrameTime) {
        val planeRenderer = arFragment.arSceneView.planeRenderer
        if (planeRenderer != null && planeRenderer.isVisible) return

        val objPos = Vector3.up()
        val plane = lastPlane
        // Uses a zero vector before any plane has been chosen.
        val camPos = plane?.centerPose?.yAxis?.toVector3() ?: Vector3(0F, 0F, 0F)
        val initPosition = Quaternion.lookRotation(objPos, camPos)

        pictureNode?.worldRotation = Quaternion.multiply(initPosition, pictureNode?.rotation)

        if (lastPlane?.trackingState == TrackingState.TRACKING) return
        removeLastAnchor()

        val frame = arFragment.arSceneView.arFrame
        if (frame != null) {
            val updatedPlanes = frame.getUpdatedTrackables(Plane::class.java)
            updatedPlanes.takeIf { it.isNotEmpty() }
                ?.firstOrNull { it.trackingState == TrackingState.TRACKING }
                ?.let(::addPictureTo)
        }
    }

    /**
     * Skips when the last anchor node is still in the scene or the plane is not tracking. A
     * createAnchor failure returns quietly, and the next frame tries again.
     */
    private fun addPictureTo(plane: Plane) {
        if (lastAnchor in arFragment.arSceneView.scene || plane.trackingState != TrackingState.TRACKING) return
        AppUtils.logEvent("arAnchorFound", bundle("pictureId" to pictureId))

        arFragment.arSceneView.planeRenderer?.isVisible = false

        val anchor = runCatching { plane.createAnchor(plane.centerPose) }.getOrNull() ?: return
        // The return inside apply leaves addPictureTo when pictureNode is null, before the anchor
        // node is added or recorded.
        val anchorNode = AnchorNode(anchor).apply {
            (pictureNode ?: return).let { node ->
                if (!contains(node)) this += node
            }
        }.also { arFragment.arSceneView.scene += it }

        AppUtils.logEvent("arPictureSuccess", bundle("pictureId" to pictureId))

        lastAnchor = anchorNode
        lastPlane = plane

        pictureNode?.select()
        selectionJob?.cancel()
        // keep the picture selected
        selectionJob = lifecycleScope.launchUI {
            while (true) {
                if (pictureNode?.isSelected == false) pictureNode?.select()
                delay(60L)
            }
        }

        // The hint is shown only while the setting still asks for it.
        if (Settings.showArZoomHelp) startZoomHelp()
    }

    /**
     * Does nothing without an anchor; otherwise clears the selection and stops re-selecting. The
     * !! throws if the transformation system is null.
     */
    private fun removeLastAnchor() {
        arFragment.arSceneView.scene -= lastAnchor ?: return
        arFragment.transformationSystem!!.selectNode(null)
        lastAnchor = null
        lastPlane = null
        selectionJob?.cancel()
    }

    /**
     * Returns the receiver unchanged and finishes the activity when it is null; callers still
     * return on null themselves.
     */
    private fun <T> T?.takeOrFinish() = also { if (it == null) finish() }

    private operator fun Vector3.plus(vector3: Vector3): Vector3 = Vector3.add(this, vector3)

    /**
     * The contains guards make adding an attached child, or removing a detached one, a no-op.
     */
    private operator fun NodeParent.plusAssign(node: Node) {
        if (!contains(node)) addChild(node)
    }
    private operator fun NodeParent.minusAssign(node: Node) {
        if (contains(node)) removeChild(node)
    }
    /**
     * False for a null parent or null children list.
     */
    private operator fun NodeParent?.contains(node: Node?) = this?.children?.contains(node) ?: false

    /**
     * Takes the first three elements; a shorter array throws.
     */
    private fun FloatArray.toVector3() = Vector3(this[0], this[1], this[2])
}
