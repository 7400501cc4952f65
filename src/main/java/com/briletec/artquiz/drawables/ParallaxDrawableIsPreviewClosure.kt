/*
 * A no-argument function that always returns false.
 */
package com.briletec.artquiz.drawables

internal object ParallaxDrawableIsPreviewClosure : () -> Boolean {
    override fun invoke(): Boolean = false
}
