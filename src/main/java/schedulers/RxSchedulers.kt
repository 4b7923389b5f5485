package schedulers

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

object RxSchedulers {
    /** The I/O scheduler that requests are subscribed on. */
    @JvmStatic
    val io: Scheduler get() = Schedulers.io()
}
