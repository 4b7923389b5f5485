/*
 * Adapts a ViewPager2 (pagerType 0) or a classic ViewPager (any other value) for a dots indicator.
 * a wraps the pager, b reads its adapter, and c registers a change observer on that adapter.
 */
package app.pager.indicator

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator

class PagerDotsAttacher(val pagerType: Int) : DotsIndicatorAttacher() {
    /**
     * The casts throw ClassCastException when attachable does not match pagerType.
     */
    override fun a(attachable: Any, pagerAdapter: Any): BaseDotsIndicator.Pager {
        return when (pagerType) {
            0 -> PagerWrapperViewPager2(attachable as ViewPager2, 7)
            else -> PagerWrapperVP(attachable as ViewPager)
        }
    }

    override fun b(attachable: Any): Any? {
        return when (pagerType) {
            // Returns null when no adapter has been set on the pager.
            0 -> (attachable as ViewPager2).adapter
            else -> (attachable as ViewPager).adapter
        }
    }

    override fun c(attachable: Any, adapter: Any, observerWrapper: () -> Unit) {
        when (pagerType) {
            // A ViewPager2 adapter is a RecyclerView adapter and takes an AdapterDataObserver,
            // while a ViewPager's PagerAdapter takes a DataSetObserver; both wrappers carry
            // observerWrapper.
            0 -> (adapter as RecyclerView.Adapter<*>).registerAdapterDataObserver(
                AdapterDataObserverWrapper(
                    observerWrapper,
                    2
                )
            )

            else -> (adapter as androidx.viewpager.widget.PagerAdapter).registerDataSetObserver(
                DataSetObserverWrapper(
                    observerWrapper,
                    4
                )
            )
        }
    }
}
