package rxutil

// The names that this package's importers give the library classes they use.
typealias DisposableContainer = io.reactivex.disposables.CompositeDisposable
