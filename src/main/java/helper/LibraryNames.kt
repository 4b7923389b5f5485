package helper

// The names that this package's importers give the library classes they use.
typealias ShareHelper = com.tbruyelle.rxpermissions2.RxPermissions
