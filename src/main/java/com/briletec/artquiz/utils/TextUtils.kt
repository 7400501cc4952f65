package com.briletec.artquiz.utils

import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import androidx.annotation.ColorRes
import androidx.annotation.FontRes
import com.briletec.artquiz.R
import com.briletec.ui.controls.TypefaceSpanEx

/** A span with the font [font], the size [size] in sp and the colour resource [color]. */
fun typefaceOf(@FontRes font: Int = R.font.roboto_regular, size: Float, @ColorRes color: Int): TypefaceSpanEx =
    TypefaceSpanEx(font, size, colorId = color)

/** This text whole in the font [font], the size [size] in sp and the colour [color] (a colour value). */
fun String.byTypeface(@FontRes font: Int, size: Float, color: Int): CharSequence =
    SpannableString(this).apply {
        setSpan(TypefaceSpanEx(font, size, color = color), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

/** The width of the widest line. */
val Layout.maxLineWidth: Float
    get() = (0 until lineCount).maxOfOrNull { getLineWidth(it) } ?: 0f
