package app.viewmodel.support

import app.ui.helpers.NetErrorObserver
import com.jallarel.app.model.source.local.entity.BaseEntityWNullList
import com.jallarel.app.model.source.local.entity.NetError
import com.jallarel.app.viewmodel.account.AccountViewModel
import q8.G_2

/**
 * Loads payment options and keeps only those enabled for the mode chosen by withCod.
 */
class PaymentOptionsFilterCallback(val accountViewModel: AccountViewModel,
                                   val withCod: Boolean,
                                   moshi: G_2) : NetErrorObserver(moshi) {
    override fun onNetError(e: NetError) {
        accountViewModel.loading.j(false)
        accountViewModel.accountError.j(e.message)
    }

    override fun onSuccess(o: Any) {
        (o as BaseEntityWNullList).let {
            accountViewModel.loading.j(false)
            if (it.error)
                accountViewModel.accountError.j(it.message)
            else {
                // A null list is passed on as null through j alone, without the i then j(null)
                // pair used for the filtered list.
                if (it.data == null) {
                    accountViewModel.paymentOptions.j(it.data)
                } else {
                    // keep only the options enabled for the chosen mode
                    val filtered = it.data!!.filter { f ->
                        if (withCod) com.jallarel.app.model.source.local.entity.isEnabledWCOD(f)
                        else com.jallarel.app.model.source.local.entity.isEnabled(f)
                    }
                    // An empty filter result is still published.
                    accountViewModel.paymentOptions.i(filtered)
                    accountViewModel.paymentOptions.j(null)
                }
            }
        }
    }
}
