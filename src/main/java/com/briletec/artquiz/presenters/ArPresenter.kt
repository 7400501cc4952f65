/*
 * Saves a photo from the AR view to the media store. savePhoto launches on the presenter scope,
 * switches to the IO dispatcher, turns the rotation index into an EXIF orientation and writes the
 * bitmap under a name from getFileName.
 */
package com.briletec.artquiz.presenters

import android.graphics.Bitmap
import android.media.ExifInterface
import com.briletec.artquiz.utils.MediaStoreUtils
import com.briletec.artquiz.views.ArView
import com.briletec.utils.launchHere
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import moxy.InjectViewState
import moxy.presenterScope

@InjectViewState
class ArPresenter(private val pictureName: String?) : AppPresenter<ArView>() {

    /**
     * Example: "Starry Night" becomes "Starry_Night_<millis>", and a null name gives only the
     * current milliseconds.
     */
    internal fun getFileName(): String =
        pictureName?.replace(' ', '_')?.plus("_${System.currentTimeMillis()}") ?: System.currentTimeMillis().toString()

    /**
     * Any index outside 1..3, such as 0, is saved with ORIENTATION_NORMAL.
     */
    fun savePhoto(photo: Bitmap, orientation: Int): Job = presenterScope.launchHere {
        withContext(Dispatchers.IO) {
            // Maps the rotation index (1..3) to an EXIF orientation value
            val exifOrientation = when (orientation) {
                1 -> ExifInterface.ORIENTATION_ROTATE_90
                2 -> ExifInterface.ORIENTATION_ROTATE_180
                3 -> ExifInterface.ORIENTATION_ROTATE_270
                else -> ExifInterface.ORIENTATION_NORMAL
            }

            MediaStoreUtils.saveImage(
                photo,
                getFileName(),
                exifOrientation
            )
        }
    }
}
