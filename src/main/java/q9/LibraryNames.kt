package q9

// The names that this package's importers give the library classes they use.
typealias a_2<T1> = javax.inject.Provider<T1>
