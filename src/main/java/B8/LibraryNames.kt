package B8

// The names that this package's importers give the library classes they use.
typealias c_2<T1> = dagger.internal.Factory<T1>
