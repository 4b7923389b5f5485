package app.viewmodel.support

import app.ui.helpers.NetErrorObserver
import com.jallarel.app.model.source.local.entity.BaseEntity
import com.jallarel.app.model.source.local.entity.BaseEntityWList
import com.jallarel.app.model.source.local.entity.BaseEntityWNullList
import com.jallarel.app.model.source.local.entity.GroupUserCount
import com.jallarel.app.model.source.local.entity.NetError
import com.jallarel.app.viewmodel.account.AccountViewModel
import q8.G_2
import java.util.ArrayList

/** [kind] selects which request's result this callback handles. */
class AccountResultCallback(val accountViewModel: AccountViewModel,
                            moshi: G_2, val kind: Int) : NetErrorObserver(moshi) {
    /**
     * Kinds 0–8 report through loading and accountError. Kind 9 and any other value report through
     * submitting and errorMessage, so a new kind above 9 falls into the else branch on both paths.
     */
    override fun onNetError(e: NetError) {
        when (kind) {
            0, 1, 2, 3, 4, 5, 6, 7, 8 -> {
                accountViewModel.loading.j(false)
                accountViewModel.accountError.j(e.message)
            }
            9 -> {
                accountViewModel.submitting.j(false)
                // The message goes to i and is followed by j(null). The else branch below calls
                // only j, and sets errorMessage before submitting rather than after.
                accountViewModel.errorMessage.i(e.message)
                accountViewModel.errorMessage.j(null)
            }
            else -> {
                accountViewModel.errorMessage.j(e.message)
                accountViewModel.submitting.j(false)
            }
        }
    }

    /**
     * Each kind casts o to its own response type, so pairing a request with the wrong kind throws
     * ClassCastException here. Kinds 0–9 clear their progress flag before reading the error flag.
     */
    override fun onSuccess(o: Any) {
        when (kind) {
            0 -> {
                (o as BaseEntity).let {
                    accountViewModel.loading.j(false)
                    if (it.error) {
                        accountViewModel.accountError.j(it.message)
                    } else {
                        // Same i(true) then j(false) pairing as bankAddedEvent in kind 9.
                        accountViewModel.disableSuccess.i(true)
                        accountViewModel.disableSuccess.j(false)
                    }
                }
            }
            1 -> {
                (o as BaseEntityWNullList).let {
                    accountViewModel.loading.j(false)
                    if (it.error)
                        accountViewModel.accountError.j(it.message)
                    else {
                        // Null data is replaced with an empty list, so for this kind
                        // paymentOptions never receives null from a successful response.
                        if (it.data != null)
                            accountViewModel.paymentOptions.j(it.data)
                        else
                            accountViewModel.paymentOptions.j(ArrayList<Any>())
                    }

                }
            }
            2 -> {
                (o as BaseEntityWList).let {
                    accountViewModel.loading.j(false)
                    if (it.error)
                        accountViewModel.accountError.j(it.message)
                    else
                        accountViewModel.accountsOfOwner.j(it.data)
                }
            }
            3 -> {
                (o as BaseEntity).let {
                    accountViewModel.loading.j(false)
                    if (it.error)
                        accountViewModel.accountError.j(it.message)
                    else
                        accountViewModel.walletBalance.j(it.data)
                }
            }
            4 -> {
                (o as BaseEntity).let {
                    accountViewModel.loading.j(false)
                    if (it.error)
                        accountViewModel.accountError.j(it.message)
                    else
                        accountViewModel.userDetails.j(it.data)
                }
            }
            5 -> {
                (o as BaseEntityWList).let {
                    accountViewModel.loading.j(false)
                    if (it.error)
                        accountViewModel.accountError.j(it.message)
                    else
                        accountViewModel.allPaymentOptions.j(it.data)
                }
            }
            // Kinds 6 and 7 cast data to GroupUserCount and publish only its value; data of
            // another type, or null, throws here.
            6 -> {
                (o as BaseEntity).let {
                    accountViewModel.loading.j(false)
                    if (it.error)
                        accountViewModel.accountError.j(it.message)
                    else
                        accountViewModel.memberCount.j((it.data as GroupUserCount).value)
                }
            }
            7 -> {
                (o as BaseEntity).let {
                    accountViewModel.loading.j(false)
                    if (it.error)
                        accountViewModel.accountError.j(it.message)
                    else
                        accountViewModel.groupCount.j((it.data as GroupUserCount).value)
                }
            }
            8 -> {
                (o as BaseEntityWList).let {
                    accountViewModel.loading.j(false)
                    if (it.error)
                        accountViewModel.accountError.j(it.message)
                    else
                        accountViewModel.accountsList.j(it.data)
                }
            }
            9 -> {
                (o as BaseEntity).let {
                    accountViewModel.submitting.j(false)
                    if (it.error)
                        accountViewModel.errorMessage.j(it.message)
                    else {
                        accountViewModel.bankAddedEvent.i(true)
                        accountViewModel.bankAddedEvent.j(false)
                    }
                }
            }
            else -> {
                (o as BaseEntity).let {
                    // This branch does not read it.error or clear a progress flag. The data is
                    // published, and submitting and bankAddedEvent are both set to true, whatever
                    // the response says.
                    accountViewModel.paymentOptionData.j(it.data)
                    accountViewModel.bankAddedEvent.j(true)
                    accountViewModel.submitting.j(true)
                }
            }
        }

    }

}
