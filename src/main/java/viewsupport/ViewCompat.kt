package viewsupport

import android.view.View
import java.util.WeakHashMap

/** The views' shared weak map that the scratch card reads beside androidx's ViewCompat (private there). */
object ViewCompat {
    val weakViewMap = WeakHashMap<View, Any?>()
}
