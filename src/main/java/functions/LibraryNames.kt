package functions

// The names that this package's importers give the library classes they use.
typealias Function22<T1, T2, T3> = kotlin.jvm.functions.Function2<T1, T2, T3>
