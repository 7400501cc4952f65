package com.briletec.artquiz.presenters

import android.graphics.Bitmap
import com.briletec.utils.Utils
import java.io.File
import kotlinx.coroutines.CoroutineScope

/**
 * Writes the picture to share as a JPEG in the cache folder (offered through the FileProvider's
 * cache path); a failed write gives null.
 */
internal class DailyPicturePresenterSharePictureFileClosure1x1(
    private val bitmap: Bitmap
) : suspend (CoroutineScope) -> File? {

    override suspend fun invoke(scope: CoroutineScope): File? = runCatching {
        val file = File(Utils.context.cacheDir, "share-image.jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        file
    }.getOrNull()
}
