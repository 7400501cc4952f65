// Stand-in for Sceneform's Scene (Sceneform is not served here): the scene graph and its
// listeners. Nothing renders, so no frame updates are sent and a touch hits no node.
package com.google.ar.sceneform;

import android.view.MotionEvent;
import java.util.ArrayList;

public class Scene extends NodeParent {

    public interface OnUpdateListener {
        void onUpdate(FrameTime frameTime);
    }

    public interface OnPeekTouchListener {
        void onPeekTouch(HitTestResult hitTestResult, MotionEvent motionEvent);
    }

    private final Camera camera;
    private final ArrayList<OnUpdateListener> onUpdateListeners = new ArrayList<>();
    private final ArrayList<OnPeekTouchListener> onPeekTouchListeners = new ArrayList<>();

    Scene(ArSceneView view) {
        camera = new Camera(view);
    }

    public Camera getCamera() {
        return camera;
    }

    public void addOnUpdateListener(OnUpdateListener listener) {
        if (!onUpdateListeners.contains(listener)) onUpdateListeners.add(listener);
    }

    public void removeOnUpdateListener(OnUpdateListener listener) {
        onUpdateListeners.remove(listener);
    }

    public void addOnPeekTouchListener(OnPeekTouchListener listener) {
        if (!onPeekTouchListeners.contains(listener)) onPeekTouchListeners.add(listener);
    }

    public void removeOnPeekTouchListener(OnPeekTouchListener listener) {
        onPeekTouchListeners.remove(listener);
    }

    /** Hands the touch to the peek listeners; with nothing rendered it hits no node. */
    public HitTestResult hitTest(MotionEvent motionEvent) {
        HitTestResult result = new HitTestResult();
        for (OnPeekTouchListener listener : new ArrayList<>(onPeekTouchListeners)) {
            listener.onPeekTouch(result, motionEvent);
        }
        return result;
    }
}
