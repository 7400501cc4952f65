// Stand-in for Sceneform UX's FootprintSelectionVisualizer (Sceneform is not served here): hangs a
// node with the footprint model under the selected node.
package com.google.ar.sceneform.ux;

import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.rendering.ModelRenderable;

public class FootprintSelectionVisualizer implements SelectionVisualizer {
    private final Node footprintNode = new Node();
    private ModelRenderable footprintRenderable;

    public ModelRenderable getFootprintRenderable() {
        return footprintRenderable;
    }

    public void setFootprintRenderable(ModelRenderable renderable) {
        footprintRenderable = renderable;
        footprintNode.setRenderable(renderable);
    }

    @Override
    public void applySelectionVisual(BaseTransformableNode node) {
        footprintNode.setParent(node);
    }

    @Override
    public void removeSelectionVisual(BaseTransformableNode node) {
        footprintNode.setParent(null);
    }
}
