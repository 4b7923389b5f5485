package app.catalog.adapter;

/** The search result row's view type, which ScopeClickListener type 3 reads (0, as the other row holders' types). */
public final class SearchResultHolder {
    public static final int RESULT_TYPE = 0;
}
