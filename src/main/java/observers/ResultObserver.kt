package observers

import app.rx.RxObserver

/**
 * Subscriber of the app's network calls; kind 0 takes an Observable's items, any other kind a
 * Single's value.
 */
abstract class ResultObserver<T : Any>(kind: Int) : RxObserver<T>(kind == 0)
