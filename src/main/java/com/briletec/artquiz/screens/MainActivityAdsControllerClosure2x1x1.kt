/*
 * Function object that passes each AdsController it receives to confirmAd on the MainActivity
 * presenter.
 */
package com.briletec.artquiz.screens

import com.briletec.artquiz.ads.AdsController

internal class MainActivityAdsControllerClosure2x1x1(private val activity: MainActivity) : (AdsController) -> Unit {
    override fun invoke(controller: AdsController) {
        activity.presenter.confirmAd(controller)
    }
}
