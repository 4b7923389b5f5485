package textcompat

import android.widget.TextView

/** TextView line-break settings that exist from API 23 on. */
object TextViewHelper {
    fun getBreakStrategy(view: TextView): Int = view.breakStrategy

    fun getHyphenationFrequency(view: TextView): Int = view.hyphenationFrequency
}
