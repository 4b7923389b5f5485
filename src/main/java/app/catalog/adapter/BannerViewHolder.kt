package app.catalog.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.common.StateHolder
import com.jallarel.app.model.source.local.entity.BannerList
import app.group.ui.PagerFragmentAdapter
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator

/**
 * The search feed's banner section (SearchAdapter): a pager of banner pages with its dots, set up
 * as the group feed's BannerPagerHolder sets up its own.
 */
class BannerViewHolder(val owner: SearchAdapter, @JvmField val binding: StateHolder) :
    RecyclerView.ViewHolder(binding.first as ConstraintLayout) {
    val items = ArrayList<BannerList>()
    val adapter = PagerFragmentAdapter(owner.parentFragment, items)

    init {
        val pager = binding.fifth as ViewPager2
        pager.adapter = adapter
        pager.offscreenPageLimit = 2
        (binding.second as SpringDotsIndicator).setViewPager2(pager)
    }
}
