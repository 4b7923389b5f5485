package tasks

// The names that this package's importers give the library classes they use.
typealias Task = java.lang.Runnable
