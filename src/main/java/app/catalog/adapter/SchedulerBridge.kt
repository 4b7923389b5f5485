package app.catalog.adapter

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executor

/*
 * The repositories answer with RxJava 2 observables, and some screens name RxJava 3 schedulers:
 * the RxJava 2 scheduler runs each task on the given RxJava 3 one.
 */
internal fun <T> Observable<T>.subscribeOn(scheduler: io.reactivex.rxjava3.core.Scheduler): Observable<T> =
    subscribeOn(Schedulers.from(Executor { scheduler.scheduleDirect(it) }))

internal fun <T> Observable<T>.observeOn(scheduler: io.reactivex.rxjava3.core.Scheduler): Observable<T> =
    observeOn(Schedulers.from(Executor { scheduler.scheduleDirect(it) }))
