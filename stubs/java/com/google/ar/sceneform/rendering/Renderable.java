// Stand-in for Sceneform's Renderable (Sceneform is not served here): its shape and shadow
// switches; nothing is drawn.
package com.google.ar.sceneform.rendering;

public abstract class Renderable {
    private final RenderableDefinition definition;
    private boolean shadowCaster = true;
    private boolean shadowReceiver = true;

    Renderable(RenderableDefinition definition) {
        this.definition = definition;
    }

    public RenderableDefinition getDefinition() {
        return definition;
    }

    public boolean isShadowCaster() {
        return shadowCaster;
    }

    public void setShadowCaster(boolean shadowCaster) {
        this.shadowCaster = shadowCaster;
    }

    public boolean isShadowReceiver() {
        return shadowReceiver;
    }

    public void setShadowReceiver(boolean shadowReceiver) {
        this.shadowReceiver = shadowReceiver;
    }
}
