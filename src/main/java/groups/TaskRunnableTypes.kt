package groups

/*
 * Library-internal types that TaskRunnable names from this package (ChatGroup, ChatError, ChatResultHandler); see TaskRunnableGlue.kt.
 */

interface ChatGroup

interface ChatError

interface ChatResultHandler {
    fun onResult(index: Int, group: ChatGroup?, error: ChatError?)
}
