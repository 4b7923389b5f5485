package listeners

/*
 * Library-internal types that TaskRunnable names from this package (ChatListener); see TaskRunnableGlue.kt.
 */

interface ChatListener
