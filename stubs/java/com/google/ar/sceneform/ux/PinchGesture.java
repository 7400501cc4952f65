// Stand-in for Sceneform UX's pinch gesture (Sceneform is not served here): the change of the
// finger gap since the last update.
package com.google.ar.sceneform.ux;

public class PinchGesture extends BaseGesture<PinchGesture> {
    private float gapDeltaInches;

    public float gapDeltaInches() {
        return gapDeltaInches;
    }
}
