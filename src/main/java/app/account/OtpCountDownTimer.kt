/*
 * Runs one of two countdown displays on an Android CountDownTimer, chosen by the constructor used.
 * One shows minutes and seconds in a TextView and a failure text at the end. The other counts
 * eight seconds next to a label in an EasypayBrowserFragment. Both tick once per second. The mode
 * set at construction decides how onTick and onFinish cast payload and target, so mode, payload
 * and target must always be assigned together.
 */
package app.account

import android.content.Context
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import app.binding.parts.ReportUtils
import app.res.StringIds
import easypay.actions.EasypayBrowserFragment
import java.util.Locale

class OtpCountDownTimer : CountDownTimer {

    /**
     * Mode 0 is the fragment countdown; every other value, in practice 1, takes the TextView
     * branches.
     */
    val mode: Int
    /**
     * Holds the label String in mode 0 and the Context used for string resources in mode 1.
     */
    val payload: Any
    val target: Any

    /** First constructor: totalTime, context, optCount */
    constructor(
            totalTime: Long,
            context: Context,
            optCount: TextView
    ) : super(totalTime, 1000) {
        mode = 1
        payload = context
        target = optCount
    }

    /** Second constructor: fragment, base17UrlStr */
    constructor(
            fragment: EasypayBrowserFragment,
            base17UrlStr: String
    ) : super(8000L, 1000) {
        // Mode 0 always lasts a fixed 8000 ms, whatever the caller wants.
        mode = 0
        payload = base17UrlStr
        target = fragment
    }

    override fun onFinish() {
        when (mode) {
            0 -> {
                val fragment = target as EasypayBrowserFragment
                // The finish steps run only when fragment.m0 is not visible and R is non-null;
                // otherwise finishing changes nothing.
                if (fragment.m0.visibility != View.VISIBLE && fragment.R != null) {
                    fragment.R!!.e(true)
                    // The "OTPManuallyEntered" and "isPauseButtonTapped" entries are set to false
                    // in this order, and each change is logged right after it is made.
                    fragment.R!!.c["OTPManuallyEntered"] = false
                    ReportUtils.log(fragment.R!!, "AssistAnalytics:OTPManuallyEntered:false")
                    fragment.R!!.f(0, false)
                    fragment.R!!.c["isPauseButtonTapped"] = false
                    ReportUtils.log(fragment.R!!, "AssistAnalytics:isPauseButtonTapped:false")
                }
            }
            else -> {
                val context = payload as Context
                (target as TextView).text =
                        String.format(context.resources.getString(StringIds.otp_countdown_failed))
            }
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        when (mode) {
            0 -> {
                // Integer division truncates, so 2500 ms becomes 2 and 999 ms becomes 0.
                val secondsRemaining = millisUntilFinished / 1000
                val base17UrlStr = payload as String
                val text =
                        when {
                            // For example, 5 seconds left gives "<label> 5 seconds", and exactly 1
                            // gives the singular "second".
                            secondsRemaining > 1 -> base17UrlStr + " " + secondsRemaining + " seconds"
                            secondsRemaining == 1L -> base17UrlStr + " " + secondsRemaining + " second"
                            else -> {
                                // Below one second, the finish steps run directly from the tick
                                // and the label is set to an empty string.
                                onFinish()
                                ""
                            }
                        }
                val fragment = target as EasypayBrowserFragment
                fragment.j0.text = text
            }
            else -> {
                // For example, 125000 ms gives 125 seconds, so minutes is 2 and seconds1 is 5;
                // both fill opt_countdown, formatted with the default locale.
                val seconds = (millisUntilFinished / 1000).toInt()
                val minutes: Int = seconds / 60
                val seconds1 = seconds % 60
                val context = payload as Context
                (target as TextView).text =
                        String.format(
                                Locale.getDefault(),
                                context.resources.getString(StringIds.opt_countdown),
                                minutes,
                                seconds1
                        )
            }
        }
    }
}
