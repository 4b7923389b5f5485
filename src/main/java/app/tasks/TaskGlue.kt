package app.tasks

import android.content.Context
import app.delivery.DeliveryTarget

/*
 * The library-internal types that CatalogActionHandler's and GroupBindRunnable's modes name (the
 * event uploader's retry, the player's position event, a share result). Nothing hands these
 * classes to those libraries, so each type only declares the members that the modes read.
 */

interface DeliveryScheduler {
    fun schedule(target: DeliveryTarget, attempt: Int, force: Boolean)
}

/** The uploader: its context, store, guard and scheduler, and the delivery of one target. */
interface MainActivityClickListener {
    val context: Context
    val store: Any
    val guard: Any?
    val scheduler: DeliveryScheduler
    fun deliver(target: DeliveryTarget, attempt: Int)
}
