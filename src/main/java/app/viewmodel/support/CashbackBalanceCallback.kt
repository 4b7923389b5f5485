/*
 * Applies the results of CashbackViewModel's requests to its LiveData: kind 0 handles the balance
 * response and any other kind handles a history list. Both network failures and responses flagged
 * as errors are shown by setting error to the message and then posting null. The message therefore
 * reaches current observers once, and the field then returns to null.
 */
package app.viewmodel.support

import app.ui.helpers.NetErrorObserver
import com.jallarel.app.model.source.local.entity.BaseEntity
import com.jallarel.app.model.source.local.entity.BaseEntityWList
import com.jallarel.app.model.source.local.entity.NetError
import com.jallarel.app.model.source.local.entity.accounts.CashbackBalanceEntity
import com.squareup.moshi.Moshi

/** [kind] selects which request's result this callback handles. */
class CashbackBalanceCallback(
    val cashbackViewModel: CashbackViewModel,
    moshi: Moshi, val kind: Int
) : NetErrorObserver(moshi) {
    override fun onNetError(e: NetError) {
        // Both branches do the same thing, so the kind does not change how a network failure is
        // shown.
        when (kind) {
            0 -> {
                cashbackViewModel.loading.postValue(false)
                cashbackViewModel.error.value = e.message
                cashbackViewModel.error.postValue(null)
            }
            else -> {
                cashbackViewModel.loading.postValue(false)
                cashbackViewModel.error.value = e.message
                cashbackViewModel.error.postValue(null)
            }
        }
    }

    /**
     * Both paths check it.error and report the message instead of publishing data.
     */
    override fun onSuccess(o: Any) {
        when (kind) {
            0 -> {
                (o as BaseEntity<*>).let {
                    cashbackViewModel.loading.postValue(false)
                    if (it.error) {
                        cashbackViewModel.error.value = it.message
                        cashbackViewModel.error.postValue(null)
                        // This return leaves onSuccess itself, not just the let block, so the
                        // balance is left untouched on an error.
                        return
                    }
                    // Unlike cashbackHistory, the balance is only set and not followed by posting
                    // null.
                    cashbackViewModel.cashbackBalance.value = it.data as CashbackBalanceEntity?
                }
            }
            else -> {
                (o as BaseEntityWList<*>).let {
                    cashbackViewModel.loading.postValue(false)
                    if (it.error) {
                        cashbackViewModel.error.value = it.message
                        cashbackViewModel.error.postValue(null)
                        return
                    }
                    // The history is set for current observers and then null is posted, so
                    // afterwards cashbackHistory no longer holds the list.
                    @Suppress("UNCHECKED_CAST")
                    cashbackViewModel.cashbackHistory.value = it.data
                    cashbackViewModel.cashbackHistory.postValue(null)
                }
            }
        }
    }
}
