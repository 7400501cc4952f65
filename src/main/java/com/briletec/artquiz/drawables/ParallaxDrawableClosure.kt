/*
 * Returns Settings.wallpaperId, read again on every call.
 */
package com.briletec.artquiz.drawables

import com.briletec.artquiz.model.Settings

internal object ParallaxDrawableClosure : () -> Int {
    override fun invoke(): Int = Settings.wallpaperId
}
