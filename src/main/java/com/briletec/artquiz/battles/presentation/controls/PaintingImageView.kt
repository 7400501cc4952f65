package com.briletec.artquiz.battles.presentation.controls

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The painting of a battle question (item_battle_question); the binding sets its drawable through
 * setImageAnimatedAndStartAnim like any ImageView.
 */
class PaintingImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr)
