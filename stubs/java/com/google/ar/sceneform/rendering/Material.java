// Stand-in for Sceneform's Material (Sceneform is not served here): holds its texture, if any.
package com.google.ar.sceneform.rendering;

public class Material {
    private final Texture texture;

    Material(Texture texture) {
        this.texture = texture;
    }

    public Texture getTexture() {
        return texture;
    }
}
