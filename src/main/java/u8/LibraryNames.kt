package u8

// The names that this package's importers give the library classes they use.
typealias b_2 = com.tbruyelle.rxpermissions2.RxPermissions
