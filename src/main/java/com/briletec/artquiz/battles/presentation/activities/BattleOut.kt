/*
 * Wraps a battle result and a replay flag as a parcelable result intent under "model"; reading it
 * back never fails and falls back to Leave.
 */
package com.briletec.artquiz.battles.presentation.activities

import android.content.Intent
import android.os.Build
import android.os.Parcelable
import com.briletec.artquiz.battles.domain.models.result.BattleResult
import com.briletec.artquiz.utils.emptyIntent
import com.briletec.artquiz.utils.plusAssign
import kotlinx.parcelize.Parcelize

@Parcelize
data class BattleOut(
    val result: BattleResult,
    val needReplay: Boolean,
) : Parcelable {

    /**
     * this@BattleOut is required because plain this inside apply is the Intent.
     */
    fun toIntent() = emptyIntent().apply {
        plusAssign("model" to this@BattleOut)
    }

    companion object {
        /**
         * A null intent, a missing extra or an extra of another type all yield BattleResult.Leave
         * with needReplay false.
         */
        fun from(intent: Intent?) = intent
            ?.let {
                if (Build.VERSION.SDK_INT >= 33) {
                    it.getParcelableExtra("model", BattleOut::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelableExtra<Parcelable>("model") as? BattleOut
                }
            }
            ?: BattleOut(BattleResult.Leave, false)
    }
}
