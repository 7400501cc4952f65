// Stand-in for Sceneform UX's drag gesture (Sceneform is not served here).
package com.google.ar.sceneform.ux;

public class DragGesture extends BaseGesture<DragGesture> {
}
