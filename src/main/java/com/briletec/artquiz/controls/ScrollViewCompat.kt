/*
 * A ScrollView that passes each scroll-position change to an optional listener, after the
 * framework's own handling, with the new and previous origins.
 */
package com.briletec.artquiz.controls

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

class ScrollViewCompat : ScrollView {

    /**
     * t: Current vertical scroll origin.
     */
    var onScrollChanged : ((l:Int, t:Int, oldl:Int, oldt:Int) -> Unit)? = null

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // With no listener set, nothing beyond the default handling happens.
        onScrollChanged?.invoke(l, t, oldl, oldt)
    }

}
