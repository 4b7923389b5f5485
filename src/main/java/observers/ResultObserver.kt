package observers

import io.reactivex.SingleObserver
import io.reactivex.observers.DisposableObserver

/**
 * Base of the app's request observers: one object that an Observable (onNext) or a Single
 * (onSuccess) request can be subscribed with. The int told the two uses apart; both are served.
 */
abstract class ResultObserver<T>(kind: Int) : DisposableObserver<T>(), SingleObserver<T>
