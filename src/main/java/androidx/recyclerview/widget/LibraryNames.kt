package androidx.recyclerview.widget

// The names that this package's importers give the library classes they use.
typealias B0_2 = androidx.recyclerview.widget.RecyclerView.ViewHolder
typealias V_2 = androidx.recyclerview.widget.PagerSnapHelper
typealias Y_2<T1> = androidx.recyclerview.widget.RecyclerView.Adapter<T1>
typealias e0_2 = androidx.recyclerview.widget.RecyclerView.ItemDecoration
typealias x0_2 = androidx.recyclerview.widget.RecyclerView.State
