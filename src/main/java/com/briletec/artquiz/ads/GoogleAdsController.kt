/*
 * Loads a Google rewarded ad into rewardedAd, shows it on request and at once starts the next
 * load, while each failed load schedules another attempt on the activity's lifecycle scope.
 */
package com.briletec.artquiz.ads

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.briletec.utils.launchUI
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class GoogleAdsController(val activity: AppCompatActivity) : AdsController {
    private var rewardedAd: RewardedAd? = null
    override fun loadAd() {
        // runCatching discards any exception thrown while starting the load, so such a failure
        // produces neither an ad nor a retry.
        runCatching{
            RewardedAd.load(
                activity,
                /* adUnitId = */ "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                /* adRequest = */ AdRequest.Builder().build(),
                object : RewardedAdLoadCallback(){
                    override fun onAdLoaded(ad: RewardedAd) {
                        rewardedAd = ad
                    }

                    override fun onAdFailedToLoad(error: LoadAdError) {
                        onRewardedVideoAdFailedToLoad(error)
                    }
                }
            )
        }
    }

    override fun showAd(): Boolean {
        return if (hasLoadedAd) {
            // The lambda runs when the user earns the reward and passes this controller to
            // onAdComplete.
            rewardedAd?.show(activity) {
                onAdComplete?.invoke(this)
            }
            rewardedAd = null
            // The shown ad is cleared, so hasLoadedAd stays false until the new load succeeds.
            loadAd()
            true
        } else false
    }

    override val hasLoadedAd: Boolean
        get() = rewardedAd != null

    override var onAdComplete: ((AdsController)-> Unit)? = null

    override val type: String = "google"

    /**
     * Each failed load schedules one more attempt after 60_000 ms, so repeated failures keep
     * retrying at that fixed interval.
     */
    private fun onRewardedVideoAdFailedToLoad(error: LoadAdError): Job {
        // retry after a minute
        return launchUI(activity.lifecycleScope) {
            delay(60_000)
            loadAd()
        }
    }

}
