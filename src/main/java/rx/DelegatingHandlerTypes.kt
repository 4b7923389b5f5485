package rx

import disposables.DisposableHandle

/*
 * Library-internal types that DelegatingHandler names from this package (StreamObserver); see DelegatingHandlerGlue.kt.
 */

interface StreamObserver {
    fun onSubscribe(disposable: DisposableHandle?) {}
    fun onNext(value: Any?) {}
    fun onError(e: Throwable?) {}
    fun onComplete() {}
}
