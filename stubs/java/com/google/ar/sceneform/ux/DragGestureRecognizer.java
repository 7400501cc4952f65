// Stand-in for Sceneform UX's drag gesture recognizer (Sceneform is not served here).
package com.google.ar.sceneform.ux;

public class DragGestureRecognizer extends BaseGestureRecognizer<DragGesture> {
}
