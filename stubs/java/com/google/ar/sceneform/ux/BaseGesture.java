// Stand-in for Sceneform UX's gesture base (Sceneform is not served here): a gesture and its
// listener. The stand-in recognizes no touches (nothing is rendered to touch).
package com.google.ar.sceneform.ux;

public abstract class BaseGesture<T extends BaseGesture<T>> {

    public interface OnGestureEventListener<T extends BaseGesture<T>> {
        void onUpdated(T gesture);

        void onFinished(T gesture);
    }

    private OnGestureEventListener<T> listener;

    public void setGestureEventListener(OnGestureEventListener<T> listener) {
        this.listener = listener;
    }

    public OnGestureEventListener<T> getGestureEventListener() {
        return listener;
    }
}
