package inject

// The names that this package's importers give the library classes they use.
typealias ReceiverInjector = injection.ViewModelComponent
