package permission

// The names that this package's importers give the library classes they use.
typealias PermissionRequester = com.tbruyelle.rxpermissions2.RxPermissions
