package catalogsearch

/** The catalog search list's scroll listener is the search screens' one (kind 0: catalog search). */
typealias GroupScrollListener = adapter.EndlessScrollListener
