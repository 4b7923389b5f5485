/*
 * Wraps the account, coin, cashback, wallet and bank-transfer endpoints of ApiInterface, plus a
 * set of Prefs keys, in one repository. Remote methods pass their arguments straight through. Each
 * adds a user id and often a fixed action string that picks the server operation. The user id
 * comes from the caller, from LoginRepository, or from the "com.jallarel.app.user_id" preference.
 * Local methods read and write single preference keys declared in the companion object. In the
 * bank-transfer flow, requestTransfer stores the submitted account in the same keys that
 * getSavedBankAccountFromPrefs later reads back.
 */
package com.jallarel.app.model.repository

import io.reactivex.Observable
import app.ui.helpers.AccountStore
import com.jallarel.app.model.source.local.Prefs
import com.jallarel.app.model.source.local.entity.BankAccount
import com.jallarel.app.model.source.local.entity.BankTransferHistory
import com.jallarel.app.model.source.local.entity.BaseEntity
import com.jallarel.app.model.source.local.entity.BaseEntityWList
import com.jallarel.app.model.source.local.entity.BaseEntityWNullList
import com.jallarel.app.model.source.local.entity.BooleanAndString
import com.jallarel.app.model.source.local.entity.CashBackDetails
import com.jallarel.app.model.source.local.entity.CodDepositData
import com.jallarel.app.model.source.local.entity.DealershipWalletHistoryEntity
import com.jallarel.app.model.source.local.entity.GroupUserCount
import com.jallarel.app.model.source.local.entity.PaymentOptions
import com.jallarel.app.model.source.local.entity.SingleBooleanValue
import com.jallarel.app.model.source.local.entity.WalletHistoryEntitiy
import com.jallarel.app.model.source.local.entity.accounts.CashbackBalanceEntity
import com.jallarel.app.model.source.local.entity.accounts.CashbackHistoryEntity
import com.jallarel.app.model.source.local.entity.accounts.CoinBalanceEntity
import com.jallarel.app.model.source.local.entity.accounts.CoinHistoryEntity
import com.jallarel.app.model.source.local.entity.accounts.CoinPlanEntity
import com.jallarel.app.model.source.local.entity.accounts.CoinPurchaseEntity
import com.jallarel.app.model.source.local.entity.toStr
import com.jallarel.app.model.source.remote.ApiInterface

/**
 * Two user-id sources coexist: loginRepository.getUserId() for the owner account list, and the raw
 * user_id preference for the coin, cashback and transfer calls.
 */
