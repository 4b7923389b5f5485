/*
 * Routes the outcome of an asynchronous result to a caller chosen by type: 0 expects a
 * ZoomImageDialog, 1 a SocialFragment, 2 an AccountViewModel, and any other value an
 * AddressViewModel. Both callbacks cast caller, and onSuccess also casts value, to what the branch
 * needs, so type, caller and value must match or the casts throw.
 */
package app.ui

import android.widget.Toast
import app.checkout.AddressViewModel
import com.jallarel.app.model.source.local.entity.BankAccount
import com.jallarel.app.model.source.local.entity.order.Pincode
import com.jallarel.app.model.source.local.entity.order.PostOffice
import com.jallarel.app.view.social.SocialFragment
import com.jallarel.app.viewmodel.account.AccountViewModel

/**
 * Result observer shared by several screens; [type] selects how [caller] is updated.
 */
class ResultCallback(val caller: Any, val type: Int) :
    observers.ResultObserver(1) {
    override fun onSuccess(value: Any) {
        when (type) {
            0 -> {
                Toast.makeText(
                    (caller as ZoomImageDialog).context,
                    "Images saved in Shopnest folder inside Gallery",
                    Toast.LENGTH_LONG
                ).show()
            }
            1 -> {
                // A negative index is skipped, so nothing is removed; removing the row from
                // socialList and then notifying the adapter at the same index keeps list and
                // adapter in step.
                val index: Int = (value as Number).toInt()
                if (index >= 0) {
                    val socialFragment: SocialFragment = (caller as SocialFragment)
                    socialFragment.socialList.removeAt(index)
                    socialFragment.socialAdapter.notifyItemRemoved(index)
                }
            }
            2 -> {
                val account: BankAccount = value as BankAccount
                val acc: String = account.accountName
                val viewModel: AccountViewModel = (caller as AccountViewModel)

                // An empty accountName means the account is not passed on, yet submitting is set
                // false either way.
                if (acc.isNotEmpty())
                    viewModel.bankAccount.j(account)
                viewModel.submitting.j(false)
            }
            else -> {
                val pincodeList: List<Pincode> = value as List<Pincode>
                val viewModel: AddressViewModel = (caller as AddressViewModel)
                // loading is set false before the list is read, so it is cleared even if
                // pincodeList[0] throws on an empty list; only the first post office of the first
                // pincode is used.
                viewModel.loading.j(false)
                if (pincodeList[0].postOffice.isNotEmpty()) {
                    val office: PostOffice = pincodeList[0].postOffice[0]
                    viewModel.pincodes.j(office.block)
                    viewModel.orders.j(office.state)
                }
            }
        }

    }

    override fun onError(e: Throwable) {
        when (type) {
            0 -> {
                e.printStackTrace()
                Toast.makeText(
                    (caller as ZoomImageDialog).context,
                    "Image download unsuccessful, Please try again!",
                    Toast.LENGTH_LONG
                ).show()
            }
            1 -> {
            }
            2 -> {
                ((caller) as AccountViewModel).submitting.j(false)
            }
            else -> {
                (caller as AddressViewModel).loading.j(false)
            }
        }
    }
}
