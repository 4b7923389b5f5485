package products

import android.view.View
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorExtras
import app.intro.PagerIntro

object ProductUtils {
    /**
     * The intro pager's pages, in the order given.
     */
    @JvmStatic
    fun getPages(vararg pages: PagerIntro): List<PagerIntro> = pages.toList()

    /**
     * The given ordered products as a list, for a row that shows one of them.
     */
    @JvmStatic
    fun <T> toProductList(vararg products: T): List<T> = products.toList()

    /**
     * Shared-element extras that move each view to the element of the same transition name on the
     * next screen.
     */
    @JvmStatic
    fun makeSceneTransition(vararg sharedElements: Pair<View, String>): FragmentNavigator.Extras =
        FragmentNavigatorExtras(*sharedElements)
}
