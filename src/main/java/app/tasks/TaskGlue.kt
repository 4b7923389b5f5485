package app.tasks

import android.content.Context

/*
 * The library-internal types that CatalogActionHandler's and GroupBindRunnable's modes name (the
 * event uploader's retry, the player's position event, a share result). Nothing hands these
 * classes to those libraries, so each type only declares the members that the modes read.
 */

/** An event handed to each listener. */
interface ListenerEvent {
    fun invoke(o: Any?)
}

interface PlayerPosition

interface PlayerListener {
    fun onPositionChanged(reason: Int, oldPosition: PlayerPosition, newPosition: PlayerPosition)
}

/** Work run while the guard is held. */
interface GuardedTask {
    fun execute(): Any?
}

/** Told of an activity result. */
interface ResultCallback {
    fun onResult(o: Any?)
}

interface DeliveryTarget

/** Runs work while holding its lock. */
interface LockedStore {
    fun runGuarded(task: Any): Any?
}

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
