package cache

/*
 * Library-internal types that DelegatingHandler names from this package (Builder); see DelegatingHandlerGlue.kt.
 */

/** A pooled builder. */
class Builder
