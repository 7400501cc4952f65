// Stand-in for jp.wasabeef.transformers (not served here): a small working replacement of the
// bitmap transformations that com.briletec.imagetransformations calls.
package jp.wasabeef.transformers.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.util.Size
import jp.wasabeef.transformers.types.GravityHorizontal
import jp.wasabeef.transformers.types.GravityVertical

/** Scales the source down by [sampling] and blurs it with a box blur of [radius] (three passes). */
class Blur(
    @Suppress("unused") private val context: Context,
    private val radius: Int = 25,
    private val sampling: Int = 1,
    @Suppress("unused") private val rs: Boolean = true
) : Transformer() {

    override fun transform(source: Bitmap, destination: Bitmap): Bitmap {
        val canvas = Canvas(destination)
        canvas.scale(1f / sampling, 1f / sampling)
        canvas.drawBitmap(source, 0f, 0f, Paint(Paint.FILTER_BITMAP_FLAG))
        val w = destination.width
        val h = destination.height
        if (radius <= 0 || w == 0 || h == 0) return destination
        val pixels = IntArray(w * h)
        destination.getPixels(pixels, 0, w, 0, 0, w, h)
        val tmp = IntArray(w * h)
        repeat(3) {
            boxBlur(pixels, tmp, w, h, radius, true)
            boxBlur(tmp, pixels, w, h, radius, false)
        }
        destination.setPixels(pixels, 0, w, 0, 0, w, h)
        return destination
    }

    private fun boxBlur(src: IntArray, dst: IntArray, w: Int, h: Int, r: Int, horizontal: Boolean) {
        val lines = if (horizontal) h else w
        val len = if (horizontal) w else h
        for (line in 0 until lines) {
            fun at(i: Int) = if (horizontal) line * w + i.coerceIn(0, len - 1) else i.coerceIn(0, len - 1) * w + line
            var a = 0; var rr = 0; var g = 0; var b = 0
            for (i in -r..r) {
                val p = src[at(i)]
                a += p ushr 24; rr += (p shr 16) and 0xFF; g += (p shr 8) and 0xFF; b += p and 0xFF
            }
            val n = 2 * r + 1
            for (i in 0 until len) {
                dst[at(i)] = ((a / n) shl 24) or ((rr / n) shl 16) or ((g / n) shl 8) or (b / n)
                val add = src[at(i + r + 1)]
                val rem = src[at(i - r)]
                a += (add ushr 24) - (rem ushr 24)
                rr += ((add shr 16) and 0xFF) - ((rem shr 16) and 0xFF)
                g += ((add shr 8) and 0xFF) - ((rem shr 8) and 0xFF)
                b += (add and 0xFF) - (rem and 0xFF)
            }
        }
    }

    override fun key() = "Blur(radius=$radius, sampling=$sampling)"
}

/** Draws the source tinted with [color] (SRC_ATOP). */
class ColorFilter(private val color: Int) : Transformer() {

    override fun transform(source: Bitmap, destination: Bitmap): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP) }
        Canvas(destination).drawBitmap(source, 0f, 0f, paint)
        return destination
    }

    override fun key() = "ColorFilter(color=$color)"
}

/** Crops the largest part of [aspectRatio] (width / height) placed by the gravities. */
class Crop(
    private val aspectRatio: Float,
    private val gravityHorizontal: GravityHorizontal = GravityHorizontal.CENTER,
    private val gravityVertical: GravityVertical = GravityVertical.CENTER
) : Transformer() {

    fun calculateSize(source: Bitmap): Size {
        val width = minOf(source.width.toFloat(), source.height * aspectRatio).toInt().coerceAtLeast(1)
        val height = minOf(source.height.toFloat(), source.width / aspectRatio).toInt().coerceAtLeast(1)
        return Size(width, height)
    }

    override fun transform(source: Bitmap, destination: Bitmap): Bitmap {
        val size = calculateSize(source)
        val left = when (gravityHorizontal) {
            GravityHorizontal.LEFT -> 0
            GravityHorizontal.CENTER -> (source.width - size.width) / 2
            GravityHorizontal.RIGHT -> source.width - size.width
        }
        val top = when (gravityVertical) {
            GravityVertical.TOP -> 0
            GravityVertical.CENTER -> (source.height - size.height) / 2
            GravityVertical.BOTTOM -> source.height - size.height
        }
        Canvas(destination).drawBitmap(
            source, Rect(left, top, left + size.width, top + size.height),
            Rect(0, 0, destination.width, destination.height), Paint(Paint.FILTER_BITMAP_FLAG)
        )
        return destination
    }

    override fun key() = "Crop(aspectRatio=$aspectRatio, gravityHorizontal=$gravityHorizontal, gravityVertical=$gravityVertical)"
}

/** Centre square of the source. */
class CropSquare : Transformer() {

    override fun transform(source: Bitmap, destination: Bitmap): Bitmap = Crop(1f).transform(source, destination)

    override fun key() = "CropSquare()"
}

/** Centre circle of the source, transparent around it. */
open class CropCircle : Transformer() {

    protected fun drawCircle(source: Bitmap, destination: Bitmap, inset: Float): Paint {
        val size = minOf(destination.width, destination.height)
        val shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        shader.setLocalMatrix(android.graphics.Matrix().apply {
            setTranslate(-(source.width - size) / 2f, -(source.height - size) / 2f)
        })
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.shader = shader }
        val r = size / 2f
        Canvas(destination).drawCircle(r, r, r - inset, paint)
        return paint
    }

    override fun transform(source: Bitmap, destination: Bitmap): Bitmap {
        drawCircle(source, destination, 0f)
        return destination
    }

    override fun key() = "CropCircle()"
}

/** [CropCircle] with a ring of [borderSize] pixels in [borderColor]. */
class CropCircleWithBorder(private val borderSize: Int, private val borderColor: Int) : CropCircle() {

    override fun transform(source: Bitmap, destination: Bitmap): Bitmap {
        drawCircle(source, destination, 0f)
        val size = minOf(destination.width, destination.height)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = borderSize.toFloat()
            color = borderColor
        }
        val half = borderSize / 2f
        Canvas(destination).drawOval(RectF(half, half, size - half, size - half), paint)
        return destination
    }

    override fun key() = "CropCircleWithBorder(borderSize=$borderSize, borderColor=$borderColor)"
}
