package androidx.fragment.app

// The names that this package's importers give the library classes they use.
typealias D_2 = androidx.fragment.app.Fragment
typealias k0 = androidx.fragment.app.FragmentPagerAdapter
