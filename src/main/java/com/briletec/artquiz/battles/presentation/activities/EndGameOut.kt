/*
 * Carries the end screen's single choice, whether to replay, back to the caller, wrapped under the
 * "model" extra.
 */
package com.briletec.artquiz.battles.presentation.activities

import android.content.Intent
import android.os.Build
import android.os.Parcelable
import com.briletec.utils.bundle
import com.briletec.utils.intent
import kotlinx.parcelize.Parcelize

@Parcelize
data class EndGameOut(
    val replay: Boolean,
) : Parcelable {
    fun toIntent(): Intent {
        val b = bundle("model" to this)
        return intent(b)
    }

    companion object {
        /**
         * Never throws: a null intent, a missing extra or a value of another type all yield replay
         * = false.
         */
        fun from(intent: Intent?): EndGameOut =
            (if (Build.VERSION.SDK_INT >= 33)
                intent?.getParcelableExtra("model", EndGameOut::class.java)
            else
                intent?.getParcelableExtra<Parcelable>("model") as? EndGameOut)
                ?: EndGameOut(replay = false)
    }
}
