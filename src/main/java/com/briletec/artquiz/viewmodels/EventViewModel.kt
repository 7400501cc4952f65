/*
 * Mutable state for a message with an OK label, an optional cancel label, an image and faberge
 * counts; the getters below derive display values from it.
 */
package com.briletec.artquiz.viewmodels

import android.graphics.drawable.Drawable
import com.briletec.artquiz.R
import com.briletec.ui.utils.string
import com.briletec.utils.getDp

data class EventViewModel(
        var title: String = "",
        var message: String = "",
        var image: Any = "",
        var placeHolder: Drawable? = null,
        var okText: String = string(R.string.ok),
        var cancelText: String? = null,
        var imageSize: Int = getDp(91),

        var fabergeCount: Int = 0,
        var newFabergeCount: Int = 0,

        var hasSave: Boolean = false
) {
  /**
   * A new count of 3 gives "+3"; zero gives "+0".
   */
  val newFabergeText get() = "+${newFabergeCount}"

  /**
   * False for zero or a negative new count.
   */
  val hasFaberge get() = newFabergeCount > 0

  /**
   * False for both null and empty cancel text.
   */
  val hasCancel get() = cancelText.isNullOrEmpty().not()
}
