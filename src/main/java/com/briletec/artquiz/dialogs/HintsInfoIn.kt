/*
 * Carries the dialog's arguments as one Serializable value under the "model" key. toBundle writes
 * it, and fromBundle reads it back using the typed getSerializable on Android 13 and later, or a
 * cast on older versions.
 */
package com.briletec.artquiz.dialogs

import android.os.Build
import android.os.Bundle
import com.briletec.artquiz.presenters.BattlesPresenter
import com.briletec.utils.bundle
import java.io.Serializable

data class HintsInfoIn(
    val nextAction: BattlesPresenter.Action,
    val startBattleAfterDismiss: Boolean = true,
) : Serializable {
    fun toBundle() = bundle("model" to this)

    companion object {
        // Throws a NullPointerException when the bundle is null or has no HintsInfoIn under
        // "model".
        fun fromBundle(bundle: Bundle?): HintsInfoIn {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                bundle!!.getSerializable("model", HintsInfoIn::class.java)!!
            else
                (bundle!!.getSerializable("model") as? HintsInfoIn)!!
        }
    }
}
