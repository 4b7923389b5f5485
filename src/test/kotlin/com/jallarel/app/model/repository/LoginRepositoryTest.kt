package com.jallarel.app.model.repository

import android.app.Application
import android.content.Context
import android.provider.Settings
import app.network.NetworkModule
import app.ui.helpers.AccountStore
import com.jallarel.app.model.source.local.Prefs
import com.jallarel.app.model.source.local.entity.ErrorType
import com.jallarel.app.model.source.local.entity.NetError
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.adapter.rxjava2.HttpException
import stubs.backend.StubBackend

/** Login and the user's details through the real Retrofit to the stub backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginRepositoryTest {
    private lateinit var backend: StubBackend
    private lateinit var network: NetworkModule
    private lateinit var repository: LoginRepository

    @Before
    fun setUp() {
        backend = StubBackend.start(0)
        System.setProperty("backend.url", backend.baseUrl())
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef") // as on a device
        network = NetworkModule(app)
        val moshi = network.provideMoshi()
        val api = network.provideApiInterface(network.provideRetrofit(network.provideOkHttpClient(), moshi))
        val prefs = Prefs(app.getSharedPreferences("test", Context.MODE_PRIVATE))
        repository = LoginRepository(app, api, AccountStore(), prefs, moshi)
    }

    @After
    fun tearDown() {
        System.clearProperty("backend.url")
        backend.stop()
    }

    @Test
    fun otpLoginKeepsTheUserAndFetchesDetails() {
        assertFalse(repository.isLoggedInBool())
        assertTrue(repository.sendOTP("9100000003").blockingFirst().data.value)
        val otp = backend.otpFor("9100000003")
        val login = repository.loginUser("9100000003", otp, "Meena", "", 0).blockingFirst()
        assertEquals(3, login.data.userId)
        assertEquals(3, repository.getUserId())
        assertEquals(LoginRepository.LoginStates.LOGIN_SUCCESS, repository.isLoggedIn().blockingFirst())
        assertEquals("9100000003", repository.fetchUserDetails().blockingFirst().data.phoneNumber)
        assertEquals("9100000003", repository.userPhone)
    }

    @Test
    fun wrongOtpIsRefusedAndNothingIsKept() {
        repository.sendOTP("9100000001").blockingFirst()
        val wrong = backend.otpFor("9100000001") % 9000 + 1001
        val error = runCatching { repository.loginUser("9100000001", wrong, "Ravi", "", 0).blockingFirst() }.exceptionOrNull()
        assertTrue(error is HttpException)
        assertFalse(repository.isLoggedInBool())
    }

    @Test
    fun http400WithErrorType2ReadsAsLowWalletBalance() {
        val api = repository.apiInterface
        val order = api.createOrder(1, """{"orderType":1,"productDetails":[{"productId":1001,"sizeString":"Free","quantity":1}],
            "addressInfo":{"customerName":"Ravi","customerNumber":"9100000001","address1":"1 Main Road","cityOrTown":"Surat","state":"Gujarat","pincode":"395003"}}""",
            1).blockingFirst().data!!
        val error = runCatching { api.processOrderUsingWallet(1, order.orderId, 5000f, "ORDER", 0).blockingFirst() }
            .exceptionOrNull() as HttpException
        assertEquals(400, error.code())
        val netError = network.provideMoshi().adapter(NetError::class.java).fromJson(error.response()!!.errorBody()!!.string())!!
        assertEquals(ErrorType.ERROR_TYPE_LOW_BALANCE, ErrorType.valueOf(netError.errorType))
        assertTrue(netError.amount!! > 0)
    }
}
