/*
 * Runs its search once, when the object is first initialized, over Throwable's public methods, and
 * keeps the first addSuppressed that takes exactly one Throwable.
 */
package util.reflect

import java.lang.reflect.Method

// Looks up Throwable.addSuppressed(Throwable) reflectively; null when the platform lacks it.
object SuppressedMethodLookup {
    @JvmField
    val addSuppressedMethod: Method?

    init {
        val throwableMethods = Throwable::class.java.methods
        var found: Method? = null
        for (throwableMethod in throwableMethods) {
            if (throwableMethod.name == "addSuppressed") {
                val parameterTypes = throwableMethod.parameterTypes
                // Any other parameter count yields null, which never equals Throwable's class, so
                // that overload is skipped.
                val types = if (parameterTypes.size == 1) parameterTypes[0] else null
                if (types == Throwable::class.java) {
                    found = throwableMethod
                    break
                }
            }
        }
        // Stays null when no matching method is found.
        addSuppressedMethod = found
        var suppressedGetter: Method? = null
        for (throwableMethod in throwableMethods) {
            if (throwableMethod.name == "getSuppressed") {
                suppressedGetter = throwableMethod
                break
            }
        }
    }
}
