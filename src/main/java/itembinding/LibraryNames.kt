package itembinding

// The names that this package's importers give the library classes they use.
typealias ItemBinding = androidx.viewbinding.ViewBinding
