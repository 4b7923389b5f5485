/*
 * Tests log a seeded user in, act through AccountRepository, OrderRepository or the raw api, and
 * check the wallet balance, transfer history, addresses and orders that the stub backend returns.
 * balance reads the wallet as a string, so amounts are compared as text such as "500". placeOrder
 * creates an unpaid order through the api, and both the wallet-payment and price-breakup tests
 * start from it.
 */
package com.jallarel.app.model.repository

import android.app.Application
import com.jallarel.app.model.source.local.entity.BankAccount
import com.jallarel.app.model.source.local.entity.ErrorType
import com.jallarel.app.model.source.local.entity.NetError
import com.jallarel.app.model.source.local.entity.order.UserAddresses
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.adapter.rxjava2.HttpException

/** Wallet, transfers, addresses and wallet payments through AccountRepository and OrderRepository. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountAndOrderRepositoryTest : StubBackendTest() {
    private val accounts by lazy { AccountRepository(loginRepository, api, prefs, loginRepository.utils) }
    private val orders by lazy { OrderRepository(app, api, prefs, db.orderDao(), loginRepository.utils, loginRepository) }

    private fun balance(userId: Int) = accounts.getWalletBalance(userId).blockingFirst().data.value

    /** An unpaid order of one saree for the logged-in user, placed as the cart screen does. */
    private fun placeOrder(userId: Int) = api.createOrder(userId, """{"orderType":1,"productDetails":[{"productId":1001,"sizeString":"OneSize","quantity":1}],
        "addressInfo":{"customerName":"Ravi","customerNumber":"9100000001","address1":"1 Main Road","cityOrTown":"Surat","state":"Gujarat","pincode":"395003"}}""",
        1).blockingFirst().data!!.orderId

    @Test
    fun bankTransferMovesTheWalletBalance() {
        val userId = login("9100000003")
        // This user starts with 500 in the wallet.
        assertEquals("500", balance(userId))
        val account = BankAccount("12345678", "SBIN0000001", "Meena", "savings", "Surat")
        assertTrue(accounts.requestTransfer("200", account).blockingFirst().data.value)
        // 500 minus the 200 transferred leaves 300, read right after the request.
        assertEquals("300", balance(userId))
        // Exactly one entry is expected after the one transfer.
        assertEquals(1, accounts.getBankTransferHistory(userId, 0).blockingFirst().data.size)
    }

    @Test
    fun walletPaymentLowersTheBalanceAndALowBalanceReadsAsErrorType2() {
        val userId = login("9100000003")
        val paid = placeOrder(userId)
        assertTrue(orders.processOrderUsingWallet(paid, 100f, "online", 0, 0, 0).blockingFirst().data.value)
        // 500 minus the 100 paid leaves 400.
        assertEquals("400", balance(userId))
        val unpaid = placeOrder(userId)
        // runCatching keeps the failure; the cast fails the test if the call succeeded or threw
        // anything but an HttpException.
        val error = runCatching { orders.processOrderUsingWallet(unpaid, 5000f, "online", 0, 0, 0).blockingFirst() }
            .exceptionOrNull() as HttpException
        assertEquals(400, error.code())
        // The error body is parsed with Moshi as a NetError.
        val netError = moshi.adapter(NetError::class.java).fromJson(error.response()!!.errorBody()!!.string())!!
        assertEquals(ErrorType.ERROR_TYPE_LOW_BALANCE, ErrorType.valueOf(netError.errorType))
        // 4600 is the shortfall: 5000 asked minus the 400 left after the first payment.
        assertEquals(4600, netError.amount)
    }

    @Test
    fun savedAddressesComeBack() {
        login("9100000001")
        orders.postUserAddress(UserAddresses(0, "Ravi", "9100000001", "1 Main Road", 395003, "Surat", "Gujarat", "", "")).blockingFirst()
        // single() needs exactly one saved address, the one just posted.
        assertEquals("1 Main Road", orders.getAllAddress().blockingFirst().data.single().fullAddress)
    }

    @Test
    fun anOrderInTheListCarriesItsPriceBreakup() {
        val userId = login("9100000003")
        val orderId = placeOrder(userId)
        // The order is picked out by leafOrderId matching the id that createOrder returned.
        val order = orders.getAllOrders(0, "", "").blockingFirst().data.single { it.leafOrderId == orderId }
        // One item for one saree of quantity 1; the delta of 0 demands an exact float match.
        assertEquals(1f, order.orderPricing!!.items, 0f)
        assertTrue(order.orderPricing!!.totalPrice > 0f)
    }
}
