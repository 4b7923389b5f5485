/*
 * Checks that SMSReceiver passes an OTP to its listener only when the broadcast's status is
 * success. The same message text is sent twice, first with a timeout status and then with success.
 * The recorded codes must be the single six-digit code, recorded once.
 */
package com.jallarel.app.utils

import android.app.Application
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The SMS Retriever broadcast fills the OTP only from a retrieved message. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SMSReceiverTest {
    @Test
    fun handsOnTheCodeOfARetrievedMessageOnly() {
        val codes = mutableListOf<String>()
        // The listener records codes into a list, standing where the login screen would receive
        // them.
        val receiver = SMSReceiver().apply {
            loginPresenter = object : SMSReceiver.OtpReceiveListener {
                override fun onOtpReceived(otp: String) { codes.add(otp) }
            }
        }
        val context = RuntimeEnvironment.getApplication()
        // Builds the broadcast the SMS Retriever API sends, with the status parcelled as a Status
        // and the message text alongside it.
        fun broadcast(status: Int) = Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(status))
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> 482913 is your OTP. FA+9qCX9VSu")

        // A timeout must yield no code, even though the message text is present.
        receiver.onReceive(context, broadcast(CommonStatusCodes.TIMEOUT))
        receiver.onReceive(context, broadcast(CommonStatusCodes.SUCCESS))
        // Only the digits are handed on, not the rest of the message text.
        assertEquals(listOf("482913"), codes)
    }
}
