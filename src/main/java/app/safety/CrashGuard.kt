package app.safety

import com.facebook.FacebookSdk
import com.facebook.internal.instrument.InstrumentData
import kotlin.collections.e_2
import u5.b_2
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
        if (FacebookSdk.getAutoLogAppEventsEnabled()) {
            e_2.g(throwable)
            b_2.d(throwable, InstrumentData.Type.CrashShield).b()
        }
    }

    @JvmStatic
    fun isCrashed(obj: Any): Boolean =
        crashedObjects.contains(obj)
}
