/*
 * Implements many small callback interfaces in one class, with the constructor's variant integer
 * choosing the result where methods differ, for example which ViewModel d and m build or which
 * container x returns. Most overrides are empty, return constants or throw
 * UnsupportedOperationException. The rest log profile-installer result codes, build a Profile from
 * a JSON response, pick a preference summary, and answer DRM queries from whether a format's C
 * field is null. The companion also builds navigation back-stack entries with random ids, and
 * getInstance creates a shared M2.d_2 lazily under a lock.
 */
package app.ui.widgets

import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.Profile
import com.google.android.exoplayer2.drm.DrmSession
import com.google.android.exoplayer2.drm.UnsupportedDrmException
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.internal.LinkedTreeMap
import android.content.Context
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Q_2
import androidx.lifecycle.ViewModel
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import com.alexvasilkov.gestures.commons.circle.CircleGestureImageView
import J3.P
import K3.l_2
import java.io.Serializable
import java.util.ArrayDeque
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

// Several small callbacks in one class; [variant] selects the behaviour where they differ.
class MultiTypeCallbacks(private val variant: Int) : a0.k_2, C2.c_2, androidx.lifecycle.W_2, G6.f_2, M2.j_2,
    d3.W_2, N0.a_2, O3.j_2, P3.m_2, S0.b_2, SuccessContinuation<Void, Boolean>, Y3.f_2, i1.a_2, z8.b_2,
    v9.f_2 {

    /**
     * Uses variant 9; the WiFi service is looked up through a nullable cast, so a missing service
     * yields null instead of an exception.
     */
    constructor(context: Context) : this(9) {
        val wifiManager = context.applicationContext.getSystemService("wifi") as WifiManager?
    }

    /**
     * Uses variant 20; the view is not kept.
     */
    constructor(view: CircleGestureImageView) : this(20)

    companion object {
        var primaryInstance: MultiTypeCallbacks? = null
        var secondaryInstance: MultiTypeCallbacks? = null

        @JvmStatic
        fun createBackStackEntry(
            context: Context?,
            destination: androidx.navigation.g_2,
            arguments: Bundle?,
            hostLifecycleState: Lifecycle.State,
            viewModelStoreProvider: J0.m_2?
        ): androidx.navigation.b_2 {
            // A fresh random UUID is used each time, so two entries built with the same
            // destination and arguments still get different ids; the final constructor argument is
            // always null.
            val id = UUID.randomUUID().toString()
            return androidx.navigation.b_2(
                context,
                destination,
                arguments,
                hostLifecycleState,
                viewModelStoreProvider,
                id,
                null
            )
        }
    }

    // Lazily creates the shared instance, double-checked under a lock.
    fun getInstance(): M2.d_2 {
        // Reads the static field without locking first, so once the instance exists, calls return
        // it without entering synchronized.
        val instance = M2.d_2.g
        if (instance == null) {
            var created: M2.d_2?
            synchronized(this) {
                // Reads again inside the lock so that two callers locking the same object, both
                // having seen null above, create only one instance.
                created = M2.d_2.g
                if (created == null) {
                    val broadcastManager = G0.c_2.a(FacebookSdk.getApplicationContext())
                    val cache = M2.f_2()
                    val newInstance = M2.d_2(broadcastManager, cache)
                    M2.d_2.g = newInstance
                    created = newInstance
                }
            }
            // created is never null here: it holds either the value found in the field or the
            // instance just stored there.
            return created!!
        }
        return instance
    }

    override fun a() {}

    override fun b() {}

    override fun c(looper: Looper, playerId: l_2) {}

    override fun d(modelClass: Class<*>): ViewModel {
        // Only variant 4 builds a ViewModel, and it ignores modelClass; every other variant
        // throws.
        return when (variant) {
            4 -> E0.e_2()
            else -> throw UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.")
        }
    }

    override fun e(code: Int, data: Serializable?) {
        val message = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6, 7 and 8 are logged as errors and all others as debug lines; a code outside the
        // table, such as 9, logs an empty message.
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message)
        } else {
            // For codes 6 to 8, data must be null or a Throwable, or the cast throws
            // ClassCastException.
            Log.e("ProfileInstaller", message, data as Throwable?)
        }
    }

    override fun f(json: JSONObject?) {
        val id: String? = json?.optString("id")
        // A null response logs a warning and returns without building or storing a profile.
        if (json == null || id == null) {
            Log.w("Profile", "No user ID returned on Me request")
            return
        }
        val link: String? = json.optString("link")
        // The null fallback leaves picture null when the key is absent, and then the profile gets
        // no picture Uri.
        val picture: String? = json.optString("profile_picture", null)
        val profile = Profile(
            id,
            json.optString("first_name"),
            json.optString("middle_name"),
            json.optString("last_name"),
            json.optString("name"),
            if (link != null) Uri.parse(link) else null,
            if (picture != null) Uri.parse(picture) else null
        )
        M2.f_2.f.y().c(profile, true)
    }

    override fun g(value: Any?) {}

    override fun h(preference: Preference): CharSequence? {
        var summary: String? = null
        // The preference must be an EditTextPreference, or this cast throws.
        summary = (preference as EditTextPreference).text
        // isEmpty covers both null and "", so either one falls back to the not_set string
        // resource.
        if (TextUtils.isEmpty(summary)) {
            summary = preference.c.getString(N0.d_2.not_set)
        }
        return summary
    }

    override fun i(modelClass: L9.d_2, extras: C0.c_2): ViewModel {
        // Passes modelClass.java and extras to create.
        return create(modelClass.java, extras)
    }

    override fun j(input: P3.h_2): Long {
        return -1L
    }

    override fun k(view: NestedScrollView, scrollX: Int, scrollY: Int) {}

    override fun l() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun m(modelClass: Class<*>, extras: C0.c_2): ViewModel {
        // Variant 4 goes through d and returns E0.e_2; any other variant returns a new Q_2
        // whatever modelClass is.
        return when (variant) {
            4 -> d(modelClass)
            else -> Q_2()
        }
    }

    override fun n(): P3.u_2 {
        return P3.p_2(-9223372036854775807L)
    }

    override fun o(e: FacebookException) {
        e.printStackTrace()
    }

    override fun onSuccess(value: Any?) {}

    /**
     * value must be a MutableList, which is emptied in place.
     */
    override fun p(value: Any?) {
        (value as MutableList<*>).clear()
    }

    /**
     * q, u and w all throw for every variant.
     */
    override fun q() {
        throw UnsupportedOperationException()
    }

    override fun r(e: FacebookException) {
        Log.e("Profile", "Got unexpected exception: $e")
    }

    override fun release() {}

    override fun s(eventDispatcher: O3.g_2?, format: P): O3.d_2? {
        // s and t both test format.C: when it is null, s returns null and t returns 0; otherwise s
        // returns an O3.n_2 holding a DrmSessionException with code 6001, and t returns 1.
        if (format.C == null) {
            return null
        }
        return O3.n_2(DrmSession.DrmSessionException(UnsupportedDrmException(), 6001))
    }

    override fun t(format: P): Int {
        return if (format.C != null) 1 else 0
    }

    override fun then(result: Void?): Task<Boolean> {
        // The incoming result is ignored, and the task is already complete with true.
        return Tasks.forResult(true)
    }

    override fun u(id: Int, type: Int): P3.x_2 {
        throw UnsupportedOperationException()
    }

    override fun v(eventDispatcher: O3.g_2?, format: P): O3.i {
        return O3.i.a
    }

    override fun w(seekMap: P3.u_2) {
        throw UnsupportedOperationException()
    }

    override fun x(): Any {
        // Variant 5 gives a ConcurrentHashMap, 6 a LinkedTreeMap, and every other variant an
        // ArrayDeque; each call returns a new, empty container.
        return when (variant) {
            5 -> ConcurrentHashMap<Any, Any>()
            6 -> LinkedTreeMap<Any, Any>()
            else -> ArrayDeque<Any>()
        }
    }

    override fun y(position: Long) {}
}
