/*
 * Implements many listener, factory and callback interfaces in one class, so a single instance can
 * be passed wherever any of them is expected. Most overrides return a fixed value, write a log
 * line or hand the call to one other method. Within this class only x reads kind, and it uses it
 * to pick which collection to create. The companion object holds static helpers for app events: a
 * daily scheduler that starts at most once, a per-event handler that forwards each event and
 * tracks whether the activate event was seen, a flush-behavior lookup and an install-referrer
 * reader backed by shared preferences.
 */
package app.misc

import C4.T_2
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.U_2
import androidx.lifecycle.W_2
import androidx.preference.ListPreference
import androidx.preference.Preference
import app.dispatch.DelayedTask
import app.referrer.ReferrerCallback
import app.support.CompositeHandler
import app.support.DebugLog
import app.tasks.EventTask
import app.tasks2.ProcessingTask
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEvent
import com.facebook.appevents.`AppEventsLogger$FlushBehavior` as FlushBehavior
import com.facebook.internal.`FeatureManager$Feature` as Feature
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import d3.N_2
import app.misc.g_2
import app.misc.x_2
import java.io.IOException
import java.util.ArrayList
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * kind is fixed at construction and selects the collection returned by x: 5 and 6 have their own
 * types, and every other value falls through to a list.
 */
