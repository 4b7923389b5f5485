package util

/**
 * The phone number as the backend takes it: its digits only, without a country code, so
 * "+91 98765 43210" becomes "9876543210".
 */
fun formatPhoneNumber(phone: String): String {
    val digits = phone.filter { it.isDigit() }
    return if (digits.length > 10) digits.takeLast(10) else digits
}
