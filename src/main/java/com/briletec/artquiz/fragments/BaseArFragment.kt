/*
 * Hosts a Sceneform AR scene inside a fragment and drives its ARCore session through the fragment
 * lifecycle. onCreateView builds the scene view, the gesture handling and the transformation
 * system, and asks for camera and extra permissions when AR is required. onStart creates the
 * session when AR is required and resumes the scene; onStop and onDestroy pause and release it.
 * The permission result callback can set up and restart the session once every requested
 * permission is granted. Touches reach the transformation system first, and only taps on empty
 * scene space are hit-tested against tracked planes and passed to onTapArPlane. Subclasses supply
 * the session config, the features, the extra permissions and the error handling.
 */
package com.briletec.artquiz.fragments

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.GestureDetector
import android.view.GestureDetector.SimpleOnGestureListener
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.ar.core.ArCoreApk
import com.google.ar.core.Config
import com.google.ar.core.HitResult
import com.google.ar.core.Plane
import com.google.ar.core.Session
import com.google.ar.core.Trackable
import com.google.ar.core.TrackingState
import com.google.ar.core.exceptions.CameraNotAvailableException
import com.google.ar.core.exceptions.UnavailableException
import com.google.ar.sceneform.ArSceneView
import com.google.ar.sceneform.FrameTime
import com.google.ar.sceneform.HitTestResult
import com.google.ar.sceneform.Scene
import com.google.ar.sceneform.rendering.ModelRenderable
import com.google.ar.sceneform.ux.FootprintSelectionVisualizer
import com.google.ar.sceneform.ux.PlaneDiscoveryController
import com.google.ar.sceneform.ux.TransformationSystem
import com.briletec.artquiz.R
import com.briletec.ui.utils.MultiplePermissionContract
import com.briletec.ui.utils.PermissionState
import com.briletec.ui.utils.launch

