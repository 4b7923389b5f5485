/*
 * Holder for a GroupsAdapter banner row that, once at construction, sets a PagerFragmentAdapter
 * over the holder's pages list on the ViewPager2 in binding.fifth and links the dots indicator in
 * binding.second to that pager. PagePaddingCallback later reads binding.fifth from this holder to
 * change the pager's padding on each page selection.
 */
package app.group.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.common.StateHolder;
import app.pager.indicator.PagerDotsAttacher;

import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

import java.util.ArrayList;

public final class BannerPagerHolder extends RecyclerView.ViewHolder {
    public final GroupsAdapter owner;
    public final StateHolder binding;

    public final ArrayList pages;
    public final PagerFragmentAdapter adapter;

    public BannerPagerHolder(GroupsAdapter owner, StateHolder binding) {
        super((ConstraintLayout) binding.first);
        this.owner = owner;
        this.binding = binding;

        this.pages = new ArrayList();
        this.adapter = new PagerFragmentAdapter(owner.parentFragment, (ArrayList<com.jallarel.app.model.source.local.entity.BannerList>) this.pages);

        ViewPager2 pager = (ViewPager2) binding.fifth;

        pager.setAdapter(this.adapter);
        // ViewPager2 keeps up to two pages on each side of the current one created, not just the
        // visible page.
        pager.setOffscreenPageLimit(2);

        SpringDotsIndicator indicator = (SpringDotsIndicator) binding.second;

        new PagerDotsAttacher(0).attach(indicator, pager);
    }
}
