package disposables

import io.reactivex.disposables.Disposable

/*
 * Library-internal types that DelegatingHandler names from this package (DisposableHandle); see DelegatingHandlerGlue.kt.
 */

typealias DisposableHandle = Disposable
