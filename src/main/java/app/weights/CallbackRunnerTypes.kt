package app.weights

import app.dispatch.VideoOutputHolder

/*
 * Library-internal types that CallbackRunner names from this package (ChatComponent); see CallbackRunnerGlue.kt.
 */

/** A surface listener and its player. */
interface ChatComponent {
    val player: VideoOutputHolder
}
