package com.briletec.utils

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

object FileUtils {
    /**
     * Empty path means the assets root.
     */
    fun assetFileExist(name: String): Boolean = assetFileExist("", name)

    fun assetFileExist(path: String, name: String): Boolean {
        try {
            // A null listing counts as not found.
            return Utils.context.assets.list(path)?.contains(name) ?: false
        } catch (e: IOException) {
            e.printStackTrace()
            return false
        }
    }

    fun unzip(zipPath: String, folderPath: String): Boolean {
        var `is`: ZipInputStream? = null
        try {
            `is` = ZipInputStream(BufferedInputStream(FileInputStream(zipPath)))
            var ze: ZipEntry?
            val buffer = ByteArray(1024)
            var count: Int
            // Canonical form resolves ".." and links so the containment check compares real paths.
            val baseDir = File(folderPath + "/").canonicalFile

            while (true) {
                ze = `is`.nextEntry ?: break

                // Directories are created on demand from the file entries' parents
                if (ze.isDirectory) {
                    continue
                }

                // Entry names come from the archive, e.g. "../x" would resolve outside folderPath.
                val path = folderPath + "/" + ze.name

                val unzipFile = File(path)
                // Rejects such entries; the IOException aborts the whole unzip and returns false,
                // leaving earlier files written.
                if (!unzipFile.canonicalFile.startsWith(baseDir)) {
                    throw IOException("Zip entry is outside of the target folder: " + ze.name)
                }
                // Parent directories are created here, since directory entries are skipped.
                unzipFile.parentFile?.mkdirs()

                // Existing files are overwritten.
                val fout = FileOutputStream(unzipFile)

                while (true) {
                    count = `is`.read(buffer)
                    if (count < 0) {
                        break
                    }
                    fout.write(buffer, 0, count)
                }

                // Not closed if a write fails; only the zip stream is closed in finally.
                fout.close()
                `is`.closeEntry()
            }

            return true
        } catch (e: IOException) {
            e.printStackTrace()
            return false
        } finally {
            `is`.closeSafe()
        }
    }
}
