package d3

import com.facebook.internal.LockOnGetVariable

// The names that this package's importers give the library classes they use.
typealias M_2 = LockOnGetVariable<Any?>
