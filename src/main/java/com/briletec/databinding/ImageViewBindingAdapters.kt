/*
 * Binding adapters for ImageView source, tint and tint mode, plus one adapter that feeds many
 * optional attributes into the setImage loader. Drawables and Bitmaps are shown directly through
 * changeImage. Strings and resource ids go to setImage with placeholder and error drawables
 * resolved and tinted here and every unset option given a default.
 */
package com.briletec.databinding

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.BindingAdapter

import com.briletec.requests.data.Cache
import com.briletec.requests.ui.IndicatorMode
import com.briletec.requests.ui.changeImage
import com.briletec.requests.ui.setImage
import com.briletec.ui.controls.ImageTransformation
import com.briletec.ui.utils.drawable
import com.briletec.ui.utils.tint

/**
 * An Int is taken as a resource id; anything else that is not a Drawable, null included, clears
 * the image.
 */
@BindingAdapter("bind:srcCompat")
fun setImageViewResource(imageView: ImageView, image: Any?) {
    when (image) {
        is Int -> imageView.setImageResource(image)
        is Drawable -> imageView.setImageDrawable(image)
        else -> imageView.setImageDrawable(null)
    }
}

/**
 * An Int becomes a single-color list; any other type, null included, removes the tint.
 */
@BindingAdapter("bind:imageTintCompat")
fun setImageTint(imageView: AppCompatImageView, color: Any?) {
    val colorStateList = when (color) {
        is ColorStateList -> color
        is Int -> ColorStateList.valueOf(color)
        else -> null
    }

    imageView.imageTintList = colorStateList
}

@BindingAdapter("bind:imageTintModeCompat")
fun setImageTintMode(imageView: AppCompatImageView, mode: PorterDuff.Mode?) {
    // A null mode is passed through as is.
    imageView.imageTintMode = mode
}

@BindingAdapter(
    "bind:image",
    "bind:placeHolder",
    "bind:placeHolderScaleType",
    "bind:imageScaleType",
    "bind:errorHolder",
    "bind:errorHolderScaleType",
    "bind:animDuration",
    "bind:autoSize",
    "bind:cacheMode",
    "bind:cachingMode",
    "bind:cachePeriodMillis",
    "bind:cacheDynamic",
    "bind:cacheSmart",
    "bind:cacheInMemory",
    "bind:progressMode",
    "bind:imageTint",
    "bind:placeHolderTint",
    "bind:errorHolderTint",
    "bind:transformation",
    "bind:transformations",
    "bind:animMode",
    requireAll = false
)
fun setImageViewResource(
    imageView: AppCompatImageView,
    image: Any?,
    placeHolder: Any?,
    placeHolderScaleType: ImageView.ScaleType?,
    imageScaleType: ImageView.ScaleType?,
    errorHolder: Any?,
    errorHolderScaleType: ImageView.ScaleType?,
    animDuration: Int?,
    autoSize: Boolean?,
    cacheMode: Int?,
    cachingMode: Cache?,
    cachePeriodMillis: Long?,
    cacheDynamic: Boolean?,
    cacheSmart: Boolean?,
    cacheInMemory: Boolean?,
    progressMode: IndicatorMode?,
    imageTint: Int?,
    placeHolderTint: Int?,
    errorHolderTint: Int?,
    transformation: ImageTransformation?,
    transformations: List<ImageTransformation>?,
    animMode: Int?,
) {
    // Drawable and Bitmap values skip every loading, caching and placeholder option below.
    when (image) {
        is Drawable -> imageView.changeImage(image)
        is Bitmap -> imageView.changeImage(image)
        else -> {
            // At most one of source and resource is non-null; for other types both are null.
            val source: String? = image as? String
            val resource: Int? = image as? Int
            // An Int error holder is resolved as a drawable resource, then tinted only when
            // errorHolderTint is set.
            val errorImage: Drawable? = when (errorHolder) {
                is Drawable -> errorHolder.withTint(errorHolderTint)
                is Int -> drawable(errorHolder).withTint(errorHolderTint)
                else -> null
            }
            val progress: Drawable? = when (placeHolder) {
                is Drawable -> placeHolder.withTint(placeHolderTint)
                is Int -> drawable(placeHolder).withTint(placeHolderTint)
                else -> null
            }

            // A non-null transformations list wins over the single transformation; with neither
            // set, listOfNotNull gives an empty list.
            imageView.setImage(
                source,
                resource,
                progress,
                placeHolderScaleType ?: ImageView.ScaleType.FIT_CENTER,
                imageScaleType ?: ImageView.ScaleType.CENTER_CROP,
                imageTint,
                errorImage,
                errorHolderScaleType ?: ImageView.ScaleType.FIT_CENTER,
                animDuration ?: 200,
                autoSize ?: false,
                cacheMode ?: 0,
                cachingMode ?: Cache.NONE,
                cachePeriodMillis ?: 315360000000,
                cacheDynamic ?: false,
                cacheSmart ?: false,
                cacheInMemory ?: true,
                progressMode ?: IndicatorMode.NONE,
                null,
                null,
                transformations ?: listOfNotNull(transformation),
                animMode ?: 1
            )
        }
    }
}

/**
 * Returns the receiver unchanged when no color is given.
 */
private fun Drawable.withTint(color: Int?): Drawable {
    return if (color != null) tint(color) else this
}
