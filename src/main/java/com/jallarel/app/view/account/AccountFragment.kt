/*
 * Shows the account's payment options in a list with the wallet balance, and lets the user change
 * each option through dialogs. On view creation it gets an AccountViewModel, starts loading
 * options and balance, and observes the view model's LiveData; emitted results replace the
 * adapter's data. Adapter rows call back through the PaymentOptionListener methods, which pick a
 * dialog by option type. Dialog submits call the view model's add methods, and each success event
 * starts a new load of all options so the list shows the saved state. Injection in onAttach must
 * run before onViewCreated reads viewModelFactory.
 */
package com.jallarel.app.view.account

import app.callbacks.ViewModelMapFactory
import javax.inject.Inject
import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.account.AccountFragmentBinding
import app.chat.ui.DialogDismissListener
import app.feed.DispatchingListener
import app.payment.ui.AccountToHistoryDirections
import app.payment.ui.PaymentOptionDialogListener
import app.payment.ui.PaymentOptionListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.res.ViewIds
import com.jallarel.app.R.layout
import com.jallarel.app.model.source.local.entity.BankAccount
import com.jallarel.app.model.source.local.entity.BankAccountPaymentOption
import com.jallarel.app.model.source.local.entity.BhimUPIPaymentOption
import com.jallarel.app.model.source.local.entity.COD
import com.jallarel.app.model.source.local.entity.CODPaymentOption
import com.jallarel.app.model.source.local.entity.GooglePayPaymentOption
import com.jallarel.app.model.source.local.entity.HistoryOptions
import com.jallarel.app.model.source.local.entity.PaymentOptionType
import com.jallarel.app.model.source.local.entity.PaymentOptions
import com.jallarel.app.model.source.local.entity.PaytmPaymentOption
import com.jallarel.app.model.source.local.entity.PhonePePaymentOption
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.base.BaseFragment
import com.jallarel.app.view.group.catalog.TypeOfView
import com.jallarel.app.view.ViewUtils.navigate
import com.jallarel.app.view.ViewUtils.setupToolbar
import com.jallarel.app.view.ViewUtils.showDialog
import com.jallarel.app.viewmodel.account.AccountViewModel
import dagger.android.support.AndroidSupportInjection

/**
 * Acts as its own PaymentOptionListener, so the adapter and the dialog listeners call back into
 * this fragment.
 */
class AccountFragment : BaseFragment(), PaymentOptionListener {
    @Inject
    lateinit var viewModelFactory: ViewModelMapFactory

    /**
     * Handed to AccountAdapter when it is built. It is cleared in onViewCreated, so a view created
     * again for the same fragment instance starts from an empty list.
     */
    val paymentOptionList = ArrayList<PaymentOptions>()

    lateinit var accountAdapter: AccountAdapter

    lateinit var accountViewModel: AccountViewModel

    /**
     * Set in onCreateView. Reading binding before then throws, as with any unset lateinit
     * property.
     */
    lateinit var _binding: AccountFragmentBinding
    val binding: AccountFragmentBinding
        get() {
            return _binding
        }

