package time

/*
 * Library-internal types that DelegatingHandler names from this package (Clock); see DelegatingHandlerGlue.kt.
 */

interface Clock
