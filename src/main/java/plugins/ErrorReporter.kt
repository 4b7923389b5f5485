package plugins

import io.reactivex.plugins.RxJavaPlugins

/** Reports an error that no stream can deliver, through RxJava's error handler. */
object ErrorReporter {
    @JvmStatic
    fun report(error: Throwable) = RxJavaPlugins.onError(error)
}
