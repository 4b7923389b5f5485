/*
 * Shows a group's payment options and its current offer, with a toolbar holding the group's name,
 * photo and age. The group's owner gets an editable list of every payment option, while anyone
 * else gets a read-only list of the owner's accounts. Adapter callbacks from PaymentOptionListener
 * open either confirmation dialogs or ViewUtils.showEditDialog, which is handed the submit and
 * inflate extension functions at the end of the file. Two fragment-scoped view models do the
 * loading and saving, and LiveData observers registered in onViewCreated toggle the progress view,
 * report errors and refill the shared items list that the adapter draws.
 */
package com.jallarel.app.view.group

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jallarel.app.R
import com.jallarel.app.model.source.local.cache.GlideApp
import com.jallarel.app.model.source.local.entity.BankAccountPaymentOption
import com.jallarel.app.model.source.local.entity.BhimUPIPaymentOption
import com.jallarel.app.model.source.local.entity.CODPaymentOption
import com.jallarel.app.model.source.local.entity.PaymentOptionType
import com.jallarel.app.model.source.local.entity.PaymentOptions
import com.jallarel.app.model.source.local.entity.PaytmPaymentOption
import com.jallarel.app.model.source.local.entity.PhonePePaymentOption
import com.jallarel.app.model.source.local.entity.UserStatus
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.account.AccountAdapter
import com.jallarel.app.view.group.catalog.TypeOfView
import com.jallarel.app.viewmodel.account.AccountViewModel
import com.jallarel.app.viewmodel.group.GroupCommunicationViewModel
import databinding.FragmentGroupCommunicationBinding
import databinding.ToolbarViewBinding
import app.callbacks.ViewModelMapFactory
import dagger.android.support.AndroidSupportInjection
import app.binding.parts.ProgressViewBinding
import app.group.ui.GroupCommunicationFragmentArgs
import app.group.ui.GroupCommunicationClickListener
import app.payment.ui.PaymentOptionListener
import javax.inject.Inject
import org.apache.commons.text.StringEscapeUtils
import android.text.InputType
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.appcompat.app.AlertDialog
import app.res.LayoutIds
import app.res.ViewIds
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jallarel.app.model.source.local.entity.BankAccount
import com.jallarel.app.model.source.local.entity.COD
import com.jallarel.app.model.source.local.entity.GooglePayPaymentOption

/**
 * The adapter gets this fragment as its PaymentOptionListener only in the owner branch of
 * onViewCreated, so the dialog callbacks below are reached from the editable list.
 */
class GroupCommunicationFragment : Fragment(), PaymentOptionListener {

    /**
     * Set in onCreateView and read through binding, so any use before onCreateView throws an
     * uninitialized-property error.
     */
    lateinit var _binding: FragmentGroupCommunicationBinding
    private val binding get() = _binding
    private lateinit var _toolbarBinding: ToolbarViewBinding
    private val toolbarBinding get() = _toolbarBinding
    private lateinit var progressBinding: ProgressViewBinding

    /**
     * Built in onViewCreated with either full or read-only details, and redrawn by the
     * paymentOptionsState and accountsState observers.
     */
    lateinit var accountAdapter: AccountAdapter

    @Inject
    lateinit var baseViewModelFactory: ViewModelMapFactory
    /**
     * Both view models are obtained in onViewCreated, and the top-level submit functions below
     * call accountViewModel, so a dialog can only save after the view exists.
     */
    lateinit var groupCommunicationViewModel: GroupCommunicationViewModel
    lateinit var accountViewModel: AccountViewModel
    /**
     * Reset to false on each onViewCreated and set to true when offerState first reports
     * completion.
     */
    var isLoaded = false
    /**
     * The adapter is given this same list, so observers change its contents in place and then
     * notify the adapter rather than building a new list.
     */
    val items: MutableList<Any> = ArrayList()
    /**
     * The group passed through navigation supplies the id, ownership, owner status, name, photo
     * and creation date used throughout.
     */
    val args: GroupCommunicationFragmentArgs by navArgs()


    override fun onAmountChanged(vp: Float) {
    }

    /**
     * Selecting an option takes the same path as onPaymentOptionDeleted, which opens the edit
     * dialog for that option's type.
     */
    override fun onPaymentOptionSelected(
        paymentOption: PaymentOptions,
        paymentOptionType: PaymentOptionType
    ) {
        onPaymentOptionDeleted(paymentOption, paymentOptionType)
    }

