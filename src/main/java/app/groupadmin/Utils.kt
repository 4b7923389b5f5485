package app.groupadmin

import android.content.Context
import android.content.Intent

object Utils {
    /** Starts activity with string extras given as key, value, key, value... */
    fun launchActivity(context: Context, activity: Class<*>, vararg extras: String?) {
        val intent = Intent(context, activity)
        for (i in 0 until extras.size - 1 step 2) intent.putExtra(extras[i], extras[i + 1])
        context.startActivity(intent)
    }
}
