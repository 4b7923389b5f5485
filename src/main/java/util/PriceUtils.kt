package util

/** Prices as the coupon offers show them. */
object PriceUtils {
    /** The amount in whole rupees, the paise dropped: 499.9 gives 499. */
    fun toWholeAmount(amount: Float): Int = amount.toInt()
}
