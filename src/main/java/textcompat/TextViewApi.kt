/*
 * Wrappers over TextView and ICU number-format members that exist only from API 28, so callers
 * check the SDK level first.
 */
package textcompat

import android.icu.text.DecimalFormatSymbols
import android.text.PrecomputedText
import android.widget.TextView

/** TextView and number-format calls that exist from API 28 on. */
object TextViewApi {
    fun setFirstBaselineToTopHeight(view: TextView, height: Int) {
        view.firstBaselineToTopHeight = height
    }

    fun getTextMetricsParams(view: TextView): PrecomputedText.Params = view.textMetricsParams

    fun getDigitStrings(symbols: DecimalFormatSymbols): Array<String> = symbols.digitStrings
}
