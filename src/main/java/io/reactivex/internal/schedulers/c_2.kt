package io.reactivex.internal.schedulers

/** RxJava's executor worker, under the short name the app's task runnable casts to. */
typealias c_2 = ExecutorScheduler.ExecutorWorker
