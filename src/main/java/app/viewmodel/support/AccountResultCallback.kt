/*
 * Turns the result of one account request into updates on AccountViewModel's LiveData, with the
 * kind chosen at construction naming the request and the fields it updates. Kinds 0 to 8 share the
 * loading flag and accountError, while kind 9, kind 10 and any other kind use submitting and
 * errorMessage. On success each branch clears its flag, then posts the response's message when its
 * error flag is set or publishes the data to that kind's field; postState then receives the kind
 * and the whole response. On a network error postState receives the kind and the message first,
 * before the flag is cleared.
 */
package app.viewmodel.support

import app.ui.helpers.NetErrorObserver
import com.jallarel.app.model.source.local.entity.BaseEntity
import com.jallarel.app.model.source.local.entity.BaseEntityWList
import com.jallarel.app.model.source.local.entity.BaseEntityWNullList
import com.jallarel.app.model.source.local.entity.BooleanAndString
import com.jallarel.app.model.source.local.entity.CodDepositData
import com.jallarel.app.model.source.local.entity.GroupUserCount
import com.jallarel.app.model.source.local.entity.NetError
import com.jallarel.app.model.source.local.entity.PaymentOptions
import com.jallarel.app.viewmodel.account.AccountViewModel
import com.squareup.moshi.Moshi
import java.util.ArrayList

/** [kind] selects which request's result this callback handles. */
class AccountResultCallback(val accountViewModel: AccountViewModel,
                            moshi: Moshi, val kind: Int) : NetErrorObserver(moshi) {
    /**
     * Network failures never reach onSuccess, so this is where the in-progress flag is cleared
     * when the request itself fails; without it loading or submitting would stay true.
     */
    override fun onNetError(e: NetError) {
        accountViewModel.postState(kind, e.message)
        when (kind) {
            // The nine read-only requests report failures through accountError, the same field
            // their onSuccess branches use for an error flag.
            0, 1, 2, 3, 4, 5, 6, 7, 8 -> {
                // loading is posted before the message, so by the time accountError is delivered
                // the request already reads as finished.
                accountViewModel.loading.postValue(false)
                accountViewModel.accountError.postValue(e.message)
            }
            9 -> {
                accountViewModel.submitting.postValue(false)
                // The message is set and then null is posted. The else branch below only posts,
                // and sets errorMessage before submitting rather than after.
                accountViewModel.errorMessage.value = e.message
                accountViewModel.errorMessage.postValue(null)
            }
            else -> {
                accountViewModel.errorMessage.postValue(e.message)
                accountViewModel.submitting.postValue(false)
            }
        }
    }

    /**
     * Each branch casts o to the envelope its request returns: BaseEntity for a single value,
     * BaseEntityWList or BaseEntityWNullList for lists. A kind paired with the wrong response type
     * fails the cast with ClassCastException.
     */
    override fun onSuccess(o: Any) {
        when (kind) {
            0 -> {
                (o as BaseEntity<*>).let {
                    accountViewModel.loading.postValue(false)
                    if (it.error) {
                        accountViewModel.accountError.postValue(it.message)
                    } else {
                        // Same set true, then post false pairing as bankAddedEvent in kind 9.
                        accountViewModel.disableSuccess.value = true
                        accountViewModel.disableSuccess.postValue(false)
                    }
                }
            }
            1 -> {
                (o as BaseEntityWNullList<*>).let {
                    accountViewModel.loading.postValue(false)
                    if (it.error)
                        accountViewModel.accountError.postValue(it.message)
                    else {
                        // A missing list becomes an empty ArrayList, so paymentOptions observers
                        // always receive a non-null list on success; for example, data = null
                        // posts [].
                        if (it.data != null)
                            accountViewModel.paymentOptions.postValue(it.data as List<PaymentOptions>)
                        else
                            accountViewModel.paymentOptions.postValue(ArrayList<PaymentOptions>())
                    }

                }
            }
            2 -> {
                (o as BaseEntityWList<*>).let {
                    accountViewModel.loading.postValue(false)
                    if (it.error)
                        accountViewModel.accountError.postValue(it.message)
                    else
                        accountViewModel.accountsOfOwner.postValue(it.data)
                }
            }
            3 -> {
                (o as BaseEntity<*>).let {
                    accountViewModel.loading.postValue(false)
                    if (it.error)
                        accountViewModel.accountError.postValue(it.message)
                    else
                        accountViewModel.walletBalance.postValue(it.data as String?)
                }
            }
            4 -> {
                (o as BaseEntity<*>).let {
                    accountViewModel.loading.postValue(false)
                    if (it.error)
                        accountViewModel.accountError.postValue(it.message)
                    else
                        accountViewModel.codDepositLiveData.postValue(it.data as CodDepositData?)
                }
            }
            5 -> {
                (o as BaseEntityWList<*>).let {
                    accountViewModel.loading.postValue(false)
                    if (it.error)
                        accountViewModel.accountError.postValue(it.message)
                    else
                        accountViewModel.allPaymentOptions.postValue(it.data)
                }
            }
            6 -> {
                (o as BaseEntity<*>).let {
                    accountViewModel.loading.postValue(false)
                    // The data must be a GroupUserCount, and only its value is posted, to
                    // memberCount here; kind 7 does the same into groupCount.
                    if (it.error)
                        accountViewModel.accountError.postValue(it.message)
                    else
                        accountViewModel.memberCount.postValue((it.data as GroupUserCount).value)
                }
            }
            7 -> {
                (o as BaseEntity<*>).let {
                    accountViewModel.loading.postValue(false)
                    if (it.error)
                        accountViewModel.accountError.postValue(it.message)
                    else
                        accountViewModel.groupCount.postValue((it.data as GroupUserCount).value)
                }
            }
            8 -> {
                (o as BaseEntityWList<*>).let {
                    accountViewModel.loading.postValue(false)
                    if (it.error)
                        accountViewModel.accountError.postValue(it.message)
                    else
                        accountViewModel.accountsList.postValue(it.data)
                }
            }
            9 -> {
                (o as BaseEntity<*>).let {
                    accountViewModel.submitting.postValue(false)
                    if (it.error)
                        accountViewModel.errorMessage.postValue(it.message)
                    else {
                        // Setting the value delivers true at once to active observers, and
                        // LiveData requires that call on the main thread. The posted false then
                        // resets the event, so an observer that attaches later does not read it as
                        // a fresh bank addition.
                        accountViewModel.bankAddedEvent.value = true
                        accountViewModel.bankAddedEvent.postValue(false)
                    }
                }
            }
            // The answer to a transfer to the bank (PagerController, kind 16).
            10 -> (o as BaseEntity<*>).let {
                accountViewModel.submitting.postValue(false)
                // transferResult is posted only when error is false, and the data must be a
                // BooleanAndString or the cast fails.
                if (it.error) accountViewModel.errorMessage.postValue(it.message)
                else accountViewModel.transferResult.postValue(it.data as BooleanAndString)
            }
            else -> {
                (o as BaseEntity<*>).let {
                    // submitting is cleared first. An error goes to errorMessage; otherwise the
                    // data is published and bankAddedEvent is set to true.
                    accountViewModel.submitting.postValue(false)
                    if (it.error)
                        accountViewModel.errorMessage.postValue(it.message)
                    else {
                        accountViewModel.paymentOptionData.postValue(it.data)
                        accountViewModel.bankAddedEvent.postValue(true)
                    }
                }
            }
        }
        // After the data, so a state's observer reads the data posted with it.
        accountViewModel.postState(kind, o)

    }

}
