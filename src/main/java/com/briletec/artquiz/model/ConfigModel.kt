/*
 * Holds push times and two prices, defaulting to an empty list and zero.
 */
package com.briletec.artquiz.model

data class ConfigModel(
        var pushTimes: List<Int> = emptyList(),
        var goldStatusPrice: Int = 0,
        var fillEnergyPrice: Int = 0
)
