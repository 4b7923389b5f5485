package app.callback

/** Receives the result of a call run off the caller's thread (null when the call failed). */
typealias ReplyCallback = androidx.core.util.Consumer<Any?>
