package app.result

// The names that this package's importers give the library classes they use.
typealias ResultLauncher<T1> = androidx.activity.result.ActivityResultLauncher<T1>
