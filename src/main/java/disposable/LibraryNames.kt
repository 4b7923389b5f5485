package disposable

// The names that this package's importers give the library classes they use.
typealias DisposableBag = io.reactivex.rxjava3.disposables.CompositeDisposable
