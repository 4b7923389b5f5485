package app.reactive

// The names that this package's importers give the library classes they use.
typealias EventStream<T1> = io.reactivex.Observable<T1>
