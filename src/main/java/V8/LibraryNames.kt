package V8

// The names that this package's importers give the library classes they use.
typealias i<T1> = io.reactivex.Observable<T1>
typealias o_2<T1> = io.reactivex.Single<T1>
