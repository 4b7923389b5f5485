/*
 * Applies coin request results to CoinViewModel: kind 0 handles the balance, kind 1 the history
 * and any other kind the purchase transactions. Every branch clears loading first. Each value, and
 * each error message, is set on its LiveData and then null is posted, so current observers see it
 * once and the field returns to null afterwards.
 */
package app.viewmodel.support

import app.ui.helpers.NetErrorObserver
import com.jallarel.app.model.source.local.entity.BaseEntity
import com.jallarel.app.model.source.local.entity.BaseEntityWList
import com.jallarel.app.model.source.local.entity.accounts.CoinBalanceEntity
import com.jallarel.app.model.source.local.entity.accounts.CoinPurchaseEntity
import com.jallarel.app.model.source.local.entity.NetError
import com.squareup.moshi.Moshi

/** [kind] selects which request's result this callback handles. */
class CoinBalanceCallback(
    val coinViewModel: CoinViewModel,
    moshi: Moshi,
    val kind: Int
) : NetErrorObserver(moshi) {
    override fun onNetError(e: NetError) {
        // All three branches are identical: whatever the kind, a failure clears loading and passes
        // the message through coinError once.
        when (kind) {
            0 -> {
                coinViewModel.loading.postValue(false)
                coinViewModel.coinError.value = e.message
                coinViewModel.coinError.postValue(null)
            }
            1 -> {
                coinViewModel.loading.postValue(false)
                coinViewModel.coinError.value = e.message
                coinViewModel.coinError.postValue(null)
            }
            else -> {
                coinViewModel.loading.postValue(false)
                coinViewModel.coinError.value = e.message
                coinViewModel.coinError.postValue(null)
            }
        }
    }

    /**
     * Kind 0 reads it.error; when the flag is set, its message goes to coinError instead of the
     * balance being published.
     */
    override fun onSuccess(o: Any) {
        when (kind) {
            0 -> {
                (o as BaseEntity<*>).let {
                    coinViewModel.loading.postValue(false)
                    if (it.error) {
                        coinViewModel.coinError.value = it.message
                        coinViewModel.coinError.postValue(null)
                    } else {
                        coinViewModel.coinBalance.value = it.data as CoinBalanceEntity?
                        coinViewModel.coinBalance.postValue(null)
                    }
                }
            }
            1 -> {
                (o as BaseEntityWList<*>).let {
                    coinViewModel.loading.postValue(false)
                    // Kind 1 publishes the list as it stands; its data is not cast, so coinHistory
                    // holds it as Any?.
                    coinViewModel.coinHistory.value = it.data
                    coinViewModel.coinHistory.postValue(null)
                }
            }
            else -> {
                (o as BaseEntityWList<*>).let {
                    coinViewModel.loading.postValue(false)
                    // The cast to List<CoinPurchaseEntity>? is unchecked at run time, so only the
                    // list itself is checked here, not its elements.
                    coinViewModel.coinTransactions.value = it.data as List<CoinPurchaseEntity>?
                    coinViewModel.coinTransactions.postValue(null)
                }
            }
        }
    }
}
