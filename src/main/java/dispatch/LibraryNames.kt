package dispatch

// The names that this package's importers give the library classes they use.
typealias GroupMemberViewModel = com.paytm.pgsdk.TransactionManager
typealias PaytmDispatcher = com.paytm.pgsdk.TransactionManager
