/*
 * Saves a bitmap as a JPEG in shared picture storage, in a folder under Pictures on Android Q and
 * later or directly under external storage before Q. The bitmap is first written to a temporary
 * file so the EXIF orientation tag can be set on real bytes. The file is then copied into a
 * MediaStore entry on Q and later, or written to a folder that is then registered through the DATA
 * column before Q. contentValues supplies the MIME type and timestamps used by both branches.
 */
package com.briletec.artquiz.utils

import android.content.ContentValues
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.exifinterface.media.ExifInterface
import com.briletec.utils.Utils
import com.briletec.utils.copyToSafe
import java.io.File

object MediaStoreUtils {

    const val FOLDER_NAME = "ArtQuiz"

    fun saveImage(bitmap: Bitmap, fileName: String = System.currentTimeMillis().toString(), orientation: Int = ExifInterface.ORIENTATION_NORMAL, folderName: String = FOLDER_NAME) {

        // The name is fixed, so each call reuses and overwrites the same temporary file.
        val tempImage = File(Utils.context.getExternalFilesDir(null), "temp.jpg")

        tempImage.createNewFile()

        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, tempImage.outputStream())

        // The rotation is recorded as a tag rather than applied to the pixels, so viewers rotate
        // the image when showing it.
        val ei = ExifInterface(tempImage.absolutePath);
        ei.setAttribute(ExifInterface.TAG_ORIENTATION, orientation.toString());
        ei.saveAttributes();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // IS_PENDING hides the entry from other apps while its bytes are still being copied,
            // and RELATIVE_PATH places it in Pictures/<folderName>.
            val values = contentValues().apply {
                put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/$folderName")
                put(MediaStore.Images.Media.IS_PENDING, true)
                put(MediaStore.Images.Media.DISPLAY_NAME, "$fileName.jpg")
            }
            val uri = Utils.context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            if (uri != null) {
                tempImage.inputStream().copyToSafe(Utils.context.contentResolver.openOutputStream(uri) ?: return, true)
                // The same map, now with IS_PENDING false, is sent back with update, which makes
                // the entry visible.
                values.put(MediaStore.Images.Media.IS_PENDING, false)
                Utils.context.contentResolver.update(uri, values, null, null)
            }
        } else {
            // With fileName "photo" and the default folder, the image ends up at <external
            // root>/ArtQuiz/photo.jpg.
            val directory = File("${Environment.getExternalStorageDirectory()}${File.separator}$folderName")
            if (!directory.exists()) directory.mkdirs()
            val file = File(directory, "$fileName.jpg")
            tempImage.inputStream().copyToSafe(file.outputStream(), true)

            val values = contentValues().apply { put(MediaStore.Images.Media.DATA, file.absolutePath) }
            Utils.context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        }

        tempImage.delete()
    }

    /**
     * DATE_ADDED is stored in seconds while DATE_TAKEN is stored in milliseconds, so only
     * DATE_ADDED is divided by 1000.
     */
    private fun contentValues() : ContentValues {
        return ContentValues().apply {
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
            }
        }
    }
}
