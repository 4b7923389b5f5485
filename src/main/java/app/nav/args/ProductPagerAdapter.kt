/*
 * Backs a ViewPager2 in one of two modes chosen by the constructor. In the first, each item of an
 * array of ordered items is shown in a new zoom fragment. In the second, it shows a growing list
 * of comments-and-reviews fragments filled through addFragment. createFragment and getItemCount
 * branch on the same mode and cast items to the matching type.
 */
package app.nav.args

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.jallarel.app.model.source.local.entity.order.OrderedItemsItem
import com.jallarel.app.view.social.CommentsAndReviewsFragment

class ProductPagerAdapter : FragmentStateAdapter {
    private val mode: Int
    val items: Any?

    constructor(fragment: Fragment, items: Array<out OrderedItemsItem>?) : super(fragment) {
        mode = 0
        this.items = items
    }

    /**
     * The activity must be non-null; otherwise the !! throws before the adapter exists.
     */
    constructor(activity: FragmentActivity?) : super(activity!!.supportFragmentManager, activity.lifecycle) {
        mode = 1
        items = ArrayList<Fragment>()
    }

    @Suppress("UNCHECKED_CAST")
    override fun createFragment(position: Int): Fragment {
        return when (mode) {
            0 -> {
                // In this mode a null array throws here and in getItemCount.
                val array = (items as Array<OrderedItemsItem>?)!!
                ZoomedProductFragment().apply {
                    // The item is changed in place before it is parceled, so the array keeps the
                    // new URL: "shoe_blur.jpg" becomes "shoe.jpg", and "blur-1.jpg" becomes
                    // "normal-1.jpg".
                    arguments = Bundle().apply {
                        // Swap the blurred image for the normal one
                        array[position].also { it.imageUrl = it.imageUrl.replace("_blur", "").replace("blur", "normal") }
                            .let { putParcelable("product_details", it) }
                    }
                }
            }

            else -> {
                val list = items as ArrayList<CommentsAndReviewsFragment>
                // Returns the stored instance itself, so each position maps to the fragment added
                // at that index.
                list[position]
            }
        }
    }

    override fun getItemCount(): Int {
        return when (mode) {
            0 -> (items as Array<OrderedItemsItem>?)!!.size
            else -> (items as ArrayList<CommentsAndReviewsFragment>).size
        }
    }

    fun addFragment(fragment: CommentsAndReviewsFragment) {
        // Works only on an adapter built from an activity; in the array mode the cast throws
        // ClassCastException.
        val list = items as ArrayList<CommentsAndReviewsFragment>
        list.add(fragment)
    }
}
