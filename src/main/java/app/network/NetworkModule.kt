package app.network

import android.app.Application

class NetworkModule(val app: Application){
    companion object {
        @JvmStatic
        fun capitalize(str: String): String {
            // Only the first character changes. Empty input returns "", and a string that already
            // starts upper-case is returned unchanged.
            if (str.isEmpty()) {
                return ""
            }
            val first = str[0]
            return if (Character.isUpperCase(first)) {
                str
            } else Character.toUpperCase(first).toString() + str.substring(1)
        }
    }
}
