package schedulers

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

object RxSchedulers {
    /** The I/O scheduler that requests are subscribed on. */
    @JvmStatic
    val io: Scheduler get() = Schedulers.io()

    /** The same I/O scheduler, under the name some callers give it. */
    @JvmStatic
    val IO: Scheduler get() = Schedulers.io()

    /** The computation scheduler, for work off the main thread that waits on no I/O. */
    @JvmStatic
    val background: Scheduler get() = Schedulers.computation()
}
