package com.briletec.utils

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build

/**
 * Plays one sound file at a time with MediaPlayer. onPlay is told (isPlaying, path) on each start
 * and pause; onError on a failure. With autoPause the sound pauses while audio focus is lost.
 */
class SoundManager(
    private val context: Context,
    private val loop: Boolean = false,
    private val autoPause: Boolean = true,
    private val requestFocus: Boolean = true
) {
    val onPlay = mutableListOf<(Boolean, String?) -> Unit>()
    val onError = mutableListOf<(Exception) -> Unit>()

    private var player: MediaPlayer? = null
    private var path: String? = null
    private var leftVolume = 1f
    private var rightVolume = 1f
    private var focusRequest: AudioFocusRequest? = null
    private var pausedByFocus = false

    val isPlaying: Boolean
        get() = try { player?.isPlaying ?: false } catch (e: IllegalStateException) { false }

    private val audioManager get() = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    private val focusListener = AudioManager.OnAudioFocusChangeListener { change ->
        if (!autoPause) return@OnAudioFocusChangeListener
        when (change) {
            AudioManager.AUDIOFOCUS_LOSS, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                val wasPlaying = isPlaying
                playPause(false)
                if (wasPlaying) pausedByFocus = true
            }
            AudioManager.AUDIOFOCUS_GAIN -> if (pausedByFocus) playPause(true)
        }
    }

    fun play(path: String) {
        releasePlayer()
        this.path = path
        try {
            player = MediaPlayer().apply {
                setDataSource(path)
                isLooping = loop
                setVolume(leftVolume, rightVolume)
                setOnErrorListener { _, what, extra ->
                    notifyError(IllegalStateException("MediaPlayer error $what/$extra"))
                    true
                }
                setOnPreparedListener { start(it) }
                prepareAsync()
            }
        } catch (e: Exception) {
            notifyError(e)
        }
    }

    private fun start(mediaPlayer: MediaPlayer) {
        if (requestFocus) requestAudioFocus()
        mediaPlayer.start()
        onPlay.toList().forEach { it(true, path) }
    }

    /**
     * Resumes (true) or pauses (false) the current sound.
     */
    fun playPause(play: Boolean) {
        pausedByFocus = false
        val player = player ?: return
        try {
            if (play && !player.isPlaying) {
                start(player)
            } else if (!play && player.isPlaying) {
                player.pause()
                onPlay.toList().forEach { it(false, path) }
            }
        } catch (e: IllegalStateException) {
            // Not prepared yet: the prepared listener starts it
        }
    }

    fun setVolume(left: Float, right: Float) {
        leftVolume = left
        rightVolume = right
        try { player?.setVolume(left, right) } catch (e: IllegalStateException) { }
    }

    fun release() {
        releasePlayer()
        abandonAudioFocus()
    }

    private fun releasePlayer() {
        pausedByFocus = false
        player?.let {
            try { it.stop() } catch (e: IllegalStateException) { }
            it.release()
        }
        player = null
    }

    private fun notifyError(e: Exception) {
        e.printStackTrace()
        releasePlayer()
        onError.toList().forEach { it(e) }
    }

    private fun requestAudioFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val request = focusRequest ?: AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setAudioAttributes(AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build())
                .setOnAudioFocusChangeListener(focusListener)
                .build().also { focusRequest = it }
            audioManager.requestAudioFocus(request)
        } else {
            @Suppress("DEPRECATION")
            audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
        }
    }

    private fun abandonAudioFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            focusRequest?.let { audioManager.abandonAudioFocusRequest(it) }
        } else {
            @Suppress("DEPRECATION")
            audioManager.abandonAudioFocus(focusListener)
        }
    }
}
