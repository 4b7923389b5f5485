package binding

/*
 * Library-internal types that DelegatingHandler names from this package (PagerBinding); see DelegatingHandlerGlue.kt.
 */

interface PagerBinding {
    val viewPager: Any
}
