package app.rx

import io.reactivex.Observer
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.DisposableHelper
import java.util.concurrent.atomic.AtomicReference

/**
 * Base of the app's disposable Rx subscribers. With isObservable true a subclass takes an
 * Observable's items (onNext, onComplete), otherwise a Single's value (onSuccess). Disposing it
 * cancels the subscription.
 */
abstract class RxObserver<T : Any>(val isObservable: Boolean) : Observer<T>, SingleObserver<T>, Disposable {

    private val upstream = AtomicReference<Disposable>()

    override fun onSubscribe(d: Disposable) {
        DisposableHelper.setOnce(upstream, d)
    }

    override fun onNext(value: T) {}

    override fun onComplete() {}

    override fun onSuccess(value: T) {}

    override fun dispose() {
        DisposableHelper.dispose(upstream)
    }

    override fun isDisposed(): Boolean = upstream.get() === DisposableHelper.DISPOSED
}
