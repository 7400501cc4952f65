/*
 * Records the height the layout would wrap to, measured with an unspecified height spec, before it
 * measures normally.
 */
package com.briletec.artquiz.controls

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class ExtraMeasureFrameLayout @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

	private var lock = false
	var wrapHeight = 0
		private set

	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		// measure() calls back into onMeasure, so this lock stops the nested calls from recursing.
		if (!lock) {
			lock = true
			// Measure with an unspecified height first to record the wrap-content height
			measure(widthMeasureSpec, 0)
			wrapHeight = measuredHeight
			measure(widthMeasureSpec, heightMeasureSpec)
			lock = false
		}

		super.onMeasure(widthMeasureSpec, heightMeasureSpec)
	}
}
