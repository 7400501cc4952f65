package com.briletec.artquiz.music

/**
 * Maps a value into 0..1 against the range seen so far; the range slowly shrinks back so that
 * quiet passages are scaled up again.
 */
class DynamicNormalizer(private val decay: Float = 0.995f) {

    private var min = Float.NaN
    private var max = Float.NaN

    fun normalize(value: Float): Float {
        if (value.isNaN()) return 0f
        if (min.isNaN()) {
            min = value
            max = value
        }
        min = minOf(value, min + (max - min) * (1f - decay))
        max = maxOf(value, max - (max - min) * (1f - decay))
        val range = max - min
        return if (range <= 1e-6f) 0f else ((value - min) / range).coerceIn(0f, 1f)
    }
}
