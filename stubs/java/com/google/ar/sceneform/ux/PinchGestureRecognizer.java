// Stand-in for Sceneform UX's pinch gesture recognizer (Sceneform is not served here).
package com.google.ar.sceneform.ux;

public class PinchGestureRecognizer extends BaseGestureRecognizer<PinchGesture> {
}
