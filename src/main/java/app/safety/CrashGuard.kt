package app.safety

import com.facebook.FacebookSdk
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.ExceptionAnalyzer
import java.util.Collections
import java.util.WeakHashMap

object CrashGuard {
    @JvmField
    val crashedObjects: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap())
    @JvmField
    var enabled = false

    @JvmStatic
    fun reportCrash(obj: Any, throwable: Throwable?) {
        // While disabled nothing is recorded, so isCrashed stays false.
        if (!enabled) return
        crashedObjects.add(obj)
        if (FacebookSdk.getAutoLogAppEventsEnabled() && throwable != null) {
            ExceptionAnalyzer.execute(throwable)
            InstrumentData.Builder.build(throwable, InstrumentData.Type.CrashShield).save()
        }
    }

    @JvmStatic
    fun isCrashed(obj: Any): Boolean =
        crashedObjects.contains(obj)

    /** [isCrashed] under the name that the logout listener calls it. */
    @JvmStatic
    fun isCrashing(obj: Any): Boolean = isCrashed(obj)

    /** [isCrashed] under the name that SdkUtils calls it. */
    @JvmStatic
    fun isObjectCrashing(obj: Any): Boolean = isCrashed(obj)

    /** [reportCrash] under the name that the logout listener calls it. */
    @JvmStatic
    fun handleThrowable(obj: Any, throwable: Throwable?) = reportCrash(obj, throwable)
}
