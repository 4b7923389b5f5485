package androidx.appcompat.widget

// The names that this package's importers give the library classes they use.
typealias H0_2 = androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener
typealias o1_2 = androidx.appcompat.widget.Toolbar.OnMenuItemClickListener
