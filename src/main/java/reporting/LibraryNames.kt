package reporting

// The names that this package's importers give the library classes they use.
typealias StateListHolder = com.google.firebase.crashlytics.FirebaseCrashlytics
