/*
 * Click listener whose reaction is fixed by the type given at construction; onClick switches on
 * it, and type 6 hands the clicked view to ScopeChangeAdapter.b.
 */
package app.group.ui;

import android.view.View;

import com.beldetro.chatuikit.groupmembers.ScopeChangeAdapter;

public final class ScopeClickListener implements View.OnClickListener {
    /**
     * Set once per instance, so a given listener object always takes the same branch.
     */
    public final int type;

    public ScopeClickListener(int i) {
        this.type = i;
    }

    private final void onScopeTapped(View view) {
    }

    @Override
    public final void onClick(View view) {
        // Types below 0 or above 6 fall to default and return without acting.
        switch (this.type) {
            case 0:
                int i = SocialCatalogViewHolder.socialCatalogType;
                return;
            case 1:
                int i2 = app.catalog.adapter.CatalogGridHolder.VIEW_TYPE;
                return;
            case 2:
                int i3 = app.catalog.adapter.CardViewHolder.DEFAULT_TYPE;
                return;
            case 3:
                int i4 = app.catalog.adapter.SearchResultHolder.RESULT_TYPE;
                return;
            case 4:
                int i5 = app.listing.ListingViewHolder.LISTING_TYPE;
                return;
            case 5:
                int i6 = app.nav.args.ViewHolderWithViewModel.MODEL_TYPE;
                return;
            case 6:
                ScopeChangeAdapter.b(view);
                return;
            default:
                return;
        }
    }
}
