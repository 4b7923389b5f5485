package app.transport

import com.google.android.datatransport.runtime.TransportContext

/*
 * Library-internal types that TaskDispatcher names from this package (TransportHost, TransportWrapper); see TaskDispatcherGlue.kt.
 */

typealias TransportHost = com.google.android.datatransport.runtime.TransportRuntime

interface TransportWrapper {
    val transportContext: TransportContext
}
