package app.facebook.download

// The names that this package's importers give the library classes they use.
typealias DownloadTask = com.facebook.appevents.internal.FileDownloadTask
