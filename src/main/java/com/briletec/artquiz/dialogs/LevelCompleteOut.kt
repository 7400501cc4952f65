package com.briletec.artquiz.dialogs

import android.os.Build
import android.os.Bundle
import com.briletec.utils.bundle
import java.io.Serializable

/**
 * The level-complete dialog's answer: the level it was shown for and whether a replay was asked.
 */
data class LevelCompleteOut(val level: Int, val replayRequested: Boolean) : Serializable {
    fun toBundle() = bundle("model" to this)

    companion object {
        fun fromBundle(bundle: Bundle?): LevelCompleteOut? {
            if (bundle == null) return null
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                bundle.getSerializable("model", LevelCompleteOut::class.java)
            else
                bundle.getSerializable("model") as? LevelCompleteOut
        }
    }
}
