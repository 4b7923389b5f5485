package app.util

object PhoneUtils {
    /** The phone number as the backend takes it: its digits only, the last ten when longer. */
    fun normalizeNumber(phone: String): String {
        val digits = phone.filter { it.isDigit() }
        return if (digits.length > 10) digits.takeLast(10) else digits
    }
}
