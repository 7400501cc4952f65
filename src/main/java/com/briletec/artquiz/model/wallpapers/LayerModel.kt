/*
 * Holds one wallpaper layer, an image path with its position and offset bounds, and moves that
 * image between network, cache and disk. cacheImage downloads into a day-long cache entry keyed by
 * id and image, saveImage copies that entry to a file in external storage, and the load methods
 * read either copy back as a Bitmap. cacheImage must therefore succeed before saveImage or
 * loadCacheImage can find anything.
 */
package com.briletec.artquiz.model.wallpapers

import android.graphics.Bitmap
import com.briletec.artquiz.utils.AppUtils
import com.briletec.requests.ResponseInfo
import com.briletec.requests.Request
import com.briletec.requests.callbacks.RequestCallback
import com.briletec.requests.http.HttpFileRequest
import com.briletec.requests.http.HttpImageRequest
import com.briletec.utils.CacheManager
import com.briletec.utils.Utils
import java.io.File
import java.io.Serializable

data class LayerModel(
    var image : String? = null,
    var posX : Float = 0f,
    var posY : Float = 0f,
    var minOffsetX : Float = 0f,
    var maxOffsetX : Float = 0f,
    var minOffsetY : Float = 0f,
    var maxOffsetY : Float = 0f
) : Serializable {

    fun hasCache(id : Int) : Boolean {
        return CacheManager.containsKey(buildKey(id))
    }

    fun hasSaved() : Boolean {
        return buildFile().exists()
    }

    suspend fun cacheImage(id : Int, onProgressChanged : ((Float) -> Unit)? = null) : Boolean {
        // cache entry lives for one day
        val imageFile = CacheManager.createEmptyFile(
            buildKey(id),
            1000L * 60 * 60 * 24,
            ".data" ) ?: return false
        val request = HttpFileRequest(AppUtils.addHost(image))
        request.file = imageFile
        request.progressMode = 2;

        return request.call<Any>(object : RequestCallback {

            override fun onProgress(request: Request?, progress: Float) {
                super.onProgress(request, progress)

                onProgressChanged?.invoke(progress)
            }

            override fun onError(response: ResponseInfo<*>) {
                super.onError(response)

                // Drops the entry so that hasCache does not report a download that failed.
                CacheManager.removeData(buildKey(id))
            }
        }).isSuccess
    }

    fun saveImage(id : Int) : Boolean {
        val file = buildFile()
        val cache = CacheManager.getFile(buildKey(id)) ?: return false

        // Overwrites any earlier saved copy, and a failed copy yields false instead of throwing.
        return runCatching { cache.copyTo(file, true) }.isSuccess
    }

    fun loadCacheImage(id : Int) : Bitmap? {
        return CacheManager.getBitmap(buildKey(id))
    }

    suspend fun loadImage() : Bitmap? {
        return HttpImageRequest(buildFile().absolutePath).call<Bitmap>(null).data
    }

    fun buildFile() : File{
        // The name depends only on the image, so layers sharing one image share one saved file,
        // unlike buildKey, which also includes the id.
        return File(Utils.context.getExternalFilesDir(null), "wallpaper-image-${image.hashCode()}.png")
    }

    fun buildKey(id : Int) : String {
        return "wallpaper-image-${id}-${image.hashCode()}.png";
    }
}
