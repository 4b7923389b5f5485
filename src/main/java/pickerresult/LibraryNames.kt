package pickerresult

// The names that this package's importers give the library classes they use.
typealias ViewStateListener = gun0912.tedimagepicker.builder.listener.OnSelectedListener
