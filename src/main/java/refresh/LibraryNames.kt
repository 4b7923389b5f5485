package refresh

// The names that this package's importers give the library classes they use.
typealias RefreshCallback = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
