package pending

import app.dispatch.PendingOwner
import app.dispatch.ResultListener

/*
 * Library-internal types that CallbackRunner names from this package (PendingTask); see CallbackRunnerGlue.kt.
 */

/** A result waiting to be handed to its listener once. */
interface PendingTask {
    var finished: Boolean
    val listener: ResultListener?
    val value: Any?
    val owner: PendingOwner
}
