/*
 * Captures everything ensureBeldeTroLogin needs for a product submission, so the call can be
 * handed off as a Runnable and made on whichever thread invokes run.
 */
package app.callbacks

import com.jallarel.app.model.source.local.entity.User
import com.jallarel.app.model.source.local.entity.collections.Product
import com.jallarel.app.viewmodel.ChatViewModel
import com.tbruyelle.rxpermissions2.RxPermissions

class ProductSubmitRunnable(
    private val viewModel: ChatViewModel,
    private val user: User,
    private val uid: String,
    private val name: String,
    private val phoneNumber: String,
    private val product: Product,
    private val rxPermission: RxPermissions
) : Runnable  {

    override fun run() {
        viewModel.ensureBeldeTroLogin(user, uid, name, phoneNumber, product, rxPermission)
    }
}