    /**
     * Despite its name, this opens an editor for the option: one shared UPI-style dialog for the
     * four phone or UPI providers, a gateway confirmation for cards, and separate COD and bank
     * account dialogs; any other type does nothing.
     */
    override fun onPaymentOptionDeleted(
        paymentOption: PaymentOptions,
        paymentOptionType: PaymentOptionType
    ) {
        when (paymentOptionType) {
            PaymentOptionType.PhonePe, PaymentOptionType.BhimUPI, PaymentOptionType.GooglePay, PaymentOptionType.PayTM -> {
                // The title is picked from the option's concrete class, and every subtype not
                // named here, Google Pay included, falls to the Google Pay title.
                ViewUtils.showEditDialog(
                    paymentOption,
                    R.layout.dialog_edit_upi_payment_info,
                    "SUBMIT",
                    "Cancel",
                    when (paymentOption) {
                        is PhonePePaymentOption -> {
                            "UPDATE PhonePe Phone No."
                        }

                        is PaytmPaymentOption -> {
                            "Update PayTM Phone No."
                        }

                        is BhimUPIPaymentOption -> {
                            "Update UPI ID"
                        }

                        else -> {
                            "Update Google Pay Phone No."
                        }
                    },
                    "",
                    requireContext(),
                    this::submitUPIOption,
                    this::inflateUPIOption
                )
            }
            // Card payments have no form: confirming calls actionForPayment with 0, whereas the
            // disable path in onPaymentOptionEdited passes 1 for the same option and group.
            PaymentOptionType.Cards -> {
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle("Enable Payment Gateway")
                    .setMessage("Via Payment Gateway, your resellers can pay for orders easily using net-banking, credit cards, debit cards, etc. These payments will reflect directly in your ResellMe wallet, and can be transferred to your bank account anytime.\n\nFor all payments received via Payment Gateway, a charge of 2% + GST is levied by the Gateway provider.")
                    .setNegativeButton("Cancel") { dialog: DialogInterface, _: Int ->
                        dialog.dismiss()
                    }.setPositiveButton(
                        "Enable"
                    ) { _: DialogInterface?, _: Int ->
                        accountViewModel.actionForPayment(
                            paymentOption,
                            args.group.groupId,
                            0
                        )
                    }.show()

            }
            // The COD dialog is opened with the inner cod object, possibly null, rather than with
            // the option, which is why inflateCodOption tests for COD; a null cod gives the enable
            // title and leaves the field empty.
            PaymentOptionType.COD -> {
                // The cast throws if an option of type COD is not a CODPaymentOption.
                val cod = (paymentOption as CODPaymentOption).cod
                ViewUtils.showEditDialog(
                    cod,
                    R.layout.dialog_edit_cod_info,
                    "SUBMIT",
                    "Cancel",
                    if (cod != null) {
                        "UPDATE COD DETAILS"
                    } else {
                        "ENABLE COD"
                    },
                    "",
                    requireContext(),
                    this::submitCodOption,
                    this::inflateCodOption
                )
            }
            // As with COD, the dialog receives the inner bankAccount, and null switches the title
            // to the enable wording and skips the prefill in inflateBankOption.
            PaymentOptionType.BankAccount -> {
                val bankAccount = (paymentOption as BankAccountPaymentOption).bankAccount
                ViewUtils.showEditDialog(
                    bankAccount,
                    R.layout.dialog_edit_bank_account_info,
                    "SUBMIT",
                    "Cancel",
                    if (bankAccount != null) {
                        "UPDATE BANK ACCOUNT DETAILS"
                    } else {
                        "ENABLE BANK ACCOUNT"
                    },
                    "",
                    requireContext(),
                    this::submitBankOption,
                    this::inflateBankOption
                )
            }
            else -> {}
        }
    }

