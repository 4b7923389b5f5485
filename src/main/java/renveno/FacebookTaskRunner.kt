/*
 * Implements many single-method callback interfaces in one class and picks each callback's
 * behavior from the mode fixed at construction; modes that match no case go to an else branch. In
 * c(Boolean), mode 7 installs a process-wide uncaught exception handler and may upload saved crash
 * shield reports, mode 8 turns saved error report files into a JSON array for w1.f_2.q, and other
 * modes start a repeating 500 ms task once. b(Bundle) rebuilds objects from bundle entries, with
 * fallbacks for missing keys. The other overrides pass their argument to static helpers, and some
 * let the mode choose between two helpers.
 */
package renveno

import A4.L_2
import C.C_2
import J3.P
import J3.f_2
import M2.t_2
import O5.d_2
import U5.g_2
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.transition.Transition
import app.adapter.w_2
import com.facebook.FacebookSdk
import com.facebook.internal.`FeatureManager$Feature`
import com.facebook.login.widget.LoginButton
import com.google.common.collect.ImmutableList
import com.google.firebase.datatransport.TransportRegistrar
import com.jallarel.app.view.MainActivity
import d3.X_2
import d3.h_2
import d3.s_2
import d3.u_2
import f1.M_2
import java.io.File
import java.util.concurrent.TimeUnit
import n4.Q_2
import n4.c0_2
import n4.d0
import org.apache.commons.lang3.function.A_2
import org.apache.commons.lang3.function.B_2
import org.apache.commons.lang3.function.BooleanConsumer
import org.apache.commons.lang3.function.D_2
import org.apache.commons.lang3.function.FailableBiPredicate
import org.apache.commons.lang3.function.FailableDoubleConsumer
import org.apache.commons.lang3.function.FailableDoubleFunction
import org.apache.commons.lang3.function.FailableDoublePredicate
import org.apache.commons.lang3.function.FailableDoubleToIntFunction
import org.apache.commons.lang3.function.FailableDoubleToLongFunction
import org.apache.commons.lang3.function.FailableDoubleUnaryOperator
import org.apache.commons.lang3.function.FailableIntConsumer
import org.apache.commons.lang3.function.H_2
import org.apache.commons.lang3.function.x_2
import org.apache.commons.lang3.function.z_2
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class FacebookTaskRunner(val mode: Int) : d_2, M_2, s_2, h4.a_2, e.a_2, C4.e_2, f_2, BooleanConsumer,
    FailableBiPredicate<Any?, Any?, Throwable>, FailableDoubleConsumer<Throwable>,
    FailableDoubleFunction<Any?, Throwable>, FailableDoublePredicate<Throwable>,
    FailableDoubleToIntFunction<Throwable>, FailableDoubleToLongFunction<Throwable>,
    FailableDoubleUnaryOperator<Throwable>, FailableIntConsumer<Throwable> {

    /**
     * Does nothing when disabled. Otherwise it installs the handler and then, only if u_2.b
     * returns true for CrashShield, may upload saved reports and sets i3.a_2.b to true.
     */
    private fun setupCrashShield(enabled: Boolean) {
        if (!enabled) return
        // The lock turns the null check and the installation into one step, so concurrent calls
        // cannot install two handlers; a later call only logs a warning here.
        synchronized(h3.a_2.b) {
            if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                w_2.p()
            }
            if (h3.a_2.c != null) {
                Log.w("h3.a", "Already enabled!")
            } else {
                // The previous default handler is passed to the new h3.a_2's constructor before it
                // is replaced.
                val defaultUEH = Thread.getDefaultUncaughtExceptionHandler()
                h3.a_2.c = h3.a_2(defaultUEH)
                Thread.setDefaultUncaughtExceptionHandler(h3.a_2.c)
            }
        }

        u_2.a
        if (u_2.b(`FeatureManager$Feature`.CrashShield)) {
            kotlin.collections.e_2.a = true
            // Uploads only when automatic app event logging is on and X_2.D() returns false.
            if (FacebookSdk.getAutoLogAppEventsEnabled() && !X_2.D()) {
                val crashReportPath = w1.f_2.g()
                // A missing directory and a failed listFiles both give an empty array, so the loop
                // then does nothing.
                val jsonFiles = if (crashReportPath == null) {
                    arrayOf<File>()
                } else {
                    crashReportPath.listFiles(g_2(9)) ?: arrayOf()
                }

                val crashShieldReports = ArrayList<M2.s_2>()
                for (json in jsonFiles) {
                    val crashShieldHandler = u5.b_2.i(json)
                    if (crashShieldHandler.a()) {
                        val params = JSONObject()
                        // A JSONException drops only that report; the rest are still batched.
                        try {
                            params.put("crash_shield", crashShieldHandler.toString())
                            M2.s_2.j
                            // The request path is the application id followed by /instruments, so
                            // id 123 gives "123/instruments".
                            val postRequest = n6.e_2.I(
                                null,
                                String.format(
                                    "%s/instruments",
                                    FacebookSdk.getApplicationId()
                                ),
                                params,
                                L7.g_2(crashShieldHandler, 4)
                            )
                            crashShieldReports.add(postRequest)
                        } catch (e: JSONException) {
                            // no-op
                        }
                    }
                }
                // No batch is built or run when no file produced a report.
                if (!crashShieldReports.isEmpty()) {
                    val batch = M2.u_2(crashShieldReports)
                    M2.s_2.j
                    h_2.i(batch)
                    t_2(batch).executeOnExecutor(FacebookSdk.getExecutor())
                }
            }
            // Set whenever the CrashShield check passes, even if nothing was uploaded.
            i3.a_2.b = true
        }
        u_2.a
        u_2.b(`FeatureManager$Feature`.ThreadCheck)
    }

    /**
     * Mode 11 expects a Boolean and every other mode expects an M2.g_2; any other argument type
     * throws ClassCastException.
     */
    override fun a(o: Any?) {
        when (mode) {
            11 -> {
                o as Boolean
                MainActivity.d0
            }
            else -> {
                o as M2.g_2
                LoginButton.M
            }
        }
    }

    override fun accept(value: Double) {
        org.apache.commons.lang3.function.w_2.c(value)
    }

    override fun apply(value: Double): Any? {
        return x_2.a(value)
    }

    override fun applyAsDouble(value: Double): Double {
        return if (mode == 27) D_2.f(value) else D_2.g(value)
    }

    override fun applyAsInt(value: Double): Int {
        return A_2.a(value)
    }

    override fun applyAsLong(value: Double): Long {
        return B_2.a(value).toLong()
    }

    /**
     * Each branch reads keys declared on the class it builds and handles missing entries: absent
     * lists become empty and absent numbers take the defaults given to get.
     */
    override fun b(bundle: Bundle): J3.g_2 {
        when (mode) {
            14 -> {
                val bundles = bundle.getParcelableArrayList<Bundle>(c0_2.t)
                // A missing list becomes an empty ImmutableList and a missing string becomes empty
                // text, so the constructor always receives non-null values.
                val list: List<P> = if (bundles == null) ImmutableList.o() else C4.b_2.t(P.D0, bundles)
                val string = bundle.getString(c0_2.u, "")
                return c0_2(string, *list.toTypedArray())
            }
            15 -> {
                val bundles = bundle.getParcelableArrayList<Bundle>(d0.s)
                // Without the list, the no-argument constructor is called instead of an empty
                // vararg call.
                return if (bundles == null) d0()
                else d0(*C4.b_2.t(c0_2.v, bundles).toTypedArray())
            }
            16 -> {
                val bundles = bundle.getParcelableArrayList<Bundle>(o4.b_2.w)
                val children: Array<o4.a_2?>
                if (bundles == null) {
                    children = arrayOfNulls(0)
                } else {
                    // Each child bundle is converted in order and cast to o4.a_2; the cast throws
                    // if the conversion returns a different type.
                    children = arrayOfNulls(bundles.size)
                    for (index in 0 until bundles.size) {
                        children[index] = o4.a_2.E.b(bundles[index]) as o4.a_2
                    }
                }
                val firstLong = bundle.getLong(o4.b_2.x, 0L)
                // Absent keys fall back to 0, -9223372036854775807 and 0, in that order.
                val secondLong = bundle.getLong(o4.b_2.y, -9223372036854775807L)
                val count = bundle.getInt(o4.b_2.z, 0)
                return o4.b_2(children, firstLong, secondLong, count)
            }
            else -> {
                // Missing primitive keys read as 0 or false, and missing arrays are replaced with
                // empty ones below, so the constructor never receives null.
                val firstLong = bundle.getLong(o4.a_2.w)
                val firstInt = bundle.getInt(o4.a_2.x)
                val secondInt = bundle.getInt(o4.a_2.D)
                val uriList = bundle.getParcelableArrayList<Uri>(o4.a_2.y)
                val intArray = bundle.getIntArray(o4.a_2.z)
                val longArray = bundle.getLongArray(o4.a_2.A)
                val secondLong = bundle.getLong(o4.a_2.B)
                val flag = bundle.getBoolean(o4.a_2.C)
                return o4.a_2(
                    firstLong,
                    firstInt,
                    secondInt,
                    intArray ?: IntArray(0),
                    uriList?.toTypedArray() ?: arrayOf<Uri>(),
                    longArray ?: LongArray(0),
                    secondLong,
                    flag
                )
            }
        }
    }

    override fun c(enabled: Boolean) {
        when (mode) {
            7 -> setupCrashShield(enabled)
            // Collects report files only when enabled is true, automatic event logging is on and
            // X_2.D() returns false.
            8 -> if (enabled && FacebookSdk.getAutoLogAppEventsEnabled() && !X_2.D()) {
                val reportDir = w1.f_2.g()
                var index = 0
                val files: Array<File> = if (reportDir == null) {
                    arrayOf()
                } else {
                    reportDir.listFiles(g_2(10)) ?: arrayOf()
                }
                val reports = ArrayList<j3.a_2>()
                for (file in files) {
                    val report = j3.a_2()
                    val name = file.name
                    report.a = name
                    val json = w1.f_2.p(name)
                    if (json != null) {
                        // timestamp falls back to 0 and error_message to null when the JSON lacks
                        // them.
                        report.c = json.optLong("timestamp", 0L)
                        report.b = json.optString("error_message", null)
                    }
                    // A report that still lacks either field is skipped.
                    if (report.b != null && report.c != null) {
                        reports.add(report)
                    }
                }
                // Runs before the cap below, so the list order after this call decides which
                // reports are kept: of 1500, only indices 0 to 999.
                s9.n_2.D(reports, L_2(14))
                val array = JSONArray()
                // At most 1000 reports are sent.
                while (index < reports.size && index < 1000) {
                    array.put(reports[index])
                    index++
                }
                // Passes the array to w1.f_2.q under the name "error_reports", together with
                // L7.g_2 built from the full report list rather than only the capped part.
                w1.f_2.q("error_reports", array, L7.g_2(reports, 5))
            }
            else -> if (enabled) {
                // Locks on the g3.c_2 class object, so concurrent enabling calls run one at a
                // time; if i3.a_2.b(lock) returns true, the whole start is skipped.
                g3.c_2.a
                val lock = g3.c_2::class.java
                synchronized(lock) {
                    if (!i3.a_2.b(lock)) {
                        // Starts the periodic check once; failures go to the crash shield.
                        try {
                            // getAndSet flips the flag atomically, so only the first caller runs
                            // the start; the flag stays set even if scheduling then fails, so
                            // later calls do not retry.
                            if (!g3.c_2.a.getAndSet(true)) {
                                if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                                    g3.c_2.a()
                                }
                                g3.a_2.a
                                if (!i3.a_2.b(g3.a_2::class.java)) {
                                    try {
                                        // Starts with no delay and then waits 500 ms between the
                                        // end of one run and the start of the next.
                                        g3.a_2.b.scheduleWithFixedDelay(g3.a_2.d, 0L, 500, TimeUnit.MILLISECONDS)
                                    } catch (e: Throwable) {
                                        i3.a_2.a(g3.a_2::class.java, e)
                                    }
                                }
                            }
                        } catch (e: Throwable) {
                            i3.a_2.a(lock, e)
                        }
                    }
                }
            }
        }
    }

    /**
     * Always returns false, whatever the depths and sizes.
     */
    override fun d(depth: Int, leftDepth: Int, rightDepth: Int, leftSize: Int, rightSize: Int): Boolean {
        return false
    }

    /**
     * Modes 2 to 5 call c, e, f or a in that order; every other mode calls g.
     */
    override fun e(listener: f1.L_2, transition: Transition) {
        when (mode) {
            2 -> listener.c(transition)
            3 -> listener.e(transition)
            4 -> listener.f(transition)
            5 -> listener.a()
            else -> listener.g()
        }
    }

    override fun f(obj: C_2): Any {
        // Mode 0 uses TransportRegistrar.b and every other mode uses TransportRegistrar.a.
        return if (mode == 0) TransportRegistrar.b(obj) else TransportRegistrar.a(obj)
    }

    override fun test(value: Double): Boolean {
        return if (mode == 23) z_2.h(value) else z_2.i(value)
    }

    override fun accept(value: Int) {
        H_2.c(value)
    }

    override fun test(obj: Any?, obj2: Any?): Boolean {
        return if (mode == 19) org.apache.commons.lang3.function.t_2.h(obj, obj2)
        else org.apache.commons.lang3.function.t_2.i(obj, obj2)
    }

    override fun accept(value: Boolean) {
        org.apache.commons.lang3.function.a_2.c(value)
    }

    /**
     * Calls release on the b of the Q_2 argument; null or any other type throws.
     */
    override fun accept(t: Any?) {
        (t as Q_2).b.release()
    }
}
