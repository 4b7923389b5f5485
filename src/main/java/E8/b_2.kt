package E8

import androidx.fragment.app.Fragment
import dagger.android.support.AndroidSupportInjection

/** The screens' injection call in onAttach, under its short name: AndroidSupportInjection.inject. */
object b_2 {
    @JvmStatic
    fun j(fragment: Fragment) = AndroidSupportInjection.inject(fragment)
}
