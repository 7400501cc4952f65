// Stand-in for Sceneform UX's SelectionVisualizer (Sceneform is not served here).
package com.google.ar.sceneform.ux;

public interface SelectionVisualizer {
    void applySelectionVisual(BaseTransformableNode node);

    void removeSelectionVisual(BaseTransformableNode node);
}
