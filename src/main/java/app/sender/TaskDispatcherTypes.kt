package app.sender

/*
 * Library-internal types that TaskDispatcher names from this package (ForcedSender); see TaskDispatcherGlue.kt.
 */

interface ForcedSender {
    val transport: Any?
}
