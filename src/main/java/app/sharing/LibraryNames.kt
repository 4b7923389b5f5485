package app.sharing

// The names that this package's importers give the library classes they use.
typealias ShareHelper = com.facebook.CallbackManager
