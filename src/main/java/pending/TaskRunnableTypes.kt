package pending

/*
 * Library-internal types that TaskRunnable names from this package (PendingResult); see TaskRunnableGlue.kt.
 */

interface PendingResult {
    val index: Int
    val item: Any?
}
