package workqueue

// The names that this package's importers give the library classes they use.
typealias WorkScheduler = androidx.work.WorkManager
