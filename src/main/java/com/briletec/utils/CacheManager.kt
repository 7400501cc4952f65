package com.briletec.utils

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File

/**
 * Keeps data in files under the app's cache folder, each under its key with an extension and a
 * lifetime; an expired entry reads as missing and is removed. Bitmaps in memory go to bitmapCache.
 */
object CacheManager {

    private const val FOLDER = "data_cache"
    private const val PREFS = "CacheManager"
    private const val EXPIRES = "e:"
    private const val EXTENSION = "x:"
    private val IMAGE_EXTENSIONS = arrayOf(".png", ".jpg", ".jpeg", ".webp", ".gif", ".bmp")

    val bitmapCache = LruDataCache<String>()

    private val keyLocks = ReadWriteKeyLocks()

    private val folder: File
        get() = File(Utils.context.cacheDir, FOLDER).apply { mkdirs() }

    private val prefs: SharedPreferences
        get() = Utils.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    fun getExtension(key: String): String? = prefs.getString(EXTENSION + key, null)

    private fun fileOf(key: String, extension: String?) = File(folder, key + (extension ?: ""))

    @Synchronized
    fun containsKey(key: String): Boolean {
        if (!prefs.contains(EXPIRES + key)) return false
        val file = fileOf(key, getExtension(key))
        if (!file.exists() || prefs.getLong(EXPIRES + key, 0L) < System.currentTimeMillis()) {
            removeData(key)
            return false
        }
        return true
    }

    fun contains(key: String): Boolean = containsKey(key)

    fun getFile(key: String): File? = if (containsKey(key)) fileOf(key, getExtension(key)) else null

    fun getLastModified(key: String): Long = getFile(key)?.lastModified() ?: 0L

    @Synchronized
    fun removeData(key: String) {
        fileOf(key, getExtension(key)).delete()
        prefs.edit().remove(EXPIRES + key).remove(EXTENSION + key).apply()
    }

    /**
     * Replaces any entry under the key by an empty file that lives for period milliseconds.
     */
    @Synchronized
    fun createEmptyFile(key: String, period: Long, extension: String?): File? {
        removeData(key)
        val file = fileOf(key, extension)
        return try {
            file.parentFile?.mkdirs()
            if (!file.exists()) file.createNewFile()
            prefs.edit()
                .putLong(EXPIRES + key, System.currentTimeMillis() + period)
                .putString(EXTENSION + key, extension ?: "")
                .apply()
            file
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun setString(key: String, text: String, period: Long, extension: String?): Boolean =
        createEmptyFile(key, period, extension)?.writeSafe(text) ?: false

    fun getString(key: String): String? = getFile(key)?.readTextOrNull()

    fun getBitmap(key: String): Bitmap? = getFile(key)?.let { BitmapFactory.decodeFile(it.absolutePath) }

    /**
     * Reads under the key's lock: a Bitmap for image extensions, the text otherwise; null for a
     * key that the cache doesn't hold.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T : Any> getObjectWithLock(key: String): T? = if (!containsKey(key)) null else keyLocks.readWithLock(key) {
        val extension = getExtension(key)
        val file = getFile(key) ?: throw NoSuchElementException("No cache for $key")
        (if (isImage(extension)) BitmapFactory.decodeFile(file.absolutePath) else file.readTextOrNull()) as T
    }

    /**
     * Writes under the key's lock a String, ByteArray, Bitmap or File; a bitmap is stored as PNG
     * unless the extension names another image format.
     */
    suspend fun setObjectWithLock(key: String, obj: Any, period: Long, extension: String?): Boolean =
        keyLocks.writeWithLock(key) {
            val ext = if (obj is Bitmap && !isImage(extension)) ".png" else extension
            val file = createEmptyFile(key, period, ext) ?: return@writeWithLock false
            val result = when (obj) {
                is String -> file.writeSafe(obj)
                is ByteArray -> file.writeSafe(obj)
                is Bitmap -> file.writeSafe(obj, if (ext == ".jpg" || ext == ".jpeg") Bitmap.CompressFormat.JPEG else Bitmap.CompressFormat.PNG)
                is File -> obj.copyToSafe(file)
                else -> false
            }
            if (!result) removeData(key)
            result
        }

    private fun isImage(extension: String?) = extension != null && IMAGE_EXTENSIONS.contains(extension.lowercase())
}