    override fun onAttach(context: Context) {
        // Runs before super.onAttach, so viewModelFactory is set before any later lifecycle step
        // uses it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        _binding = AccountFragmentBinding.inflate(inflater, container)

        // The cast requires the host to be MainActivity; any other host throws ClassCastException
        // here.
        val parent = activity as MainActivity
        parent.logScreen(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(this, binding.toolbar)
        paymentOptionList.clear()
        // Scoped to this fragment, so the same view model comes back while the fragment lives, and
        // its LiveData keep their last values when the view is created again.
        accountViewModel = ViewModelProvider(this, viewModelFactory)[AccountViewModel::class.java]

        binding.toolbar.setTitle("My Payments")

        // Both loads start before the observers below are registered. LiveData hands the latest
        // value to an observer once it becomes active, so results that arrive early are not lost.
        accountViewModel.loadAllPaymentOptions()
        accountViewModel.loadWalletBalance()

        binding.todayStyle.visibility = View.VISIBLE

        val linearLayoutManager = LinearLayoutManager(activity)
        binding.paymentOptions.layoutManager = linearLayoutManager
        // Scrolling is left to the enclosing scroll parent rather than the list itself.
        binding.paymentOptions.isNestedScrollingEnabled = false
        binding.paymentOptions.setHasFixedSize(true)
        val itemAnimator = DefaultItemAnimator()
        binding.paymentOptions.itemAnimator = itemAnimator
        accountAdapter = AccountAdapter(requireActivity(), paymentOptionList, this, TypeOfView.TYPE_FULL_DETAILS, null, false, 0, 0)
        // accountStatus and isInteractive are set before the adapter is attached, so the first
        // bind already sees them.
        accountAdapter.accountStatus = accountViewModel.preferences.ownerStatus
        accountAdapter.isInteractive = false
        binding.paymentOptions.adapter = accountAdapter

        binding.swipe.setOnRefreshListener(DispatchingListener(this, 24))

        // loading and submitting both drive the same yearTodayStyle view, so whichever of them
        // emits last decides whether it is shown.
        accountViewModel.loading.observe(viewLifecycleOwner) {
            if (it) {
                binding.yearTodayStyle.visibility = View.VISIBLE
            } else {
                binding.yearTodayStyle.visibility = View.GONE
            }
        }

        accountViewModel.message.observe(viewLifecycleOwner) {
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()

        }

        // Each emission replaces the whole list. For example, three options where one has the
        // wallet provider code give a two-item list. A null emission maps to null and leaves the
        // adapter's data untouched, but the list is still made visible.
        accountViewModel.paymentOptions.observe(viewLifecycleOwner) {
            binding.paymentOptions.visibility = View.VISIBLE

            // The wallet itself is not listed as a payment option
            val pList: ArrayList<PaymentOptions>? = it?.mapNotNullTo(ArrayList()) { paymentOptions ->

                if (paymentOptions.accountProvider.toInt() != PaymentOptionType.ResellMeWallet.value) {
                    // Kept options are copied into a new ArrayList in their original order.
                    paymentOptions
                } else {
                    null
                }
            }
            pList?.let {
                // The clear and addAll run as one step under the adapter's lock, so the list is
                // never seen half-filled. The adapter is notified right after the list changes.
                synchronized(accountAdapter) {

                    accountAdapter.data.clear()
                    accountAdapter.data.addAll(pList)

                    // Every row is redrawn, because no diff between the old and new lists is
                    // computed.
                    accountAdapter.notifyDataSetChanged()
                }
            }
        }

        // A null value throws at !! and a value that cannot be converted throws in toFloat. Both
        // are caught and printed, so the adapter keeps its earlier balance.
        accountViewModel.walletBalance.observe(viewLifecycleOwner) {
            try {
                val walletAmount = it!!.toFloat()
                accountAdapter.walletBalance = walletAmount
                // Only the wallet row is redrawn. When the adapter reports no wallet position, the
                // new balance is stored, but no row is notified until the next full refresh.
                val walletPosition = accountAdapter.walletPosition
                walletPosition?.let {
                    accountAdapter.notifyItemChanged(walletPosition)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        // A true value shows a toast and reloads every option so the list reflects the saved
        // change; false does nothing.
        accountViewModel.updateSuccess.observe(viewLifecycleOwner) {
            if (it) {
                Toast.makeText(context, "Successfully Updated", Toast.LENGTH_SHORT).show()
                accountViewModel.loadAllPaymentOptions()
            }
        }

        // Handled the same way as updateSuccess.
        accountViewModel.addSuccess.observe(viewLifecycleOwner) {
            if (it) {
                Toast.makeText(context, "Successfully Updated", Toast.LENGTH_SHORT).show()
                accountViewModel.loadAllPaymentOptions()
            }
        }

        // Unlike message above, a null errorMessage is skipped rather than passed to Toast.
        accountViewModel.errorMessage.observe(viewLifecycleOwner) {
            if (null != it)
                Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
        }

        accountViewModel.submitting.observe(viewLifecycleOwner) {
            if (it) {
                binding.yearTodayStyle.visibility = View.VISIBLE
            } else {
                binding.yearTodayStyle.visibility = View.GONE
            }
        }

        accountViewModel.editSuccess.observe(viewLifecycleOwner) {

            // The null check makes a null emission act like false.
            if (null != it && it) {
                Toast.makeText(context, "Successfully Updated", Toast.LENGTH_SHORT).show()
                accountViewModel.loadAllPaymentOptions()

            }
        }
    }

    /**
     * Selecting an option opens the same per-type dialog as onPaymentOptionDeleted.
     */
    override fun onPaymentOptionSelected(paymentOption: PaymentOptions, paymentOptionType: PaymentOptionType) {

        onPaymentOptionDeleted(paymentOption, paymentOptionType)

    }

    /**
     * Shows a confirmation. Only the positive button hands this fragment and the option to
     * PaymentOptionDialogListener.
     */
    override fun onPaymentOptionEdited(paymentOption: PaymentOptions, paymentOptionType: PaymentOptionType) {

        MaterialAlertDialogBuilder(requireContext()).setTitle("Are you sure?").setMessage("Clicking \"Disable\" will disable this payment option for you!").setNegativeButton("Cancel", DialogDismissListener(27)).setPositiveButton("Disable", PaymentOptionDialogListener(this, paymentOption, 1)).show()
    }

    override fun onAmountChanged(amount: Float) {
        // Any amount change opens the wallet history, carrying the amount; the other arguments are
        // fixed values.
        navigate(findNavController(), AccountToHistoryDirections(amount, -1, -1, HistoryOptions.WALLET, 0f, ""))
    }

    /**
     * Picks a dialog by paymentOptionType, not by the option's class. Each branch then casts or
     * type-checks the option to read its stored details. Types not listed fall into the empty else
     * branch and show nothing.
     */
    override fun onPaymentOptionDeleted(paymentOption: PaymentOptions, paymentOptionType: PaymentOptionType) {

        when (paymentOptionType) {

            // These four types share one layout. The title, hint, input type and prefilled value
            // vary with the option's subclass.
            PaymentOptionType.BhimUPI, PaymentOptionType.GooglePay, PaymentOptionType.PhonePe, PaymentOptionType.PayTM -> {

                // An option that is none of the first three subclasses gets the last title.
                val title = if (paymentOption is PhonePePaymentOption) {
                    "UPDATE PhonePe Phone No."
                } else if (paymentOption is PaytmPaymentOption) {
                    "Update PayTM Phone No."
                } else if (paymentOption is BhimUPIPaymentOption) {
                    "Update UPI ID"
                } else {
                    "Update Google Pay Phone No."
                }

                // obj is the option itself. The first lambda reads the single field and saves it
                // under the type that matches obj's subclass, so an obj of none of the four
                // subclasses sends nothing. The second lambda prepares the fields from obj.
                showDialog(paymentOption, layout.dialog_edit_upi_payment_info, "SUBMIT", "Cancel", title, "", requireContext(), { obj, dialog ->

                    val upiNumber = (dialog?.findViewById(ViewIds.update_value) as TextInputEditText?)!!.text.toString()

                    // The existing option's accountProvider is sent back with the new value, so
                    // editing a number keeps the provider and replaces only the number.
                    if (obj is PhonePePaymentOption) {
                        accountViewModel.addPaymentOption(obj.accountProvider, PaymentOptionType.PhonePe, upiNumber)

                    } else if (obj is PaytmPaymentOption) {
                        accountViewModel.addPaymentOption(obj.accountProvider, PaymentOptionType.PayTM, upiNumber)

                    } else if (obj is GooglePayPaymentOption) {
                        accountViewModel.addPaymentOption(obj.accountProvider, PaymentOptionType.GooglePay, upiNumber)
                    } else if (obj is BhimUPIPaymentOption) {
                        accountViewModel.addPaymentOption(obj.accountProvider, PaymentOptionType.BhimUPI, upiNumber)
                    }
                }, { dialog, obj ->


                    val layout: TextInputLayout? = dialog?.findViewById(ViewIds.update_details_info)
                    // Both views are looked up as nullable, so a layout without them leaves the
                    // dialog unchanged rather than failing.
                    val updateValueEdit: TextInputEditText? = dialog?.findViewById(ViewIds.update_value)

                    // A field is prefilled only when the option already holds its details. If the
                    // detail object is missing, only the hint and input type are set.
                    if (obj is GooglePayPaymentOption) {

                        layout?.hint = "Google Pay Phone No."
                        // Phone-number types get a numeric keyboard with the signed flag. The ID
                        // type below takes free text without suggestions.
                        updateValueEdit?.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
                        val googlePay = obj.googlePay
                        if (googlePay != null && updateValueEdit != null) {
                            updateValueEdit.setText(googlePay.googlePay)
                        }
                    } else if (obj is PaytmPaymentOption) {
                        layout?.hint = "PayTM Phone No."
                        updateValueEdit?.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
                        val payTM = obj.payTM
                        if (payTM != null && updateValueEdit != null) {
                            updateValueEdit.setText(payTM.payTmNumber)
                        }

                    } else if (obj is PhonePePaymentOption) {
                        layout?.hint = "PhonePe Phone No."
                        updateValueEdit?.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
                        val phonePe = obj.phonePe
                        if (phonePe != null && updateValueEdit != null) {
                            updateValueEdit.setText(phonePe.phonePe)
                        }

                    } else if (obj is BhimUPIPaymentOption) {
                        layout?.hint = "UPI ID"
                        updateValueEdit?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                        val bhimUPI = obj.bhimUPI
                        if (bhimUPI != null && updateValueEdit != null) {
                            updateValueEdit.setText(bhimUPI.bhimUPI)
                        }

                    }
                })
            }

            // The positive button passes the option to PaymentOptionDialogListener; Cancel goes to
            // DialogDismissListener.
            PaymentOptionType.Cards -> {

                MaterialAlertDialogBuilder(requireContext()).setTitle("Enable Payment Gateway").setMessage("Via Payment Gateway, your resellers can pay for orders easily using net-banking, credit cards, debit cards, etc. These payments will reflect directly in your Vendora wallet, and can be transferred to your bank account anytime.\n\nFor all payments received via Payment Gateway, a charge of 2% + GST is levied by the Gateway provider.").setNegativeButton("Cancel", DialogDismissListener(26)).setPositiveButton("Enable", PaymentOptionDialogListener(this, paymentOption, 0)).show()
            }

            PaymentOptionType.COD -> {

                // The cast requires an option of type COD to be a CODPaymentOption; any other
                // class throws ClassCastException.
                val cod = (paymentOption as CODPaymentOption).cod

                // A null cod means nothing is set up yet, so the title offers to enable rather
                // than update.
                val enable = if (cod != null) "UPDATE COD DETAILS" else "ENABLE COD"

                // Unlike the phone and ID branch, obj here is the inner cod object, which may be
                // null, not the option.
                showDialog(cod, layout.dialog_edit_cod_info, "SUBMIT", "Cancel", enable, "", requireContext(), { obj: Any?, dialog: AlertDialog? ->

                    dialog?.let {

                        val codPrice = (dialog.findViewById(ViewIds.cod_charges_val) as TextInputEditText?)?.text.toString()
                        // The type goes out as the decimal text of the COD type's value.
                        accountViewModel.addCodOption(PaymentOptionType.COD.value.toString(), codPrice, codPrice)
                    }
                }, { dialog: AlertDialog, obj: Any? ->

                    if (obj is COD) {

                        (dialog.findViewById(ViewIds.cod_charges_val) as TextInputEditText?)?.setText(obj.codAmount.toString())
                    }
                })
            }

            PaymentOptionType.BankAccount -> {

                // Same cast rule as the COD branch: a non-BankAccountPaymentOption throws here.
                val bankAccount = (paymentOption as BankAccountPaymentOption).bankAccount
                val enable = if (bankAccount != null) "UPDATE BANK ACCOUNT DETAILS" else "ENABLE BANK ACCOUNT"

                // The submit lambda reads all five fields and passes both account-number entries
                // unchanged; this fragment does not compare them.
                showDialog(bankAccount, layout.dialog_edit_bank_account_info, "SUBMIT", "Cancel", enable, "", requireContext(), { obj: Any?, dialog: AlertDialog? ->
                    dialog?.let {
                        val type = PaymentOptionType.BankAccount.value.toString()
                        val accountNumber = (dialog.findViewById(ViewIds.account_number) as TextInputEditText?)?.text.toString()
                        val reAccountNumber = (dialog.findViewById(ViewIds.re_account_number) as TextInputEditText?)?.text.toString()
                        val accountType = (dialog.findViewById(ViewIds.account_type) as AutoCompleteTextView?)?.text.toString()
                        val accountName = (dialog.findViewById(ViewIds.account_name) as TextInputEditText?)?.text.toString()
                        val ifsc = (dialog.findViewById(ViewIds.ifsc_code) as TextInputEditText?)?.text.toString()

                        accountViewModel.addBankAccount(type, accountNumber, reAccountNumber, accountType, accountName, ifsc)
                    }
                }, { dialog: AlertDialog, obj: Any? ->

                    val types = arrayOf("Savings", "Current")
                    // The account-type field gets its two choices each time the dialog is
                    // prepared, before any saved value is written into it.
                    val adapter = ArrayAdapter<String>(requireContext(), layout.spn_account_type, types)
                    (dialog.findViewById<AutoCompleteTextView>(ViewIds.account_type))?.setAdapter(adapter)

                    // obj is the bankAccount passed to showDialog, so it may be null.
                    val bankAccount = obj as BankAccount?
                    bankAccount?.let { account: BankAccount ->


                        (dialog.findViewById(ViewIds.account_number) as TextInputEditText?)?.setText(account.accountNumber)
                        (dialog.findViewById(ViewIds.ifsc_code) as TextInputEditText?)?.setText(account.ifscCode)
                        (dialog.findViewById(ViewIds.account_name) as TextInputEditText?)?.setText(account.accountName)
                        // accountType is written only when present; otherwise the field stays
                        // empty for the user to choose.
                        account.accountType?.let {
                            (dialog.findViewById(ViewIds.account_type) as AutoCompleteTextView?)?.setText(it)
                        }
                    }
                })
            }

            else -> {
            }

        }

    }
}
