/*
 * Wraps Android resource and theme lookups as Context extensions with a c prefix, plus top-level
 * forms that call them on Utils.context and, for several types, Int receiver forms so a resource
 * id can look itself up. Each OrNull variant runs the plain lookup and turns a thrown exception
 * into null, so a missing id or wrong resource type gives null instead of a crash. Theme
 * attributes go through obtainStyledAttributes or TypedValue, while the rest read Resources or the
 * compat helpers. The top-level forms resolve against whatever configuration and theme
 * Utils.context carries.
 */
package com.briletec.ui.utils

import android.animation.AnimatorInflater
import android.animation.StateListAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.AnimatorRes
import androidx.annotation.ArrayRes
import androidx.annotation.AttrRes
import androidx.annotation.BoolRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.annotation.IdRes
import androidx.annotation.IntegerRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.briletec.utils.Utils

/**
 * Returns the resource id that the theme attribute points to, or 0 when it is unset or holds no
 * reference.
 */
fun Context.cAttr(@AttrRes attr: Int): Int {
    val styledAttributes = obtainStyledAttributes(intArrayOf(attr))
    // Index 0 is the only attribute requested, and the TypedArray must be recycled after reading.
    return styledAttributes.getResourceId(0, 0).also { styledAttributes.recycle() }
}

/**
 * Falls back to 0 when the attribute does not resolve, which is the same int as transparent black;
 * use cAttrColorOrNull to tell the two apart.
 */
fun Context.cAttrColor(@AttrRes attr: Int): Int = cAttrColorOrNull(attr) ?: 0

/**
 * Resolves the attribute through the current theme with resolveRefs true, so chained references
 * are followed to the final value before its raw data is returned.
 */
fun Context.cAttrColorOrNull(@AttrRes attr: Int): Int? {
    val typedValue = TypedValue()
    this.theme.resolveAttribute(attr, typedValue, true)
    return when (typedValue.type) {
        // A new TypedValue starts as TYPE_NULL, so an attribute the theme does not define leaves
        // that type in place and yields null.
        TypedValue.TYPE_NULL -> {
            null
        }
        else -> typedValue.data
    }
}

@ColorInt
fun Context.cColor(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)
fun color(@ColorRes colorRes: Int) = Utils.context.cColor(colorRes)
/**
 * The JvmName keeps the JVM signature of the Int receiver form apart from color(Int), which would
 * otherwise both compile to color(int).
 */
@JvmName("colorExt")
fun @receiver:ColorRes Int.color() = color(this)

@ColorInt
fun Context.cColorOrNull(@ColorRes colorRes: Int): Int? = try { cColor(colorRes) } catch (e: Exception) { null }
@ColorInt
fun colorOrNull(@ColorRes colorRes: Int) = Utils.context.cColorOrNull(colorRes)

fun Context.cColorStateList(@ColorInt @IdRes id: Int): ColorStateList? = ContextCompat.getColorStateList(this, id)
fun colorStateList(@ColorInt @IdRes id: Int) = Utils.context.cColorStateList(id)
fun Context.cColorStateListOrNull(@ColorInt @IdRes id: Int): ColorStateList? = try { cColorStateList(id) } catch (e: Exception) { null }
fun colorStateListOrNull(@ColorInt @IdRes id: Int) = Utils.context.cColorStateListOrNull(id)

/**
 * Args are applied with String.format rules, so a string with placeholders needs matching args or
 * formatting throws.
 */
fun Context.cString(@StringRes stringRes: Int, vararg args: Any): String {
    return getString(stringRes, *args)
}

fun string(@StringRes stringRes: Int, vararg args: Any) = Utils.context.cString(stringRes, *args)
@JvmName("stringExt")
fun @receiver:StringRes Int.string(vararg args: Any): String = Utils.context.cString(this, *args)
fun Context.cStringOrNull(@StringRes stringRes: Int, vararg args: Any): String? = try { cString(stringRes, *args) } catch (e: Exception) { null }
fun stringOrNull(@StringRes stringRes: Int, vararg args: Any) = Utils.context.cStringOrNull(stringRes, *args)

fun Context.cStringArray(@ArrayRes arrayRes: Int): Array<String> {
    return resources.getStringArray(arrayRes)
}

