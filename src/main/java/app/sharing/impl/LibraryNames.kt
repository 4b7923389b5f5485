package app.sharing.impl

// The names that this package's importers give the library classes they use.
typealias DefaultShareHelper = com.facebook.internal.CallbackManagerImpl
