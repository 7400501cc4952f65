// Stand-in for Sceneform UX's drag gesture (Sceneform is not served here).
package com.google.ar.sceneform.ux;

import com.google.ar.sceneform.math.Vector3;

public class DragGesture extends BaseGesture<DragGesture> {
    private final Vector3 delta = new Vector3();

    /** Screen movement since the last update, in pixels (z unused). */
    public Vector3 getDelta() {
        return new Vector3(delta);
    }
}
