/*
 * Shows a fractional training level: the whole part picks the displayed level, one higher than
 * itself, and the fraction fills the rate bar. changeLevel restyles the background, title, icon,
 * bar and message text for one value. animateProgress feeds changeLevel from a ValueAnimator, and
 * changeLevelAndAnimateProgress plays a timed sequence of changeLevel calls before handing off to
 * animateProgress. Both are suspend functions that pace themselves with delay, so they must run in
 * a coroutine.
 */
package com.briletec.artquiz.battles.presentation.controls

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import androidx.constraintlayout.widget.ConstraintLayout
import com.briletec.artquiz.R
import com.briletec.artquiz.core.presentation.utils.ViewInflater
import com.briletec.artquiz.databinding.ViewTrainingProgressBinding
import com.briletec.databinding.setFadeBackgroundColor
import com.briletec.databinding.setFadeTextColor
import com.briletec.databinding.setFadeVisibility
import com.briletec.databinding.setScaleVisibility
import com.briletec.ui.utils.cColor
import com.briletec.ui.utils.cDrawable
import com.briletec.ui.utils.cString
import com.briletec.ui.utils.color
import com.briletec.ui.utils.drawable
import com.briletec.ui.utils.string
import com.briletec.utils.launchHere
import com.briletec.utils.viewScope
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.roundToInt
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class TrainingProgressView(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    /**
     * Inflated into this layout at construction, so every child view used below exists before any
     * method runs.
     */
    internal val binding = ViewInflater<ViewTrainingProgressBinding>(R.layout.view_training_progress).inflate(this)

    /**
     * Launches the closure with both levels and this view on the view's scope, returning the Job
     * so a caller can cancel or join it.
     */
    fun animateLevel(oldLevel: Float?, newLevel: Float): Job =
        viewScope.launchHere(TrainingProgressViewAnimateLevelClosure(oldLevel, newLevel, this))

    internal fun changeLevel(level: Float, hasLevel: Boolean = true, hasDescr: Boolean = true, animDuration: Long = 200L) {
        // toInt truncates, so level 4.7 gives lvl 5 and 0.3 gives lvl 1.
        val lvl = level.toInt() + 1
        // Levels 2, 5, 8 and 10 get highlighted backgrounds and every other level gets the card
        // background; the same four levels are special-cased in each when below.
        setFadeBackgroundColor(this, when (lvl) {
            2 -> R.color.level_background.color()
            5 -> R.color.level_background_2.color()
            8 -> R.color.level_background.color()
            10 -> R.color.level_background_2.color()
            else -> R.color.card_background.color()
        }, null, animDuration)
        // 9.999f rounds to 10, so the template receives lvl and 10.
        binding.tvTrainingTitle.text = context.cString(R.string.levels_template, lvl, 9.999f.roundToInt())
        binding.tvTrainingTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, when (lvl) {
            2 -> context.cDrawable(R.drawable.icon_faberge_20_24)
            5 -> context.cDrawable(R.drawable.gold_faberge_20_24)
            8 -> context.cDrawable(R.drawable.icon_faberge_20_24)
            10 -> context.cDrawable(R.drawable.gold_faberge_20_24)
            else -> null
        }, null)
        // Same four highlighted levels; their title turns white so it contrasts with the
        // highlighted background.
        val isSilver = lvl in arrayOf(2, 8, 5, 10)
        setFadeTextColor(binding.tvTrainingTitle, context.cColor(if (isSilver) R.color.white else R.color.picton_blue), null, null)
        binding.tvTrainingTitle.setFadeVisibility(hasDescr, null, animDuration, null, null)
        binding.rate.setFadeVisibility(hasDescr, null, animDuration, null, null)
        // Only the fraction reaches the bar against a maximum of 1, so level 4.7 fills about 0.7
        // of it.
        binding.rate.progress = (level - level.toInt())
        binding.rate.maxProgress = (1f)

        val levelColor = when (lvl) {
            2 -> context.cColor(R.color.white)
            5 -> context.cColor(R.color.lightning_yellow)
            8 -> context.cColor(R.color.white)
            10 -> context.cColor(R.color.lightning_yellow)
            else -> context.cColor(R.color.picton_blue)
        }
        binding.rate.colorLeft = (levelColor)
        binding.rate.colorRight = (levelColor)
        binding.rate.colorBack = (if (lvl == 2 || lvl == 5 || lvl == 8 || lvl == 10) {
            context.cColor(R.color.white_20)
        } else {
            context.cColor(R.color.picton_blue_20)
        })
        // Any lvl outside 1 to 10 clears the icon, and the message below becomes null.
        binding.ivLevel.setImageDrawable(when (lvl) {
            1 -> R.drawable.ic_level_1.drawable()
            2 -> R.drawable.ic_level_2.drawable()
            3 -> R.drawable.ic_level_3.drawable()
            4 -> R.drawable.ic_level_4.drawable()
            5 -> R.drawable.ic_level_5.drawable()
            6 -> R.drawable.ic_level_6.drawable()
            7 -> R.drawable.ic_level_7.drawable()
            8 -> R.drawable.ic_level_8.drawable()
            9 -> R.drawable.ic_level_9.drawable()
            10 -> R.drawable.ic_crown.drawable()
            else -> null
        })
        binding.ivLevel.setScaleVisibility(hasLevel, null, animDuration, null, null)
        binding.tvPercent.text = when (lvl) {
            1 -> string(R.string.training_level_1_message)
            2 -> string(R.string.training_level_2_message)
            3 -> string(R.string.training_level_3_message)
            4 -> string(R.string.training_level_4_message)
            5 -> string(R.string.training_level_5_message)
            6 -> string(R.string.training_level_6_message)
            7 -> string(R.string.training_level_7_message)
            8 -> string(R.string.training_level_8_message)
            9 -> string(R.string.training_level_9_message)
            10 -> string(R.string.training_level_10_message)
            else -> null
        }
        setFadeTextColor(binding.tvPercent, context.cColor(if (lvl in arrayOf(2, 8, 5, 10)) {
            R.color.white
        } else R.color.dark_light_text), null, null)
        binding.tvPercent.setFadeVisibility(hasDescr, null, animDuration, null, null)
    }

    /**
     * With equal endpoints the view updates once, ticks, and calls doOnEnd at once, ignoring
     * startDelay.
     */
    internal suspend fun animateProgress(startDelay: Long, from: Float, to: Float, doOnEnd: (suspend () -> Unit)? = null) {
        if (from == to) {
            changeLevel(to)
            performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
            doOnEnd?.invoke()
            return
        }
        ValueAnimator.ofFloat(from, to).apply {
            this.duration = 300L
            this.startDelay = startDelay
            addUpdateListener {
                // Each animator frame restyles the whole view with the default 200 ms fades and a
                // haptic tick.
                changeLevel(it.animatedValue as Float)
                performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
            }
            start()
        }
        // Waits as long as the animator's delay plus its 300 ms run, so doOnEnd fires about when
        // the animation ends.
        delay(startDelay + 300L)
        doOnEnd?.invoke()
    }

    internal suspend fun changeLevelAndAnimateProgress(startDelay: Long, from: Float, to: Float) {
        // Shows the end of the previous level, then switches to the current one before animating the progress
        val oldLevelAnimated = from.toInt() - 1 + .999f
        // Each step uses the same value for its fade and for the following delay, so every step
        // starts after the previous fade ends.
        val animDuration = AtomicReference<Long?>(200L)
        // Old level with its icon shown and the title, bar and message faded out over 200 ms.
        changeLevel(oldLevelAnimated, true, false, animDuration.get()!!)
        delay(animDuration.get()!!)
        animDuration.set(300L)
        // Icon scales out over 300 ms.
        changeLevel(oldLevelAnimated, false, false, animDuration.get()!!)
        delay(animDuration.get()!!)
        animDuration.set(10L)
        // The new level is set in 10 ms while its icon is still hidden.
        changeLevel(from, false, false, animDuration.get()!!)
        delay(animDuration.get()!!)
        animDuration.set(300L)
        // The new icon scales in, then the title, bar and message fade in.
        changeLevel(from, true, false, animDuration.get()!!)
        delay(animDuration.get()!!)
        animDuration.set(300L)
        changeLevel(from, true, true, animDuration.get()!!)
        delay(animDuration.get()!!)
        // The closure receives the shared duration holder and this view and runs after the
        // progress animation finishes.
        animateProgress(startDelay, from, to, TrainingProgressViewChangeLevelAndAnimateProgressClosure2(animDuration, this))
    }
}
