package app.binding

// The names that this package's importers give the library classes they use.
typealias LayoutBinding = androidx.viewbinding.ViewBinding
