package util

import kotlin.math.roundToInt

/**
 * Rounding to the nearest whole number (half up, as kotlin.math.roundToInt), under the names that
 * the screens call it by for prices, amounts and percentages.
 */
object NumberUtils {
    @JvmStatic fun roundToInt(value: Float): Int = value.roundToInt()
    @JvmStatic fun roundToInt(value: Double): Int = value.roundToInt()
    @JvmStatic fun format(value: Float): Int = value.roundToInt()
    @JvmStatic fun formatAmount(value: Float): Int = value.roundToInt()
    @JvmStatic fun formatPercent(value: Float): Int = value.roundToInt()
    @JvmStatic fun parsePrice(value: Float): Int = value.roundToInt()
    @JvmStatic fun percentage(value: Float): Int = value.roundToInt()
    @JvmStatic fun priceToInt(value: Float): Int = value.roundToInt()
    @JvmStatic fun round(value: Float): Int = value.roundToInt()
    @JvmStatic fun roundPercent(value: Float): Int = value.roundToInt()
    @JvmStatic fun roundPrice(value: Float): Int = value.roundToInt()
    @JvmStatic fun toInt(value: Float): Int = value.roundToInt()
    @JvmStatic fun toIntPrice(value: Float): Int = value.roundToInt()
    @JvmStatic fun toIntValue(value: Float): Int = value.roundToInt()
    @JvmStatic fun toPercent(value: Float): Int = value.roundToInt()
    @JvmStatic fun toRoundedInt(value: Float): Int = value.roundToInt()
    @JvmStatic fun toWholeNumber(value: Float): Int = value.roundToInt()
}

/** The price in whole rupees, rounded as NumberUtils does, as the price breakdown shows it. */
fun Float.floatToInt(): Int = roundToInt()