open class ServiceDispatcher(@JvmField val kind: Int) : C2.c_2, OnSuccessListener<Any>, E1.b_2, G6.f_2, W_2,
    O5.d_2, M2.c_2, N0.a_2, P3.c_2, Continuation<Any, Any>, S5.a_2, z8.b_2, b4.j_2 {

    /**
     * Casts o to R.g_2 and returns its d flag, so an argument of any other type throws
     * ClassCastException and a null argument throws as well.
     */
    open fun entryFlag(o: Any?): Boolean {
        return (o as R.g_2).d
    }

    override fun a(f1: Float): Boolean {
        throw IllegalStateException("not implemented")
    }

    override fun b(l: Long): Long {
        return l
    }

    override fun c(): O1.a_2 {
        throw IllegalStateException("not implemented")
    }

    /**
     * Ignores the requested class and returns whatever J0.m_2() gives; m below routes through here
     * too, so the extras passed to m are dropped.
     */
    override fun d(c: Class<*>): U_2 {
        return J0.m_2()
    }

    override fun e(f1: Float): Boolean {
        return false
    }

    override fun f(container: C.C_2): Any {
        return AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(container)
    }

    override fun g(o: Any?) {
        // The value is accepted without any further action, whatever the kind.
    }

    /**
     * Uses the list preference's selected entry as the summary; TextUtils.isEmpty is true for both
     * null and "", so no selection or an empty entry label falls back to the not_set string,
     * resolved through listPref.c.
     */
    override fun h(p0: Preference): CharSequence? {
        val listPref: Preference = p0 as ListPreference
        var summary: CharSequence? = (p0 as ListPreference).entry
        if (TextUtils.isEmpty(summary)) {
            // Set not-set summary option
            summary = listPref.c.getString(N0.d_2.not_set)
        }
        return summary
    }

    /**
     * Passes classReference.java and extras to create, which is not part of this class; unlike m,
     * the extras reach the next call here.
     */
    override fun i(classReference: L9.d_2, extras: C0.c_2): U_2 {
        return create(classReference.java, extras)
    }

    override fun isEmpty(): Boolean {
        return true
    }

    override fun j(): Float {
        return 1.0f
    }

    override fun k(): Float {
        return 0.0f
    }

    override fun m(c: Class<*>, extras: C0.c_2): U_2 {
        return d(c)
    }

    override fun n(): String {
        return "fb_extend_sso_token"
    }

    /**
     * When T_2.a is at least 31, two b4.b_2 factories for the same track type (second argument 0
     * and 1) are paired in a CompositeHandler, which builds the adapter; otherwise a single
     * b4.v_2(0) builds it. IOException from either path reaches the caller.
     */
    @Throws(IOException::class)
    override fun o(spec: b4.i): b4.k_2 {
        return if (T_2.a >= 31) {
            val trackType = C4.v_2.f(spec.c.z)
            C4.b_2.w("DMCodecAdapterFactory", "Creating an asynchronous MediaCodec adapter for track type " + T_2.y(trackType))
            val codecAdapterFactory = b4.b_2(trackType, 0)
            val queueingProxyFactory = b4.b_2(trackType, 1)
            val adapterFactory = CompositeHandler()
            adapterFactory.first = codecAdapterFactory
            adapterFactory.second = queueingProxyFactory
            adapterFactory.o(spec)
        } else {
            b4.v_2(0).o(spec)
        }
    }

    override fun onSuccess(state: Any?) {
        DebugLog.log(this, "Init sms consent: success")
    }

    override fun p(result: Any?) {}

    /**
     * The bundle is never read; the only effect is a debug line, written when the tag is loggable
     * at level 3 (Log.DEBUG).
     */
    override fun q(bundle: Bundle?) {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
        }
    }

    override fun r(): String {
        return "oauth/access_token"
    }

    /**
     * True only when this object is also a g_2, which requires a subclass since ServiceDispatcher
     * itself is not one.
     */
    open fun isSubclassInstance(): Boolean {
        return this is g_2
    }

    open fun applyTransform(a: Float, b: Float, amount: Float, dst: x_2) {
        dst.d(a, 0.0f)
    }

    /**
     * A failed task is logged with its exception and never rethrown, and null is returned in every
     * case, so the next step in the chain always receives null.
     */
    override fun then(task: Task<Any>): Any? {
        if (!task.isSuccessful) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", task.exception)
        }
        return null
    }

    /**
     * Synchronized on this instance. A null lookup for the current application id returns the
     * default built by d3.p_2.d.q(); otherwise the h field of the found settings is returned.
     */
    @Synchronized
    open fun appSettingOrDefault(): d3.p_2 {
        // Falls back to the default when no settings are known for the application id
        val settings = d3.z_2.b(FacebookSdk.getApplicationId()) ?: return d3.p_2.d.q()
        return settings.h
    }

    /**
     * Each call returns a new empty collection: kind 5 gives a TreeMap, kind 6 a TreeSet, and any
     * other kind (for example 0) an ArrayList.
     */
    override fun x(): Any {
        when (kind) {
            5 -> return TreeMap<Any, Any>()
            6 -> return TreeSet<Any>()
        }
        return ArrayList<Any>()
    }

    /**
     * The first call builds the shared M2.f_2 from the application context's G0.c_2 and stores it
     * in M2.f_2.g; later calls return that stored object.
     */
    @Synchronized
    open fun getSharedInstance(): M2.f_2 {
        if (M2.f_2.g == null) {
            val broadcastManager = G0.c_2.a(FacebookSdk.getApplicationContext())
            M2.f_2.g = M2.f_2(broadcastManager, M2.e_2(1))
        }
        return M2.f_2.g!!
    }

    /**
     * Same cast rules as entryFlag, returning the c field instead.
     */
    open fun entryValue(o: Any?): Int {
        return (o as R.g_2).c
    }

    companion object {
        @JvmField
        var instance: ServiceDispatcher? = null

        /**
         * Both this method and getFlushBehavior lock on N2.h_2.c(). The early return inside the
         * lock leaves the method entirely, so a second call neither replaces the executor nor
         * schedules another task.
         */
        @JvmStatic
        fun scheduleDailyTask() {
            synchronized(N2.h_2.c()) {
                if (N2.h_2.b() != null) {
                    return
                }
                val executor = ScheduledThreadPoolExecutor(1)
                // The executor is stored only when i3.a_2.b reports false for N2.h_2; any
                // throwable from the store goes to i3.a_2.a.
                if (!i3.a_2.b(N2.h_2::class.java)) {
                    try {
                        N2.h_2.d = executor
                    } catch (throwable: Throwable) {
                        i3.a_2.a(N2.h_2::class.java, throwable)
                    }
                }
            }
            val task = DelayedTask(4)
            // If the store above was skipped and N2.h_2.b() still returns null, checkNotNull
            // throws IllegalStateException. Otherwise the task runs at once and then every 86400
            // seconds, which is 24 hours.
            val executor = checkNotNull(N2.h_2.b())
            executor.scheduleAtFixedRate(task, 0L, 86400L, TimeUnit.SECONDS)
        }

        @JvmStatic
        fun handleAppEvent(event: AppEvent, pair: AccessTokenAppIdPair) {
            if (!i3.a_2.b(N2.e_2::class.java)) {
                try {
                    N2.e_2.b.execute(EventTask(22, pair, event))
                } catch (throwable: Throwable) {
                    i3.a_2.a(N2.e_2::class.java, throwable)
                }
            }
            val featureEnabled = d3.u_2.b(Feature.OnDevicePostInstallEventProcessing)
            val eventName = event.r
            val implicit = event.p
            // Stays false when reading N2.h_2.g is skipped or throws, so in that case the activate
            // check below runs as if the flag were unset.
            var activateLogged = false
            if (featureEnabled && X2.b_2.a()) {
                val applicationId = pair.c
                if (!i3.a_2.b(X2.b_2::class.java)) {
                    try {
                        val processor = X2.b_2.a
                        if (!i3.a_2.b(processor)) {
                            // Implicit events are only forwarded when they are in the allowed set
                            var eligible = false
                            // An implicit event counts only if its name is in X2.b_2.b, and an
                            // error during that lookup counts as not eligible. Explicit events
                            // skip this check and are always forwarded.
                            if (implicit) {
                                eligible = try {
                                    X2.b_2.b.contains(eventName)
                                } catch (throwable: Throwable) {
                                    i3.a_2.a(processor, throwable)
                                    false
                                }
                            }
                            if (!implicit || eligible) {
                                FacebookSdk.getExecutor().execute(ProcessingTask(17, applicationId, event))
                            }
                        }
                    } catch (throwable: Throwable) {
                        i3.a_2.a(X2.b_2::class.java, throwable)
                    }
                }
            }
            // Implicit events never change the activate flag or log the warning.
            if (!implicit) {
                if (!i3.a_2.b(N2.h_2::class.java)) {
                    try {
                        activateLogged = N2.h_2.g
                    } catch (throwable: Throwable) {
                        i3.a_2.a(N2.h_2::class.java, throwable)
                    }
                }
                if (!activateLogged) {
                    // Example: an explicit "fb_mobile_activate_app" sets N2.h_2.g, so later
                    // explicit events pass silently. An explicit event with any other name
                    // arriving before that logs the warning, once for each such event until the
                    // flag is set.
                    if (eventName == "fb_mobile_activate_app") {
                        if (!i3.a_2.b(N2.h_2::class.java)) {
                            try {
                                N2.h_2.g = true
                            } catch (throwable: Throwable) {
                                i3.a_2.a(N2.h_2::class.java, throwable)
                            }
                        }
                    } else {
                        N_2.c.m(
                            LoggingBehavior.APP_EVENTS, "AppEvents",
                            "Warning: Please call AppEventsLogger.activateApp(...)from the long-lived activity's onResume() methodbefore logging other app events."
                        )
                    }
                }
            }
        }

        @JvmStatic
        fun getFlushBehavior(): FlushBehavior? {
            synchronized(N2.h_2.c()) {
                return if (!i3.a_2.b(N2.h_2::class.java)) {
                    try {
                        FlushBehavior.AUTO
                    } catch (throwable: Throwable) {
                        i3.a_2.a(N2.h_2::class.java, throwable)
                        null
                    }
                } else null
            }
        }

        @JvmStatic
        fun getInstallReferrer(): String? {
            val callback = ReferrerCallback(16)
            if (!FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                    .getBoolean("is_referrer_updated", false)) {
                val applicationContext: Context? = FacebookSdk.getApplicationContext()
                // A null application context throws IllegalArgumentException before any client is
                // built.
                if (applicationContext == null) {
                    throw IllegalArgumentException("Please provide a valid Context.")
                }
                val client = Y1.b_2(applicationContext)
                val listener = CompositeHandler(client, callback)
                try {
                    client.c(listener)
                } catch (e: Exception) {
                    // Connection errors are ignored
                }
            }
            return FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                .getString("install_referrer", null)
        }
    }
}
