/*
 * Help chat state: header image and text, message list, and a do-not-show flag, initially false.
 */
package com.briletec.artquiz.viewmodels

import android.graphics.drawable.Drawable

data class HelpChatViewModel(
    var headerImg: Drawable? = null,
    var header: String? = null,
    var items: List<HelpChatMessageViewModel> = listOf(),
    var doNotShowChecked: Boolean = false
)
