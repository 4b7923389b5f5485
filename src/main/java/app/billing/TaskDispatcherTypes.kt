package app.billing

/*
 * Library-internal types that TaskDispatcher names from this package (PurchaseHistoryManager, TransportLog); see TaskDispatcherGlue.kt.
 */

interface PurchaseHistoryManager {
    val purchases: List<Any?>
    fun queryPurchaseHistory(purchases: List<Any?>, onDone: Runnable)
}

object TransportLog {
    fun tagFor(name: String): String = "TRuntime.$name"
}