    /**
     * Despite its name, this asks for confirmation and then disables the option through
     * actionForPayment with 1; a completed disable reloads every option via the disableState
     * observer.
     */
    override fun onPaymentOptionEdited(
        paymentOption: PaymentOptions,
        paymentOptionType: PaymentOptionType
    ) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle("Are you sure?")
            .setMessage("Clicking \"Disable\" will disable this payment option for you!")
            .setNegativeButton("Cancel") { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
            }.setPositiveButton(
                "Disable"
            ) { _: DialogInterface?, _: Int ->
                accountViewModel.actionForPayment(
                    paymentOption,
                    args.group.groupId,
                    1
                )
            }.show()
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so baseViewModelFactory is set before onViewCreated
        // uses it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding =
            FragmentGroupCommunicationBinding.inflate(inflater, container, false)
        // The toolbar and progress bindings are nested inside the fragment's binding and are
        // cached here for onViewCreated.
        _toolbarBinding = binding.toolbar
        progressBinding = binding.progressViewBind
        (activity as MainActivity).logScreen(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clearing here means a recreated view starts empty until the next load fills the list
        // again.
        items.clear()
        // Providing through the fragment's own viewModelStore scopes both view models to this
        // fragment, so they survive a configuration change but are not shared with other
        // fragments.
        groupCommunicationViewModel = ViewModelProvider(
            viewModelStore,
            baseViewModelFactory,
            defaultViewModelCreationExtras
        )[GroupCommunicationViewModel::class.java]
        accountViewModel = ViewModelProvider(
            viewModelStore,
            baseViewModelFactory,
            defaultViewModelCreationExtras
        )[AccountViewModel::class.java]
        // The card view starts hidden for every user, and no code in this fragment shows it again.
        isLoaded = false
        binding.cardView.visibility = View.GONE
        // Owners get an adapter that is editable, has this fragment as its listener and uses full
        // details; its owner status comes from the signed-in user, not from the group.
        if (args.group.isOwner) {
            binding.labelView.text = "Configure Payment Options"
            // The label gets its text but stays hidden in the owner branch.
            binding.labelView.visibility = View.GONE
            binding.extraView.layoutManager = LinearLayoutManager(activity)
            binding.extraView.isNestedScrollingEnabled = false
            binding.extraView.setHasFixedSize(true)
            binding.extraView.itemAnimator = DefaultItemAnimator()
            accountAdapter = AccountAdapter(
                requireActivity(), items, this,
                TypeOfView.TYPE_FULL_DETAILS, null, false, 0, 0
            )
            binding.extraView.adapter = accountAdapter
            accountAdapter.ownerStatus = accountViewModel.user.ownerStatus
            accountAdapter.editable = true
        } else {
            if (args.group.ownerStatus == UserStatus.VERIFIED.value) {
                binding.cardView.visibility = View.GONE
            }
            // Non-owners get a read-only adapter with no listener, and its owner status is copied
            // from the group arguments.
            binding.labelView.text = "Available Payment Options"
            binding.extraView.layoutManager = LinearLayoutManager(activity)
            binding.extraView.setHasFixedSize(true)
            binding.extraView.isNestedScrollingEnabled = false
            binding.extraView.itemAnimator = DefaultItemAnimator()
            if ((context != null)) {
                accountAdapter = AccountAdapter(
                    requireContext(), items, null,
                    TypeOfView.TYPE_READ_ONLY_DETAILS, null, false, 0, 0
                )
                args.group.isVisitor
                accountAdapter.notifyDataSetChanged()
                binding.extraView.adapter = accountAdapter
            }
            accountAdapter.ownerStatus = args.group.ownerStatus
            accountAdapter.editable = false
        }
        // The stored group name is unescaped from Java escape sequences before display, and the
        // next statement shows "Active since" with the formatted creation date, or an empty string
        // when the group has no date.
        toolbarBinding.counterText.setText(StringEscapeUtils.unescapeJava(args.group.groupName))
        (args.group.createdDate?.run {
            "Active since ${ViewUtils.formatDate(this, true, true, false)}"
        } ?: "").also { toolbarBinding.balanceText.text = it }
        // Tapping anywhere on the toolbar opens the group info screen for the same group.
        toolbarBinding.rootLayout.setOnClickListener {
            findNavController().navigate(GroupCommunicationFragmentDirections.actionGroupCommunicationFragmentToGroupInfoFragment(args.group))
        }
        // The group photo is circle-cropped, and the group icon is shown until it loads.
        GlideApp.with(requireContext()).load(args.group.dpUrl).apply(RequestOptions.circleCropTransform()).placeholder(
            R.drawable.ic_group_24dp_light).into(toolbarBinding.emptyView)
        toolbarBinding.listView.visibility = View.GONE
        // Owners load every payment option and get the offer views; everyone else loads only the
        // owner's accounts for this group, passing true, and keeps the layout defaults for those
        // views.
        if (args.group.isOwner) {
            accountViewModel.loadAllPaymentOptions()
            binding.countView.visibility = View.GONE
            binding.footerView.visibility = View.GONE
            binding.titleView.visibility = View.VISIBLE
            binding.badgeView.visibility = View.VISIBLE
            binding.closeView.visibility = View.VISIBLE
            binding.actionView.visibility = View.VISIBLE
            binding.subtitleView.visibility = View.VISIBLE
            binding.hintView.visibility = View.VISIBLE
            binding.valueView.visibility = View.VISIBLE
        } else {
            accountViewModel.loadAccountsOfOwner(args.group.groupId, true)
        }
        // Tapping the offer title opens the offer filter for this group, passing whether the user
        // is an admin.
        binding.subtitleView.setOnClickListener { _ ->
            findNavController().navigate(
                GroupCommunicationFragmentDirections.actionGroupCommunicationFragmentToGroupOfferFilterFragment(
                    GroupOfferFilter(args.group.groupId), args.group.isAdmin)
            )
        }
        // Submits using the active entry's id and the current offer's parentId, with 0 and an
        // empty string; both LiveData values must already be set, or the non-null assertions
        // throw.
        binding.closeView.setOnClickListener { _ ->
            groupCommunicationViewModel.submit(
                groupCommunicationViewModel.active.value!!.id,
                groupCommunicationViewModel.offer.value!!.parentId,
                0,""
            )
        }
        binding.actionView.setOnClickListener(GroupCommunicationClickListener(this, 1))
        // Loading the current offer is what later completes offerState, which both offerState
        // observers handle.
        groupCommunicationViewModel.loadCurrentGroupOffer(args.group.groupId)
        binding.footerView.visibility = View.GONE
        // Any non-loading call state hides the progress view and then passes the state to the
        // shared error handling.
        groupCommunicationViewModel.callState.observe(viewLifecycleOwner) { state: ViewState ->
            when (state) {
                is LoadingState -> {
                    progressBinding.root.visibility = View.VISIBLE
                }
                else             -> {
                    progressBinding.root.visibility = View.GONE
                    state.handleGeneralErrors(this)
                }
            }
        }
        // A completed message clears the text field inside badgeView.
        groupCommunicationViewModel.messageState.observe(viewLifecycleOwner) { state: ViewState ->
            when (state) {
                is ActionCompleteState -> {
                    binding.badgeView.editText?.setText("")
                }
                is ActionFailedState -> {
                    state.handleGeneralErrors(this)
                }
                else -> {}
            }
        }
        // offerState has two observers: this one only records that the offer loaded, and the one
        // at the end fills the offer texts.
        groupCommunicationViewModel.offerState.observe(viewLifecycleOwner) { state: ViewState ->
            when (state) {
                is ActionCompleteState -> {
                    isLoaded = true
                }
                is ActionFailedState -> {
                    state.handleGeneralErrors(this)
                }
                else -> {}
            }
        }
        groupCommunicationViewModel.walletState.observe(viewLifecycleOwner) { state: ViewState ->
            when (state) {
                is ActionCompleteState -> {
                }
                is ActionFailedState -> {
                    state.handleGeneralErrors(this)
                }
                else -> {}
            }
        }

        // Progress for the account view model: loading shows it, completion hides it quietly, and
        // every other state hides it and runs error handling.
        accountViewModel.loading.observe(viewLifecycleOwner) { state: ViewState ->
            when (state) {
                is LoadingState -> {
                    progressBinding.root.visibility = View.VISIBLE
                }
                is ActionCompleteState -> {
                    progressBinding.root.visibility = View.GONE
                }
                else -> {
                    progressBinding.root.visibility = View.GONE
                    state.handleGeneralErrors(this)
                }
            }
        }
        // A completed load replaces the shared list's contents with the view model's options and
        // redraws the whole list.
        accountViewModel.paymentOptionsState.observe(viewLifecycleOwner) { state: ViewState ->
            when (state) {
                is ActionCompleteState -> {
                    items.clear()
                    // The unchecked cast expects the LiveData value to be an ArrayList of
                    // PaymentOptions.
                    items.addAll(accountViewModel.paymentOptions.value as ArrayList<PaymentOptions>)
                    accountAdapter.notifyDataSetChanged()
                }
                is ActionFailedState -> {
                    state.handleGeneralErrors(this)
                }
                else -> {}
            }
        }
        accountViewModel.bankAccountState.observe(viewLifecycleOwner) { state: ViewState ->
            when (state) {
                is ActionCompleteState -> {
                }
                is ActionFailedState -> {
                    state.handleGeneralErrors(this)
                }
                else -> {
                }
            }
        }
        // Wallet balance and history states other than completed or failed hide the footer, which
        // onViewCreated has already hidden twice.
        accountViewModel.walletBalanceState.observe(viewLifecycleOwner) { state: ViewState ->
            when (state) {
                is ActionCompleteState -> {
                }
                is ActionFailedState -> {
                    state.handleGeneralErrors(this)
                }
                else -> {
                    binding.footerView.visibility = View.GONE
                }
            }
        }
        accountViewModel.historyState.observe(viewLifecycleOwner) { state: ViewState ->
            when (state) {
                is ActionCompleteState -> {
                }
                is ActionFailedState -> {
                    state.handleGeneralErrors(this)
                }
                else -> {
                    binding.footerView.visibility = View.GONE
                }
            }
        }
        // The accounts load for non-owners only triggers a redraw here and does not change items.
        accountViewModel.accountsState.observe(viewLifecycleOwner) { state: ViewState ->
            when (state) {
                is ActionCompleteState -> {
                    accountAdapter.notifyDataSetChanged()
                }
                is ActionFailedState -> {
                    state.handleGeneralErrors(this)
                }
                else -> {}
            }
        }

        // After a disable succeeds, the full list is reloaded so the disabled option shows its new
        // state.
        accountViewModel.disableState.observe(viewLifecycleOwner) { state: ViewState ->
            when (state) {
                is ActionCompleteState -> {
                    // Reload all
                    accountViewModel.loadAllPaymentOptions()
                }
                is ActionFailedState -> {
                    state.handleGeneralErrors(this)
                }
                else -> {}
            }
        }
        // A saved option (an edit dialog's submit) reloads every option as well.
        accountViewModel.bankAddedEvent.observe(viewLifecycleOwner) { if (it) accountViewModel.loadAllPaymentOptions() }

        groupCommunicationViewModel.actionState.observe(viewLifecycleOwner) { state: ViewState ->
            when (state) {
                is ActionCompleteState -> {

                }
                is ActionFailedState -> {
                    state.handleGeneralErrors(this)
                }
                else -> {}
            }
        }

        groupCommunicationViewModel.reasonState.observe(viewLifecycleOwner) { state: ViewState ->
            when (state) {
                is ActionCompleteState -> {
                }
                is ActionFailedState -> {
                    state.handleGeneralErrors(this)
                }
                else -> {}
            }
        }

        groupCommunicationViewModel.joinState.observe(viewLifecycleOwner) { state: ViewState ->
            when (state) {
                is ActionCompleteState -> {

                }
                is ActionFailedState -> {
                    state.handleGeneralErrors(this)
                }
                else -> {}
            }
        }

        // The offer texts are only written when the offer value is non-null, so a completed load
        // with no offer leaves the previous texts in place.
        groupCommunicationViewModel.offerState.observe(viewLifecycleOwner) { state: ViewState ->
            when (state) {
                is ActionCompleteState -> {
                    if (groupCommunicationViewModel.offer.value != null) {
                        binding.subtitleView.text = groupCommunicationViewModel.offer.value!!.title
                        binding.hintView.text = groupCommunicationViewModel.offer.value!!.categoryName
                        binding.valueView.text = groupCommunicationViewModel.offer.value!!.company_code
                    }
                }
                is ActionFailedState -> {
                    state.handleGeneralErrors(this)
                }
                else -> {}
            }
        }
    }
}

