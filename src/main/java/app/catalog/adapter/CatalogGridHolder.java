package app.catalog.adapter;

/** The catalog grid row's view type, which ScopeClickListener type 1 reads (0, as BrandCatalogViewHolder.VIEW_TYPE). */
public final class CatalogGridHolder {
    public static final int VIEW_TYPE = 0;
}
