/*
 * Builds styled and clickable text for Android views. TypefaceSpanEx sets a font, a text size and
 * an optional color on the text it covers, and its companion makes click spans. The getString and
 * append helpers wrap a whole string in one TypefaceSpanEx. clickableText turns each {...}
 * fragment into a link, optionally adds style spans, then strips the braces; the spans carry over
 * to the returned text.
 */
package com.briletec.ui.controls

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.text.style.MetricAffectingSpan
import android.content.res.Resources
import android.view.View
import android.util.Log
import android.util.TypedValue
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.briletec.ui.utils.cFontOrNull
import com.briletec.ui.utils.colorOrNull
import com.briletec.ui.utils.fontOrNull
import java.util.regex.Pattern

/**
 * Span with a font, a text size ([size] in units of [dimen], a TypedValue.COMPLEX_UNIT_*) and a
 * color: the resource [colorId] when given (not -1), else [color] when not 0.
 */
data class TypefaceSpanEx(
    val font: Typeface?,
    val size: Float = 16F,
    val dimen: Int = TypedValue.COMPLEX_UNIT_SP,
    val color: Int = 0,
    @ColorRes val colorId: Int = -1
) : MetricAffectingSpan() {

    constructor(fontId: Int, size: Float = 16F, dimen: Int = TypedValue.COMPLEX_UNIT_SP, color: Int = 0, @ColorRes colorId: Int = -1) :
            this(fontOrNull(fontId), size, dimen, color, colorId)

    /**
     * Measuring sets only font and size, so layout and drawing agree on width while color stays a
     * draw-only change.
     */
    override fun updateMeasureState(textPaint: TextPaint) = apply(textPaint)

    override fun updateDrawState(textPaint: TextPaint) {
        apply(textPaint)
        // A colorId other than -1 wins even when colorOrNull yields null, in which case no color
        // is set and [color] is ignored.
        val textColor = if (colorId != -1) colorOrNull(colorId) else color.takeIf { it != 0 }
        textColor?.let { textPaint.color = it }
    }

    private fun apply(textPaint: TextPaint) {
        font?.let { textPaint.typeface = it }
        // Converts from the given unit using system display metrics, e.g. 16 sp at a scaled
        // density of 2 gives 32 px.
        textPaint.textSize = TypedValue.applyDimension(dimen, size, Resources.getSystem().displayMetrics)
    }

    companion object {
        /**
         * Clickable span calling [callback]; with [defaultStyle] it keeps the link look
         * (underline, link color), otherwise the text is drawn as it is.
         */
        fun clickSpan(defaultStyle: Boolean, callback: () -> Unit): ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) = callback()

            override fun updateDrawState(ds: TextPaint) {
                // Skipping super leaves the paint untouched, so the text keeps whatever color and
                // underline the other spans give it.
                if (defaultStyle) super.updateDrawState(ds)
            }
        }
    }
}

fun Context.getString(textResId: Int, fontId: Int, size: Float = 16F, dimen: Int = TypedValue.COMPLEX_UNIT_SP, color: Int = 0, @ColorRes colorId: Int = -1): CharSequence {
    return getString(textResId, cFontOrNull(fontId), size, dimen, color, colorId)
}

fun Context.getString(textResId: Int, font: Typeface?, size: Float = 16F, dimen: Int = TypedValue.COMPLEX_UNIT_SP, color: Int = 0, @ColorRes colorId: Int = -1): CharSequence {
    val str = SpannableString(getString(textResId))
    // The span covers the whole string, from 0 to its length.
    str.setSpan(TypefaceSpanEx(font, size, dimen, color, colorId), 0, str.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return str
}

@Deprecated("Use append without context", ReplaceWith("append(fontId, size, dimen, color, colorId, text)"))
@Suppress("UNUSED_PARAMETER")
fun SpannableStringBuilder.append(context: Context, fontId: Int, size: Float = 16F, dimen: Int = TypedValue.COMPLEX_UNIT_SP, color: Int = 0, @ColorRes colorId: Int = -1, text: String) = append(fontId, size, dimen, color, colorId, text)

fun SpannableStringBuilder.append(fontId: Int, size: Float = 16F, dimen: Int = TypedValue.COMPLEX_UNIT_SP, color: Int = 0, @ColorRes colorId: Int = -1, text: String) {
    append(fontOrNull(fontId), size, dimen, color, colorId, text)
}

fun SpannableStringBuilder.append(font: Typeface?, size: Float = 16F, dimen: Int = TypedValue.COMPLEX_UNIT_SP, color: Int = 0, @ColorRes colorId: Int = -1, text: String) {
    val str = SpannableString(text)
    str.setSpan(TypefaceSpanEx(font, size, dimen, color, colorId), 0, str.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    append(str)
}

fun Context.clickableText(textId: Int = 0, text: CharSequence? = null, font: TypefaceSpanEx? = null, callback: (() -> Unit)): CharSequence {
    return clickableText(
            textId = textId,
            text = text,
            styles = font?.let { { listOf(it.copy()) } },
            callbacks = listOf(callback)
    )
}

// Each {...} fragment becomes a link bound to the callback at the same index; the braces are stripped afterwards
fun Context.clickableText(
        @StringRes textId: Int = 0,
        text: CharSequence? = null,
        styles: (() -> List<Any>?)?,
        callbacks: List<() -> Unit>
): CharSequence {
    // With textId 0 and null text the method returns an empty string at once.
    val txt = if (textId > 0) resources.getText(textId) else text ?: return ""
    val str = SpannableString(txt)
    // Non-greedy and needing at least one character, so "{a} {b}" gives two matches and "{}" gives
    // none.
    val pattern = Pattern.compile("""\{.+?\}""")
    var plainText = str as CharSequence
    val matcher = pattern.matcher(plainText)
    var i = 0
    while (matcher.find()) {
        if (i >= callbacks.size) {
            Log.w(TypefaceSpanEx::class.simpleName, "Callbacks count less then links count")
            break
        }
        // The link keeps the default link look only when no styles factory was passed.
        str.setSpan(TypefaceSpanEx.clickSpan(styles == null, callbacks[i]), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The factory runs once per match, so each range gets fresh span objects.
        styles?.invoke()?.forEach { str.setSpan(it, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        i++
    }
    if (i < callbacks.size) {
        Log.w(TypefaceSpanEx::class.simpleName, "Links count less then callbacks count")
    }
    // Spans set on str stay on plainText, since it is the same object at first and replace keeps
    // spans. It repeats until no brace is left, so "Tap {here}" returns "Tap here" with the link
    // over "here".
    while (plainText.contains("{") || plainText.contains("}")) {
        plainText = TextUtils.replace(plainText, arrayOf("{", "}"), arrayOf("", ""))
    }
    return plainText
}