// The group payment options screen's edit dialogs (onPaymentOptionDeleted): each submit saves the
// dialog's fields through the account view model, each inflate fills them from the option.

/** Saves the typed number or UPI ID under the option's own type and provider. */
fun GroupCommunicationFragment.submitUPIOption(dialog: AlertDialog?, item: Any?) {
    // The non-null assertion throws if the dialog is null or lacks the update_value field.
    val value = dialog?.findViewById<TextInputEditText>(ViewIds.update_value)!!.text.toString()
    // Each provider saves under its own PaymentOptionType with its accountProvider, and an item of
    // any other class saves nothing.
    when (item) {
        is PhonePePaymentOption -> accountViewModel.addPaymentOption(item.accountProvider, PaymentOptionType.PhonePe, value)
        is PaytmPaymentOption -> accountViewModel.addPaymentOption(item.accountProvider, PaymentOptionType.PayTM, value)
        is GooglePayPaymentOption -> accountViewModel.addPaymentOption(item.accountProvider, PaymentOptionType.GooglePay, value)
        is BhimUPIPaymentOption -> accountViewModel.addPaymentOption(item.accountProvider, PaymentOptionType.BhimUPI, value)
    }
}

/** Names the field after the option and shows its stored value. */
fun GroupCommunicationFragment.inflateUPIOption(dialog: AlertDialog, item: Any?) {
    // Both views are looked up nullably, so a layout without them just skips the hint, input type
    // and prefill.
    val infoLayout = dialog.findViewById<TextInputLayout>(ViewIds.update_details_info)
    val value = dialog.findViewById<TextInputEditText>(ViewIds.update_value)
    when (item) {
        is PhonePePaymentOption -> {
            infoLayout?.hint = "PhonePe Phone No."
            // The three phone providers take a phone keyboard, and the field is only prefilled
            // when the nested provider record is non-null.
            value?.inputType = InputType.TYPE_CLASS_PHONE
            item.phonePe?.let { value?.setText(it.phonePe) }
        }
        is PaytmPaymentOption -> {
            infoLayout?.hint = "PayTM Phone No."
            value?.inputType = InputType.TYPE_CLASS_PHONE
            item.payTM?.let { value?.setText(it.payTmNumber) }
        }
        is GooglePayPaymentOption -> {
            infoLayout?.hint = "Google Pay Phone No."
            value?.inputType = InputType.TYPE_CLASS_PHONE
            item.googlePay?.let { value?.setText(it.googlePay) }
        }
        is BhimUPIPaymentOption -> {
            infoLayout?.hint = "UPI ID"
            // The UPI ID field uses the no-suggestions flag as its input type, so it is not
            // restricted to digits.
            value?.inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
            item.bhimUPI?.let { value?.setText(it.bhimUPI) }
        }
    }
}

