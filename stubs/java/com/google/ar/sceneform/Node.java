// Stand-in for Sceneform's Node (Sceneform is not served here): a plain scene-graph node with a
// real local/world transform; it renders nothing.
package com.google.ar.sceneform;

import com.google.ar.sceneform.math.Matrix;
import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.Renderable;
import java.util.ArrayList;

public class Node extends NodeParent {

    public interface TransformChangedListener {
        void onTransformChanged(Node node, Node originatingNode);
    }

    private NodeParent parentHolder;
    private final Vector3 localPosition = new Vector3();
    private final Quaternion localRotation = new Quaternion();
    private final Vector3 localScale = new Vector3(1f, 1f, 1f);
    private Renderable renderable;
    private final ArrayList<TransformChangedListener> transformChangedListeners = new ArrayList<>();

    public Node() {
    }

    NodeParent getParentHolder() {
        return parentHolder;
    }

    void setParentHolder(NodeParent parent) {
        parentHolder = parent;
        dispatchTransformChanged(this);
    }

    /** The parent node, or null when the node hangs from the scene or from nothing. */
    public final Node getParent() {
        return parentHolder instanceof Node ? (Node) parentHolder : null;
    }

    public void setParent(NodeParent parent) {
        if (parent == null) {
            if (parentHolder != null) parentHolder.removeChild(this);
        } else {
            parent.addChild(this);
        }
    }

    public Renderable getRenderable() {
        return renderable;
    }

    public void setRenderable(Renderable renderable) {
        this.renderable = renderable;
    }

    public Vector3 getLocalPosition() {
        return new Vector3(localPosition);
    }

    public void setLocalPosition(Vector3 position) {
        localPosition.set(position);
        dispatchTransformChanged(this);
    }

    public Quaternion getLocalRotation() {
        return new Quaternion(localRotation);
    }

    public void setLocalRotation(Quaternion rotation) {
        Quaternion q = rotation.normalized();
        localRotation.set(q.x, q.y, q.z, q.w);
        dispatchTransformChanged(this);
    }

    public Vector3 getLocalScale() {
        return new Vector3(localScale);
    }

    public void setLocalScale(Vector3 scale) {
        localScale.set(scale);
        dispatchTransformChanged(this);
    }

    public Vector3 getWorldPosition() {
        return getWorldModelMatrix().transformPoint(Vector3.zero());
    }

    public void setWorldPosition(Vector3 position) {
        Node parent = getParent();
        if (parent == null) {
            setLocalPosition(position);
        } else {
            // Into the parent's frame: undo its translation, rotation and scale.
            Vector3 p = Vector3.subtract(position, parent.getWorldPosition());
            p = Quaternion.rotateVector(parent.getWorldRotation().inverted(), p);
            Vector3 s = parent.getWorldScale();
            setLocalPosition(new Vector3(p.x / s.x, p.y / s.y, p.z / s.z));
        }
    }

    public Quaternion getWorldRotation() {
        Node parent = getParent();
        return parent == null ? getLocalRotation() : Quaternion.multiply(parent.getWorldRotation(), localRotation);
    }

    public void setWorldRotation(Quaternion rotation) {
        Node parent = getParent();
        setLocalRotation(parent == null ? rotation : Quaternion.multiply(parent.getWorldRotation().inverted(), rotation));
    }

    /** The product of the scales down the parent chain (rotations are taken as scale-free). */
    public Vector3 getWorldScale() {
        Node parent = getParent();
        if (parent == null) return getLocalScale();
        Vector3 s = parent.getWorldScale();
        return new Vector3(s.x * localScale.x, s.y * localScale.y, s.z * localScale.z);
    }

    public void setWorldScale(Vector3 scale) {
        Node parent = getParent();
        if (parent == null) {
            setLocalScale(scale);
        } else {
            Vector3 s = parent.getWorldScale();
            setLocalScale(new Vector3(scale.x / s.x, scale.y / s.y, scale.z / s.z));
        }
    }

    public Matrix getWorldModelMatrix() {
        Matrix local = Matrix.compose(localPosition, localRotation, localScale);
        Node parent = getParent();
        return parent == null ? local : Matrix.multiply(parent.getWorldModelMatrix(), local);
    }

    public void addTransformChangedListener(TransformChangedListener listener) {
        if (!transformChangedListeners.contains(listener)) transformChangedListeners.add(listener);
    }

    public void removeTransformChangedListener(TransformChangedListener listener) {
        transformChangedListeners.remove(listener);
    }

    private void dispatchTransformChanged(Node originatingNode) {
        for (TransformChangedListener listener : new ArrayList<>(transformChangedListeners)) {
            listener.onTransformChanged(this, originatingNode);
        }
        for (Node child : getChildren()) {
            child.dispatchTransformChanged(originatingNode);
        }
    }
}
