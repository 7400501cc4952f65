// Stand-in for the Tinkoff acquiring SDK's amount type (not served here): an amount in coins
// (kopecks).
package ru.tinkoff.acquiring.sdk.utils

import java.math.BigDecimal
import java.math.RoundingMode

class Money private constructor(val coins: Long) {

    override fun equals(other: Any?): Boolean = other is Money && other.coins == coins

    override fun hashCode(): Int = coins.hashCode()

    override fun toString(): String = BigDecimal.valueOf(coins, 2).toPlainString()

    companion object {
        @JvmStatic
        fun ofCoins(coins: Long): Money = Money(coins)

        @JvmStatic
        fun ofRubles(rubles: Long): Money = Money(rubles * 100)

        @JvmStatic
        fun ofRubles(rubles: Double): Money =
            Money(BigDecimal.valueOf(rubles).movePointRight(2).setScale(0, RoundingMode.HALF_UP).toLong())

        @JvmStatic
        fun ofRubles(rubles: Float): Money = ofRubles(rubles.toString().toDouble())
    }
}
