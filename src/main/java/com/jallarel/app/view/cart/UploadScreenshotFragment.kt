/*
 * Shows the chosen offline payment method and its details, previews a picked payment screenshot,
 * and reacts to the order outcome. Navigation arguments choose the heading text. The cart view
 * model's screenshotUri sets screenshotFile and the image preview. The order view model drives the
 * toasts, the progress overlay and, on a true result, cart clearing and a success dialog whose
 * close action opens the order screen. The view models are fetched in onViewCreated, so the
 * lateinit view model fields and the observers exist only after that step.
 */
package com.jallarel.app.view.cart

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import app.view.payment.UploadScreenshotFragmentArgs
import com.jallarel.app.R
import com.jallarel.app.databinding.DialogUploadScreenshotBinding
import app.binding.parts.ProgressViewBinding
import com.jallarel.app.model.source.local.cache.GlideApp
import com.jallarel.app.model.source.local.entity.PaymentOptionType
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.viewmodel.cart.CartViewModel
import app.text.AppViewUtils
import app.view.payment.UploadScreenshotClickListener
import app.viewmodel.support.CoinViewModel
import com.facebook.appevents.AppEventsLogger
import com.tbruyelle.rxpermissions2.RxPermissions
import app.callbacks.ViewModelMapFactory
import dagger.android.support.AndroidSupportInjection
import androidx.navigation.ActionOnlyNavDirections
import navigation.NavControllerHelper
import orders.OrderViewModel
import java.io.File
import java.math.BigDecimal
import java.util.Currency
import javax.inject.Inject

class UploadScreenshotFragment : Fragment(){
    private lateinit var _binding: DialogUploadScreenshotBinding
    private lateinit var _progressViewBinding: ProgressViewBinding
    /**
     * Returns the lateinit backing field, so reading it before onCreateView has run throws.
     */
    private val binding get() = _binding
    lateinit var rxPermissions: RxPermissions
    @Inject lateinit var baseViewModelFactory: ViewModelMapFactory

    /**
     * Stays null until a URI resolves to a file that exists, and is reset to null when the
     * resolved file is missing.
     */
    var screenshotFile: File? = null
    lateinit var orderViewModel: OrderViewModel
    lateinit var shoppingCartViewModel: CartViewModel
    @Inject lateinit var appEventsLogger: AppEventsLogger

    val navArgs : UploadScreenshotFragmentArgs by navArgs()

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so baseViewModelFactory and appEventsLogger are
        // set before any later lifecycle step reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        _binding = DialogUploadScreenshotBinding.inflate(inflater, container, false)
        _progressViewBinding = _binding.progressViewBind
        (activity as MainActivity).logScreen(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each view model is scoped to this fragment and built by the injected factory; .value
        // forces creation here so the lateinit fields are ready before the observers below use
        // them.
        orderViewModel = viewModels<OrderViewModel> { baseViewModelFactory }.value
        shoppingCartViewModel = viewModels<CartViewModel>  { baseViewModelFactory }.value

        val coinViewModel = viewModels<CoinViewModel> { baseViewModelFactory }.value

        val toolbar = binding.toolbar
        ViewUtils.setupToolbar(this, toolbar)
        rxPermissions = RxPermissions(this)

        // If the type matches none of the four branches, the details text keeps whatever the
        // layout gives it.
        if (navArgs.paymentOptionType == PaymentOptionType.BankAccount) {
            binding.paymentOptionDetails.text =  "Pay using Payment Screenshot\n"+ navArgs.paymentOptionStr
        } else if (navArgs.paymentOptionType == PaymentOptionType.PayTM) {
            binding.paymentOptionDetails.text =  "Pay using PayTM\n"+navArgs.paymentOptionStr
        } else if (navArgs.paymentOptionType == PaymentOptionType.GooglePay) {
            binding.paymentOptionDetails.text =  "Pay using GooglePay\n"+navArgs.paymentOptionStr
        } else if (navArgs.paymentOptionType == PaymentOptionType.PhonePe) {
            binding.paymentOptionDetails.text =  "Pay using PhonePe\n"+navArgs.paymentOptionStr
        }
        binding.toolbar.setTitle("Update Payment Screenshot")
        // Both buttons get an UploadScreenshotClickListener built with this fragment; only the
        // number passed differs.
        binding.logoButton.setOnClickListener( uploadScreenshotClickListener())
        binding.submitButton.setOnClickListener( submitButtonClickListener())
        // Null or empty error strings are ignored, so clearing the message does not show a blank
        // toast.
        orderViewModel.errorMessage.observe(viewLifecycleOwner) { error ->
            if (error != null && error.isNotEmpty()) {
                Toast.makeText(
                    context,
                    error,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        // The overlay is collapsed with GONE rather than hidden, so it takes no space when loading
        // ends.
        orderViewModel.isLoading.observe(viewLifecycleOwner)  { isLoading ->
            _progressViewBinding.progressFrame.visibility = if (isLoading) View.VISIBLE else View.GONE
        }

        // Only an exact true starts the success path; false or null does nothing.
        orderViewModel.booleanResult.observe(viewLifecycleOwner, Observer { result ->
            if (result == true) {
                shoppingCartViewModel.clearCart()
                // The dialog gets the two function references below: one runs when it closes and
                // one runs when its layout is inflated.
                ViewUtils.showAlertDialog(
                                0,
                                R.layout.offline_payment_successful,
                                "CLOSE",
                                "",
                                "",
                                "",
                                requireContext(),
                                ::closeCoinsCreditedPopup,
                                ::inflateCoinsCreditedPopup
                            )
                // The logged purchase value is the fixed amount 600 in INR and does not come from
                // the order.
                appEventsLogger.logPurchase(BigDecimal(600), Currency.getInstance("INR"))
            }
        })

        shoppingCartViewModel.screenshotUri.observe(viewLifecycleOwner) { uri ->

            if (uri != null) {
                // The preview loads from the URI itself, not from the file, and only after the
                // file is confirmed to exist.
                screenshotFile = AppViewUtils.getFile(requireContext(), uri)
                if (!screenshotFile!!.exists()) {
                    screenshotFile = null
                } else {
                    GlideApp.with(requireContext())
                        .load(uri)
                        .placeholder(R.drawable.ic_defaulf_image)
                        .into(binding.groupLogo)
                }
            }
        }
    }

    // Leaves the success popup for the orders screen
    private fun closeCoinsCreditedPopup(any: Any?, dialog: AlertDialog?) {
        // Uses an action with no arguments, so the order screen opens without any data from this
        // payment.
        ViewUtils.navigate(NavControllerHelper.navControllerFor(this), ActionOnlyNavDirections(R.id.action_uploadScreenshotFragment_to_orderFragment))
    }

    // The success popup needs no extra setup
    private fun inflateCoinsCreditedPopup(dialog: AlertDialog, any: Any?) {
    }

    /**
     * Submit button
     */
    private fun submitButtonClickListener() =
        UploadScreenshotClickListener(this, 1)


    /**
     * Built with 0 for the image button, against 1 for the submit button above.
     */
    private fun uploadScreenshotClickListener() =
        UploadScreenshotClickListener(this, 0)
}
