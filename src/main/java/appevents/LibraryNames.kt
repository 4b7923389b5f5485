package appevents

// The names that this package's importers give the library classes they use.
typealias EventLogger = com.facebook.appevents.AppEventsLogger
