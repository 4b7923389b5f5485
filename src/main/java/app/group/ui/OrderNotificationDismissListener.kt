/*
 * When the order notification dialog closes, posts the notification's orderId through the home
 * view model's repository and routes the reply into orderNotificationResponse. Loading is flagged
 * true first. The request runs on the io scheduler and is observed on the main thread.
 */
package app.group.ui

import android.content.DialogInterface
import app.group.viewmodel.GroupSingleCallback
import com.jallarel.app.model.source.local.entity.group.OrderNotificationList
import com.jallarel.app.view.group.HomeFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

public class OrderNotificationDismissListener(
    private val fragment: HomeFragment,
    private val notification: Any
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        val homeViewModel = fragment.homeViewModel
        val notification = notification as OrderNotificationList
        // orderId must be non-null; the !! throws otherwise, before loading is flagged or any
        // request is made.
        val orderId = notification.orderId!!
        homeViewModel.isLoading.value = true
        val request = homeViewModel.repository.postorderNotification(orderId, "")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val callback = GroupSingleCallback(homeViewModel, homeViewModel.orderNotificationResponse, 13)
        request.subscribe(callback)
        homeViewModel.disposables.add(callback)
    }
}
