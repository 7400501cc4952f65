/*
 * Carries a finished battle's id, mode, result and optional training level to EndGameActivity as a
 * Parcelable under the "model" extra; toIntent() writes it, and from() reads it back on the
 * receiving side.
 */
package com.briletec.artquiz.battles.presentation.activities

import android.content.Intent
import android.os.Build
import android.os.Parcelable
import com.briletec.artquiz.battles.domain.models.BattleMode
import com.briletec.artquiz.battles.domain.models.result.BattleResult
import com.briletec.utils.bundle
import com.briletec.utils.intent
import kotlinx.parcelize.Parcelize

@Parcelize
data class EndGameIn(
    val gameId: Int,
    val mode: BattleMode,
    val result: BattleResult,
    val trainingLevel: Float?,
) : Parcelable {
    fun toIntent(): Intent {
        // The key must match the one from() reads, or from() will throw.
        val b = bundle("model" to this)
        return intent(
            EndGameActivity::class,
            b,
            null,
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION
        )
    }

    companion object {
        fun from(intent: Intent): EndGameIn =
            if (Build.VERSION.SDK_INT >= 33)
                /**
                 * The !! throws when the extra is absent; below API 33 a value of another type
                 * also throws, because as? turns it into null first.
                 */
                intent.getParcelableExtra("model", EndGameIn::class.java)!!
            else
                (intent.getParcelableExtra<Parcelable>("model") as? EndGameIn)!!
    }
}
