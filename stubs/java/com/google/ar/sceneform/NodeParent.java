// Stand-in for Sceneform's NodeParent (Sceneform is not served here): a plain list of child nodes.
package com.google.ar.sceneform;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class NodeParent {
    private final ArrayList<Node> children = new ArrayList<>();

    public final List<Node> getChildren() {
        return Collections.unmodifiableList(children);
    }

    public final void addChild(Node child) {
        if (child.getParentHolder() == this) return;
        if (child.getParentHolder() != null) child.getParentHolder().removeChild(child);
        children.add(child);
        child.setParentHolder(this);
    }

    public final void removeChild(Node child) {
        if (children.remove(child)) child.setParentHolder(null);
    }
}
