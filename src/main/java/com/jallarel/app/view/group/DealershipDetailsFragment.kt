/*
 * Shows what is left to pay on a group's dealership and takes the payment. onViewCreated builds
 * the payment options, putting the wallet first only when it covers the amount, and gives them to
 * AccountAdapter, whose choice arrives in onOptionsSelected. A wallet pick calls payFromWallet.
 * Any other pick either asks about the wallet balance first or goes to placeDealershipOrder, whose
 * checksum comes back through transactionResult and starts the gateway. Both routes end at
 * booleanResult, which confirms the activation and leaves the screen.
 */
package com.jallarel.app.view.group

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.appcompat.app.AlertDialog
import app.adapter.DelegatingHandler
import app.databinding.FragmentGroupDealershipPurchaseBinding
import app.delegate.ObjectDelegate
import app.group.ui.DealershipDetailsClickListener
import app.group.ui.DealershipDetailsFragmentArgs
import app.group.ui.MultiDialogClickListener
import app.payment.ui.PaymentOptionsCallback
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.CardsPaymentOption
import com.jallarel.app.model.source.local.entity.NetBankingPaymentOption
import com.jallarel.app.model.source.local.entity.PayTM
import com.jallarel.app.model.source.local.entity.PaymentOptionType
import com.jallarel.app.model.source.local.entity.PaymentOptions
import com.jallarel.app.model.source.local.entity.PaytmPaymentOption
import com.jallarel.app.model.source.local.entity.ResellMeWalletPaymentOption
import com.jallarel.app.view.account.AccountAdapter
import com.jallarel.app.view.base.BaseFragment
import com.jallarel.app.view.group.catalog.TypeOfView
import dagger.android.support.AndroidSupportInjection
import com.paytm.pgsdk.TransactionManager
import java.sql.Timestamp
import kotlin.jvm.internal.Ref
import orders.OrderViewModel

/**
 * A group's dealership: what its plan leaves to pay (toPayAmount), paid from the dealership
 * wallet when its balance covers the amount, otherwise through a payment option, whose answer
 * comes back through ObjectDelegate. Opened from the group page and the loyalty box.
 */
class DealershipDetailsFragment : BaseFragment(), PaymentOptionsCallback {
    val navArgs: DealershipDetailsFragmentArgs by navArgs()
    lateinit var _binding: FragmentGroupDealershipPurchaseBinding
    lateinit var accountAdapter: AccountAdapter
    lateinit var orderViewModel: OrderViewModel

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so injected members are set before any later
        // lifecycle step uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentGroupDealershipPurchaseBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the observers below only see this screen's requests.
        orderViewModel = ViewModelProvider(this, baseViewModelFactory)[OrderViewModel::class.java]
        val details = navArgs.dealershipDetails
        // Cards, Paytm and net banking are always offered; the list is mutable so that the wallet
        // option can be put in front of them below.
        val paymentOptions = arrayListOf<PaymentOptions>(
            CardsPaymentOption("", true, Timestamp(System.currentTimeMillis()).toString()),
            PaytmPaymentOption(PayTM(""), true, ""),
            NetBankingPaymentOption("", true, Timestamp(System.currentTimeMillis()).toString())
        )
        accountAdapter = AccountAdapter(requireActivity(), paymentOptions, null, TypeOfView.TYPE_MAKE_PAYMENT, this, false, 0, 0)
        // Kept as a Float on the adapter, and every later payment call sends this value, e.g. a
        // toPayAmount of 500 becomes 500.0.
        accountAdapter.payableAmount = details.toPayAmount.toFloat()
        accountAdapter.walletBalance = details.walletBalance
        // The wallet pays only when it holds the whole amount; the option is listed first then.
        if (details.walletBalance >= details.toPayAmount) {
            // With a balance of 600 and 500 to pay, the wallet goes in at index 0; with a balance
            // of 300 it is left out and only the three gateway options remain.
            paymentOptions.add(0, ResellMeWalletPaymentOption("", true, Timestamp(System.currentTimeMillis()).toString()))
        }
        _binding.paymentList.layoutManager = LinearLayoutManager(requireContext())
        _binding.paymentList.adapter = accountAdapter
        _binding.dealershipText.text = navArgs.group.groupName
        _binding.walletLabel.text = "Dealership wallet: ₹${details.walletBalance}"
        _binding.payHint.text = "To pay: ₹${details.toPayAmount}"
        // The click listener tells these three views apart by the number passed with it.
        _binding.walletLabel.setOnClickListener(DealershipDetailsClickListener(this, 1))
        _binding.payButton.setOnClickListener(DealershipDetailsClickListener(this, 2))
        _binding.growGroupButton.setOnClickListener(DealershipDetailsClickListener(this, 0))

