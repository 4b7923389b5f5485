/*
 * Drives the intro-to-login flow through MainActivity's navigation. The intro's Login button opens
 * the login form, where a five-digit number is refused with a toast and the OTP field stays
 * hidden. A ten-digit number then reveals the OTP field, which names that number. The OTP is read
 * from the test backend, typed and verified, and the seeded user lands on the sign-up screen.
 */
package com.jallarel.app.view.login

import android.view.View
import android.widget.TextView
import com.jallarel.app.R
import com.jallarel.app.view.MainActivityTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Job 3: a new visitor logs in from the intro's Login button with the OTP that the backend sent. */
@RunWith(RobolectricTestRunner::class)
class LoginTest : MainActivityTest() {
    @Test
    fun theIntroLoginRefusesAShortNumberThenTakesAnOtpAndLandsOnGettingStarted() {
        val activity = launch()
        waitFor { activity.destination() == R.id.introFragment }
        activity.click(R.id.btn_login)
        waitFor { activity.destination() == R.id.loginFragment }
        assertEquals(R.id.loginFragment, activity.destination())

        activity.type(R.id.name, "Meena Reseller")
        activity.type(R.id.contact, "91000")
        activity.click(R.id.login_button)
        // The refusal comes as a toast after the click's work has run, so its text is waited for
        // rather than read at once.
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Please provide valid phone number", ShadowToast.getTextOfLatestToast())
        // The refused number leaves the form as it was: no OTP field, and LOGIN still enabled for
        // a second try.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.otp_view).visibility)
        assertTrue(activity.findViewById<View>(R.id.login_button).isEnabled)

        activity.type(R.id.contact, "9100000003")
        activity.click(R.id.login_button)
        waitFor { activity.findViewById<View>(R.id.otp_view).visibility == View.VISIBLE }
        assertTrue(activity.findViewById<TextView>(R.id.otp_text).text.contains("9100000003"))

        // The OTP exists only once the backend has handled the send, so it is polled for first;
        // typing it earlier would type the text "null".
        waitFor { backend.otpFor("9100000003") != null }
        activity.type(R.id.otp_view, backend.otpFor("9100000003").toString())
        activity.click(R.id.otp_button)
        // A seeded user who has not finished getting started is sent there.
        waitFor { activity.destination() == R.id.signUpFragment }
        assertEquals(R.id.signUpFragment, activity.destination())
    }
}