abstract class BaseArFragment() : Fragment(),
    Scene.OnPeekTouchListener,
    Scene.OnUpdateListener {

    /**
     * Lets only one permission request run at a time. It is cleared when a request starts and set
     * back only when the user opens app settings from the denial dialog.
     */
    protected var canRequestDangerousPermissions = true
    /**
     * Shows at most one settings dialog per result, for the first permission not granted. It then
     * retries session setup only if the fragment is started, AR is required, no session exists yet
     * and all requested permissions were granted.
     */
    private val permissionLauncher =
        registerForActivityResult(MultiplePermissionContract(this)) {
            for (permissionOut in it) {
                if (permissionOut.state != PermissionState.GRANTED) {
                    AlertDialog.Builder(requireActivity(), android.R.style.Theme_Material_Dialog_Alert)
                        .setTitle("Camera permission required")
                        .setMessage("Add camera permission via Settings?")
                        .setPositiveButton(android.R.string.ok) { _, _ ->
                            var intent = Intent()
                            // Opens this app's details page in system settings so the user can
                            // grant the permission there.
                            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            val uri = Uri.fromParts("package", requireActivity().packageName, null);
                            intent.data = uri
                            requireActivity().startActivity(intent)
                            canRequestDangerousPermissions = true
                        }
                        .setNegativeButton(android.R.string.cancel, null)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setOnDismissListener {
                            // This also runs after OK, but the flag is true again by then and the
                            // activity stays open. Cancel or any other dismissal finishes the
                            // activity.
                            if (!canRequestDangerousPermissions) {
                                requireActivity().finish()
                            }
                        }
                        .show()
                    break
                }
            }
            if (isStarted && isArRequired && arSceneView.session == null
                && it.all { p -> p.state == PermissionState.GRANTED }) {
                // start returns early while isStarted is set, so stop comes first to make start
                // resume the scene view with the new session.
                initializeSession()
                stop()
                start()
            }
        }
    var transformationSystem: TransformationSystem? = null
    var planeDiscoveryController: PlaneDiscoveryController? = null
    lateinit var arSceneView: ArSceneView
        private set
    var onSessionInitialized: ((Session) -> Unit)? = null
    var onTapArPlane: ((HitResult, Plane, MotionEvent) -> Unit)? = null
    /**
     * Set once an install has been requested, so later requestInstall calls pass false for the
     * user-requested flag.
     */
    private var installRequested = false
    private var frameLayout: FrameLayout? = null
    private var isStarted = false
    /**
     * Once true, initializeSession does nothing and start no longer shows the plane discovery
     * hint, for the rest of this fragment instance.
     */
    private var sessionInitializationFailed = false
    private var gestureDetector: GestureDetector? = null

    protected abstract fun getSessionConfiguration(session: Session): Config

    protected abstract fun handleSessionException(sessionException: UnavailableException)

    abstract val isArRequired: Boolean

    abstract val additionalPermissions: Array<String>?

    protected abstract val sessionFeatures: Set<Session.Feature>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Releases the scene view left by an earlier onCreateView before a new one replaces it.
        if (this::arSceneView.isInitialized) {
            arSceneView.destroy()
        }
        frameLayout = inflater.inflate(R.layout.fragment_ux, container, false) as FrameLayout
        arSceneView = frameLayout!!.findViewById(R.id.sceneform_ux_fragment_arscene_view)
        val view = inflater.inflate(R.layout.plane_discovery_controller, container, false)
        if (view != null) {
            frameLayout!!.addView(view)
        }
        planeDiscoveryController = PlaneDiscoveryController(view)

        transformationSystem = makeTransformationSystem()
        // onDown returns true so the detector keeps getting the rest of the gesture and can report
        // onSingleTapUp.
        gestureDetector = GestureDetector(context, object : SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                onSingleTap(e)
                return true
            }

            override fun onDown(e: MotionEvent): Boolean {
                return true
            }
        })
        // The peek listener sees each touch before scene nodes do, which lets onPeekTouch route
        // it.
        arSceneView.scene.addOnPeekTouchListener(this)
        arSceneView.scene.addOnUpdateListener(this)
        if (isArRequired) {
            requestDangerousPermissions()
        }
        return frameLayout
    }

    override fun onStart() {
        super.onStart()
        // When AR is not required, no session is created here and start only resumes the scene
        // view.
        if (isArRequired) {
            if (arSceneView.session == null) {
                initializeSession()
            }
        }
        start()
    }

    override fun onStop() {
        super.onStop()
        stop()
    }

    override fun onDestroy() {
        // Pauses the scene view first if it is still running, then destroys it.
        stop()
        arSceneView.destroy()
        super.onDestroy()
    }

    /**
     * Collects the additional permissions not yet granted plus CAMERA and launches one request for
     * them. If nothing is missing, no request is made but the flag stays false, so later calls
     * return early.
     */
    protected open fun requestDangerousPermissions() {
        if (!canRequestDangerousPermissions) return
        canRequestDangerousPermissions = false

        val permissionsToRequest = mutableListOf<String>()

        if (additionalPermissions != null) {
            for (i in additionalPermissions!!.indices) {
                if (ActivityCompat.checkSelfPermission(
                        requireActivity(), additionalPermissions!![i]
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    permissionsToRequest.add(additionalPermissions!![i])
                }
            }
        }
        if (ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            permissionsToRequest.add(Manifest.permission.CAMERA)
        }
        if (permissionsToRequest.isNotEmpty()) {
            permissionLauncher.launch(permissionsToRequest)
        }
    }

    /**
     * Returns true when an ARCore install was just requested, telling the caller to stop for now.
     * INSTALLED and any other status return false, and exceptions reach the catch blocks in
     * initializeSession.
     */
    protected fun requestInstall(): Boolean {
        when (ArCoreApk.getInstance().requestInstall(
            requireActivity(), !installRequested
        )) {
            ArCoreApk.InstallStatus.INSTALL_REQUESTED -> {
                installRequested = true
                return true
            }
            ArCoreApk.InstallStatus.INSTALLED -> {}
            else -> {}
        }
        return false
    }

    /**
     * Without camera permission it asks for permissions instead. Any failure marks initialization
     * failed and goes to handleSessionException once; an error of another type is first wrapped as
     * the cause of an UnavailableException.
     */
    protected fun initializeSession() {
        if (sessionInitializationFailed) return
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA)
            == PackageManager.PERMISSION_GRANTED) {
            var exception: UnavailableException? = null
            try {
                // Returns without marking failure, so a later onStart or permission result can try
                // again after the install.
                if (requestInstall()) return

                val session = createSession()

                val config = getSessionConfiguration(session)
                // This update mode overrides whatever the subclass config holds.
                config.updateMode = Config.UpdateMode.LATEST_CAMERA_IMAGE
                session.configure(config)
                arSceneView.setupSession(session)
            } catch (ex: UnavailableException) {
                exception = ex
            } catch (ex: Exception) {
                exception = UnavailableException()
                exception.initCause(ex)
            }
            if (exception != null) {
                sessionInitializationFailed = true
                handleSessionException(exception)
            }
        } else {
            requestDangerousPermissions()
        }
    }

    /**
     * onSessionInitialized sees the session before it is configured and attached to the scene
     * view.
     */
    private fun createSession(): Session {
        var session = createSessionWithFeatures()
        if (session == null) {
            session = Session(requireActivity())
        }
        onSessionInitialized?.invoke(session)
        return session
    }

    private fun createSessionWithFeatures(): Session? {
        // Any Throwable yields null, so createSession falls back to a session without the
        // features.
        return try { Session(requireActivity(), sessionFeatures) } catch(_: Throwable) { null }

    }

    protected fun makeTransformationSystem(): TransformationSystem {
        val selectionVisualizer = FootprintSelectionVisualizer()
        val transformationSystem = TransformationSystem(resources.displayMetrics, selectionVisualizer)
        setupSelectionRenderable(selectionVisualizer)
        return transformationSystem
    }

    protected fun setupSelectionRenderable(selectionVisualizer: FootprintSelectionVisualizer) {
        // Loading runs asynchronously. The footprint is set only if none has been assigned in the
        // meantime, and a load failure shows a centered toast instead of throwing.
        val future = ModelRenderable.builder().setSource(activity, R.raw.sceneform_footprint).build()
        future.thenAccept { modelRenderable: ModelRenderable? ->
            if (selectionVisualizer.footprintRenderable == null) {
                selectionVisualizer.footprintRenderable = modelRenderable
            }
        }
        future.exceptionally { throwable: Throwable? ->
            val toast =
                Toast.makeText(context, "Unable to load footprint renderable", Toast.LENGTH_LONG)
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
            null
        }
    }

    /**
     * Each touch goes to the transformation system. Only touches that hit no node reach the
     * gesture detector, so taps on models never reach onSingleTap.
     */
    override fun onPeekTouch(hitTestResult: HitTestResult, motionEvent: MotionEvent) {
        transformationSystem?.onTouch(hitTestResult, motionEvent)
        if (hitTestResult.node == null) {
            gestureDetector?.onTouchEvent(motionEvent)
        }
    }

    /**
     * Hides the plane discovery hint once any updated plane is tracking; with no frame yet the
     * update is skipped.
     */
    override fun onUpdate(frameTime: FrameTime) {
        val frame = arSceneView.arFrame ?: return
        val updatedPlanes = frame.getUpdatedTrackables(Plane::class.java)
        for (plane in updatedPlanes) {
            if (plane.trackingState == TrackingState.TRACKING) {
                planeDiscoveryController?.hide()
            }
        }
    }

    /**
     * isStarted keeps repeated start and stop calls from acting twice. If the camera cannot be
     * opened, the session is marked failed and the discovery hint stays hidden.
     */
    private fun start() {
        if (isStarted) return

        if (activity == null) return

        isStarted = true

        try {
            arSceneView.resume()
        } catch (ex: CameraNotAvailableException) {
            sessionInitializationFailed = true
        }

        if (!sessionInitializationFailed) {
            planeDiscoveryController?.show()
        }
    }

    private fun stop() {
        if (!isStarted) return

        isStarted = false

        planeDiscoveryController?.hide()
        arSceneView.pause()
    }

    /**
     * Clears the node selection on each tap on empty space. With a tracking camera and a listener
     * set, it reports only the first hit whose pose lies inside a plane's polygon.
     */
    private fun onSingleTap(motionEvent: MotionEvent) {
        val frame = arSceneView.arFrame
        transformationSystem?.selectNode(null)
        // Copied to a local so the null check smart-casts for the call below.
        val onTapArPlane = onTapArPlane
        if (frame != null && onTapArPlane != null && frame.camera.trackingState == TrackingState.TRACKING) {
            val hitResults = frame.hitTest(motionEvent)
            for (hit in hitResults) {
                val trackable: Trackable = hit.trackable
                if (trackable is Plane
                    && (trackable as Plane).isPoseInPolygon(hit.hitPose)) {
                    onTapArPlane(hit, trackable as Plane, motionEvent)
                    break
                }
            }
        }
    }
}
