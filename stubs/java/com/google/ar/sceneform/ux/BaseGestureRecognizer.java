// Stand-in for Sceneform UX's gesture recognizer base (Sceneform is not served here): keeps the
// listeners to gesture starts.
package com.google.ar.sceneform.ux;

import java.util.ArrayList;

public abstract class BaseGestureRecognizer<T extends BaseGesture<T>> {

    public interface OnGestureStartedListener<T extends BaseGesture<T>> {
        void onGestureStarted(T gesture);
    }

    private final ArrayList<OnGestureStartedListener<T>> listeners = new ArrayList<>();

    public void addOnGestureStartedListener(OnGestureStartedListener<T> listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeOnGestureStartedListener(OnGestureStartedListener<T> listener) {
        listeners.remove(listener);
    }
}
