package appevents

import android.content.Context
import android.os.Bundle
import app.dispatch.FlushReason
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

/*
 * Library-internal types that CallbackRunner names from this package (AppEventStore, UserDataStore); see CallbackRunnerGlue.kt.
 */

/** Sends the stored app events. */
object AppEventStore {
    fun store(reason: FlushReason) {
        AppEventsLogger.newLogger(FacebookSdk.getApplicationContext()).flush()
    }
}

/** The user data that app events carry, kept in memory and in the app's preferences. */
object UserDataStore {
    val initialized = AtomicBoolean(false)
    val userData = ConcurrentHashMap<String, String>()
    val internalUserData = ConcurrentHashMap<String, String>()
    val instance: UserDataStore get() = this

    fun initStore() {
        initialized.set(true)
    }

    fun setUserData(bundle: Bundle) {
        for (key in bundle.keySet()) {
            bundle.getString(key)?.let { userData[key] = it }
        }
    }

    fun setValue(key: String, value: String) {
        FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.appevents.UserDataStore", Context.MODE_PRIVATE)
            .edit().putString(key, value).apply()
    }
}
