package com.briletec.artquiz.controls

import android.content.Context
import android.util.AttributeSet
import com.briletec.artquiz.R
import com.google.android.material.checkbox.MaterialCheckBox

/**
 * Like (favourite) check box. With useDim set, the unchecked heart is drawn dimmed so that only a
 * checked like stands out.
 */
class LikeCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.checkboxStyle
) : MaterialCheckBox(context, attrs, defStyleAttr) {

    var useDim: Boolean = false
        set(value) {
            field = value
            updateDim()
        }

    init {
        // The heart drawable keeps its own colours instead of the theme's checkbox tint.
        isUseMaterialThemeColors = false
        context.obtainStyledAttributes(attrs, R.styleable.LikeCheckBox).apply {
            useDim = getBoolean(R.styleable.LikeCheckBox_useDim, false)
            recycle()
        }
        addOnCheckedStateChangedListener { _, _ -> updateDim() }
    }

    private fun updateDim() {
        buttonDrawable?.alpha = if (useDim && !isChecked) 128 else 255
    }
}
