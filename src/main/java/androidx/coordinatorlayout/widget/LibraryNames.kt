package androidx.coordinatorlayout.widget

// The names that this package's importers give the library classes they use.
typealias c_2 = androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams
