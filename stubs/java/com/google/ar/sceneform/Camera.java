// Stand-in for Sceneform's Camera (Sceneform is not served here): a node with a plain pinhole
// projection (60 degrees vertical field of view) onto its scene view.
package com.google.ar.sceneform;

import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;

public class Camera extends Node {
    private static final float VERTICAL_FOV_DEGREES = 60f;
    private final ArSceneView view;

    Camera(ArSceneView view) {
        this.view = view;
    }

    /** [point] in screen pixels (x right, y down); z is the distance in front of the camera. */
    public Vector3 worldToScreenPoint(Vector3 point) {
        Vector3 local = Quaternion.rotateVector(getWorldRotation().inverted(), Vector3.subtract(point, getWorldPosition()));
        float width = view.getWidth();
        float height = view.getHeight();
        float depth = -local.z;
        if (depth == 0f || height == 0f) return new Vector3(width / 2f, height / 2f, depth);
        float f = (float) (1.0 / Math.tan(Math.toRadians(VERTICAL_FOV_DEGREES) / 2.0));
        float ndcX = f * (height / width) * local.x / depth;
        float ndcY = f * local.y / depth;
        return new Vector3((ndcX + 1f) / 2f * width, (1f - ndcY) / 2f * height, depth);
    }
}
