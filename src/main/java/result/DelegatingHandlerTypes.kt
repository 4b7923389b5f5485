package result

/*
 * Library-internal types that DelegatingHandler names from this package (ResultHolder); see DelegatingHandlerGlue.kt.
 */

/** The stream item that stands for one response. */
class ResultHolder(val kind: Int)
