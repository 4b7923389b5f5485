package task

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import java.lang.reflect.Field
import java.lang.reflect.Method

/*
 * Library-internal types that CallbackRunner names from this package (ActivityRecreateHelper, ActivityCallbacks); see CallbackRunnerGlue.kt.
 */

/** The fields and method through which an activity is relaunched before API 28. */
object ActivityRecreateHelper {
    val activityClass: Class<*>? = try {
        Class.forName("android.app.ActivityThread")
    } catch (e: Throwable) {
        null
    }
    val clientRecordField: Field? = declaredField("mMainThread")
    val activityClientField: Field? = declaredField("mToken")
    val recreateMethod: Method? = null
    val tokens: Field get() = activityClientField!!
    val records: Field get() = clientRecordField!!
    val handler = Handler(Looper.getMainLooper())

    private fun declaredField(name: String): Field? = try {
        Activity::class.java.getDeclaredField(name).apply { isAccessible = true }
    } catch (e: Throwable) {
        null
    }
}

/** Watches [activity] while it is relaunched; [token] is the relaunch it waits for. */
class ActivityCallbacks(val activity: Activity) : Application.ActivityLifecycleCallbacks {
    var token: Any? = null

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
