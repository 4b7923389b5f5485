package pickerres

// The names that this package's importers give the library classes they use.
typealias PickerDimens = gun0912.tedimagepicker.R.dimen
