package Y8

// The names that this package's importers give the library classes they use.
typealias a_2 = io.reactivex.disposables.CompositeDisposable
