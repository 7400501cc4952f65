/*
 * Carries the selected battle mode to SearchRivalActivity as a parcelable "model" extra. toIntent
 * writes it and from reads it back, so both must keep the same key.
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
data class SearchRivalIn(val mode: BattleMode) : Parcelable {

    companion object {
        fun from(intent: Intent): SearchRivalIn = when {
            // API 33 and later use the typed lookup, and older releases use an untyped call with a
            // safe cast; either way a missing extra throws.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> intent.getParcelableExtra("model", SearchRivalIn::class.java)!!
            else -> (intent.getParcelableExtra<Parcelable>("model") as? SearchRivalIn)!!
        }
    }

    fun toIntent(): Intent {
        val extras = bundle("model" to this)
        val intent = Intent(Utils.context, SearchRivalActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION
        }
        extras?.let { intent.putExtras(it) }
        return intent
    }
}
