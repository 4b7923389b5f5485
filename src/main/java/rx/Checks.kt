package rx

import androidx.core.util.Preconditions

/** Argument checks: a null [value] throws NullPointerException with [message]. */
object Checks {
    @JvmStatic
    fun <T : Any> checkNotNull(value: T?, message: Any): T = Preconditions.checkNotNull(value, message)
}
