package navargs

import android.os.Bundle
import androidx.navigation.NavArgs

/** The FAQ screen's argument: the topic it shows, under the key "screen" that ActionFaqs sets. */
data class PagerController(val kind: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PagerController {
            bundle.classLoader = PagerController::class.java.classLoader
            return PagerController(bundle.getString("screen") ?: "")
        }
    }
}
