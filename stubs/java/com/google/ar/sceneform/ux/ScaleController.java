// Stand-in for Sceneform UX's ScaleController (Sceneform is not served here): pinching scales the
// selected node within [minScale, maxScale].
package com.google.ar.sceneform.ux;

import com.google.ar.sceneform.math.Vector3;

public class ScaleController extends BaseTransformationController<PinchGesture> {
    private float minScale = 0.75f;
    private float maxScale = 1.75f;
    private float sensitivity = 0.75f;

    public ScaleController(BaseTransformableNode transformableNode, PinchGestureRecognizer gestureRecognizer) {
        super(transformableNode, gestureRecognizer);
    }

    public float getMinScale() {
        return minScale;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    public float getMaxScale() {
        return maxScale;
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    public float getSensitivity() {
        return sensitivity;
    }

    public void setSensitivity(float sensitivity) {
        this.sensitivity = sensitivity;
    }

    @Override
    protected boolean canStartTransformation(PinchGesture gesture) {
        return getTransformableNode().isSelected();
    }

    @Override
    protected void onContinueTransformation(PinchGesture gesture) {
        float scale = getTransformableNode().getLocalScale().x + gesture.gapDeltaInches() * sensitivity;
        scale = Math.max(minScale, Math.min(maxScale, scale));
        getTransformableNode().setLocalScale(new Vector3(scale, scale, scale));
    }

    @Override
    protected void onEndTransformation(PinchGesture gesture) {
    }
}
