package reporting

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Where failures are reported: Firebase Crashlytics.
 */
object StateListHolder {
    @JvmStatic
    fun getCrashlytics(): FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

    @JvmStatic
    fun getInstance(): FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
}
