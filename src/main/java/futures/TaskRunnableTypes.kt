package futures

/*
 * Library-internal types that TaskRunnable names from this package (ReschedulingFuture); see TaskRunnableGlue.kt.
 */

typealias ReschedulingFuture = java.util.concurrent.Future<*>
