package com.google.android.material.timepicker

// The names that this package's importers give the library classes they use.
typealias i = com.google.android.material.timepicker.MaterialTimePicker
