// Stand-in for Sceneform UX's twist gesture recognizer (Sceneform is not served here).
package com.google.ar.sceneform.ux;

public class TwistGestureRecognizer extends BaseGestureRecognizer<TwistGesture> {
}
