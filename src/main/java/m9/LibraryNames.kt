package m9

// The names that this package's importers give the library classes they use.
typealias a_2<T1> = observers.ResultObserver<T1>