/** The one charge field gives both the COD and the refusal charge. */
fun GroupCommunicationFragment.submitCodOption(dialog: AlertDialog?, item: Any?) {
    // With no dialog nothing is saved.
    dialog ?: return
    // Because of the safe call, a missing field gives the string "null" rather than an empty
    // string.
    val charge = dialog.findViewById<TextInputEditText>(ViewIds.cod_charges_val)?.text.toString()
    // The COD type's value is sent as a string in the first argument.
    accountViewModel.addCodOption(PaymentOptionType.COD.value.toString(), charge, charge)
}

fun GroupCommunicationFragment.inflateCodOption(dialog: AlertDialog, item: Any?) {
    // Only a COD item is prefilled, its amount written through a string template; a null or other
    // item leaves the field empty.
    if (item is COD) dialog.findViewById<TextInputEditText>(ViewIds.cod_charges_val)?.setText("${item.codAmount}")
}

fun GroupCommunicationFragment.submitBankOption(dialog: AlertDialog?, item: Any?) {
    // A null dialog saves nothing, and as with COD, any field that is not found is sent as the
    // string "null".
    dialog ?: return
    // Both the account number and its re-entered copy are passed as typed, so any matching of the
    // two is left to addBankAccount; the type comes from the dropdown's text.
    accountViewModel.addBankAccount(
        PaymentOptionType.BankAccount.value.toString(),
        dialog.findViewById<TextInputEditText>(ViewIds.account_number)?.text.toString(),
        dialog.findViewById<TextInputEditText>(ViewIds.re_account_number)?.text.toString(),
        dialog.findViewById<AutoCompleteTextView>(ViewIds.account_type)?.text.toString(),
        dialog.findViewById<TextInputEditText>(ViewIds.account_name)?.text.toString(),
        dialog.findViewById<TextInputEditText>(ViewIds.ifsc_code)?.text.toString())
}

/** Offers the two account types and shows the stored account, if any. */
fun GroupCommunicationFragment.inflateBankOption(dialog: AlertDialog, item: Any?) {
    // The dropdown adapter is set on every inflate, whether or not an account exists.
    dialog.findViewById<AutoCompleteTextView>(ViewIds.account_type)
        ?.setAdapter(ArrayAdapter(requireContext(), LayoutIds.spn_account_type, arrayOf("Savings", "Current")))
    // Prefill runs only for a BankAccount, which is the object the bank dialog is opened with.
    if (item is BankAccount) {
        dialog.findViewById<TextInputEditText>(ViewIds.account_number)?.setText(item.accountNumber)
        dialog.findViewById<TextInputEditText>(ViewIds.ifsc_code)?.setText(item.ifscCode)
        dialog.findViewById<TextInputEditText>(ViewIds.account_name)?.setText(item.accountName)
        // The type is written only when stored, so an account without one shows an empty dropdown.
        item.accountType?.let { dialog.findViewById<AutoCompleteTextView>(ViewIds.account_type)?.setText(it) }
    }
}
