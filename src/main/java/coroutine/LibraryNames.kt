package coroutine

// The names that this package's importers give the library classes they use.
typealias TaskContinuation<T1> = kotlinx.coroutines.CancellableContinuation<T1>
