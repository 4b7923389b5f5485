package helpers

// The names that this package's importers give the library classes they use.
typealias DialogHelper = com.facebook.appevents.AppEventsLogger
