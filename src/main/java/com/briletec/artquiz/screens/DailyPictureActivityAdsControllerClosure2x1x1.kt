package com.briletec.artquiz.screens

import com.briletec.artquiz.ads.AdsController
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to onAdComplete on the captured activity, taking one AdsController argument.
 */
internal class DailyPictureActivityAdsControllerClosure2x1x1(receiver: Any) : FunctionReferenceImpl(1, receiver, DailyPictureActivity::class.java, "onAdComplete", "onAdComplete(Lcom/briletec/artquiz/ads/AdsController;)V", 0),
    (AdsController) -> Unit {
    override fun invoke(p1: AdsController) {
        (receiver as DailyPictureActivity).onAdComplete(p1)
    }
}
