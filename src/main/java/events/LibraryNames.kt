package events

// The names that this package's importers give the library classes they use.
typealias EventLogger = com.facebook.appevents.AppEventsLogger
typealias EventObserver<T1> = androidx.lifecycle.Observer<T1>
typealias UserDataStorage = com.facebook.appevents.UserDataStore
