/*
 * Page-change callback that resets a banner ViewPager2's horizontal padding each time a page is
 * selected, with the shape chosen by type: 0 for a BannerPagerHolder in a GroupsAdapter with
 * BannerListData, any other value for a BannerViewHolder in a SearchAdapter with a List. Both
 * branches use the same rule: the first page gets 4 left and 24 right, the last page 12 and 16,
 * any other page 8 and 20, each passed through ViewUtils.dpToPx with the adapter's context.
 */
package app.group.ui;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.catalog.adapter.BannerViewHolder;
import app.catalog.adapter.SearchAdapter;

import com.jallarel.app.model.source.local.entity.BannerListData;

import java.util.List;

public final class PagePaddingCallback extends ViewPager2.OnPageChangeCallback {
    /**
     * The holder, adapter and data must match the type's branch; a mismatch throws
     * ClassCastException on the first page selection, not at construction.
     */
    public final int type;
    public final RecyclerView.ViewHolder holder;
    public final RecyclerView.Adapter owner;
    public final Object data;

    public PagePaddingCallback(RecyclerView.ViewHolder viewHolder, RecyclerView.Adapter adapter, Object obj, int i) {
        this.type = i;

        this.holder = viewHolder;
        this.owner = adapter;
        this.data = obj;
    }

    @Override
    public final void onPageSelected(int i) {
        switch (this.type) {
            // Type 0 expects a BannerPagerHolder, a GroupsAdapter and a BannerListData.
            case 0:
                BannerPagerHolder bannerPagerHolder = (BannerPagerHolder) this.holder;

                GroupsAdapter groupAdapter = (GroupsAdapter) this.owner;

                // The first-page test runs before the last-page test, so with a single banner page
                // 0 gets the first-page padding of 4 and 24.
                if (i == 0) {
                    ((ViewPager2) bannerPagerHolder.binding.fifth).setPadding(com.jallarel.app.view.ViewUtils.dpToPx(4, groupAdapter.context), 0, com.jallarel.app.view.ViewUtils.dpToPx(24, groupAdapter.context), 0);

                    return;
                } else {
                    // With five banners page 4 is the last; an empty list makes the target -1,
                    // which no selected page matches.
                    if (i == ((BannerListData) this.data).getBannerListData().size() - 1) {
                        ((ViewPager2) bannerPagerHolder.binding.fifth).setPadding(com.jallarel.app.view.ViewUtils.dpToPx(12, groupAdapter.context), 0, com.jallarel.app.view.ViewUtils.dpToPx(16, groupAdapter.context), 0);

                        return;
                    }

                    ((ViewPager2) bannerPagerHolder.binding.fifth).setPadding(com.jallarel.app.view.ViewUtils.dpToPx(8, groupAdapter.context), 0, com.jallarel.app.view.ViewUtils.dpToPx(20, groupAdapter.context), 0);

                    return;
                }
            default:
                BannerViewHolder bannerViewHolder = (BannerViewHolder) this.holder;

                SearchAdapter searchAdapter = (SearchAdapter) this.owner;

                if (i == 0) {
                    ((ViewPager2) bannerViewHolder.binding.fifth).setPadding(com.jallarel.app.view.ViewUtils.dpToPx(4, searchAdapter.context), 0, com.jallarel.app.view.ViewUtils.dpToPx(24, searchAdapter.context), 0);
                } else {
                    // Here the data is read as a plain List, so its size alone decides which page
                    // counts as last.
                    if (i == ((List) this.data).size() - 1) {
                        ((ViewPager2) bannerViewHolder.binding.fifth).setPadding(com.jallarel.app.view.ViewUtils.dpToPx(12, searchAdapter.context), 0, com.jallarel.app.view.ViewUtils.dpToPx(16, searchAdapter.context), 0);
                    } else {
                        ((ViewPager2) bannerViewHolder.binding.fifth).setPadding(com.jallarel.app.view.ViewUtils.dpToPx(8, searchAdapter.context), 0, com.jallarel.app.view.ViewUtils.dpToPx(20, searchAdapter.context), 0);
                    }
                }

                return;
        }
    }
}
