/*
 * Loads a Yandex rewarded ad, picking the unit by BuildConfig.IS_LIVE, and reports an earned
 * reward through onAdComplete. Each loadAd call builds a fresh RewardedAd and stores it in the
 * field only once it has loaded, while a failed load retries after 3_000 ms.
 */
package com.briletec.artquiz.ads

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.briletec.artquiz.BuildConfig
import com.briletec.utils.launchHere
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.rewarded.Reward
import com.yandex.mobile.ads.rewarded.RewardedAd
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener
import kotlinx.coroutines.delay

class YandexAdsController(val activity: AppCompatActivity) : AdsController {
    private var rewardedAd: RewardedAd? = null
    override fun loadAd() {
        // This local shadows the field: the listener below captures this instance, and only the
        // qualified this@ assignment stores it.
        val rewardedAd = RewardedAd(activity)
        rewardedAd.adUnitId = if (BuildConfig.IS_LIVE) {
            "R-M-XXXXXXX-X"
        } else {
            "R-M-DEMO-rewarded-client-side-rtb"

        }
        rewardedAd.setRewardedAdEventListener(object : RewardedAdEventListener{
            override fun onAdLoaded() {
                this@YandexAdsController.rewardedAd = rewardedAd
            }

            override fun onAdFailedToLoad(error: AdRequestError) {
                launchHere(activity.lifecycleScope) {
                    delay(3_000)
                    loadAd()
                }
            }

            override fun onAdShown() {
                // ignore
            }

            override fun onAdDismissed() {
                // ignore
            }

            override fun onAdClicked() {
                /* ignore */

            }

            override fun onImpression(data: ImpressionData?) {
                /* ignore */

            }

            // Only the reward event triggers onAdComplete, and the shown, dismissed, click and
            // navigation events are ignored.
            override fun onRewarded(reward: Reward) {
                onAdComplete?.invoke(this@YandexAdsController)
            }

            override fun onLeftApplication() {
                /* ignore */

            }

            override fun onReturnedToApplication() {
                /* ignore */

            }

        })
        rewardedAd.loadAd(AdRequest.Builder().build())

    }

    override fun showAd(): Boolean {
        return if (hasLoadedAd) {
            // The field keeps this shown ad until the next load's onAdLoaded replaces it, because
            // loadAd writes the field only on success.
            rewardedAd?.show()
            loadAd()
            true
        } else false
    }

    /**
     * Counts as ready only when an ad is stored and the SDK reports it loaded, and a null field
     * gives false.
     */
    override val hasLoadedAd: Boolean
        get() = rewardedAd?.isLoaded == true

    override var onAdComplete: ((AdsController)-> Unit)? = null

    override val type: String = "yandex"

}
