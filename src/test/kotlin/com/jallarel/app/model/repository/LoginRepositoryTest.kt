/*
 * Checks LoginRepository's OTP login against the stub backend. A correct code stores the user id
 * and an onboarded state, and a later details fetch fills the kept phone number. A wrong code
 * fails with an HTTP error and leaves nobody logged in.
 */
package com.jallarel.app.model.repository

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.adapter.rxjava2.HttpException

/** Login and the user's details through the real Retrofit to the stub backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginRepositoryTest : StubBackendTest() {
    /**
     * A getter, so each use reads the base class's lazily built LoginRepository.
     */
    private val repository get() = loginRepository

    @Test
    fun otpLoginKeepsTheUserAndFetchesDetails() {
        assertFalse(repository.isLoggedInBool())
        assertTrue(repository.sendOTP("9100000003").blockingFirst().data.value)
        // The code is read straight from the stub backend, which recorded it when the OTP was
        // sent.
        val otp = backend.otpFor("9100000003")
        val login = repository.loginUser("9100000003", otp, "Meena", "", 0).blockingFirst()
        assertEquals(3, login.data.userId)
        assertEquals(3, repository.getUserId())
        assertEquals(LoginRepository.LoginStates.ON_BOARDED, repository.isLoggedIn().blockingFirst())
        assertEquals("9100000003", repository.fetchUserDetails().blockingFirst().data.phoneNumber)
        // userPhone is filled only after fetchUserDetails, so this check must come after the
        // fetch.
        assertEquals("9100000003", repository.userPhone)
    }

    @Test
    fun wrongOtpIsRefusedAndNothingIsKept() {
        repository.sendOTP("9100000001").blockingFirst()
        // The result never equals the issued code, because a number minus its remainder mod 9000
        // is a multiple of 9000 and 1001 is not. For example, 4321 becomes 4321 % 9000 + 1001 =
        // 5322.
        val wrong = backend.otpFor("9100000001") % 9000 + 1001
        val error = runCatching { repository.loginUser("9100000001", wrong, "Ravi", "", 0).blockingFirst() }.exceptionOrNull()
        // Retrofit's RxJava2 adapter surfaces a non-2xx reply as HttpException, and blockingFirst
        // rethrows it.
        assertTrue(error is HttpException)
        assertFalse(repository.isLoggedInBool())
    }
}
