package com.briletec.artquiz.music

import android.media.MediaPlayer
import androidx.annotation.RawRes
import com.briletec.artquiz.model.Settings
import com.briletec.utils.Utils

/**
 * Plays the game's short sounds from res/raw, one at a time: a new sound replaces the one playing.
 * Nothing plays while sounds are switched off in the settings.
 */
object SoundsPlayer {

    private var current: MediaPlayer? = null

    @Synchronized
    fun play(@RawRes resId: Int) {
        if (!Settings.soundsEnabled) return
        cancelCurrent()
        val player = try {
            MediaPlayer.create(Utils.context, resId)
        } catch (e: Exception) {
            null
        } ?: return
        player.setOnCompletionListener { release(it) }
        current = player
        player.start()
    }

    /** Stops and frees the sound that is playing, if any. */
    @Synchronized
    fun cancelCurrent() {
        val player = current ?: return
        current = null
        try {
            player.stop()
        } catch (e: IllegalStateException) {
        }
        player.release()
    }

    @Synchronized
    private fun release(player: MediaPlayer) {
        if (current === player) current = null
        player.release()
    }
}
