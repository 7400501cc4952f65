/*
 * Loads an image from an Android resource, a local path or content URI, or an HTTP URL, and
 * returns a Bitmap, a Drawable or an ImageMetadata, depending on the requested data type. execute
 * chooses between metadata and image loading. Image loading can first read the EXIF orientation
 * from one shared buffered stream and rewind it. It then samples by the requested size, decodes,
 * rotates, and in exact mode scales down again. getStream opens the stream once and marks it,
 * resetStream rewinds it, and closeStream clears it so the next load reopens it.
 */
package com.briletec.requests.http

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.net.Uri
import com.drew.imaging.ImageMetadataReader
import com.drew.metadata.exif.ExifIFD0Directory
import com.briletec.requests.ProgressInputStream
import com.briletec.requests.ResponseInfo
import com.briletec.requests.cache.ImageMemoryCacheSource
import com.briletec.requests.data.ImageMetadata
import com.briletec.ui.utils.asDrawable
import com.briletec.utils.Utils
import com.briletec.utils.closeSafe
import java.io.BufferedInputStream
import java.io.File
import java.io.IOException
import kotlin.math.max
import kotlinx.coroutines.yield
import okhttp3.Response

open class HttpImageRequest : HttpRequest {

    /**
     * Target width in pixels; 0 leaves this side unbounded, because getScaleFactor divides by
     * Float.MAX_VALUE instead.
     */
    var width = 0
        private set

    var height = 0
        private set

    /**
     * When true, loadImage scales the decoded bitmap down to fit the bounds instead of relying on
     * sampling alone.
     */
    var exact = false
        private set

    val isScaled: Boolean
        get() = width > 0 || height > 0

    /**
     * -1 means the image comes from action rather than a resource.
     */
    var resId = -1
        private set

    /**
     * Shared by the EXIF read and both decode passes. It is rewound to its mark between them, and
     * it is null whenever nothing is open.
     */
    private var stream: BufferedInputStream? = null

    /**
     * Null until the EXIF orientation has been read; after that it holds 0, 90, 180 or 270
     * degrees.
     */
    var rotation: Int? = null

    var responseHeaders: Map<String, List<String>>? = null
    /**
     * Set by the progress stream's error callback and rethrown after a decode, so a failed read is
     * not hidden behind a truncated bitmap.
     */
    var throwable: Throwable? = null

    private val isMetadata: Boolean
        get() = dataType == ImageMetadata::class.java

    /**
     * Rotation, stream and captured headers are not copied, so a copy reads EXIF and opens its own
     * stream again.
     */
    constructor(request: HttpImageRequest) : super(request) {
        width = request.width
        height = request.height
        exact = request.exact
        resId = request.resId
    }

    constructor(action: String) : super(action) {
        cacheSources.add(ImageMemoryCacheSource())
    }

    /**
     * The resource name becomes the action, and resId switches loading to the resource path.
     */
    constructor(resId: Int) : this(Utils.context.resources.getResourceName(resId)) {
        this.resId = resId
    }

    /**
     * Sets the dimensions for loading the image into memory. The original image is scaled if needed
     * and rotated by the orientation tag from its EXIF data.
     */
    fun setSize(width: Int, height: Int, exact: Boolean = false) {
        this.width = width
        this.height = height
        this.exact = exact
        params = mapOf("width" to width, "height" to height, "exact" to exact)
    }

