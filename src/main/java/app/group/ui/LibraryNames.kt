package app.group.ui

// The names that this package's importers give the library classes they use.
typealias Marker2 = screens.GroupRatingListener
