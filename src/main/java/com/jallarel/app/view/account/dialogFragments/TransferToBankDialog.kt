/*
 * Shows a dialog form for sending an amount to a bank account; when the passed amount is negative
 * it only collects bank details. Injection in onAttach supplies the factory that onViewCreated
 * uses to build a dialog-scoped AccountViewModel. onViewCreated prefills the amount and starts
 * loading the saved bank account on the IO scheduler. It then observes the view model's live data:
 * errors become toasts, the submitting flag drives the progress overlay, a loaded account fills
 * the fields, and a successful transfer navigates to the success screen.
 */
package com.jallarel.app.view.account.dialogFragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import args.TransferToBankArgs
import app.payment.args.TransferToHistorySuccessArgs
import com.jallarel.app.model.source.local.entity.HistoryOptions
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.viewmodel.account.AccountViewModel
import databinding.DialogTransferToBankBinding
import dagger.android.support.AndroidSupportInjection
import app.callbacks.ViewModelMapFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import app.binding.parts.ProgressViewBinding
import navigation.NavControllerHelper
import com.beldetro.chatuikit.messages.PagerController
import observers.ViewModelSingleObserver
import app.res.LayoutIds
import app.res.StyleIds

class TransferToBankDialog : DialogFragment() {

    private lateinit var binding: DialogTransferToBankBinding
    /**
     * Calling this before onCreateView has assigned the lateinit binding throws
     * UninitializedPropertyAccessException.
     */
    fun getBinding() = binding
    private lateinit var progressViewBinding: ProgressViewBinding

    @Inject
    lateinit var baseViewModelFactory: ViewModelMapFactory

    lateinit var accountViewModel: AccountViewModel

    val navArgs: TransferToBankArgs by navArgs()

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that baseViewModelFactory is set before any
        // later lifecycle step reads it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, StyleIds.ResellMe_Dialog)
    }

    override fun onStart() {
        super.onStart()
        // The window takes the screen's width, so the typed account number, name and IFSC show whole.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            LayoutIds.dialog_transfer_to_bank,
            container, false
        )
        binding = DialogTransferToBankBinding.bind(view)
        progressViewBinding = binding.progressViewBind
        (activity as MainActivity).logScreen(this)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Using this dialog's own viewModelStore scopes the view model to the dialog rather than
        // sharing it with other fragments.
        accountViewModel =
            ViewModelProvider(
                viewModelStore, baseViewModelFactory, defaultViewModelCreationExtras
            )[AccountViewModel::class]

        // A non-negative amount is truncated to a whole number for the field, so 250.7 shows as
        // "250". A negative amount switches to details-only mode.
        if (navArgs.amount.toInt() >= 0) {
            binding.amount.setText(navArgs.amount.toInt().toString())

        } else {
            binding.paymentInfoTitle.text = "Bank Details"
            binding.updateAmount.visibility = View.GONE
        }

        binding.submitButton.setOnClickListener(PagerController(this, 16))

        // Load the bank account saved in preferences to prefill the form
        accountViewModel.submitting.value = true
        val savedBankAccountObserver = ViewModelSingleObserver(accountViewModel, 2)
        accountViewModel.repository.getSavedBankAccountFromPrefs()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(savedBankAccountObserver)
        // Registering the observer with the view model's composite disposable ties the
        // subscription to that disposable's lifetime.
        accountViewModel.compositeDisposable.add(savedBankAccountObserver)

        accountViewModel.errorMessage.observe(viewLifecycleOwner) {
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
        }

        accountViewModel.submitting.observe(viewLifecycleOwner) {
            if (it) {
                progressViewBinding.parentProgressView.visibility = View.VISIBLE
            } else {
                progressViewBinding.parentProgressView.visibility = View.GONE
            }
        }

        accountViewModel.transferResult.observe(viewLifecycleOwner) {
            // The first argument is the amount left after the transfer: with navArgs.amount 500
            // and 200 typed, it is 300. The typed 200 is also passed as a float.
            if (it.value) {
                ViewUtils.navigate(
                    NavControllerHelper.findNavController(this),
                    TransferToHistorySuccessArgs(
                        navArgs.amount - binding.amount.text.toString().toInt(),
                        HistoryOptions.WALLET,
                        binding.amount.text.toString().toInt().toFloat(),
                        it.transferBy
                    )
                )
            }
        }

        accountViewModel.savedBankAccount.observe(viewLifecycleOwner) {
            // A null saved account leaves the form empty. The account number fills both the
            // account field and its confirmation field.
            it?.let {
                binding.accountNumber.setText(it.accountNumber)
                binding.reAccountNumber.setText(it.accountNumber)
                binding.accountName.setText(it.accountName)
                binding.ifscCode.setText(it.ifscCode)
            }
        }
    }
}
