package rx

// The names that this package's importers give the library classes they use.
typealias ReactiveSource<T1> = io.reactivex.SingleSource<T1>
typealias ResultEmitter<T1> = io.reactivex.SingleEmitter<T1>
