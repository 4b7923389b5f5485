package io.reactivex.internal.operators.single

import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleSource

/** RxJava's observe-on operator for a Single, under the short name the cart's listeners call; tag is unused. */
fun <T> b_2(source: SingleSource<T>, scheduler: Scheduler, tag: Int): Single<T> = Single.wrap(source).observeOn(scheduler)
