package taskexecutor

import kotlinx.coroutines.CoroutineDispatcher

/*
 * Library-internal types that CallbackRunner names from this package (WorkTaskExecutor); see CallbackRunnerGlue.kt.
 */

interface WorkTaskExecutor {
    val taskCoroutineDispatcher: CoroutineDispatcher
}