class AccountRepository(
    val loginRepository: LoginRepository,
    val apiInterface: ApiInterface,
    val prefs: Prefs,
    val utils: AccountStore
) {
    /**
     * Group-scoped: sends groupId with the logged-in user's id from loginRepository, while
     * getAllAccounts below takes the user id from its caller and sends no group.
     */
    fun getAllAccountsOfOwner(
        groupId: Int,
        noUpi: Boolean
    ): Observable<BaseEntityWNullList<PaymentOptions>> {
        return apiInterface.getAllAccounts(groupId, loginRepository.getUserId(), noUpi, 749)
    }

    fun getAllAccounts(userId: Int, noUpi: Boolean): Observable<BaseEntityWNullList<PaymentOptions>> {
        return apiInterface.getAllAccounts(userId, noUpi, 749)
    }

    fun getCashBackDetails(
        userId: Int,
        actionType: String
    ): Observable<BaseEntity<CashBackDetails>> {
        return apiInterface.getCashBackDetails(userId, actionType)
    }

    /**
     * Sends the provider's details as a JSON string with a fixed true flag, whereas
     * disablePaymentOption sends only the provider with false.
     */
    fun updatePayTMGPayUPIPhonePe(
        userId: Int,
        json: String,
        accountProvider: String
    ): Observable<BaseEntity<SingleBooleanValue?>> {
        return apiInterface.updatePayTMGPayUPIPhonePe(userId, json, accountProvider, true)
    }


    fun disablePaymentOption(
        userId: Int,
        accountProvider: String
    ): Observable<BaseEntity<SingleBooleanValue>> {
        return apiInterface.disablePaymentOption(userId, accountProvider, false)
    }

    fun getAppliedCoupon(): String? {
        return prefs.getAsString(APPLIED_COUPON)
    }

    /**
     * The appliedCoupon setter routes through here and turns a null into an empty string first, so
     * a null assignment is read back as an empty string, not null.
     */
    fun saveAppliedCoupon(data: String) {
        prefs.writeStr(data, APPLIED_COUPON)
    }

    /** The same coupon, for the callers that read and write it as a property. */
    var appliedCoupon: String? @JvmName("appliedCoupon") get() = getAppliedCoupon()
        set(value) = saveAppliedCoupon(value.orEmpty())

    /**
     * Coins
     */

    fun getCoinBalance(): Observable<BaseEntity<CoinBalanceEntity>> {
        // Reads the user id from the user_id preference rather than loginRepository; "balance" is
        // also the action getWalletBalance sends, but to a different endpoint.
        return apiInterface.getCoinBalance(prefs.getAsInteger("com.jallarel.app.user_id"), "balance")
    }

    /**
     * offset is passed unchanged for paging through the "txns" list.
     */
    fun getCoinsHistory(offset: Int): Observable<BaseEntityWList<CoinHistoryEntity>> {
        return apiInterface.getCoinsHistory(prefs.getAsInteger("com.jallarel.app.user_id"), offset, "txns", 749)
    }

    /**
     * Unlike the other coin calls, the user id comes from the caller, not prefs.
     */
    fun getCodDepositData(userId: Int): Observable<BaseEntity<CodDepositData>> {
        return apiInterface.getCodDepositData(userId, "securityInfo")
    }

    fun getCoinPurchasePlan(): Observable<BaseEntityWList<CoinPurchaseEntity>> {
        return apiInterface.getPurchasePlan(prefs.getAsInteger("com.jallarel.app.user_id"), "purchasePlan")
    }

    fun getEarningPlan(): Observable<BaseEntityWList<CoinPlanEntity>> {
        return apiInterface.getEarningPlan(prefs.getAsInteger("com.jallarel.app.user_id"), "earningPlanRefer")
    }

    fun checkIfVisitedCoinPage(): Boolean {
        return prefs.getAsBoolean(IS_COIN_PAGE_VISITED)
    }

    fun setIfVisitedCoinPage(isVisited: Boolean) {
        prefs.writeBool(isVisited, IS_COIN_PAGE_VISITED)
    }

    /**
     * Cashbackk
     */

    fun getCashbackBalance(): Observable<BaseEntity<CashbackBalanceEntity>> {
        // Cashback calls follow the coin pattern: user id from prefs, fixed action string.
        return apiInterface.getCashbackBalance(prefs.getAsInteger("com.jallarel.app.user_id"), "cashbackBalance")
    }

    fun getCashbackHistory(offset: Int): Observable<BaseEntityWList<CashbackHistoryEntity>> {
        return apiInterface.getCashbackHistory(prefs.getAsInteger("com.jallarel.app.user_id"), offset, "cashbackHistory")
    }

    /**
     * Same endpoint as getLockedWalletBalance; only the action differs, "balance" here and
     * "lockedBalance" there.
     */
    fun getWalletBalance(userId: Int): Observable<BaseEntity<GroupUserCount>> {
        return apiInterface.getWalletBalance(userId, "balance")
    }

    fun getLockedWalletBalance(userId: Int): Observable<BaseEntity<GroupUserCount>> {
        return apiInterface.getWalletBalance(userId, "lockedBalance")
    }

    fun getWalletTransferHistory(
        userId: Int,
        offset: Int
    ): Observable<BaseEntityWList<WalletHistoryEntitiy>> {
        return apiInterface.getWalletTransferHistory(
            userId,
            offset,
            "txns"
        )
    }

    fun isPaymentConfigured(): Boolean {
        return prefs.getAsBoolean(IS_PAYMENT_CONFIGURED)
    }


    fun saveIsPaymentConfigured(isPaymentConfigured: Boolean) {
        prefs.writeBool(isPaymentConfigured, IS_PAYMENT_CONFIGURED)
    }

    /**
     * Bank Transfer
     */

    fun saveAccountDetails(
        accountNumber: String,
        accountName: String,
        ifscCode: String
    ) {
        // Writes the same three keys that requestTransfer writes on each response, so whichever
        // runs last decides what is stored.
        prefs.writeStr(accountName, ACCOUNT_NAME)
        prefs.writeStr(accountNumber, ACCOUNT_NUMBER)
        prefs.writeStr(ifscCode, IFSC_CODE)
    }

    /**
     * Emits exactly one BankAccount and never an error. The preferences are read when this method
     * is called, not on subscription, because Observable.just takes already computed values.
     * Example: if ACCOUNT_NUMBER, IFSC_CODE and ACCOUNT_NAME are set but BANK_NAME is null, the
     * else branch runs and every field is empty.
     */
    fun getSavedBankAccountFromPrefs(): Observable<BankAccount> {
        val accountNumber = prefs.getAsString(ACCOUNT_NUMBER)
        val ifsc = prefs.getAsString(IFSC_CODE)
        val name = prefs.getAsString(ACCOUNT_NAME)
        val bankName = prefs.getAsString(BANK_NAME)
        if (
            accountNumber != null &&
            ifsc != null &&
            name != null &&
            bankName != null
        ) {
            // Only number, IFSC and name are filled; bankName is checked for null but not passed,
            // and the last two arguments are empty strings.
            return Observable.just(
                BankAccount(
                    accountNumber,
                    ifsc,
                    name,
                    "",
                    ""
                )
            )
        } else {
            return Observable.just(
                BankAccount(
                    "",
                    "",
                    "",
                    "",
                    ""
                )
            )
        }
    }

    /**
     * Sends no action string, unlike the other history calls here.
     */
    fun getBankTransferHistory(
        userId: Int,
        offset: Int
    ): Observable<BaseEntityWList<BankTransferHistory>> {
        return apiInterface.getBankTransferHistory(
            userId,
            offset
        )
    }

    fun requestTransfer(
        amountTransfer: String,
        bankAccount: BankAccount
    ): Observable<BaseEntity<BooleanAndString>> {
        // The account goes to the server serialized by toStr, with the amount as a string. The
        // doOnNext writes run for every emitted response, whatever its content. They are skipped
        // if the stream ends in an error, and nothing is written until someone subscribes.
        return apiInterface.requestTransfer(
            prefs.getAsInteger("com.jallarel.app.user_id"),
            amountTransfer,
            bankAccount.toStr()
        ).doOnNext {
            // save the account details if successful
            prefs.writeStr(bankAccount.accountName, ACCOUNT_NAME)
            prefs.writeStr(bankAccount.accountNumber, ACCOUNT_NUMBER)
            prefs.writeStr(bankAccount.ifscCode, IFSC_CODE)
        }
    }


    /**
     * Dealership Wallet
     */

    fun getDealershipWalletTransferHistory(
        userDealershipId: Int,
        userId: Int,
        offset: Int
    ): Observable<BaseEntityWList<DealershipWalletHistoryEntity>> {
        // Needs both the dealership id and the user id; offset pages the history.
        return apiInterface.getDealershipWalletTransferHistory(
            userDealershipId,
            userId,
            offset
        )
    }

    fun getOwnerStatus(): Int {
        return prefs.getAsInteger(USER_STATUS)
    }

    /** The same status, for the callers that read it as a property. */
    val ownerStatus: Int @JvmName("ownerStatus") get() = getOwnerStatus()

    fun saveOwnerStatus(ownerStatus: Int) {
        prefs.writeInt(ownerStatus, USER_STATUS)
    }

    /**
     * Stored under MAX_VERIFICATION_TYPE, written by saveMaxVerificationType.
     */
    fun getMaxVerificationType(): Int {
        return prefs.getAsInteger(MAX_VERIFICATION_TYPE)
    }

    fun saveMaxVerificationType(maxVerificationStatus: Int) {
        prefs.writeInt(maxVerificationStatus, MAX_VERIFICATION_TYPE)
    }

    /**
     * Preference key strings; changing one leaves values already stored under the old key
     * unreadable by these methods.
     */
    companion object {
        const val APPLIED_COUPON = "com.jallarel.app.applied_coupon"
        const val IS_COIN_PAGE_VISITED = "com.jallarel.app.is_coin_page_visited"
        const val IS_PAYMENT_CONFIGURED = "com.jallarel.app.is_payment_configured"
        const val USER_STATUS = "com.jallarel.app.user_status"
        const val MAX_VERIFICATION_TYPE = "com.jallarel.app.max_verification_status"
        const val BANK_NAME = "com.jallarel.app.bank_name"
        const val ACCOUNT_NAME = "com.jallarel.app.account_name"
        const val ACCOUNT_NUMBER = "com.jallarel.app.account_number"
        const val IFSC_CODE = "com.jallarel.app.ifsc_code"

        // The repository routers' names for this repository's Rx lambdas: each hands the value on to the lambda.
        @JvmStatic fun run(delegate: (Any?) -> Any?, value: Any?) { delegate(value) }
    }
}
