package binding

import android.view.View

/**
 * Binding of fragment_intro: the login button and the intro pager.
 */
class FragmentIntroBinding(
    val root: View,
    val btnLogin: View,
    val pager: View,
    val kind: Int,
    val isBound: Boolean
)
