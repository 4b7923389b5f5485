/*
 * Supplies ViewPager2 pages from one of two lists: banner entries become BannerFragment pages and
 * intro entries become IntroPageFragment pages. The constructor used fixes mode. createFragment
 * relies on mode to cast each item back to the type that constructor accepted.
 */
package app.group.ui

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.intro.IntroPageFragment
import app.intro.PagerIntro
import com.jallarel.app.model.source.local.entity.BannerList
import com.jallarel.app.view.group.BannerFragment

class PagerFragmentAdapter : FragmentStateAdapter {
    constructor(context: Fragment, list: List<PagerIntro>) : super(
        context
    ) {
        mode = 1
        items = list
    }

    constructor(fragment: Fragment, list: ArrayList<BannerList>) : super(fragment) {
        mode = 0
        items = list
    }

    override fun getItemCount(): Int {

        // Both branches return the same list size, so the page count never depends on mode.
        when (this.mode) {

            0 ->   {
                return items.size
            }

            else -> { return items.size }
        }

    }

    override fun createFragment(i: Int): Fragment {

        when(this.mode) {
            0 -> {
                return BannerFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("bannerList", this@PagerFragmentAdapter.items[i] as BannerList )
                    }
                }
            }
            else -> {
                // Each intro page gets its title, text and drawable copied into separate argument
                // keys rather than receiving the whole object.
                return IntroPageFragment().apply {
                    arguments = bundleOf(
                        "ARG_TITLE" to (this@PagerFragmentAdapter.items[i] as PagerIntro).title,
                        "ARG_BOTTOM" to (this@PagerFragmentAdapter.items[i] as PagerIntro).text,
                        "ARG_DRAWABLE" to (this@PagerFragmentAdapter.items[i] as PagerIntro).drawable
                    )
                }
            }
        }

    }

    // 0 shows banners, 1 shows intro pages
    val mode: Int
    /**
     * The list is typed as List<*> so either constructor's list fits. The element type is known
     * only through mode.
     */
    val items: List<*>
}
