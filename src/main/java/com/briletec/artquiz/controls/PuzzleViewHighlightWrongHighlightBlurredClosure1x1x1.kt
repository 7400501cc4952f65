/*
 * Produces a blurred copy of an image view's bitmap as a suspend function of a coroutine scope.
 * The source is drawn onto a larger transparent ARGB_8888 bitmap with blurRadius of margin on
 * every side. BlurTransformation then blurs that padded bitmap.
 */
package com.briletec.artquiz.controls

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

import com.briletec.imagetransformations.core.BlurTransformation

import kotlinx.coroutines.CoroutineScope

internal class PuzzleViewHighlightWrongHighlightBlurredClosure1x1x1(private val wrongView: ImageView,
                                                                    private val blurRadius: Int,
                                                                    private val host: AppCompatImageView) : suspend (CoroutineScope) -> Bitmap
{
    override suspend fun invoke(scope: CoroutineScope): Bitmap
    {
        // Requires the view's drawable to be a BitmapDrawable, or this cast fails.
        val bitmap = (wrongView.drawable as BitmapDrawable).bitmap

        // Поля вокруг картинки, чтобы размытие не обрезалось по краям
        val result = Bitmap.createBitmap(bitmap.width + blurRadius * 2, bitmap.height + blurRadius * 2, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        // With radius 10, a 100x80 bitmap goes onto a 120x100 canvas with its corner at (10, 10).
        canvas.drawBitmap(bitmap, blurRadius.toFloat(), blurRadius.toFloat(), Paint())

        return BlurTransformation(host.context, blurRadius, 2).transform(result)
    }
}
