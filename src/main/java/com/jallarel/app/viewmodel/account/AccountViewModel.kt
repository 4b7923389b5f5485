/*
 * Keeps the account, wallet and payment-option state of several screens in LiveData and fills it
 * from AccountRepository calls. Each call subscribes on a new thread, delivers on the main thread,
 * and hands the answer to AccountResultCallback or PaymentOptionsFilterCallback together with a
 * kind number; the callback gets this model as well. Loads set loading, and most of them set a
 * ViewState to LoadingState, before subscribing; postState later turns the answer into a failed or
 * completed state through stateOf. Every add or enable flow serializes its entity with Moshi and
 * sends it through updatePaymentOption. Many members are getters that return another holder, so
 * several names share one LiveData.
 */
package com.jallarel.app.viewmodel.account

import com.jallarel.app.model.source.local.entity.order.ShoppingCart
import app.viewmodel.support.AccountResultCallback
import app.viewmodel.support.PaymentOptionsFilterCallback

import android.app.Application
import android.os.Parcelable

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.jallarel.app.model.repository.AccountRepository
import com.jallarel.app.model.repository.LoginRepository
import com.jallarel.app.model.source.local.entity.BankAccount
import com.jallarel.app.model.source.local.entity.BhimUPI
import com.jallarel.app.model.source.local.entity.COD
import com.jallarel.app.model.source.local.entity.GooglePay
import com.jallarel.app.model.source.local.entity.HistoryOptions
import com.jallarel.app.model.source.local.entity.PayTM
import com.jallarel.app.model.source.local.entity.PaymentOptionType
import com.jallarel.app.model.source.local.entity.PaymentOptions
import com.jallarel.app.model.source.local.entity.BaseEntityWNullList
import io.reactivex.functions.Consumer
import com.jallarel.app.model.source.local.entity.PhonePe

import com.squareup.moshi.Moshi

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import com.jallarel.app.view.group.ActionCompleteState
import com.jallarel.app.view.group.ActionFailedState
import com.jallarel.app.view.group.LoadingState
import com.jallarel.app.view.group.ViewState
import com.jallarel.app.model.source.local.entity.BaseEntity
import com.jallarel.app.model.source.local.entity.BaseEntityWList
import com.jallarel.app.model.source.local.entity.BooleanAndString
import com.jallarel.app.model.source.local.entity.CashBackDetails
import com.jallarel.app.model.source.local.entity.CodDepositData

/**
 * moshi serializes the option entities sent as jsonData. loginRepository supplies the user id for
 * every request except loadAccountsOfOwner, which uses the owner id it is given.
 */
