// Stand-in for Sceneform's Texture (Sceneform is not served here): holds its bitmap; building it
// completes at once.
package com.google.ar.sceneform.rendering;

import android.graphics.Bitmap;
import java.util.concurrent.CompletableFuture;

public class Texture {
    private final Bitmap bitmap;

    private Texture(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private Bitmap bitmap;

        public Builder setSource(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        public CompletableFuture<Texture> build() {
            return CompletableFuture.completedFuture(new Texture(bitmap));
        }
    }
}