fun stringArray(@ArrayRes arrayRes: Int) = Utils.context.cStringArray(arrayRes)
@JvmName("stringArrayExt")
fun @receiver:ArrayRes Int.stringArray() = stringArray(this)
fun Context.cStringArrayOrNull(@ArrayRes arrayRes: Int): Array<String>? = try { cStringArray(arrayRes) } catch (e: Exception) { null }
fun stringArrayOrNull(@ArrayRes arrayRes: Int) = Utils.context.cStringArrayOrNull(arrayRes)

/**
 * Unlike cStringArray, getTextArray keeps any styling spans in the items.
 */
fun Context.cTextArray(@ArrayRes arrayRes: Int): Array<CharSequence> {
    return resources.getTextArray(arrayRes)
}

fun textArray(@ArrayRes arrayRes: Int) = Utils.context.cTextArray(arrayRes)
fun Context.cTextArrayOrNull(@ArrayRes arrayRes: Int): Array<CharSequence>? = try { cTextArray(arrayRes) } catch (e: Exception) { null }
fun textArrayOrNull(@ArrayRes arrayRes: Int) = Utils.context.cTextArrayOrNull(arrayRes)

/**
 * Count only picks the plural form under the locale's rules, for example "one" for 1 in English;
 * it is not passed to the format, so repeat it in args if the text has a placeholder for it.
 */
fun Context.cPlural(@PluralsRes strId: Int, count: Int, vararg args: Any = arrayOf()): String {
    return resources.getQuantityString(strId, count, *args)
}

fun plural(@PluralsRes strId: Int, count: Int, vararg args: Any = arrayOf()) = Utils.context.cPlural(strId, count, *args)
@JvmName("pluralExt")
fun @receiver:PluralsRes Int.plural(count: Int, vararg args: Any = arrayOf()): String = Utils.context.cPlural(this, count, *args)
fun Context.cPluralOrNull(@PluralsRes strId: Int, count: Int, vararg args: Any = arrayOf()): String? = try { cPlural(strId, count, *args) } catch (e: Exception) { null }
fun pluralOrNull(@PluralsRes strId: Int, count: Int, vararg args: Any = arrayOf()) = Utils.context.cPluralOrNull(strId, count, *args)

fun Context.cFont(@FontRes fontRes: Int): Typeface? {
    return ResourcesCompat.getFont(this, fontRes)
}

fun font(@FontRes fontRes: Int) = Utils.context.cFont(fontRes)
fun Context.cFontOrNull(@FontRes fontRes: Int): Typeface? = try { cFont(fontRes) } catch (e: Exception) { null }
fun fontOrNull(@FontRes fontRes: Int) = Utils.context.cFontOrNull(fontRes)

/**
 * getText keeps styling spans, while cString returns plain formatted text.
 */
fun Context.cText(@StringRes stringRes: Int): CharSequence {
    return getText(stringRes)
}

fun text(@StringRes stringRes: Int) = Utils.context.cText(stringRes)
fun Context.cTextOrNull(@StringRes stringRes: Int): CharSequence? = try { cText(stringRes) } catch (e: Exception) { null }
fun textOrNull(@StringRes stringRes: Int) = Utils.context.cTextOrNull(stringRes)

/**
 * getDimension converts the stored unit to pixels, so 8dp on a screen with density 2.0 returns
 * 16f.
 */
fun Context.cDimen(@DimenRes dimenRes: Int): Float {
    return resources.getDimension(dimenRes)
}

fun dimen(@DimenRes dimenRes: Int) = Utils.context.cDimen(dimenRes)

fun Context.cDimenOrNull(@DimenRes dimenRes: Int): Float? = try { cDimen(dimenRes) } catch (e: Exception) { null }
fun dimenOrNull(@DimenRes dimenRes: Int) = Utils.context.cDimenOrNull(dimenRes)

/**
 * value.float reads the raw data as a float, so the resource must be stored in float format rather
 * than as a dimension or integer.
 */
fun Context.cFloat(@DimenRes dimenId: Int): Float {
    val value = TypedValue()
    // boolean resolveRefs = true if you are going to want to dereference any attributes
    // within the value.
    resources.getValue(dimenId, value, true)
    return value.float
}

