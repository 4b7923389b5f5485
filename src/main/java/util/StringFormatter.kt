package util

import android.text.Spannable
import android.text.SpannableString
import android.util.Log
import com.jallarel.app.model.source.local.entity.NewGroup
import android.widget.TextView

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
    /** Labels a tab with a count, e.g. "COMMENTS 12". */
    @JvmStatic fun setTabCountText(label: String, count: Int, tab: com.google.android.material.tabs.TabLayout.Tab) { tab.text = label + count }
    @JvmStatic fun concatText(prefix: String, value: Any?): String = prefix + value
    /** The picture of the catalog's commenter at index, from the catalog's commentUserDpList. */
    @JvmStatic fun memberDpUrl(group: NewGroup, index: Int): String = group.catalog!!.commentUserDpList!![index]

    @JvmStatic fun logError(prefix: String, message: String?, tag: String) { Log.e(tag, prefix + message) }
    @JvmStatic fun logMessage(prefix: String, message: String?, tag: String) { Log.e(tag, prefix + message) }
    @JvmStatic fun log(prefix: String, message: String?, tag: String) { Log.e(tag, prefix + message) }
    @JvmStatic fun formatAndLog(prefix: String, message: String?, tag: String) { Log.e(tag, prefix + message) }

    /** Shows [current] in [view] and starts the next paragraph: [next] as a new spannable. */
    @JvmStatic fun appendText(view: TextView, current: Spannable, next: String): SpannableString {
        view.text = current
        return SpannableString(next)
    }

    /** The end of [phrase] in [text]: where it starts (from [startIndex]) plus [length]. */
    @JvmStatic fun endIndexOf(text: CharSequence, phrase: String, startIndex: Int, ignoreCase: Boolean, mask: Int, length: Int): Int =
        text.indexOf(phrase, startIndex, ignoreCase) + length
}
