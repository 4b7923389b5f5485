package app.databinding

// The names that this package's importers give the library classes they use.
typealias CallRowBindingInflater = androidx.databinding.DataBindingUtil
