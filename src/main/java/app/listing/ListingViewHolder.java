package app.listing;

/** The listing row's view type, which ScopeClickListener type 4 reads (0, as the other row holders' types). */
public final class ListingViewHolder {
    public static final int LISTING_TYPE = 0;
}
