/*
 * Each test builds OrderViewModel over the stub backend's pieces, calls PaymentCallback.onSuccess
 * directly with a hand-made answer, and reads the view model's LiveData right after. The kind
 * number picks how the answer is read: kind 4 takes a BaseEntity wrapping a CheckSumHash, kind 3 a
 * JSONObject whose body holds either deepLinkInfo or resultInfo.
 */
package app.group.viewmodel

import android.app.Application
import com.jallarel.app.model.repository.OrderRepository
import com.jallarel.app.model.repository.StubBackendTest
import com.jallarel.app.model.source.local.entity.BaseEntity
import com.jallarel.app.model.source.local.entity.PhonePe
import com.jallarel.app.model.source.local.entity.PhonePePaymentOption
import com.jallarel.app.model.source.local.entity.order.CheckSumHash
import orders.OrderViewModel
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The payment answers that OrderViewModel hands to PaymentCallback: the checksum (kind 4) and the UPI deep link (kind 3). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentCallbackTest : StubBackendTest() {
    private val viewModel by lazy {
        OrderViewModel(app, prefs, loginRepository,
            OrderRepository(app, api, prefs, db.orderDao(), loginRepository.utils, loginRepository), moshi)
    }
    /**
     * One option object for both tests; assertSame then shows the same object passes through to
     * the results.
     */
    private val option = PhonePePaymentOption(PhonePe("ravi@ybl"), true, "")

    @Test
    fun theChecksumGoesToTheScreensWithTheOptionItPaysWith() {
        // The checksum's own option is null here, so the option in the result can only come from
        // the callback's second argument.
        val checkSum = CheckSumHash("sum", 7, 1, 1700L, "token", null)
        PaymentCallback(viewModel, option, moshi, 4).onSuccess(BaseEntity(false, 200, "", checkSum))
        assertSame(option, viewModel.transactionResult.value!!.paymentOption)
        assertSame(checkSum, viewModel.checkSumData.value)
        assertEquals(false, viewModel.isLoading.value)
    }

    @Test
    fun theUpiDeepLinkOpensWithTheChecksumsOptionAndAFailureShowsItsMessage() {
        // This time the callback gets the checksum in place of the option, and the deep link's
        // result must still carry option, taken from the checksum's last field.
        val checkSum = CheckSumHash("sum", 7, 1, 1700L, "token", option)
        PaymentCallback(viewModel, checkSum, moshi, 3).onSuccess(JSONObject("""{"body":{"deepLinkInfo":{"deepLink":"upi://pay?pa=x"}}}"""))
        assertEquals("upi://pay?pa=x", viewModel.pendingResult.value!!.uri)
        assertSame(option, viewModel.pendingResult.value!!.paymentOption)

        // A body with resultInfo instead of deepLinkInfo sends resultMsg to errorMessage.
        PaymentCallback(viewModel, checkSum, moshi, 3).onSuccess(JSONObject("""{"body":{"resultInfo":{"resultMsg":"Invalid txn token"}}}"""))
        assertEquals("Invalid txn token", viewModel.errorMessage.value)
    }
}
