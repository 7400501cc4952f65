/*
 * Returns a finished rival search's mode, battle result and reply flag to the caller inside a
 * result intent. The same "model" extra key is used for writing in toIntent and reading in from.
 */
package com.briletec.artquiz.battles.presentation.activities

import android.content.Intent
import android.os.Build
import android.os.Parcelable
import com.briletec.artquiz.battles.domain.models.BattleMode
import com.briletec.artquiz.battles.domain.models.result.BattleResult
import com.briletec.artquiz.utils.emptyIntent
import com.briletec.artquiz.utils.plusAssign
import kotlinx.parcelize.Parcelize

/**
 * Intent model which should be passed as a result back to the caller.
 */
@Parcelize
data class SearchRivalOut(val mode: BattleMode, val result: BattleResult, val needReply: Boolean) : Parcelable {

    companion object {
        /**
         * Unlike SearchRivalIn.from, a null intent or a missing or mismatched extra yields null
         * instead of throwing.
         */
        fun from(intent: Intent?): SearchRivalOut? = intent?.run {
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getParcelableExtra("model", SearchRivalOut::class.java)
                else -> getParcelableExtra<Parcelable>("model") as? SearchRivalOut
            }
        }
    }

    fun toIntent(): Intent {
        val intent = emptyIntent()
        intent += "model" to this
        return intent
    }
}
