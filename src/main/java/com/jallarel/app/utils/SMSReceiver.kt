/*
 * Listens for the SMS Retriever broadcast, takes the first run of six digits from a successfully
 * retrieved message and passes it to whatever listener is set in loginPresenter. Other actions,
 * missing extras, a missing status or a non-success status are dropped without a callback.
 */
package com.jallarel.app.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Receives the SMS Retriever broadcast and hands the six-digit code in the message to
 * loginPresenter.
 */
class SMSReceiver : BroadcastReceiver() {

    interface OtpReceiveListener {
        fun onOtpReceived(otp: String)
    }

    var loginPresenter: OtpReceiveListener? = null

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
        val extras = intent.extras ?: return
        val status = extras.get(SmsRetriever.EXTRA_STATUS) as Status? ?: return
        if (status.statusCode == CommonStatusCodes.SUCCESS) {
            val message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE) ?: return
            // find returns the first match, so "code 1234567" yields "123456"; no match, or no
            // listener set, means no callback.
            Regex("\\d{6}").find(message)?.let { loginPresenter?.onOtpReceived(it.value) }
        }
    }
}
