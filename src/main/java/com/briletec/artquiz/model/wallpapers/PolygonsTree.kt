/*
 * Groups polygons into ordered levels and reveals them in sequence: setting fraction spreads 0..1
 * evenly over the levels, and addTo appends only levels still visible to a Path.
 */
package com.briletec.artquiz.model.wallpapers

import android.graphics.Path

class PolygonsTree(val data: List<List<Polygon>> = emptyList()) {
    val deep: Int get() = data.size

    val step: Float = 1f / deep

    // Levels below the fraction are fully shown, the current one partially, the rest hidden
    var fraction = 1f
        set(value) {
            field = value
            // With 4 levels (step 0.25) and value 0.6, showDeep is 2 and lastDeepFraction is (0.6
            // - 0.5) * 4 = 0.4, so levels 0 and 1 are at 1, level 2 at 0.4 and level 3 at 0.
            val showDeep: Int = (value / step).toInt()
            val lastDeepFraction = (value - showDeep * step) * deep
            for (i in 0 until showDeep) data[i].setFraction(1f)
            if (showDeep < deep) data[showDeep].setFraction(lastDeepFraction)
            ((showDeep + 1) until deep).forEach { data[it].setFraction(0f) }
        }

    fun applyAnimToAll(anim: Polygon.Anim) {
        data.forEach { polygons -> polygons.forEach { it.anim = anim } }
    }

    fun addTo(path: Path) {
        data.forEach { list ->
            if (list.fraction > 0) {
                list.forEach {
                    path += it
                }
            }
        }
    }

    private fun List<Polygon>.setFraction(fraction: Float) {
        forEach { it.fraction = fraction }
    }

    /**
     * A level is judged by its first polygon; an empty level counts as shown.
     */
    private val List<Polygon>.fraction: Float get() = firstOrNull()?.fraction ?: 1f

    companion object {
        /**
         * Each argument becomes one level, and a lone Polygon becomes a single-item level.
         */
        fun from(vararg items: Any): PolygonsTree = PolygonsTree(items.map {
            when (it) {
                is Polygon -> listOf(it)
                is List<*> -> it as List<Polygon>
                else -> throw illegalArgumentException(it)
            }
        })

        private fun illegalArgumentException(illegalArg: Any): IllegalArgumentException =
            IllegalArgumentException("required Polygon or List<Polygon> but was ${illegalArg::class.simpleName}")
    }
}
