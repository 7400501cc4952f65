/*
 * Defines one contract for rewarded-ad controllers, and get returns a composite that asks
 * GoogleAdsController before YandexAdsController, so callers load, show and listen through one
 * object.
 */
package com.briletec.artquiz.ads

import androidx.appcompat.app.AppCompatActivity

interface AdsController {
    val type: String
    fun loadAd()
    fun showAd(): Boolean // returns false if no ad loaded or can't show
    val hasLoadedAd: Boolean
    var onAdComplete: ((AdsController) -> Unit)?

    companion object {
        fun get(activity: AppCompatActivity): AdsController {
            return CompositeAdsController(
                GoogleAdsController(activity),
                YandexAdsController(activity),
            )
        }
    }
}
