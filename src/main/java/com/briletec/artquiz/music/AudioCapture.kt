package com.briletec.artquiz.music

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import kotlin.concurrent.thread

/**
 * Records the microphone with AudioRecord on a thread of its own and keeps the latest window of
 * windowSize samples (16-bit PCM, channels interleaved).
 */
class AudioCapture(private val channels: Int, private val windowSize: Int) {

    private val record: AudioRecord? = createRecord()

    /** Sampling rate of the capture, 0 when the microphone could not be opened. */
    val samplingRateHertz: Float get() = record?.sampleRate?.toFloat() ?: 0f

    private val window = ShortArray(windowSize * channels)
    @Volatile
    private var running = false
    private var worker: Thread? = null

    @SuppressLint("MissingPermission")
    private fun createRecord(): AudioRecord? {
        val channelConfig = if (channels > 1) AudioFormat.CHANNEL_IN_STEREO else AudioFormat.CHANNEL_IN_MONO
        val minSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, channelConfig, AudioFormat.ENCODING_PCM_16BIT)
        if (minSize <= 0) return null
        return try {
            AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, channelConfig, AudioFormat.ENCODING_PCM_16BIT,
                maxOf(minSize, windowSize * channels * 2 * 2))
                .takeIf { it.state == AudioRecord.STATE_INITIALIZED }
        } catch (e: Exception) {
            null
        }
    }

    fun start() {
        val record = record ?: return
        if (running) return
        running = true
        try {
            record.startRecording()
        } catch (e: IllegalStateException) {
            running = false
            return
        }
        worker = thread(name = "AudioCapture") {
            val buffer = ShortArray(window.size)
            while (running) {
                val read = record.read(buffer, 0, buffer.size)
                if (read <= 0) continue
                synchronized(window) {
                    // The window slides: old samples move left, the new ones fill the end.
                    val keep = window.size - read
                    if (keep > 0) System.arraycopy(window, read, window, 0, keep)
                    System.arraycopy(buffer, 0, window, keep.coerceAtLeast(0), read.coerceAtMost(window.size))
                }
            }
        }
    }

    fun stop() {
        if (!running) return
        running = false
        worker?.join(500)
        worker = null
        try {
            record?.stop()
        } catch (e: IllegalStateException) {
        }
        synchronized(window) { window.fill(0) }
    }

    fun release() {
        stop()
        record?.release()
    }

    /**
     * The latest window of the given channel (1-based), every step-th sample, or null while not
     * capturing.
     */
    fun formattedData(channel: Int, step: Int): IntArray? {
        if (!running) return null
        val ch = (channel - 1).coerceIn(0, channels - 1)
        val s = step.coerceAtLeast(1)
        return synchronized(window) {
            IntArray(windowSize / s) { window[(it * s) * channels + ch].toInt() }
        }
    }

    companion object {
        private const val SAMPLE_RATE = 44100
    }
}
