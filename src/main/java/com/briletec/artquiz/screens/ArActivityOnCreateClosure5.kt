/*
 * Sceneform selection visualizer whose two callbacks ignore their node, which may be null, so
 * nothing changes when selection starts or ends.
 */
package com.briletec.artquiz.screens

import com.google.ar.sceneform.ux.BaseTransformableNode
import com.google.ar.sceneform.ux.SelectionVisualizer

// Draws no selection indicator for nodes.
class ArActivityOnCreateClosure5 internal constructor() : SelectionVisualizer {

    override fun applySelectionVisual(node: BaseTransformableNode?) {
    }

    override fun removeSelectionVisual(node: BaseTransformableNode?) {
    }
}
