/*
 * Plays a looping sound through SoundManager and shapes its volume with ValueAnimator fades. Each
 * start of playback drops the volume to 0.1 and then rises to 0.8 over ten seconds; a pause first
 * fades down to 0.1 over one second. The volume field holds the current level, so each fade starts
 * where the last one stopped. fadeResume and fadePause share a counter, so only the first resume
 * and the matching last pause touch the player. destroy lets a running fade finish on the
 * MainScope before it releases the player, and a later play cancels that pending release.
 */
package com.briletec.artquiz.utils

import android.animation.ValueAnimator

import androidx.core.animation.doOnEnd

import com.briletec.utils.SoundManager
import com.briletec.utils.Utils
import com.briletec.utils.launchHere

import java.io.File
import java.io.IOException

import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

class FadeSoundManager {

    private val soundManager = SoundManager(Utils.context, loop = true, autoPause = false, requestFocus = true)

    val isPlaying get() = soundManager.isPlaying
    val onPlay get() = soundManager.onPlay
    val onError get() = soundManager.onError
    val scope = MainScope()

    private var volume = 1f

    private var volumeAnim: ValueAnimator? = null

    init {
        soundManager.onPlay.add { isPlay, _ ->
            if (isPlay) {
                onPlay()
            }
        }
        // When the player reports an error, the file most recently passed to play is deleted.
        soundManager.onError.add {
            try { lastFile?.delete() } catch (e: IOException) { e.printStackTrace() }
        }
    }

    private fun onPlay() {
        // Starting at 0.1 means fadeOn always ramps up from near silence when playback begins.
        changeVolume(0.1f)
        fadeOn()
    }

    var lastFile: File? = null

    fun playLast() {
        play(lastFile ?: return)
    }

    fun play(file: File) {
        destroyJob?.cancel()
        lastFile = file
        soundManager.play(file.absolutePath)
    }

    private var resumeCount = 0

    /**
     * Only the step from zero resumes the player and stops any fade-off in progress, so its pause
     * callback never runs.
     */
    fun fadeResume() {
        if (resumeCount == 0) {
            volumeAnim?.cancel()
            soundManager.playPause(true)
        }
        resumeCount++
    }

    fun fadePause() {
        // For example, two resumes followed by one pause leave the count at 1, so playback
        // continues until the second pause.
        resumeCount--
        if (resumeCount == 0) {
            fadeOff {
                soundManager.playPause(false)
            }
        }
    }

    var destroyJob: Job? = null
        private set

    fun destroy() {
        val volumeAnim = volumeAnim
        if (volumeAnim != null && volumeAnim.isRunning) {
            // Let the running fade finish before releasing the player
            destroyJob = scope.launchHere {
                // Waits for the rest of the fade: a 1000 ms fade that has played for 400 ms gives
                // a 600 ms delay, and an overrun is clamped to zero.
                delay((volumeAnim.duration - volumeAnim.currentPlayTime).coerceAtLeast(0))
                destroyInternal()
            }
        } else {
            destroyInternal()
        }
    }

    suspend fun awaitDestroy() {
        destroy()
        destroyJob?.join()
    }

    internal fun destroyInternal() {
        soundManager.release()
        scope.cancel()
    }

    private fun changeVolume(volume: Float) {
        this.volume = volume
        soundManager.setVolume(volume, volume)
    }

    fun fadeOn(onEnd: (() -> Unit)? = null) {
        volumeAnim?.cancel()
        // Starting from the current volume means a fade-on that interrupts a fade-off at 0.4 rises
        // from 0.4, not from 0.1.
        val animator = ValueAnimator.ofFloat(volume, 0.8f)
        animator.duration = FADE_ON_DURATION
        animator.addUpdateListener {
            changeVolume(it.animatedValue as Float)
        }
        if (onEnd != null)
            animator.doOnEnd { onEnd() }
        volumeAnim = animator
        animator.start()
    }

    fun fadeOff(onEnd: (() -> Unit)? = null) {
        volumeAnim?.cancel()
        val animator = ValueAnimator.ofFloat(volume, 0.1f)
        animator.duration = FADE_OFF_DURATION
        animator.addUpdateListener {
            changeVolume(it.animatedValue as Float)
        }
        if (onEnd != null)
            animator.doOnEnd { onEnd() }
        volumeAnim = animator
        animator.start()
    }

    companion object {
        private const val FADE_OFF_DURATION = 1000L
        private const val FADE_ON_DURATION = 10000L
    }
}
