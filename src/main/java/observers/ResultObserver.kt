package observers

import app.rx.RxObserver

/**
 * A disposable subscriber whose outcome needs no handling unless a subclass gives it; kind tells
 * the call sites apart.
 */
open class ResultObserver<T : Any>(kind: Int) : RxObserver<T>(true) {

    override fun onError(e: Throwable) {}
}
