package workrequest

// The names that this package's importers give the library classes they use.
typealias PeriodicWorkBuilder = androidx.work.OneTimeWorkRequest.Builder
