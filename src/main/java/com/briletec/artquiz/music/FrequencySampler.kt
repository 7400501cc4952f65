package com.briletec.artquiz.music

import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Turns a window of samples into the energy of a few frequency bands: Hann window, radix-2 FFT,
 * magnitudes summed per band. smoothed follows energy with exponential smoothing.
 */
class FrequencySampler(windowSize: Int, private val samplingRate: Float) {

    private val size = Integer.highestOneBit(windowSize.coerceAtLeast(2))
    private val re = FloatArray(size)
    private val im = FloatArray(size)
    private val hann = FloatArray(size) { (0.5 - 0.5 * cos(2.0 * PI * it / (size - 1))).toFloat() }

    /** Band limits in Hz. */
    private val edges = floatArrayOf(20f, 150f, 400f, 1000f, 2500f, 6000f)

    /** Center frequency of each band, or null when the sampling rate is unknown. */
    val frequency: FloatArray? = if (samplingRate > 0f) {
        FloatArray(edges.size - 1) { sqrt(edges[it] * edges[it + 1]) }
    } else null

    val energy = FloatArray(edges.size - 1)
    val smoothed = FloatArray(edges.size - 1)

    fun compute(samples: IntArray) {
        if (samplingRate <= 0f) return
        for (i in 0 until size) {
            re[i] = (if (i < samples.size) samples[i] / 32768f else 0f) * hann[i]
            im[i] = 0f
        }
        fft(re, im)
        val binHz = samplingRate / size
        for (band in energy.indices) {
            val from = (edges[band] / binHz).toInt().coerceIn(1, size / 2)
            val to = (edges[band + 1] / binHz).toInt().coerceIn(from + 1, size / 2)
            var sum = 0f
            for (k in from until to) sum += sqrt(re[k] * re[k] + im[k] * im[k])
            energy[band] = sum / (to - from)
            smoothed[band] = smoothed[band] * SMOOTHING + energy[band] * (1f - SMOOTHING)
        }
    }

    /** In-place iterative radix-2 FFT. */
    private fun fft(re: FloatArray, im: FloatArray) {
        val n = re.size
        var j = 0
        for (i in 1 until n) {
            var bit = n shr 1
            while (j and bit != 0) {
                j = j xor bit
                bit = bit shr 1
            }
            j = j xor bit
            if (i < j) {
                var t = re[i]; re[i] = re[j]; re[j] = t
                t = im[i]; im[i] = im[j]; im[j] = t
            }
        }
        var len = 2
        while (len <= n) {
            val angle = -2.0 * PI / len
            val wRe = cos(angle).toFloat()
            val wIm = sin(angle).toFloat()
            var i = 0
            while (i < n) {
                var curRe = 1f
                var curIm = 0f
                for (k in 0 until len / 2) {
                    val aRe = re[i + k + len / 2] * curRe - im[i + k + len / 2] * curIm
                    val aIm = re[i + k + len / 2] * curIm + im[i + k + len / 2] * curRe
                    re[i + k + len / 2] = re[i + k] - aRe
                    im[i + k + len / 2] = im[i + k] - aIm
                    re[i + k] += aRe
                    im[i + k] += aIm
                    val nextRe = curRe * wRe - curIm * wIm
                    curIm = curRe * wIm + curIm * wRe
                    curRe = nextRe
                }
                i += len
            }
            len = len shl 1
        }
    }

    companion object {
        private const val SMOOTHING = 0.6f
    }
}
