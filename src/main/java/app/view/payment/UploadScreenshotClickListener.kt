package app.view.payment

import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.schedulers.Schedulers

import android.view.View
import android.widget.Toast
import com.jallarel.app.view.cart.UploadScreenshotFragment
import orders.OrderCallback

// caseId 0 picks a payment screenshot, any other value submits the offline payment
class UploadScreenshotClickListener(
    private val fragment: UploadScreenshotFragment,
    private val caseId : Int
)
    : View.OnClickListener
{
    override fun onClick(view: View?) {
        when(caseId){
            0 ->
                with(fragment){
                    shoppingCartViewModel.uploadScreenshot(rxPermissions, requireContext())
                }
            else -> with(fragment) {
                val file = screenshotFile
                // Without a picked screenshot, only a toast appears and no request is sent.
                if (file == null) {
                    Toast.makeText(context, "Kindly upload payment screenshot", Toast.LENGTH_SHORT)
                        .show()
                } else {
                    val viewModel = orderViewModel
                    // Order id, amount and payment type come from the screen's navigation
                    // arguments, not from user input.
                    val orderId = navArgs.orderId
                    val paidAmount = navArgs.paidAmount
                    val paymentOptionType = navArgs.paymentOptionType
                    // Loading is raised before the request is built, and the observer is added to
                    // the view model's disposables.
                    viewModel.isLoading.postValue(true)
                    val processOrder = viewModel.orderRepository
                        .processOrderUsingOfflinePayment(file, orderId, paidAmount, paymentOptionType)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                    val observer = OrderCallback(viewModel, viewModel.moshi, 7)
                    processOrder.subscribe(observer)
                    viewModel.disposables.add(observer)
                }
            }
        }

    }
}
