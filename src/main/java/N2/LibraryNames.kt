package N2

// The names that this package's importers give the library classes they use.
typealias g_2 = com.facebook.appevents.AppEventsLogger
