package androidx.lifecycle

// The names that this package's importers give the library classes they use.
typealias Y_2 = androidx.lifecycle.ViewModelStoreOwner
typealias n_2 = androidx.lifecycle.LifecycleOwner
typealias C_2 = androidx.lifecycle.MutableLiveData<Any?>
