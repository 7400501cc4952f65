package com.briletec.artquiz.fragments

import android.widget.Toast
import com.google.ar.core.Config
import com.google.ar.core.Session
import com.google.ar.core.exceptions.UnavailableException

/**
 * The AR screen's fragment: ARCore is required, only the camera permission is asked, and the
 * session looks for horizontal planes (the floor the picture is placed on). A device without AR
 * gets a message and the screen closes.
 */
class ArFragment : BaseArFragment() {

    override val isArRequired: Boolean = true

    override val additionalPermissions: Array<String>? = null

    override val sessionFeatures: Set<Session.Feature> = emptySet()

    override fun getSessionConfiguration(session: Session): Config =
        Config(session).apply { planeFindingMode = Config.PlaneFindingMode.HORIZONTAL }

    override fun handleSessionException(sessionException: UnavailableException) {
        Toast.makeText(requireContext(), "AR is not available on this device", Toast.LENGTH_LONG).show()
        requireActivity().finish()
    }
}
