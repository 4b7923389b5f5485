package sharing

import android.content.Intent
import com.facebook.CallbackManager
import com.facebook.internal.CallbackManagerImpl

/**
 * The app's Facebook callback manager. Results go first to the SDK's own manager, then to the
 * callback registered for every instance under the request code in [callbacks].
 */
class CallbackRegistry : CallbackManager {
    private val manager = CallbackManagerImpl()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean =
        manager.onActivityResult(requestCode, resultCode, data) ||
            callbacks[requestCode]?.onActivityResult(resultCode, data) == true

    companion object {
        @JvmField
        val callbacks: MutableMap<Int, FeatureCallback> = HashMap()
    }
}
