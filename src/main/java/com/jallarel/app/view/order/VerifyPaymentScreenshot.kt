/*
 * Shows an order's payment screenshot in a titleless dialog and lets the user confirm it.
 * onCreateView binds the views, then onViewCreated wires the close and submit buttons to
 * VerifyPaymentClickListener with codes 0 and 1 and loads the screenshot by order id. It also
 * observes three LiveData fields on OrderDataViewModel: a message shown as a toast, a loading flag
 * for the progress bar, and an update flag. When that flag turns true, the order status is set,
 * the change is posted to the activity-scoped MainActivityViewModel, the values are reset and the
 * dialog closes.
 */
package com.jallarel.app.view.order

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.jallarel.app.R
import com.jallarel.app.databinding.DialogOrderVerifyPaymentBinding
import com.jallarel.app.model.source.local.cache.GlideApp
import com.jallarel.app.model.source.local.entity.order.OrderStatus
import com.jallarel.app.model.source.local.entity.order.TempOrder
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.viewmodel.MainActivityViewModel
import com.jallarel.app.viewmodel.PassDataType
import app.callbacks.PassDataToFrag
import app.callbacks.ViewModelMapFactory
import app.network.NetworkModule
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.ui.order.OrderDataViewModel
import app.nav.args.VerifyPaymentClickListener
import app.nav.args.VerifyPaymentScreenshotArgs

class VerifyPaymentScreenshot : DialogFragment() {
    val navArgs: VerifyPaymentScreenshotArgs by navArgs()
    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var _binding: DialogOrderVerifyPaymentBinding

    @Inject
    lateinit var baseViewModelFactory: ViewModelMapFactory

    lateinit var orderViewModel: OrderDataViewModel
    lateinit var mainActivityViewModel: MainActivityViewModel
    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so baseViewModelFactory is set before
        // onViewCreated builds both view models with it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate because DialogFragment applies it when it creates the
        // dialog, which happens after onCreate.
        setStyle(STYLE_NO_TITLE, R.style.ResellMe_Dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this._binding = DialogOrderVerifyPaymentBinding.inflate(
            inflater,
            container, false
        )

        // dialog is null when this fragment is shown without a dialog; otherwise the soft keyboard
        // starts hidden.
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        }
        (activity as MainActivity).logScreen(this)
        return _binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // MainActivityViewModel is scoped to the activity, so the update posted below is shared
        // with any fragment in that activity, while OrderDataViewModel lives only as long as this
        // dialog.
        mainActivityViewModel = ViewModelProvider(
            requireActivity(), baseViewModelFactory
        )[MainActivityViewModel::class.java]
        orderViewModel = ViewModelProvider(
            this, baseViewModelFactory
        )[OrderDataViewModel::class.java]
        // The paid amount is formatted with 2 passed to formatAmount, but its layout is then
        // hidden, so the value is set without being shown.
        _binding.amountReceived.setText(
            ViewUtils.formatAmount(2, navArgs.paidAmount)
                .toString()
        )
        _binding.amountReceivedLayout.visibility = View.GONE
        _binding.closeButton.setOnClickListener(
            VerifyPaymentClickListener(
                this, 0
            )
        )
        // The URL is the host from NetworkModule plus the servlet path and order id; a null
        // downlineOrder puts "null" in the query.
        GlideApp.with(this)
            .load(
                NetworkModule.hostUrl("https://api.example/") + "/GalleryEngine/PaymentScreenshotServlet?orderId=" + navArgs.order.downlineOrder?.orderId
            )
            .into(_binding.screenshotImg)
        _binding.submitButton.setOnClickListener(
            VerifyPaymentClickListener(
                this, 1
            )
        )
        orderViewModel.loadedOrders.observe(viewLifecycleOwner) { message: String? ->
            if (message.isNullOrEmpty()) return@observe
            Toast.makeText(
                context, message, Toast.LENGTH_SHORT
            ).show()
        }
        orderViewModel.pendingOrders.observe(
            viewLifecycleOwner
        ) { apiRequestIsLoading: Boolean ->
            _binding.progressBar.visibility =
                if (apiRequestIsLoading) View.VISIBLE else View.GONE
        }
        orderViewModel.orderStatuses.observe(
            viewLifecycleOwner
        ) { isUpdated: Boolean ->
            if (isUpdated) {
                // The status is changed on the order from the navigation arguments before it is
                // wrapped and posted.
                navArgs.order.downlineOrder?.orderStatus = OrderStatus.ORDER_STATUS_NEED_SHIPMENT.value
                // The order and its list position go out as PASS_ORDER_UPDATE through unreadCount,
                // for observers on the activity scope.
                mainActivityViewModel.unreadCount.value = PassDataToFrag(
                    TempOrder(
                        navArgs.order, navArgs.position
                    ), PassDataType.PASS_ORDER_UPDATE
                )
                orderViewModel.loadedOrders.value = ""
                // Setting orderStatuses back to false means the next value this observer gets does
                // nothing, and dismiss comes after all resets.
                orderViewModel.orderStatuses.value = false
                orderViewModel.pendingOrders.value = false
                orderViewModel.onCleared()
                dismiss()
            }
        }
    }
}
