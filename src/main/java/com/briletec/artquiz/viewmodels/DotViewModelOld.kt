/*
 * Holds a tint and builds the gray dot drawable tinted with it.
 */
package com.briletec.artquiz.viewmodels

import com.briletec.artquiz.R
import com.briletec.ui.utils.drawable
import com.briletec.ui.utils.tint

data class DotViewModelOld(
        var tint: Int = 0
) {

    val dotPic get() = drawable(R.drawable.dot_gray).tint(tint)

}
