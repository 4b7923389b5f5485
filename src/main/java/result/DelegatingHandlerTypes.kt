package result

import network.ApiResponse

/*
 * Library-internal types that DelegatingHandler names from this package (ResultHolder); see DelegatingHandlerGlue.kt.
 */

/** The stream item that stands for one response; [response] is null when it stands for a failure. */
class ResultHolder(val kind: Int, val response: ApiResponse? = null)
