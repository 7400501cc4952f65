/*
 * On Android 13 and later, counts attempts in Settings and approves the subscription prompt every
 * tenth call.
 */
package com.briletec.artquiz.model

import android.os.Build

object SubscribePush {

    fun incTryingCountAndCheckNeedShow(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return false
        // Read before the increment, so counts 0, 10, 20 return true; older versions never
        // increment.
        val isNeedShow = Settings.eventCountToSubscribe % 10 == 0
        Settings.eventCountToSubscribe++
        Settings.save()
        return isNeedShow
    }
}
