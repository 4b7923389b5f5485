package util

import android.util.Log
import com.jallarel.app.model.source.local.entity.NewGroup

/**
 * String building under the names that the screens call it by: a value as text (String.valueOf,
 * so null gives "null"), a value between a prefix and a suffix, and an error line for the log.
 */
object StringFormatter {
    @JvmStatic fun format(value: Any?): String = value.toString()
    @JvmStatic fun formatOrEmpty(value: Any?): String = value.toString()
    @JvmStatic fun toDisplayString(value: Any?): String = value.toString()

    @JvmStatic fun format(value: Int, prefix: String, suffix: String): String = prefix + value + suffix
    @JvmStatic fun format(first: String, second: String?, third: String): String = first + second + third
    @JvmStatic fun formatAmount(value: Int, prefix: String, suffix: String): String = prefix + value + suffix
    @JvmStatic fun formatWithAffixes(value: Int, prefix: String, suffix: String): String = prefix + value + suffix
    @JvmStatic fun formatQuantity(value: Int, prefix: String, suffix: String): String = prefix + value + suffix
    @JvmStatic fun surround(value: Int, prefix: String, suffix: String): String = prefix + value + suffix
    @JvmStatic fun concatText(prefix: String, value: Any?): String = prefix + value
    /** The picture of the catalog's commenter at index, from the catalog's commentUserDpList. */
    @JvmStatic fun memberDpUrl(group: NewGroup, index: Int): String = group.catalog!!.commentUserDpList!![index]

    @JvmStatic fun logError(prefix: String, message: String?, tag: String) { Log.e(tag, prefix + message) }
    @JvmStatic fun logMessage(prefix: String, message: String?, tag: String) { Log.e(tag, prefix + message) }
    @JvmStatic fun log(prefix: String, message: String?, tag: String) { Log.e(tag, prefix + message) }
    @JvmStatic fun formatAndLog(prefix: String, message: String?, tag: String) { Log.e(tag, prefix + message) }
}