fun float(@DimenRes dimenId: Int) = Utils.context.cFloat(dimenId)

fun Context.cFloatOrNull(@DimenRes dimenId: Int): Float? = try { cFloat(dimenId) } catch (e: Exception) { null }
fun floatOrNull(@DimenRes dimenId: Int) = Utils.context.cFloatOrNull(dimenId)

fun Context.cInt(@IntegerRes intId: Int): Int {
    return resources.getInteger(intId)
}

fun int(@IntegerRes intId: Int) = Utils.context.cInt(intId)
/**
 * int_ is an alias for int, and the JvmName on the receiver form below avoids a clash with
 * int_(Int) on the JVM.
 */
fun int_(@IntegerRes intId: Int) = int(intId)
@JvmName("intExt")
fun @receiver:IntegerRes Int.int_() = int(this)

fun Context.cIntOrNull(@IntegerRes intId: Int): Int? = try { cInt(intId) } catch (e: Exception) { null }
fun intOrNull(@IntegerRes intId: Int) = Utils.context.cIntOrNull(intId)

fun Context.cBoolean(@BoolRes booleanId: Int): Boolean {
    return resources.getBoolean(booleanId)
}

fun boolean(@BoolRes booleanId: Int) = Utils.context.cBoolean(booleanId)
fun boolean_(@BoolRes booleanId: Int) = boolean(booleanId)
@JvmName("booleanExt")
fun @receiver:BoolRes Int.boolean_() = boolean(this)

fun Context.cBooleanOrNull(@BoolRes booleanId: Int): Boolean? = try { cBoolean(booleanId) } catch (e: Exception) { null }
fun booleanOrNull(@BoolRes booleanId: Int) = Utils.context.cBooleanOrNull(booleanId)

/**
 * The !! turns a null drawable into an exception, which the OrNull variant catches, so a failed
 * load and a missing id both give null there.
 */
fun Context.cDrawable(@DrawableRes drawableRes: Int): Drawable {
    return AppCompatResources.getDrawable(this, drawableRes)!!
}

fun drawable(@DrawableRes drawableRes: Int) = Utils.context.cDrawable(drawableRes)
@JvmName("drawableExt")
fun @receiver:DrawableRes Int.drawable() = drawable(this)
fun Context.cDrawableOrNull(@DrawableRes drawableRes: Int): Drawable? = try { cDrawable(drawableRes) } catch (e: Exception) { null }
fun drawableOrNull(@DrawableRes drawableRes: Int) = Utils.context.cDrawableOrNull(drawableRes)
@JvmName("drawableOrNullExt")
fun @receiver:DrawableRes Int.drawableOrNull() = drawableOrNull(this)

/**
 * Strips the part after the last dot, so "icon.png" looks up "icon"; i > 0 leaves a name that
 * starts with a dot untouched.
 */
fun Context.cDrawableIdOf(name: String): Int {
    val i = name.lastIndexOf('.')
    val baseName = if (i > 0) name.substring(0, i) else name
    // getIdentifier returns 0 for an unknown name, so the OrNull variant below yields 0 rather
    // than null in that case.
    return resources.getIdentifier(baseName, "drawable", packageName)
}

fun drawableIdOf(name: String) = Utils.context.cDrawableIdOf(name)
fun Context.cDrawableIdOrNullOf(name: String): Int? = try { cDrawableIdOf(name) } catch (e: Exception) { null }
fun drawableIdOrNullOf(name: String) = Utils.context.cDrawableIdOrNullOf(name)

fun Context.cStateListAnimator(@AnimatorRes id: Int): StateListAnimator {
    // The !! turns a null result into an exception, which the OrNull variant catches.
    return AnimatorInflater.loadStateListAnimator(this, id)!!
}

fun stateListAnimator(@AnimatorRes id: Int) = Utils.context.cStateListAnimator(id)

/**
 * runCatching catches any Throwable, which is wider than the Exception caught by the other OrNull
 * variants.
 */
fun Context.cStateListAnimatorOrNull(@AnimatorRes id: Int): StateListAnimator? = runCatching { cStateListAnimator(id) }.getOrNull()
fun stateListAnimatorOrNull(@AnimatorRes id: Int) = Utils.context.cStateListAnimatorOrNull(id)
