package app.pager.indicator

import android.database.DataSetObserver
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator
import com.tbuonomo.viewpagerdotsindicator.OnPageChangeListenerHelper

/*
 * The attacher of a dots indicator to its pager (the served dots indicator 4.2 has no attacher
 * package): the pager that the indicator follows (a), the pager's adapter (b), and the adapter
 * observer that redraws the dots when the pages change (c).
 */
abstract class DotsIndicatorAttacher {
    abstract fun a(attachable: Any, pagerAdapter: Any): BaseDotsIndicator.Pager
    abstract fun b(attachable: Any): Any?
    abstract fun c(attachable: Any, adapter: Any, observerWrapper: () -> Unit)

    /** Makes [indicator] follow [attachable], which must already have its adapter. */
    fun attach(indicator: BaseDotsIndicator, attachable: Any) {
        val adapter = b(attachable)
            ?: throw IllegalStateException("Please set an adapter to the view pager before initializing the dots indicator")
        c(attachable, adapter) { indicator.post { indicator.refreshDots() } }
        indicator.pager = a(attachable, adapter)
        indicator.refreshDots()
    }
}

/** Tells [onChanged] of any change of a RecyclerView adapter's items. */
class AdapterDataObserverWrapper(val onChanged: () -> Unit, val kind: Int) : RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        onChanged.invoke()
    }
}

/** Tells [onChanged] of any change of a ViewPager adapter's pages. */
class DataSetObserverWrapper(val onChanged: () -> Unit, val kind: Int) : DataSetObserver() {
    override fun onChanged() {
        onChanged.invoke()
    }
}

/** A pager that a dots indicator follows: empty when it has no pages. */
abstract class PagerWrapper : BaseDotsIndicator.Pager {
    override val isNotEmpty: Boolean get() = count > 0
    override val isEmpty: Boolean get() = count == 0
}

/** A ViewPager2 as the pager that a dots indicator follows. */
class PagerWrapperViewPager2(val pager: ViewPager2, val kind: Int) : PagerWrapper() {
    private var callback: ViewPager2.OnPageChangeCallback? = null

    override val currentItem: Int get() = pager.currentItem
    override val count: Int get() = pager.adapter?.itemCount ?: 0
    override fun setCurrentItem(item: Int, smoothScroll: Boolean) = pager.setCurrentItem(item, smoothScroll)

    override fun removeOnPageChangeListener() {
        callback?.let { pager.unregisterOnPageChangeCallback(it) }
    }

    override fun addOnPageChangeListener(onPageChangeListenerHelper: OnPageChangeListenerHelper) {
        callback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                onPageChangeListenerHelper.onPageScrolled(position, positionOffset)
            }
        }.also { pager.registerOnPageChangeCallback(it) }
    }
}

/** A ViewPager as the pager that a dots indicator follows. */
class PagerWrapperVP(val pager: ViewPager) : PagerWrapper() {
    private var listener: ViewPager.OnPageChangeListener? = null

    override val currentItem: Int get() = pager.currentItem
    override val count: Int get() = pager.adapter?.count ?: 0
    override fun setCurrentItem(item: Int, smoothScroll: Boolean) = pager.setCurrentItem(item, smoothScroll)

    override fun removeOnPageChangeListener() {
        listener?.let { pager.removeOnPageChangeListener(it) }
    }

    override fun addOnPageChangeListener(onPageChangeListenerHelper: OnPageChangeListenerHelper) {
        listener = object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                onPageChangeListenerHelper.onPageScrolled(position, positionOffset)
            }
        }.also { pager.addOnPageChangeListener(it) }
    }
}
