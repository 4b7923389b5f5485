package transaction

// The names that this package's importers give the library classes they use.
typealias PaytmStarter = com.paytm.pgsdk.TransactionManager