    override suspend fun <T> execute(): ResponseInfo<T>? {
        // Metadata mode only reads bounds and orientation and never decodes pixels.
        val result: Any? = if (isMetadata) loadMetadata() else loadImage()
        val response = result?.let { processResponse<T>(200, it, "") }
        response?.headers = responseHeaders
        // Cleared so a later execute on this request cannot return headers from an earlier load.
        responseHeaders = null // Clear response headers after processing
        return response
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> parseResponse(code: Int, obj: Any?, contentType: String?): ResponseInfo<T> {
        val dataType = dataType as? Class<*>
        // A Bitmap is converted only when a Drawable type was requested; every other object passes
        // through the unchecked cast.
        val needDrawable = dataType?.let { Drawable::class.java.isAssignableFrom(it) } ?: false
        val result: T = when {
            needDrawable && obj is Bitmap -> obj.asDrawable() as T
            else -> obj as T
        }
        return ResponseInfo(code, result, contentType)
    }

    override fun copy(): HttpImageRequest = HttpImageRequest(this)

    private suspend fun loadImage(): Bitmap? {
        var bitmap = when {
            resId != -1 -> loadImageResource()
            else -> loadImageAction()
        }
        bitmap = bitmap.rotateBitmap()
        // Only exact mode scales after decoding; sampling alone can leave the bitmap up to twice
        // the requested size. getScaleFactor measures the unrotated image, so a bitmap already
        // turned by 90 or 270 degrees gives its sides swapped.
        val scale = if (bitmap != null && isScaled && exact) {
            if (needSwapSizes()) getScaleFactor(bitmap.height, bitmap.width) else getScaleFactor(bitmap.width, bitmap.height)
        } else 1f
        // Example: with exact mode, a 100x100 target and a 180x120 sampled bitmap, scale is
        // max(1.8, 1.2) = 1.8, giving 100x66. The original bitmap is then recycled.
        bitmap = when {
            scale > 1f -> bitmap?.let {
                Bitmap.createScaledBitmap(it, (it.width / scale).toInt(), (it.height / scale).toInt(), true).apply { it.recycle() }
            }
            else -> bitmap
        }
        // Gives the coroutine a point where cancellation is observed before the bitmap is
        // returned.
        yield()
        return bitmap
    }

    private suspend fun loadMetadata(): ImageMetadata? {
        val options = BitmapFactory.Options().apply {
            inScaled = false
            inJustDecodeBounds = true
        }
        // Resource metadata skips the EXIF read, so its rotation is whatever was already stored,
        // or 0.
        when (resId) {
            -1 -> try {
                takeExifOrientation()
                val stream = getStream() ?: return null
                BitmapFactory.decodeStream(stream, null, options)
            } finally {
                closeStream()
            }
            else -> BitmapFactory.decodeResource(Utils.context.resources, resId, options)
        }
        return ImageMetadata(options.outWidth, options.outHeight, rotation ?: 0)
    }

    /**
     * The target sides are swapped for 90 or 270 degrees. Example: a 4000x3000 image with an 800x0
     * target gives max(5, ~0) = 5. inSampleSize truncates this, and BitmapFactory rounds it down
     * to a power of two, which is why the result can stay up to twice the target.
     */
    private fun getScaleFactor(origWidth: Int, origHeight: Int): Float {
        val width = if (!needSwapSizes()) this.width else this.height
        val height = if (!needSwapSizes()) this.height else this.width
        val scaleX = origWidth / (if (width > 0) width.toFloat() else Float.MAX_VALUE)
        val scaleY = origHeight / (if (height > 0) height.toFloat() else Float.MAX_VALUE)
        return max(scaleX, scaleY)
    }

    private suspend fun getStream(): BufferedInputStream? {
        // Reuses an open stream; an empty action yields null.
        if (stream != null || action.isEmpty())
            return stream
        if (!Utils.isUrl(action)) {
            // Bare paths are wrapped as file URIs, while content and file schemes are parsed as
            // given.
            val uri = if (!action.startsWith("content") && !action.startsWith("file")) Uri.fromFile(File(action)) else Uri.parse(action)
            stream = Utils.context.contentResolver.openInputStream(uri)?.let { input ->
                BufferedInputStream(ProgressInputStream.create(input, Utils.contentSize(uri), hasProgressMode(2), this) { throwable = it }, BUFFER_SIZE)
            }
        } else {
            val call = HttpHelper.call(action, "GET", null, headers, readTimeout, writeTimeout)
            this.call = call
            // If enqueue does not produce a BufferedInputStream, stream stays null and loading
            // returns null.
            stream = enqueue(call) { response: Response ->
                responseHeaders = response.headers.toMultimap()
                response.body?.let { body ->
                    BufferedInputStream(ProgressInputStream.create(body.byteStream(), body.contentLength(), hasProgressMode(2), this) { throwable = it }, BUFFER_SIZE)
                }
            } as? BufferedInputStream
        }
        // The mark lets the EXIF pass and the bounds pass rewind. Reading more than BUFFER_SIZE
        // bytes past it can make reset fail.
        stream?.mark(BUFFER_SIZE)
        return stream
    }

    private fun resetStream(stream: BufferedInputStream) {
        try {
            stream.reset()
        } catch (e: IOException) {
            // After a failed reset the stream is closed, so the next getStream reopens the source;
            // for a URL that is a new request.
            closeStream()
        }
    }

    private fun closeStream() {
        stream.closeSafe()
        stream = null
    }

    private fun loadImageResource(): Bitmap? {
        // Unscaled resources decode with default options, so density scaling applies. The scaled
        // path turns inScaled off and samples from the raw size.
        if (!isScaled) return BitmapFactory.decodeResource(Utils.context.resources, resId)
        val options = BitmapFactory.Options().apply {
            inScaled = false
            inJustDecodeBounds = true
        }
        BitmapFactory.decodeResource(Utils.context.resources, resId, options)
        options.inSampleSize = getScaleFactor(options.outWidth, options.outHeight).toInt()
        options.inJustDecodeBounds = false
        return BitmapFactory.decodeResource(Utils.context.resources, resId, options)
    }

    private suspend fun loadImageAction(): Bitmap? {
        try {
            takeExifOrientation()
            var stream = getStream() ?: return null
            if (isScaled) {
                val options = BitmapFactory.Options().apply {
                    inJustDecodeBounds = true
                }
                BitmapFactory.decodeStream(stream, null, options)
                options.inJustDecodeBounds = false
                options.inSampleSize = getScaleFactor(options.outWidth, options.outHeight).toInt()
                // If the reset succeeded, getStream returns the same rewound stream; otherwise it
                // opens a fresh one.
                resetStream(stream)
                stream = getStream() ?: return null
                return BitmapFactory.decodeStream(stream, null, options).apply {
                    throwable?.also { throw it }
                    throwable = null
                }
            }
            return BitmapFactory.decodeStream(stream).apply {
                throwable?.also { throw it }
                throwable = null
            }
        } finally {
            // Always closes, so a later load on this request starts from a new stream.
            closeStream()
        }
    }

    private suspend fun takeExifOrientation() {
        // Skips the read when orientation is already known or when EXIF use is turned off
        // globally.
        if (rotation != null || !HttpHelper.useExif) return
        val stream = getStream() ?: return
        val directory = ImageMetadataReader.readMetadata(stream).getFirstDirectoryOfType(ExifIFD0Directory::class.java)
        if (directory != null && directory.containsTag(ExifIFD0Directory.TAG_ORIENTATION)) {
            // Only orientations 3, 6 and 8 rotate. Any other value, including the mirrored ones,
            // maps to 0.
            rotation = when (directory.getInt(ExifIFD0Directory.TAG_ORIENTATION)) {
                3 -> 180
                6 -> 90
                8 -> 270
                else -> 0
            }
        }
        // Rewinds so decoding starts at the first byte of the image.
        resetStream(stream)
    }

    private fun Bitmap?.rotateBitmap(): Bitmap? {
        val degrees = rotation ?: 0
        if (this == null || degrees == 0)
            return this
        val newWidth = if (!needSwapSizes()) width else height
        val newHeight = if (!needSwapSizes()) height else width
        val matrix = Matrix()
        matrix.apply {
            // Rotates about the centre, then shifts the result into the new canvas. Example:
            // 400x300 at 90 degrees becomes 300x400 with a shift of (-50, 50).
            postRotate(degrees.toFloat(), width / 2f, height / 2f)
            postTranslate((newWidth - width) / 2f, (newHeight - height) / 2f)
        }
        val rotatedBitmap = Bitmap.createBitmap(newWidth, newHeight, config)
        val canvas = Canvas(rotatedBitmap)
        val paint = Paint().apply {
            isAntiAlias = true
        }
        canvas.drawBitmap(this, matrix, paint)
        // The source bitmap is recycled, so callers must use only the returned bitmap.
        recycle()
        return rotatedBitmap
    }

    /**
     * True for 90 and 270 degrees, where width and height trade places.
     */
    private fun needSwapSizes() = (rotation ?: 0) % 180 != 0

    companion object {
        /**
         * Serves as both the stream buffer size and the mark read limit.
         */
        private const val BUFFER_SIZE = 65536
    }
}
