package com.jallarel.app.view.chat.utils

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.text.format.DateFormat
import java.io.File
import java.io.IOException
import java.util.Calendar

/** The time of a conversation's last message: the hour today, else the date. */
object TimeFormatter {
    @JvmStatic
    fun format(sentAtSeconds: Long): String {
        val sent = Calendar.getInstance().apply { timeInMillis = sentAtSeconds * 1000 }
        val now = Calendar.getInstance()
        val today = sent.get(Calendar.YEAR) == now.get(Calendar.YEAR) &&
            sent.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)
        return DateFormat.format(if (today) "hh:mm a" else "dd/MM/yy", sent).toString()
    }

    /** The name that the provider shows for uri, else the last segment of its path. */
    @JvmStatic
    fun getFileName(context: Context, uri: Uri): String? {
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getString(0)
            }
        }
        return uri.lastPathSegment?.substringAfterLast('/')
    }

    /** The file of that name in dir, created if it is not there yet; null if it cannot be. */
    @JvmStatic
    fun createFile(fileName: String?, dir: File): File? {
        if (fileName == null) return null
        val file = File(dir, fileName)
        return try {
            if (file.exists() || file.createNewFile()) file else null
        } catch (e: IOException) {
            null
        }
    }
}
