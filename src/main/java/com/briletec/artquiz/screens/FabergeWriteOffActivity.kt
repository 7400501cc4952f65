/*
 * Plays a one-shot write-off animation in which a counter steps from one value to another, then
 * closes the screen. The presenter is built from the "model" int extra (0 if missing) and drives
 * the screen through the FabergeRefillView calls: playAnimAndExit runs a coroutine tied to the
 * lifecycle that sets the text, starts a Lottie drawable and pulses the counter four times, and
 * exit closes with a fade. The only shared state is the current scale animator, which each pulse
 * replaces.
 */
package com.briletec.artquiz.screens

import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Vibrator
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.briletec.artquiz.R
import com.briletec.artquiz.databinding.ActivityFabergeWriteOffBinding
import com.briletec.artquiz.music.SoundsPlayer
import com.briletec.artquiz.presenters.FabergeWriteOffPresenter
import com.briletec.artquiz.utils.AppUtils
import com.briletec.artquiz.utils.hapticVibrate
import com.briletec.artquiz.views.FabergeRefillView
import com.briletec.ui.utils.navigationBars
import com.briletec.ui.utils.statusBar
import com.briletec.utils.launchHere
import kotlinx.coroutines.delay
import moxy.ktx.moxyPresenter

class FabergeWriteOffActivity : ToolbarActivity<ActivityFabergeWriteOffBinding>(R.layout.activity_faberge_write_off), FabergeRefillView {
    companion object {
        /**
         * Total length of the counter sequence, split evenly across the INCREASE_COUNT steps: 1500
         * / 4 = 375 ms per step.
         */
        private const val ANIM_DURATION = 1500L
        private const val INCREASE_COUNT = 4
    }

    private val presenter: FabergeWriteOffPresenter by moxyPresenter {
        FabergeWriteOffPresenter(intent.getIntExtra("model", 0))
    }
    private var anim: ValueAnimator? = null

    override fun onCreate(inState: Bundle?) {
        super.onCreate(inState)
        // The inset listener pads the content by the status bar height at the top and the
        // navigation bar height at the bottom, then passes the insets on unchanged.
        setupEdgeToEdge(0x01000000) { insets, _ ->
            binding.content.setPadding(0, statusBar(insets).top, 0, navigationBars(insets).bottom)
            return@setupEdgeToEdge insets
        }
    }

    override fun exit() {
        // Finishes with a transition, then asks for no enter animation and a fade-out for the
        // closing screen.
        finishAfterTransition()
        overridePendingTransition(0, R.anim.fade_out)
    }

    override fun playAnimAndExit(from: Int, to: Int) {
        launchHere(lifecycleScope) {
            SoundsPlayer.play(R.raw.writeoff_faberge)

            binding.tvCount.text = from.toString()
            // The counter text is already set to the start value here but is made visible only
            // inside the callback given to buildLottieDrawable.
            AppUtils.buildLottieDrawable("faberge_write_off.json") {
                binding.tvCount.visibility = View.VISIBLE
            }.apply {
                repeatCount = 0
                start()
            }.also { binding.ivAnim.setImageDrawable(it) }

            // Integer division drops the remainder, so the last step is set to `to` directly.
            // Example: from 10, to 21 gives increase 2 and shows 12, 14, 16, then 21. If `to` is
            // below `from`, the steps count down.
            val increase = (to - from) / INCREASE_COUNT
            for (i in 0 until INCREASE_COUNT) {
                binding.tvCount.text = (if (i == INCREASE_COUNT - 1) to else from + (increase * (i + 1))).toString()
                ContextCompat.getSystemService(this@FabergeWriteOffActivity, Vibrator::class.java)?.hapticVibrate(10)
                playCounterAnim(ANIM_DURATION / INCREASE_COUNT)
                delay(ANIM_DURATION / INCREASE_COUNT)
            }
            // Runs only after all four 375 ms steps, so the screen closes about 1.5 s after the
            // sequence starts.
            exit()
        }
    }

    private fun playCounterAnim(duration: Long) {
        binding.tvCount.scaleX = 0.9f
        binding.tvCount.scaleY = binding.tvCount.scaleX

        // Cancels the previous pulse so two animators never write the scale at once; each pulse
        // restarts from 0.9 and grows back to full size.
        anim?.cancel()
        anim = ValueAnimator.ofFloat(binding.tvCount.scaleX, 1f).apply {
            this.duration = duration
            addUpdateListener {
                binding.tvCount.scaleX = it.animatedValue as Float
                binding.tvCount.scaleY = binding.tvCount.scaleX
            }
        }.also { it.start() }
    }
}
