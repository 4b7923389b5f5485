package com.google.android.material.datepicker

// The names that this package's importers give the library classes they use.
typealias n_2<T1> = com.google.android.material.datepicker.MaterialDatePicker<T1>
