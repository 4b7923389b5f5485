package scheduling

// The names that this package's importers give the library classes they use.
typealias BackgroundSchedulers = schedulers.RxSchedulers
