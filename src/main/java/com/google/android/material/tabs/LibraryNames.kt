package com.google.android.material.tabs

// The names that this package's importers give the library classes they use.
typealias b_2 = com.google.android.material.tabs.TabLayout.Tab
