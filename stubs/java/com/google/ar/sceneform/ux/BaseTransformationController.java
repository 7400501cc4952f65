// Stand-in for Sceneform UX's BaseTransformationController (Sceneform is not served here): starts
// a transformation on a gesture that it accepts and follows it to the end.
package com.google.ar.sceneform.ux;

public abstract class BaseTransformationController<T extends BaseGesture<T>>
        implements BaseGestureRecognizer.OnGestureStartedListener<T>, BaseGesture.OnGestureEventListener<T> {
    private final BaseTransformableNode transformableNode;
    private final BaseGestureRecognizer<T> gestureRecognizer;
    private T activeGesture;

    public BaseTransformationController(BaseTransformableNode transformableNode, BaseGestureRecognizer<T> gestureRecognizer) {
        this.transformableNode = transformableNode;
        this.gestureRecognizer = gestureRecognizer;
        gestureRecognizer.addOnGestureStartedListener(this);
    }

    public BaseTransformableNode getTransformableNode() {
        return transformableNode;
    }

    public BaseGestureRecognizer<T> getGestureRecognizer() {
        return gestureRecognizer;
    }

    public boolean isTransforming() {
        return activeGesture != null;
    }

    @Override
    public void onGestureStarted(T gesture) {
        if (isTransforming() || !canStartTransformation(gesture)) return;
        activeGesture = gesture;
        gesture.setGestureEventListener(this);
    }

    @Override
    public void onUpdated(T gesture) {
        onContinueTransformation(gesture);
    }

    @Override
    public void onFinished(T gesture) {
        onEndTransformation(gesture);
        activeGesture = null;
        gesture.setGestureEventListener(null);
    }

    protected abstract boolean canStartTransformation(T gesture);

    protected abstract void onContinueTransformation(T gesture);

    protected abstract void onEndTransformation(T gesture);
}
