/*
 * Loads a Lottie animation over HTTP and returns it as a ready drawable. execute first fetches the
 * animation JSON as text through a child request. If the model lists image URLs, it makes sure
 * each image exists in a cache folder for this animation, downloading missing ones into a temp
 * folder that is merged in afterwards. It then builds the composition from the JSON, loads every
 * file in that folder as a bitmap through the shared bitmap cache, and gives the bitmaps to the
 * drawable by file name. A bad image URL, a failed download or an image that cannot be loaded
 * yields ERROR with no data.
 */
package com.briletec.artquiz.server

import android.graphics.Bitmap
import com.airbnb.lottie.LottieCompositionFactory
import com.briletec.artquiz.drawables.LottieDrawable2
import com.briletec.artquiz.model.Lottie
import com.briletec.requests.Response
import com.briletec.requests.ResponseInfo
import com.briletec.requests.http.HttpFileRequest
import com.briletec.requests.http.HttpImageRequest
import com.briletec.requests.http.HttpRequest
import com.briletec.utils.CacheManager
import com.briletec.utils.set
import com.briletec.utils.Utils
import java.io.File

class HttpLottieRequest : HttpImageRequest {
    /**
     * Source of both the JSON URL and the image URLs; the copy constructor reuses the same model.
     */
    private val lottie: Lottie

    constructor(lottie: Lottie) : super(lottie.fileUrl) {
        this.lottie = lottie
        httpMethod = "GET"
    }

    constructor(request: HttpLottieRequest) : super(request) {
        lottie = request.lottie
        httpMethod = "GET"
    }


    override fun copy(): HttpLottieRequest {
        return HttpLottieRequest(this)
    }

    override suspend fun <T> execute(): ResponseInfo<T> {
        // The child request copies this request's headers, method and cache settings but returns
        // the body as a String.
        val request = childRequest(this.action)
        val contentInfo = request.call<String>()
        val jsonString = contentInfo.data
        // Empty or missing JSON passes the child's status code through with null data.
        if (jsonString.isNullOrEmpty()) return ResponseInfo(contentInfo.code, null, "lottie", contentInfo.headers)

        var cacheFolder: File? = null
        val imagesUrls = lottie.imagesUrls
        if (imagesUrls.isNotEmpty()) {
            // Missing images are downloaded into a temp folder whose files then join the main folder
            val mainFolderName = "lottie-" + request.cacheKey
            // The folder name comes from the child's cache key, so the same JSON URL maps to the
            // same folder on every run.
            val tempFolderName = "$mainFolderName-temp"
            val mainFolder = File(cacheDir, mainFolderName)
            val tempFolder = File(cacheDir, tempFolderName)
            // File.delete removes a directory only when it is empty.
            if (tempFolder.exists()) tempFolder.delete()

            for (imageUrl in imagesUrls) {
                // The name is the text after the last slash, so "a/b/img_0.png" gives "img_0.png";
                // a null URL gives null and fails the request.
                val fileName = fileName(imageUrl)
                if (fileName.isNullOrEmpty()) return ResponseInfo(Response.ERROR, null, "lottie", contentInfo.headers)

                val externalFile = File(mainFolder, fileName)
                // Images already in the main folder are not downloaded again.
                if (externalFile.exists()) continue

                if (!tempFolder.exists()) tempFolder.mkdirs()

                val cacheFile = File(tempFolder, fileName)
                if (cacheFile.exists()) cacheFile.delete()
                // createNewFile returning false aborts with ERROR.
                if (!cacheFile.createNewFile()) return ResponseInfo(Response.ERROR, null, "lottie", contentInfo.headers)

                val fileRequest = HttpFileRequest(imageUrl)
                fileRequest.file = cacheFile
                val callInfo = fileRequest.call<Any>()
                if (!callInfo.isSuccess) return ResponseInfo(Response.ERROR, null, "lottie", contentInfo.headers)
            }

            // When the main folder exists, new files are moved into it one by one; otherwise the
            // whole temp folder is renamed to become it.
            if (mainFolder.exists()) {
                tempFolder.listFiles()?.forEach { it.renameTo(File(mainFolder, it.name)) }
                tempFolder.delete()
            } else tempFolder.renameTo(mainFolder)
            // Stays null when the model lists no images, which skips asset loading below.
            cacheFolder = mainFolder
        }

        val drawable = LottieDrawable2()
        drawable.setComposition(LottieCompositionFactory.fromJsonStringSync(jsonString, null).value)
        drawable.enableMergePathsForKitKatAndAbove(true)

        if (cacheFolder == null) return ResponseInfo(Response.SUCCESS, drawable, "lottie", contentInfo.headers)

        // Keys must equal the fileName values of the image assets inside the JSON.
        val assets = LinkedHashMap<String, Bitmap>()
        // Every file in the folder is loaded, including ones kept from earlier runs.
        for (file in (cacheFolder.listFiles() ?: emptyArray<File>())) {
            // The request's cache key for the absolute path is used to read and fill the shared
            // bitmap cache.
            val imageRequest = HttpImageRequest(file.absolutePath)
            var bitmap: Bitmap? = null

            val imageFromCache = CacheManager.bitmapCache.get(imageRequest.cacheKey)?.data
            if (imageFromCache is Bitmap) bitmap = imageFromCache
            else {
                when (val imageResponse = imageRequest.call<Bitmap>()) {
                    is ResponseInfo -> bitmap = imageResponse.data
                }
            }

            // One image that cannot be loaded fails the whole animation.
            if (bitmap == null) return ResponseInfo(Response.ERROR, null, "lottie", contentInfo.headers)
            assets[file.name] = bitmap

            CacheManager.bitmapCache.set(imageRequest.cacheKey, bitmap)
        }

        // Asset names missing from the map give null to Lottie.
        drawable.setImageAssetDelegate { asset  -> assets[asset.fileName] }
        return ResponseInfo(Response.SUCCESS, drawable, "lottie", contentInfo.headers)
    }

    @Suppress("SameParameterValue")
    private fun childRequest(action: String?): HttpRequest {
        val request = HttpRequest(action)
        request.headers.putAll(headers)
        request.httpMethod = httpMethod
        request.cachePeriod = cachePeriod
        request.cachingMode = cachingMode
        return request
    }

    /**
     * Any exception, including the one from a null path, turns into null.
     */
    private fun fileName(path: String?): String? {
        return try {
            val index = path!!.lastIndexOf("/")
            path.substring(index + 1)
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * External cache directory, or internal cache when external storage is unavailable.
     */
    private val cacheDir: File
        get() = Utils.getContext().externalCacheDir ?: Utils.getContext().cacheDir
}
