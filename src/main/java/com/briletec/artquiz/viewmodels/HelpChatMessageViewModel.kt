/*
 * One help chat message: sender name, text, avatar and a fromLeft flag defaulting to true.
 */
package com.briletec.artquiz.viewmodels

import android.graphics.drawable.Drawable

data class HelpChatMessageViewModel(
    var name: String? = null,
    var message: CharSequence? = null,
    var avatar: Drawable? = null,
    var fromLeft: Boolean = true
)
