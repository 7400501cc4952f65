/*
 * Sets a drawable's bounds in place and returns the same drawable for chaining, and wraps a bitmap
 * in a BitmapDrawable using Utils.context resources.
 */
package com.briletec.ui.utils

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import com.briletec.utils.Utils

fun Drawable.applyIntrinsicBound(): Drawable =
    withBounds(intrinsicWidth, intrinsicHeight)

fun Drawable.withBounds(width: Int, height: Int): Drawable {
    setBounds(0, 0, width, height)
    return this
}

fun Bitmap.asDrawable(): BitmapDrawable =
    BitmapDrawable(Utils.context.resources, this)
