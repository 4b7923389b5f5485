package app.rx

import io.reactivex.SingleObserver
import io.reactivex.observers.DisposableObserver

/**
 * Disposable observer for both an Observable and a Single; the flag tells which one it is made
 * for. Subclasses override only the callbacks they handle.
 */
abstract class RxObserver<T : Any>(val forObservable: Boolean) : DisposableObserver<T>(), SingleObserver<T> {
    override fun onNext(value: T) {}

    override fun onSuccess(value: T) {}

    override fun onComplete() {}
}
