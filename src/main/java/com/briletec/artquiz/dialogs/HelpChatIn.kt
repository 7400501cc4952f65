/*
 * Serializable argument holding the chat type and the action to run after the dialog. toBundle and
 * fromBundle pass it through a Bundle under the key "model".
 */
package com.briletec.artquiz.dialogs

import android.os.Build
import android.os.Bundle
import com.briletec.artquiz.model.battles.HelpChatType
import com.briletec.artquiz.presenters.BattlesPresenter
import com.briletec.utils.bundle
import java.io.Serializable

data class HelpChatIn(val type: HelpChatType, val nextAction: BattlesPresenter.Action): Serializable {
    companion object {
        /**
         * Uses the typed getter on API 33 and above. The !! throws when the bundle is null or
         * holds no HelpChatIn.
         */
        fun fromBundle(bundle: Bundle?): HelpChatIn = bundle?.let {
            if (Build.VERSION.SDK_INT >= 33) it.getSerializable("model", HelpChatIn::class.java)
            else @Suppress("DEPRECATION") it.getSerializable("model") as? HelpChatIn
        }!!
    }

    fun toBundle() = bundle("model" to this)
}
