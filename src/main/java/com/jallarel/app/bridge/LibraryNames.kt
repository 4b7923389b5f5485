package com.jallarel.app.bridge

// The names that this package's importers give the library classes they use.
typealias FragmentInjector = dagger.android.support.AndroidSupportInjection
