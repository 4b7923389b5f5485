/*
 * Loads payment options into AccountViewModel and keeps only those enabled for the chosen mode:
 * withCod selects isEnabledWCOD, otherwise isEnabled is used. When the response carries an error
 * flag or the network fails, the message goes to accountError. In every case loading is cleared
 * and postState receives -1 with the response or the message.
 */
package app.viewmodel.support

import app.ui.helpers.NetErrorObserver
import com.jallarel.app.model.source.local.entity.BaseEntityWNullList
import com.jallarel.app.model.source.local.entity.NetError
import com.jallarel.app.model.source.local.entity.PaymentOptions
import com.jallarel.app.model.source.local.entity.isEnabled
import com.jallarel.app.model.source.local.entity.isEnabledWCOD
import com.jallarel.app.viewmodel.account.AccountViewModel
import com.squareup.moshi.Moshi

class PaymentOptionsFilterCallback(val accountViewModel: AccountViewModel,
                                   val withCod: Boolean,
                                   moshi: Moshi) : NetErrorObserver(moshi) {
    override fun onNetError(e: NetError) {
        // -1 is used for both outcomes of this request, and none of AccountResultCallback's
        // numbered branches (0 to 10) uses it.
        accountViewModel.postState(-1, e.message)
        accountViewModel.loading.postValue(false)
        accountViewModel.accountError.postValue(e.message)
    }

    override fun onSuccess(o: Any) {
        (o as BaseEntityWNullList<PaymentOptions>).let {
            accountViewModel.loading.postValue(false)
            if (it.error)
                accountViewModel.accountError.postValue(it.message)
            else {
                // A null list is only posted, without the set and then post null
                // pair used for the filtered list.
                if (it.data == null) {
                    accountViewModel.paymentOptions.postValue(it.data)
                } else {
                    // keep only the options enabled for the chosen mode
                    val filtered = it.data!!.filter { f ->
                        if (withCod) f.isEnabledWCOD()
                        else f.isEnabled()
                    }
                    // For example, three options of which two pass the check are delivered to
                    // current observers as a two-item list, and paymentOptions is then reset to
                    // null.
                    accountViewModel.paymentOptions.value = filtered
                    accountViewModel.paymentOptions.postValue(null)
                }
            }
        }
        accountViewModel.postState(-1, o)
    }
}
