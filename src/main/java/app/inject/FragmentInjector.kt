package app.inject

import androidx.fragment.app.Fragment
import dagger.android.support.AndroidSupportInjection

/**
 * The injector that this package's importers name: a fragment's members come from dagger's
 * AndroidSupportInjection. An adapter (CatalogAdapter) has no injected members, so its
 * initialize and inject steps have nothing to do.
 */
object FragmentInjector {
    @JvmStatic
    fun inject(fragment: Fragment) = AndroidSupportInjection.inject(fragment)

    @JvmStatic
    fun initialize() {}

    @JvmStatic
    fun inject() {}
}
