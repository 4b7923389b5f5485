package com.jallarel.app.view.chat.utils

import android.text.format.DateFormat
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
}
