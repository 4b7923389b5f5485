package app.coins.ui

import android.content.SharedPreferences
import android.view.View
import androidx.fragment.app.DialogFragment

/*
 * The library-internal types that DialogClickListener's kinds name (the device login dialog and
 * the login manager keep these members private). Nothing hands a DialogClickListener to the login
 * library, so each type only declares the members that its kind reads.
 */

/** The device login dialog: its content view (D1), its pending request (y) and the polling (K1). */
abstract class DeviceAuthDialog : DialogFragment() {
    abstract fun D1(isSmartLogin: Boolean): View
    abstract val y: Any?
    abstract fun K1(request: Any)
}

/** The login manager and its preferences (c). */
abstract class LoginManager {
    abstract val c: SharedPreferences
}
