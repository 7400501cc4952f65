/*
 * Carries the game id, battle mode and optional training level into BattleActivity as one
 * parcelable extra under the key "model", and reads it back there.
 */
package com.briletec.artquiz.battles.presentation.activities

import android.content.Intent
import android.os.Build
import android.os.Parcelable
import com.briletec.artquiz.battles.domain.models.BattleMode
import com.briletec.utils.Utils
import com.briletec.utils.bundle
import kotlinx.parcelize.Parcelize

@Parcelize
data class BattleIn(
    val gameId: Int,
    val mode: BattleMode,
    val trainingLevel: Float?
) : Parcelable {

    /**
     * If bundle returns null, the intent is still built but has no extras, so a later from call on
     * it would throw.
     */
    fun toIntent() = bundle("model" to this)?.let { Intent(Utils.context, BattleActivity::class.java).putExtras(it) }
        ?: Intent(Utils.context, BattleActivity::class.java)

    companion object {
        // The !! makes a missing or mistyped extra throw NullPointerException; API 33+ uses the
        // typed lookup, older releases the deprecated one with a safe cast.
        fun from(intent: Intent): BattleIn = (if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("model", BattleIn::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>("model") as? BattleIn
        })!!
    }
}