class AccountViewModel(
    private val app: Application,
    val moshi: Moshi,
    val loginRepository: LoginRepository,
    val accountRepository: AccountRepository
) : ViewModel() {
    /**
     * Set true on the main thread at the start of disableAccount, loadAllPaymentOptions,
     * loadAccountsOfOwner, both history loads and loadWalletBalance; updatePaymentOption and the
     * add flows set submitting instead.
     */
    val loading = MutableLiveData<Boolean>()

    val accounts = MutableLiveData<List<String>>()
    /**
     * Set true before validation by actionForPayment mode 0 and the three add methods, and set
     * back to false here only when a validation check fails.
     */
    val submitting = MutableLiveData<Boolean>()
    val history = MutableLiveData<List<Parcelable>>()
    val walletBalance = MutableLiveData<String?>()
    val paymentOptions = MutableLiveData<List<PaymentOptions>?>()
    val depositDetails = MutableLiveData<PaymentOptions?>()
    /** The deposit screen's names for the wallet balance and the payment status. */
    val walletDetails get() = walletBalance
    /**
     * A getter that returns paymentStatus itself, so a value written through either name reaches
     * the observers of both.
     */
    val depositResponse get() = paymentStatus
    val bankAccounts = MutableLiveData<List<BankAccount>>()
    val codOptions = MutableLiveData<List<COD>>()
    val transferHistory = MutableLiveData<List<Any?>>()
    val walletHistory = MutableLiveData<List<Any?>>()
    val optionsFilter = MutableLiveData<PaymentOptionType>()
    val upiOptions = MutableLiveData<List<String>>()
    val phonePeOptions = MutableLiveData<List<String>>()
    val payTmOptions = MutableLiveData<List<String>>()
    val googlePayOptions = MutableLiveData<List<String>>()
    val paymentStatus = MutableLiveData<String>()
    val errorMessage = MutableLiveData<String>()
    val message = MutableLiveData<String?>()
    val updateSuccess = MutableLiveData<Boolean>()
    val editSuccess = MutableLiveData<Boolean?>()
    val addSuccess = MutableLiveData<Boolean>()
    val userDetails = MutableLiveData<Any?>()
    val allPaymentOptions = MutableLiveData<Any?>()
    val memberCount = MutableLiveData<Any?>()
    val paymentOptionData = MutableLiveData<Any?>()
    /** The buyer's COD security deposit (AccountResultCallback kind 4), which PaymentFragment observes. */
    val codDepositLiveData = MutableLiveData<CodDepositData?>()

    // The names the result callbacks give to what the screens read.
    val accountError get() = message
    /**
     * Each alias returns the same holder. accountsOfOwner and accountsList are both history, and
     * groupCount is walletBalance, so a write to one shows up under all of its names.
     */
    val bankAddedEvent get() = updateSuccess
    val disableSuccess get() = editSuccess
    val accountsOfOwner get() = history
    val accountsList get() = history
    val groupCount get() = walletBalance
    /**
     * preferences, and user further down, return loginRepository itself rather than a LiveData.
     */
    val preferences get() = loginRepository
    /** The cart of the visitor's catalog page and its lines. */
    val cart = MutableLiveData<ShoppingCart?>()
    val cartList = MutableLiveData<List<ShoppingCart>?>()

    /**
     * Every subscription of this model is added here. onCleared clears it, which disposes the
     * running subscriptions but leaves the composite usable.
     */
    val disposables = CompositeDisposable()

    /** The dealership wallet's history pages (its screen's list after the balance row). */
    val historyList = MutableLiveData<List<Parcelable>?>()
    /** The cashback page's content. */
    val cashbackDetails = MutableLiveData<CashBackDetails?>()
    /** The bank account saved on this device, which the transfer form shows and sends. */
    val savedBankAccount = MutableLiveData<BankAccount?>()
    /** The answer to a transfer of the wallet to the bank. */
    val transferResult = MutableLiveData<BooleanAndString>()

    // The group payment options screen's states of the loads: each load posts LoadingState, and its
    // callback the end (postState). No load of this model fetches bank accounts alone.
    val paymentOptionsState = MutableLiveData<ViewState>()
    val bankAccountState = MutableLiveData<ViewState>()
    val walletBalanceState = MutableLiveData<ViewState>()
    val historyState = MutableLiveData<ViewState>()
    val accountsState = MutableLiveData<ViewState>()
    val disableState = MutableLiveData<ViewState>()
    val user get() = loginRepository

    /** The state of the load that callback [kind] answers; -1 is the owner's accounts. */
    fun stateOf(kind: Int) = when (kind) {
        0 -> disableState
        1 -> paymentOptionsState
        // Kinds 2 and 8 are the bank-transfer and wallet history loads, which share one state.
        // Kind 9 from updatePaymentOption, like any unlisted kind, falls to null, so postState
        // posts nothing for it.
        2, 8 -> historyState
        7 -> walletBalanceState
        -1 -> accountsState
        else -> null
    }

    /** Posts the end of [kind]'s load from its answer: failed with its message on an error. */
    fun postState(kind: Int, answer: Any?) {
        // Only the three base entity wrappers carry an error flag. Any other answer, null
        // included, counts as a failure whose message is its toString(); a null answer gives
        // ActionFailedState(null).
        val (error, message) = when (answer) {
            is BaseEntity<*> -> answer.error to answer.message
            is BaseEntityWList<*> -> answer.error to answer.message
            is BaseEntityWNullList<*> -> answer.error to answer.message
            else -> true to answer?.toString()
        }
        // postValue lets this run off the main thread. The ?. skips kinds that stateOf maps to no
        // state.
        stateOf(kind)?.postValue(if (error) ActionFailedState(message) else ActionCompleteState)
    }

    /** Mode 0 enables the option (the payment gateway), any other mode disables it. */
    fun actionForPayment(paymentOption: PaymentOptions, groupId: Int, mode: Int) {
        // Enabling sends an update with an empty JSON string and sets submitting. Disabling goes
        // through disableAccount, which sets loading and disableState instead.
        if (mode == 0) {
            submitting.value = true
            updatePaymentOption(paymentOption.accountProvider, "")
        } else disableAccount(paymentOption.accountProvider)
    }

    fun disableAccount(accountProvider: String) {
        loading.value = true
        disableState.value = LoadingState

        val userId = loginRepository.getUserId()

        // The last callback argument selects which response the callback handles
        val disposable = accountRepository
            .disablePaymentOption(userId, accountProvider)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(AccountResultCallback(this, moshi, 0))

        // Added so that onCleared can dispose it if the model goes away before the answer arrives.
        disposables.add(disposable)
    }

    fun loadAllPaymentOptions() {
        loading.value = true
        paymentOptionsState.value = LoadingState

        // The user id is read on the calling thread before the request is built.
        val userId = loginRepository.getUserId()

        // noUpi is false here but true in loadAccountsOfOwner. The doOnNext handler runs on the
        // main thread before the callback with code 1 sees the same item.
        val disposable = accountRepository
            .getAllAccounts(userId, noUpi = false)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(allPaymentOptionsHandler(this))
            .subscribeWith(
                AccountResultCallback(
                    this, moshi, 1
                )
            )
        disposables.add(disposable)
    }

    /**
     * The same load under a second name. allowCod goes to PaymentOptionsFilterCallback, not to the
     * repository.
     */
    fun loadPaymentOptions(ownerId: Int, allowCod: Boolean) = loadAccountsOfOwner(ownerId, allowCod)

    fun loadAccountsOfOwner(ownerId: Int, allowCod: Boolean) {
        loading.value = true
        accountsState.value = LoadingState

        // Asks for the given owner's options, not the logged-in user's. The answer goes to
        // PaymentOptionsFilterCallback, and accountsState is the state that stateOf kind -1
        // returns for it.
        val disposable = accountRepository
            .getAllAccountsOfOwner(ownerId, noUpi = true)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(PaymentOptionsFilterCallback(this, allowCod, moshi))

        disposables.add(disposable)
    }

    fun loadHistory(ownerId: Int, historyOptions: HistoryOptions) {
        // Both branches pass the logged-in user id with ownerId and differ only in the repository
        // call and the kind (2 or 8). Any other HistoryOptions value does nothing: neither loading
        // nor historyState changes.
        when (historyOptions) {
            HistoryOptions.BANK_TRANSFER -> {
                loading.value = true
                historyState.value = LoadingState
                val disposable = accountRepository
                    .getBankTransferHistory(loginRepository.getUserId(), ownerId)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(AccountResultCallback(this, moshi, 2))
                disposables.add(disposable)
            }

            HistoryOptions.WALLET -> {
                loading.value = true
                historyState.value = LoadingState
                val disposable = accountRepository
                    .getWalletTransferHistory(loginRepository.getUserId(), ownerId)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(AccountResultCallback(this, moshi, 8))
                disposables.add(disposable)
            }

            else -> {

            }
        }
    }

    fun loadWalletBalance() {
        loading.value = true
        walletBalanceState.value = LoadingState
        val userId = loginRepository.getUserId()
        // Kind 7 is the one stateOf maps to walletBalanceState.
        val disposable = accountRepository
            .getWalletBalance(userId)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(
                AccountResultCallback(
                    this,
                    moshi,
                    7
                )
            )
        disposables.add(disposable)
    }

    fun addPaymentOption(
        accountProvider: String,
        paymentOptionType: PaymentOptionType,
        accountNumber: String
    ) {
        submitting.value = true
        // For the four supported types the account number is wrapped in its entity and serialized.
        // For example, PhonePe with "98765" becomes the JSON of PhonePe("98765"), while any other
        // type yields null.
        val newAccountJson = when (paymentOptionType) {
            PaymentOptionType.PayTM -> {
                moshi
                    .adapter(PayTM::class.java)
                    .toJson(PayTM(accountNumber))
            }

            PaymentOptionType.PhonePe -> {
                moshi
                    .adapter(PhonePe::class.java)
                    .toJson(PhonePe(accountNumber))
            }

            PaymentOptionType.BhimUPI -> {
                moshi
                    .adapter(BhimUPI::class.java)
                    .toJson(BhimUPI(accountNumber))
            }

            PaymentOptionType.GooglePay -> {
                moshi
                    .adapter(GooglePay::class.java)
                    .toJson(GooglePay(accountNumber))
            }

            else -> null
        }
        // Both conditions must hold. "1234" has only four characters and is rejected even for a
        // supported type, and an unsupported type is rejected whatever its length; the raw string
        // is counted, spaces included.
        if (newAccountJson != null && accountNumber.length >= 5)
            updatePaymentOption(accountProvider, newAccountJson)
        else {
            errorMessage.value = "Please provide a valid input"
            submitting.value = false
        }
    }

    /**
     * The single request path for actionForPayment, addPaymentOption, addCodOption and
     * addBankAccount, all answered with kind 9. It sets neither loading nor submitting itself; its
     * callers set submitting.
     */
    fun updatePaymentOption(accountProvider: String, jsonData: String) {
        val userId = loginRepository.getUserId()

        val disposable = accountRepository
            .updatePayTMGPayUPIPhonePe(userId, jsonData, accountProvider)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(AccountResultCallback(this, moshi, 9))

        disposables.add(disposable)
    }

    fun addCodOption(accountProvider: String, maxValue: String, minValue: String) {
        submitting.value = true

        // maxValue becomes codAmount and minValue becomes refusalAmount. toInt throws on blank or
        // non-integer text such as "" or "12.5", and the catch turns that into an error message
        // and a null result.
        val codJson = try {
            moshi.adapter(COD::class.java)
                .toJson(
                    COD(
                        codAmount = maxValue.toInt(),
                        refusalAmount = minValue.toInt()
                    )
                )
        } catch (ex: Exception) {
            errorMessage.value = "Please provide cod and refusal charges!"
            submitting.value = false
            null
        }

        // A null result from the catch skips the request, so nothing is sent after a parse
        // failure.
        codJson?.let { updatePaymentOption(accountProvider, it) }
    }

    fun addBankAccount(
        accountProvider: String,
        accountNumber: String,
        confirmAccountNumber: String,
        accountType: String,
        accountNameField: String,
        ifscCode: String
    ) {
        submitting.value = true

        // contentEquals compares the characters exactly, so "0012 " and "0012" do not match.
        if (!accountNumber.contentEquals(confirmAccountNumber)) {
            errorMessage.value = "Account numbers does not match!"
            submitting.value = false
            return
        }

        // The checks run in order: a mismatch is reported before a missing account type. The name
        // and IFSC code are not checked here.
        if (accountType.isEmpty()) {
            errorMessage.value = "Please select Account Type"
            submitting.value = false
            return
        }

        // branchAddress is always sent empty. If serialization throws, errorMessage is set and the
        // null result stops the request.
        val bankDetails = try {
            moshi.adapter(BankAccount::class.java)
                .toJson(
                    BankAccount(
                        accountNumber = accountNumber,
                        accountName = accountNameField,
                        ifscCode = ifscCode,
                        accountType = accountType,
                        branchAddress = "",
                    )
                )
        } catch (ex: Exception) {
            errorMessage.value = "Unable to add bank account!"
            null
        }

        bankDetails?.let {
            updatePaymentOption(accountProvider, it)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing the pending subscriptions stops answers from reaching callbacks that still
        // hold this model.
        disposables.clear()
    }
}

// Keeps every option that the account has, enabled or not, beside the list the screens show.
private fun allPaymentOptionsHandler(viewModel: AccountViewModel) = Consumer<BaseEntityWNullList<PaymentOptions>> {
    // This runs after observeOn, so setting value on the main thread is allowed. On an error the
    // earlier list stays in place.
    if (!it.error) viewModel.allPaymentOptions.value = it.data
}
