/*
 * Refill screen: the presenter is built from the "model" int extra and drives the view through
 * playAnimAndExit and exit. playAnimAndExit plays a sound and a Lottie animation, then counts
 * tvCount from `from` to `to` in INCREASE_COUNT steps, each with a vibration and a scale pulse,
 * then exits with a fade.
 */
package com.briletec.artquiz.screens

import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Vibrator
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.briletec.artquiz.R
import com.briletec.artquiz.databinding.ActivityFabergeRefillBinding
import com.briletec.artquiz.music.SoundsPlayer
import com.briletec.artquiz.presenters.FabergeRefillPresenter
import com.briletec.artquiz.utils.AppUtils
import com.briletec.artquiz.utils.hapticVibrate
import com.briletec.artquiz.views.FabergeRefillView
import com.briletec.ui.utils.navigationBars
import com.briletec.ui.utils.statusBar
import com.briletec.utils.launchHere
import kotlinx.coroutines.delay
import moxy.ktx.moxyPresenter

class FabergeRefillActivity :
    ToolbarActivity<ActivityFabergeRefillBinding>(R.layout.activity_faberge_refill), FabergeRefillView {

    companion object {
        /**
         * Number of counting steps, and the last step always shows `to` exactly.
         */
        private const val INCREASE_COUNT = 4
        private const val TIME_TO_START = 1000L
        private const val ANIM_DURATION = 1500L
    }

    /**
     * Kept so each new pulse can cancel the previous one.
     */
    private var anim: ValueAnimator? = null

    private val presenter by moxyPresenter {
        // A missing extra gives 0.
        FabergeRefillPresenter(intent.getIntExtra("model", 0))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The content is padded by the status bar top inset and the navigation bar bottom inset.
        setupEdgeToEdge(0x01000000) { insets, _ ->
            binding.content.setPadding(0, statusBar(insets).top, 0, navigationBars(insets).bottom)
            insets
        }
    }

    override fun exit() {
        finishAfterTransition()
        overridePendingTransition(0, R.anim.fade_out)
    }

    override fun playAnimAndExit(from: Int, to: Int) {
        lifecycleScope.launchHere {
            SoundsPlayer.play(R.raw.refill_faberge)

            // The start value is set before the drawable's callback makes the counter visible.
            binding.tvCount.text = from.toString()
            val drawable = AppUtils.buildLottieDrawable("faberge_refill.json") {
                binding.tvCount.isVisible = true
            }
            drawable.repeatCount = 0
            drawable.start()
            binding.ivAnim.setImageDrawable(drawable)

            // Total duration of the counting steps
            val countDuration = 500L
            delay(TIME_TO_START)

            // Integer division, for example from 10 to 25 gives 3, so the steps show 13, 16, 19,
            // then 25, with the remainder in the last step.
            val increase = (to - from) / INCREASE_COUNT

            repeat(INCREASE_COUNT) {
                binding.tvCount.text = if (it == INCREASE_COUNT - 1) {
                    to.toString()
                } else {
                    (from + increase * (it + 1)).toString()
                }

                ContextCompat.getSystemService(this@FabergeRefillActivity, Vibrator::class.java)?.hapticVibrate(10)

                // Each step takes 500/4 = 125 ms, and the pulse lasts as long as the step's delay.
                playCounterAnim(countDuration / INCREASE_COUNT)
                delay(countDuration / INCREASE_COUNT)
            }

            // The exit comes about 2.5 s after the start: 1000 ms + 4×125 ms + 1000 ms.
            delay(1000)
            exit()
        }
    }

    private fun playCounterAnim(durationMillis: Long) {
        binding.tvCount.run {
            scaleX = 1.1f
            scaleY = scaleX

            // Cancelling first stops two animators from writing the scale at the same time.
            anim?.cancel()
            anim = ValueAnimator.ofFloat(scaleX, 1f).apply {
                duration = durationMillis
                addUpdateListener {
                    binding.tvCount.scaleX = it.animatedValue as Float
                    binding.tvCount.scaleY = binding.tvCount.scaleX
                }
            }
            anim?.start()
        }
    }
}
