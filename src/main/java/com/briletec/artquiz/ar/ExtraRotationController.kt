/*
 * Rotates a selected Sceneform node about its up axis from twist gestures, scaling each gesture's
 * delta, and keeps its own running total of the twist it has applied.
 */
package com.briletec.artquiz.ar

import com.google.ar.sceneform.math.Quaternion
import com.google.ar.sceneform.math.Vector3
import com.google.ar.sceneform.ux.BaseTransformableNode
import com.google.ar.sceneform.ux.BaseTransformationController
import com.google.ar.sceneform.ux.TwistGesture
import com.google.ar.sceneform.ux.TwistGestureRecognizer

/**
 * An extra Rotation Controller in addition to the standard SCENEFORM.
 */
class ExtraRotationController(
	transformableNode: BaseTransformableNode?,
	gestureRecognizer: TwistGestureRecognizer?
) :
	BaseTransformationController<TwistGesture>(transformableNode, gestureRecognizer) {
	/**
	 * Starts at identity and changes only in onContinueTransformation, so it reflects twist input
	 * alone and not other changes to the node's rotation.
	 */
	var rotation = Quaternion()
		private set

	var rotationRateDegrees = 2.5f

	override fun canStartTransformation(gesture: TwistGesture?): Boolean {
		return transformableNode.isSelected
	}

	override fun onContinueTransformation(gesture: TwistGesture) {
		// The delta is sign-flipped and scaled: a 4 degree twist at the default rate of 2.5 gives
		// -10 degrees about the up axis.
		val rotationAmount = -gesture.deltaRotationDegrees * rotationRateDegrees
		val rotationDelta = Quaternion(Vector3.up(), rotationAmount)
		val frameRotation = transformableNode.localRotation
		rotation = Quaternion.multiply(rotation, rotationDelta)
		// Multiplying on the right applies the delta in the node's local frame.
		val localRotation = Quaternion.multiply(frameRotation, rotationDelta)
		transformableNode.localRotation = localRotation
	}

	override fun onEndTransformation(gesture: TwistGesture?) {}
}
