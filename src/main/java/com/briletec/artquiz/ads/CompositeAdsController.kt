/*
 * Passes calls on to several AdsController instances: loading and setting the callback reach all
 * of them, while showing and reading the callback use the first, in constructor order, that has an
 * ad loaded.
 */
package com.briletec.artquiz.ads

class CompositeAdsController(private vararg val controllers: AdsController) : AdsController {
    override val type: String = "composite"

    override fun loadAd() {
        controllers.forEach { it.loadAd() }
    }

    override fun showAd(): Boolean {
        // shows the ad of the first controller that has one loaded
        controllers.forEach { ads ->
            if (ads.hasLoadedAd) return ads.showAd()
        }
        return false
    }

    override val hasLoadedAd: Boolean
        get() = controllers.any { it.hasLoadedAd }

    override var onAdComplete: ((AdsController) -> Unit)?
        get() {
            controllers.forEach { ads ->
                if (ads.hasLoadedAd) return ads.onAdComplete
            }
            // If no controller has an ad loaded, this returns null even after a callback was set
            // through the setter.
            return null
        }
        set(value) {
            controllers.forEach {
                it.onAdComplete = value
            }
        }

}
