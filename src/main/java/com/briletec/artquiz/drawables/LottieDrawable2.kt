/*
 * Lottie drawable that passes each delegate given to setImageAssetDelegate to the parent, then
 * stores it so callers can read it back.
 */
package com.briletec.artquiz.drawables

import com.airbnb.lottie.ImageAssetDelegate
import com.airbnb.lottie.LottieDrawable

class LottieDrawable2 : LottieDrawable() {

    var assetDelegate: ImageAssetDelegate? = null
        private set

    override fun setImageAssetDelegate(assetDelegate: ImageAssetDelegate?) {
        super.setImageAssetDelegate(assetDelegate)
        this.assetDelegate = assetDelegate
    }
}