        // Only true shows the bar, so a null value counts as not loading.
        orderViewModel.isLoading.observe(viewLifecycleOwner, Observer {
            _binding.progressBar.visibility = if (it == true) View.VISIBLE else View.GONE
        })
        orderViewModel.errorMessage.observe(viewLifecycleOwner, Observer {
            it?.let { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
        })
        // A checksum starts the gateway payment; its result reaches ObjectDelegate.
        orderViewModel.transactionResult.observe(viewLifecycleOwner, Observer {
            // The gateway order id joins the transaction's orderId and timeStamp with an
            // underscore, e.g. 42_1000, and the amount is payableAmount as text, such as "500.0".
            it?.let {
                TransactionManager(
                    DelegatingHandler("${it.orderId}_${it.timeStamp}", "YOUR_PAYTM_MID", it.txnToken,
                        accountAdapter.payableAmount.toString(), "https://payments.example/OrderEngine/PaytmCallbackPageCustom.jsp"),
                    ObjectDelegate(this)
                ).start(requireActivity(), 21)
            }
        })
        // Set by ObjectDelegate when the gateway reports the payment, and by the wallet payment.
        orderViewModel.booleanResult.observe(viewLifecycleOwner, Observer {
            // Only true acts here; false or null leaves the screen open.
            if (it == true) {
                Toast.makeText(requireContext(), "Dealership activated", Toast.LENGTH_SHORT).show()
                // Leaves through the back dispatcher, so the back stack pops just as it would for
                // a back press.
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        })
    }

    fun payFromWallet() {
        // The wallet is charged the full payableAmount for this dealership under the "dealership"
        // tag; the reply arrives through booleanResult.
        orderViewModel.payFromWallet(navArgs.dealershipDetails.dealershipId, accountAdapter.payableAmount, "dealership", -1, 0, 0)
    }

    fun placeDealershipOrder(paymentOptions: PaymentOptions) {
        // The current time is passed first. The answer arrives through transactionResult, which
        // starts the gateway.
        orderViewModel.requestCheckSum(
            System.currentTimeMillis(), navArgs.dealershipDetails.dealershipId, accountAdapter.payableAmount,
            0f, 0, -1, 0, null, paymentOptions
        )
    }

    override fun onOptionsSelected(options: PaymentOptions) {
        // The wallet option is listed only when the balance covers the amount, so this pick pays
        // everything from the wallet.
        if (options is ResellMeWalletPaymentOption) {
            payFromWallet()
        } else if (accountAdapter.walletBalance > 0f) {
            // The wallet can be used alongside the option; the dialog asks, MultiDialogClickListener decides.
            AlertDialog.Builder(requireContext(), 0).apply {
                setTitle("You have ₹ ${accountAdapter.walletBalance} balance in your wallet")
                setView(R.layout.custom_wallet_checkbox)
                // Each dialog gets a fresh BooleanRef, so no choice carries over from an earlier
                // dialog.
                setPositiveButton("Pay Now", MultiDialogClickListener(Ref.BooleanRef(), this@DealershipDetailsFragment, options, 0))
                show()
            }
        } else {
            // With no wallet balance, the picked option goes straight to the checksum request.
            placeDealershipOrder(options)
        }
    }

    override fun onNoOptionSelected() {
    }

    override fun onOptionDetailsChanged(optionType: PaymentOptionType, details: String) {
    }
}
