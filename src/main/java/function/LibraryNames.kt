package function

// The names that this package's importers give the library classes they use.
typealias Mapper<T1, T2> = java.util.function.Function<T1, T2>
