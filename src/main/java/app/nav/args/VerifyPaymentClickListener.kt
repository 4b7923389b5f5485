package app.nav.args

import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.schedulers.Schedulers

import android.view.View
import com.jallarel.app.view.order.VerifyPaymentScreenshot
import app.navargs.ViewModelResultCallback

class VerifyPaymentClickListener(
    private val screenshot: VerifyPaymentScreenshot,
    private val action: Int
) : View.OnClickListener {

    /**
     * An action of 0 dismisses the screen. Any other value submits verification for the order's
     * downline order.
     */
    override fun onClick(v: View?) {
        when (action) {
            0 -> screenshot.dismiss()
            else -> {
                with(screenshot) {
                    // With no downline order nothing runs, and the loading flag is left untouched.
                    navArgs.order.downlineOrder?.let { downlineOrder ->
                        val orderId = downlineOrder.orderId
                        val viewModel = orderViewModel
                        // The loading flag (pendingOrders) is raised before the request is built.
                        viewModel.pendingOrders.postValue(true)
                        // Request runs on a background scheduler, result is delivered on the main thread
                        val request = viewModel.orderRepository.verifyPaymentScreenshot(orderId, "")
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        val callback = ViewModelResultCallback(viewModel, viewModel.moshi, 2)
                        request.subscribe(callback)
                        // The callback is kept in the view model's disposables alongside the other
                        // requests.
                        viewModel.disposables.add(callback)
                    }
                }
            }
        }
    }

}
