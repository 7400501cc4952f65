/*
 * A RecyclerView whose touch handling can be switched off. While isScrollEnabled is false, both
 * touch callbacks return false without reaching the base class, so drags neither scroll the list
 * nor are intercepted from its children.
 */
package com.briletec.artquiz.controls

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

class RecyclerView2 : RecyclerView
{
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    var isScrollEnabled = true

    override fun onTouchEvent(e: MotionEvent?): Boolean
    {
        if (!isScrollEnabled) return false
        return super.onTouchEvent(e)
    }


    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean
    {
        if (!isScrollEnabled) return false
        return super.onInterceptTouchEvent(e)
    }
}
