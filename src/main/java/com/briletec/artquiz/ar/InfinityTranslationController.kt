package com.briletec.artquiz.ar

import com.google.ar.sceneform.math.Vector3
import com.google.ar.sceneform.ux.BaseTransformableNode
import com.google.ar.sceneform.ux.BaseTransformationController
import com.google.ar.sceneform.ux.DragGesture
import com.google.ar.sceneform.ux.DragGestureRecognizer

/**
 * Drags the selected node over the floor without bounds: unlike the standard translation
 * controller it does not need a detected plane under the finger, the screen movement is turned
 * straight into a horizontal move (sideways along x, up the screen away from the viewer along -z).
 */
class InfinityTranslationController(
	transformableNode: BaseTransformableNode?,
	gestureRecognizer: DragGestureRecognizer?
) :
	BaseTransformationController<DragGesture>(transformableNode, gestureRecognizer) {

	/**
	 * Meters moved per screen pixel.
	 */
	var metersPerPixel = 0.0005f

	override fun canStartTransformation(gesture: DragGesture?): Boolean {
		return transformableNode.isSelected
	}

	override fun onContinueTransformation(gesture: DragGesture) {
		val delta = gesture.delta
		val move = Vector3(delta.x * metersPerPixel, 0f, delta.y * metersPerPixel)
		transformableNode.worldPosition = Vector3.add(transformableNode.worldPosition, move)
	}

	override fun onEndTransformation(gesture: DragGesture?) {}
}
