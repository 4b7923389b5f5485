package textcompat

import android.icu.text.DecimalFormatSymbols
import java.util.Locale

/** The number symbols of a locale (API 24 on). */
object TextLocaleHelper {
    fun getDecimalFormatSymbols(locale: Locale): DecimalFormatSymbols = DecimalFormatSymbols.getInstance(locale)
}
