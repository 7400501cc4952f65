/*
 * Provides file, asset and stream helpers that report failure by returning null or false and
 * printing the stack trace instead of throwing. The File variants open a FileInputStream or
 * FileOutputStream and hand it to the matching stream variant, which buffers it, uses UTF-8 for
 * text and closes it when done. unzip extracts an archive into a folder and rejects entries whose
 * canonical path leaves it, and closeSafe is the shared close that swallows IOException.
 */
package com.briletec.utils

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import android.graphics.Bitmap
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.FileNotFoundException
import java.io.InputStream
import java.io.OutputStream
import java.io.Reader
import java.io.Writer
import kotlin.math.max

object FileUtils {
    fun assetFileExist(name: String): Boolean = assetFileExist("", name)

    /**
     * An empty path lists the asset root; a null listing or an IOException gives false.
     */
    fun assetFileExist(path: String, name: String): Boolean {
        try {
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
            // Canonical form resolves .. and symlinks, so each entry is compared against the real
            // target folder.
            val baseDir = File(folderPath + "/").canonicalFile

            while (true) {
                ze = `is`.nextEntry ?: break

                // Directories are created on demand from the file entries' parents
                if (ze.isDirectory) {
                    continue
                }

                val path = folderPath + "/" + ze.name

                val unzipFile = File(path)
                // Kotlin's File.startsWith compares whole path components. With folder /data/out,
                // entry ../x canonicalizes to /data/x and is rejected, and the IOException makes
                // unzip return false; files written before that stay on disk.
                if (!unzipFile.canonicalFile.startsWith(baseDir)) {
                    throw IOException("Zip entry is outside of the target folder: " + ze.name)
                }
                unzipFile.parentFile?.mkdirs()

                val fout = FileOutputStream(unzipFile)

                while (true) {
                    count = `is`.read(buffer)
                    if (count < 0) {
                        break
                    }
                    fout.write(buffer, 0, count)
                }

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

// Runs the block with both values and closes the second, then the first.
fun <T1 : Closeable?, T2 : Closeable?, R> Pair<T1, T2>.use(block: (T1, T2) -> R): R =
    first.use { f -> second.use { s -> block(f, s) } }

/**
 * The reader is closed by use whatever happens, and any Throwable, not only IOException, becomes
 * null.
 */
fun Reader?.readTextOrNull() = this?.run {
    try {
        (this as? BufferedReader ?: BufferedReader(this)).use { it.readText() }
    } catch (throwable: Throwable) {
        throwable.printStackTrace()
        null
    }
}

/**
 * A null from bufferedReaderOrNull passes through the null-safe receiver and comes back as null.
 */
fun InputStream.readTextOrNull() = bufferedReaderOrNull().readTextOrNull()

fun InputStream.readBytesOrNull() = try {
    // Capacity starts at the larger of DEFAULT_BUFFER_SIZE (8192) and available(), and copyToSafe
    // closes both this stream and the byte stream.
    ByteArrayOutputStream(max(DEFAULT_BUFFER_SIZE, available())).also {
        (this as? BufferedInputStream ?: BufferedInputStream(this)).copyToSafe(it)
    }.toByteArray()
} catch (throwable: Throwable) {
    throwable.printStackTrace()
    null
}

/**
 * The writer is closed after writing; a null receiver gives false.
 */
fun Writer?.writeSafe(content: String) = this?.run {
    try {
        (this as? BufferedWriter ?: BufferedWriter(this)).use { write(content) }
        true
    } catch (e: IOException) {
        e.printStackTrace()
        false
    }
} ?: false

/**
 * Encodes the text as UTF-8 and closes this stream through the writer.
 */
fun OutputStream.writeSafe(content: String) = bufferedWriterOrNull().writeSafe(content)

fun OutputStream.writeSafe(content: ByteArray) = try {
    (this as? BufferedOutputStream ?: BufferedOutputStream(this)).use {
        it.write(content)
    }
    true
} catch (e: IOException) {
    e.printStackTrace()
    false
}

/**
 * With closeOut true both streams are closed; with false only this input is closed, leaving out
 * open for the caller. An IOException gives false, and out may then hold a partial copy.
 */
fun InputStream.copyToSafe(out: OutputStream, closeOut: Boolean = true, bufferSize: Int = 1024) = try {
    if (closeOut) {
        Pair(this, out).use { ins, _ ->
            ins.copyTo(out, bufferSize)
            true
        }
    } else {
        use {
            it.copyTo(out, bufferSize)
            true
        }
    }
} catch (e: IOException) {
    e.printStackTrace()
    false
}

/**
 * Only a missing or unopenable file is caught here, because read errors are already turned into
 * null downstream.
 */
fun File.readTextOrNull() = try {
    FileInputStream(this).readTextOrNull()
} catch (e: FileNotFoundException) {
    e.printStackTrace()
    null
}

fun File.readBytesOrNull() = try {
    FileInputStream(this).readBytesOrNull()
} catch (e: FileNotFoundException) {
    e.printStackTrace()
    null
}

fun File.writeSafe(content: String) = try {
    FileOutputStream(this).writeSafe(content)
} catch (e: FileNotFoundException) {
    e.printStackTrace()
    false
}

/**
 * compress writes into the stream that use closes; any Exception, including one thrown by
 * compress, gives false.
 */
fun File.writeSafe(content: Bitmap, format: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG, quality: Int = 100) = try {
    FileOutputStream(this).use {
        content.compress(format, quality, it)
    }
    true
} catch (e: Exception) {
    e.printStackTrace()
    false
}

fun File.writeSafe(content: ByteArray) = try {
    FileOutputStream(this).writeSafe(content)
} catch (e: FileNotFoundException) {
    e.printStackTrace()
    false
}

/**
 * Opening truncates an existing file, and the caller owns the returned writer and must close it.
 */
fun File.bufferedWriterOrNull() = try {
    FileOutputStream(this).writer(Charsets.UTF_8).run {
        if (this is BufferedWriter) this else BufferedWriter(this)
    }
} catch (e: Exception) {
    e.printStackTrace()
    null
}

fun OutputStream.bufferedWriterOrNull() = try {
    writer(Charsets.UTF_8).run {
        if (this is BufferedWriter) this else BufferedWriter(this)
    }
} catch (e: Exception) {
    e.printStackTrace()
    null
}

fun File.bufferedReaderOrNull() = try {
    FileInputStream(this).bufferedReaderOrNull()
} catch (e: Exception) {
    e.printStackTrace()
    null
}

/**
 * The reader wraps this stream, so closing the reader closes the stream too.
 */
fun InputStream.bufferedReaderOrNull() = try {
    reader(Charsets.UTF_8).run {
        if (this is BufferedReader) this else BufferedReader(this)
    }
} catch (e: Exception) {
    e.printStackTrace()
    null
}

fun File.bufferedOutputStreamOrNull() = try {
    FileOutputStream(this).run {
        if (this is BufferedOutputStream) this else BufferedOutputStream(this)
    }
} catch (e: FileNotFoundException) {
    e.printStackTrace()
    null
}

/**
 * Does nothing on a null receiver and only prints an IOException.
 */
fun Closeable?.closeSafe() {
    try {
        this?.close()
    } catch (e: IOException) {
        e.printStackTrace()
    }
}

/**
 * Both streams are closed by copyToSafe, and dest is truncated when it is opened.
 */
fun File.copyToSafe(dest: File) = try {
    FileInputStream(this).copyToSafe(FileOutputStream(dest))
} catch (e: FileNotFoundException) {
    e.printStackTrace()
    false
}
