/*
 * Function object that forwards an AdsController to DailyPictureActivity.onAdComplete. A receiver
 * of any other type makes invoke throw ClassCastException.
 */
package com.briletec.artquiz.screens

import com.briletec.artquiz.ads.AdsController

internal class DailyPictureActivityAdsControllerClosure2x1x1(private val receiver: Any) : (AdsController) -> Unit {
    override fun invoke(p1: AdsController) {
        (receiver as DailyPictureActivity).onAdComplete(p1)
    }
}
