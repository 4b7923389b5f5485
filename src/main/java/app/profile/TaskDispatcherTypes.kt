package app.profile

import android.content.Context
import androidx.profileinstaller.ProfileInstaller

/*
 * Library-internal types that TaskDispatcher names from this package (ProfileRunnable); see TaskDispatcherGlue.kt.
 */

/** Writes the app's install profile for [context]. */
class ProfileRunnable(val context: Context, val kind: Int) : Runnable {
    override fun run() {
        ProfileInstaller.writeProfile(context)
    }
}
