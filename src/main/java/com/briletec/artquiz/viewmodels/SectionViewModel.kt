/*
 * Holds a section's title, reward text and coin count, from which both derived properties read
 * live.
 */
package com.briletec.artquiz.viewmodels

data class SectionViewModel (
        var title: String? = null,
        var nextRewardText: String? = null,
        var coins: Int = 0){

    val hasFaberge: Boolean
            get() = coins > 0

    val coinsText: String
            get() = coins.toString()
}
