package ui

// The names that this package's importers give the library classes they use.
typealias UiSchedulers = mainthread.MainThreadSchedulers
