/*
 * Two help-chat modes, TRAINING and LIVE, declared Serializable explicitly.
 */
package com.briletec.artquiz.model.battles

import java.io.Serializable

enum class HelpChatType: Serializable {
    TRAINING, LIVE
}
