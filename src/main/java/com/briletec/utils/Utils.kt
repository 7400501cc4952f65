package com.briletec.utils

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Patterns
import androidx.core.content.FileProvider
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object Utils {

    // Application context, set once from Application.onCreate
    @SuppressLint("StaticFieldLeak")
    private var appContext: Context? = null

    @get:JvmName("context")
    val context: Context
        get() = appContext ?: throw IllegalStateException("Utils.setContext was not called")

    fun getContext(): Context = context

    fun setContext(context: Context) {
        appContext = context.applicationContext ?: context
    }

    val DATE_FORMAT = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
    val TIME_FORMAT = SimpleDateFormat("HH:mm", Locale.getDefault())

    /**
     * The start of the day, or without clearTime the current moment. Given year, month (0-based)
     * or day replace the current ones.
     */
    fun date(clearTime: Boolean = true, year: Int? = null, month: Int? = null, day: Int? = null): Calendar =
        Calendar.getInstance().apply {
            year?.let { set(Calendar.YEAR, it) }
            month?.let { set(Calendar.MONTH, it) }
            day?.let { set(Calendar.DAY_OF_MONTH, it) }
            if (clearTime) {
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
        }

    /**
     * The birth date of someone who turns age today.
     */
    fun birthYear(age: Int): Calendar = date(true).apply { add(Calendar.YEAR, -age) }

    fun isUrl(text: String?): Boolean =
        !text.isNullOrEmpty() && (text.startsWith("http://") || text.startsWith("https://")) &&
            Patterns.WEB_URL.matcher(text).matches()

    /**
     * Size of the content behind the uri, -1 when it is unknown.
     */
    fun contentSize(uri: Uri): Long {
        if (uri.scheme == null || uri.scheme == "file")
            return uri.path?.let { File(it).takeIf { f -> f.exists() }?.length() } ?: -1L
        return try {
            context.contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else -1L
            } ?: -1L
        } catch (e: Exception) {
            e.printStackTrace()
            -1L
        }
    }

    fun openUrl(context: Context, url: String) {
        startSafe(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * Opens the store page of this app, in the store app when there is one, else in the browser.
     */
    fun openApp(context: Context, packageName: String = context.packageName) {
        val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
        if (!startSafe(context, market))
            openUrl(context, "https://play.google.com/store/apps/details?id=$packageName")
    }

    fun share(context: Context, file: File? = null, text: String? = null, title: String? = null) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            if (file != null) {
                val uri = fileUri(context, file)
                putExtra(Intent.EXTRA_STREAM, uri)
                type = context.contentResolver.getType(uri) ?: "image/*"
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            } else {
                type = "text/plain"
            }
            text?.let { putExtra(Intent.EXTRA_TEXT, it) }
        }
        startSafe(context, Intent.createChooser(intent, title))
    }

    fun email(context: Context, address: String, subject: String?, body: CharSequence?, file: File?, title: String?) {
        val intent = Intent(if (file == null) Intent.ACTION_SENDTO else Intent.ACTION_SEND).apply {
            if (file == null) {
                data = Uri.parse("mailto:")
            } else {
                type = "message/rfc822"
                putExtra(Intent.EXTRA_STREAM, fileUri(context, file))
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
            subject?.let { putExtra(Intent.EXTRA_SUBJECT, it) }
            body?.let { putExtra(Intent.EXTRA_TEXT, it) }
        }
        startSafe(context, Intent.createChooser(intent, title))
    }

    // Through the app's FileProvider when the manifest declares one
    private fun fileUri(context: Context, file: File): Uri = try {
        FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
    } catch (e: IllegalArgumentException) {
        Uri.fromFile(file)
    }

    @SuppressLint("NewApi")
    private fun startSafe(context: Context, intent: Intent): Boolean = try {
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        true
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
        false
    } catch (e: android.os.FileUriExposedException) {
        e.printStackTrace()
        false
    }
}
