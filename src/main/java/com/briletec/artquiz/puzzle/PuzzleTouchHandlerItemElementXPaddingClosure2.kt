/*
 * Returns twice the puzzle_item_element_x_padding dimension, read through dimen on every
 * invocation.
 */
package com.briletec.artquiz.puzzle

import com.briletec.artquiz.R
import com.briletec.ui.utils.dimen

internal object PuzzleTouchHandlerItemElementXPaddingClosure2 : () -> Float {

    override fun invoke(): Float = 2f * dimen(R.dimen.puzzle_item_element_x_padding)
}
