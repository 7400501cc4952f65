/*
 * Groups a translation, a pinch-scale and a twist-rotation controller on one transformable node,
 * each bound to the matching recognizer of the shared transformation system.
 */
package com.briletec.artquiz.ar

import com.google.ar.sceneform.math.Quaternion
import com.google.ar.sceneform.ux.BaseTransformableNode
import com.google.ar.sceneform.ux.ScaleController
import com.google.ar.sceneform.ux.TransformationSystem

class InfinityTransformableNode(
	system: TransformationSystem,
) : BaseTransformableNode(system) {
	val translationController: InfinityTranslationController = InfinityTranslationController(this, transformationSystem.dragRecognizer)
	val scaleController: ScaleController = ScaleController(this, transformationSystem.pinchRecognizer)
	val rotationController: ExtraRotationController = ExtraRotationController(this, transformationSystem.twistRecognizer)

	/**
	 * Holds the accumulated twist from the rotation controller only, not the node's full rotation.
	 */
	val rotation: Quaternion get() = rotationController.rotation
}
