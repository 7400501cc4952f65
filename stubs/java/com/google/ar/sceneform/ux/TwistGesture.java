// Stand-in for Sceneform UX's twist gesture (Sceneform is not served here): the turn since the
// last update.
package com.google.ar.sceneform.ux;

public class TwistGesture extends BaseGesture<TwistGesture> {
    private float deltaRotationDegrees;

    public float getDeltaRotationDegrees() {
        return deltaRotationDegrees;
    }
}
