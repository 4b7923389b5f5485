package payment

import android.os.Bundle

/**
 * Told how a payment transaction ended: its response bundle (STATUS TXN_SUCCESS, TXN_FAILURE or
 * PENDING), or that it was retried, closed, cancelled, resumed or dismissed without one.
 */
interface TransactionCallback {
    fun restorePaymentState(bundle: Bundle?)
    fun onRetry()
    fun onClose()
    fun onCancel()
    fun onResume()
    fun onDismiss()
}
