/*
 * Handles a notification action broadcast: it cancels the notification named by the
 * NOTIFICATION_ID extra and reports a DISMISSED action through LoginRepository. It reads the same
 * extra key names that the worker puts into its tap bundle. The report is both run and observed on
 * the IO scheduler.
 */
package com.jallarel.app.notifications

import app.callbacks.ResultCallback
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.jallarel.app.model.repository.LoginRepository
import com.jallarel.app.viewmodel.NotificationLastAction
import dagger.android.AndroidInjection
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class NotificationActionReceiver : BroadcastReceiver() {

    @Inject
    lateinit var loginRepository: LoginRepository
    private val compositeDisposable = CompositeDisposable()
    /**
     * Injection happens on each broadcast, before loginRepository is used. A null intent or a
     * missing id yields -1, and a negative id skips both the cancel and the report. Missing
     * strings become empty, and a missing dismissable flag defaults to false, unlike the worker's
     * default of true.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        AndroidInjection.inject(this, context)
        // Handle the action here based on the received intent
        val notificationId = intent?.getIntExtra("NOTIFICATION_ID", -1)?:-1
        val deepLink = intent?.getStringExtra("NOTIFICATION_DEEP_LINK")?: ""
        val page_name = intent?.getStringExtra("NOTIFICATION_PAGE_NAME")?: ""
        val notifType = intent?.getIntExtra("NOTIFICATION_TYPE", -1)?:-1
        val isDismissable = intent?.getBooleanExtra("NOTIFICATION_IS_DISMISSABLE", false)?:false

        if(notificationId >= 0) {
            // Retrieve the NotificationManager
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?

            // Cancel the notification
            notificationManager?.cancel(notificationId)
            // The report is sent after the cancel, so a failed request leaves the notification
            // already removed.
            val request = loginRepository!!.updateNotificationClick(
                notificationId,
                notifType,
                deepLink,
                page_name,
                NotificationLastAction.DISMISSED.toInt,
                isDismissable
            )
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
            val disposable = ResultCallback(2)
            request.subscribe(disposable)
            compositeDisposable.add(disposable)
        }
    }
}
