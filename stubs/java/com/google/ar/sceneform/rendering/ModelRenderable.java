// Stand-in for Sceneform's ModelRenderable (Sceneform is not served here): a model from a
// definition or from a resource id (not read); building it completes at once.
package com.google.ar.sceneform.rendering;

import android.content.Context;
import java.util.concurrent.CompletableFuture;

public class ModelRenderable extends Renderable {

    ModelRenderable(RenderableDefinition definition) {
        super(definition);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private RenderableDefinition definition;

        public Builder setSource(RenderableDefinition definition) {
            this.definition = definition;
            return this;
        }

        /** The stand-in reads no model file: the model has no shape. */
        public Builder setSource(Context context, int resourceId) {
            this.definition = null;
            return this;
        }

        public CompletableFuture<ModelRenderable> build() {
            return CompletableFuture.completedFuture(new ModelRenderable(definition));
        }
    }
}
