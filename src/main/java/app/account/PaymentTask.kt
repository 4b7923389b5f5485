/*
 * Runnable that packs several separate actions into one type. The mode chosen at construction
 * picks what run does and which type target is cast to, and value is the argument that action
 * uses. Mode 1 drives OTP reading: it posts an OtpHelperTask to the UI thread, reads SMS since
 * tracking began or uses a registered operation instead, then hands over the remaining operations.
 * Mode 6 reposts itself every 100 ms to advance an audio progress bar. Pairing a mode with the
 * wrong target type makes run throw ClassCastException.
 */
package app.account

import android.provider.Telephony
import android.support.v4.media.c_2
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.foreground.SystemForegroundService
import app.binding.parts.ReportUtils
import androidx.core.content.ContextCompat
import app.delegate.ObjectDelegate
import callback.ResultCallback
import com.google.android.material.datepicker.MaterialCalendar
import com.google.android.material.navigation.NavigationBarItemView
import com.jallarel.app.view.chat.ComposeBox
import easypay.manager.EasypayWebViewClient
import paymentres.ResourceIds

/**
 * value is a code in mode 0, a logged event value in mode 1, a result in mode 2, a method argument
 * in modes 3 to 5, a playback-position limit in mode 6, and the argument to s.cancel otherwise.
 */
class PaymentTask(
        val value: Int,
        val mode: Int,
        val target: Any
) : Runnable {

    /** Single-arg usage: runs mode 0 with the value 154 */
    constructor(component: AppComponent2) : this(154, 0, component)
    /** Two-arg usage (target + value) */
    constructor(recyclerView: RecyclerView, position: Int) : this(position, 5, recyclerView)

    // mode selects which kind of target this task acts on
    override fun run() {
        when (mode) {
            0 -> {
                // Only 154 and 156 act, and both run the same two calls; any other value in mode 0
                // does nothing.
                when (value) {
                    154 -> {
                        target as AppComponent2
                        target.browserFragment.P1(true, ResourceIds.layout_netbanking)
                        target.browserFragment.I1(1, "")
                    }
                    156 -> {
                        target as AppComponent2
                        target.browserFragment.P1(true, ResourceIds.layout_netbanking)
                        target.browserFragment.I1(1, "")
                    }
                }
            }
            1 -> {
                val helper = target as OtpHelper
                // The outer try logs any exception from the OTP steps, so none escapes run.
                try {
                    ReportUtils.log(this, "insideSuccessEvent : Event value passed = " + value)
                    try {
                        val activity = helper.activity
                        if (activity != null) {
                            // The inner catch means a failure while posting to the UI thread does
                            // not skip the SMS and operation steps below.
                            activity.runOnUiThread(OtpHelperTask(helper, 0))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ReportUtils.log(e, "EXCEPTION")
                    }
                    // A result of 0 is PackageManager.PERMISSION_GRANTED. Without the grant, the
                    // SMS steps are skipped, but the three operations at the end still run.
                    if (ContextCompat.checkSelfPermission(helper.activity, "android.permission.READ_SMS") == 0) {
                        // The inbox is scanned only when no READ_OTP operation is registered;
                        // otherwise that operation goes to c_2.x instead.
                        if (helper.operations["READ_OTP"] == null) {
                            ReportUtils.log(this, "Reading existing messages.")
                            val context = helper.activity
                            if (context != null) {
                                try {
                                    // SMS received since tracking started
                                    val cursor = context.contentResolver
                                            .query(Telephony.Sms.Inbox.CONTENT_URI, null, "date>=?",
                                                    arrayOf("" + EasypayWebViewClient.smsTrackingTime), null)
                                    if (cursor != null) {
                                        // Each row passes its body and sender address to
                                        // handleSms, in the provider's default order, since no
                                        // sort order is given.
                                        while (cursor.moveToNext()) {
                                            val bodyIndex = cursor.getColumnIndex("body")
                                            val addressIndex = cursor.getColumnIndex("address")
                                            helper.handleSms(cursor.getString(bodyIndex), cursor.getString(addressIndex))
                                        }
                                    } else {
                                        ReportUtils.log(helper, "cursor is null")
                                    }
                                    if (cursor != null) {
                                        cursor.close()
                                    }
                                } catch (e: NullPointerException) {
                                    e.printStackTrace()
                                    ReportUtils.log(e, "EXCEPTION")
                                }
                            } else {
                                ReportUtils.log(helper, "activity is null")
                            }
                        } else {
                            ReportUtils.log(this, "Reading current message.")
                            c_2.x(helper.operations["READ_OTP"])
                        }
                    }
                    // These three lookups run in this order whether or not the permission was
                    // granted or READ_OTP was present.
                    c_2.x(helper.operations["SUBMIT_BTN"])
                    c_2.x(helper.operations["FILLER_FROM_CODE"])
                    c_2.x(helper.operations["RESEND_BUTTON"])
                } catch (e: Exception) {
                    ReportUtils.log(this, "Any Exception in OTP Flow" + e.message)
                    e.printStackTrace()
                    ReportUtils.log(e, "EXCEPTION")
                }
            }
            2 -> {
                // A null delegate means the result is dropped without any error.
                val callback = (target as ObjectDelegate).delegate as ResultCallback?
                if (callback != null) {
                    callback.onResult(value)
                }
            }
            3 -> (target as MaterialCalendar).w.n0(value)
            4 -> (target as NavigationBarItemView).i(value)
            5 -> {
                target as RecyclerView
                target.n0(value)
            }
            6 -> {
                val box = target as ComposeBox
                val currentPosition = box.mediaPlayer!!.currentPosition
                val bar = box.audioProgressBar!!
                bar.progress = currentPosition
                // keep updating the progress while playback runs
                if (box.mediaPlayer!!.isPlaying && currentPosition < value) {
                    // The same task is reposted after 100 ms. For example, with value 30000 and
                    // the position at 12000 during playback, it reposts; once paused or past the
                    // limit, it stops.
                    box.progressHandler.postDelayed(this, 100L)
                } else {
                    // Removes whatever progressRunnable holds from the handler and sets it to
                    // null, ending the update loop.
                    box.progressHandler.removeCallbacks(box.progressRunnable!!)
                    box.progressRunnable = null
                }
            }
            else -> (target as SystemForegroundService).s.cancel(value)
        }
    }
}
