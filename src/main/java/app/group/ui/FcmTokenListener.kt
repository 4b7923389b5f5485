/*
 * Sends the value delivered by a completed Play Services task to the home screen's repository, and
 * separately resets and reloads HomeFragment's list when c is called. Nothing is sent when the
 * task failed or its value is null.
 */
package app.group.ui

import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.schedulers.Schedulers

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.jallarel.app.view.group.HomeFragment
import observer.RequestObserver

class FcmTokenListener(private val fragment: HomeFragment) : OnCompleteListener<Any?>,
    c1.h_2 {
    override fun c() {
        fragment.resetListAndFetchNewData()
    }

    override fun onComplete(task: Task<Any?>) {
        if (task.isSuccessful) {
            val result = task.result as o6.b_2?
            val token = result?.a

            if (token != null) {
                val homeViewModel = fragment.homeViewModel
                // Send the token through the repository and keep the subscription in the view model
                val request = homeViewModel.repository.updateToken(token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                val observer = RequestObserver(homeViewModel.tokenUpdateResult, 7)
                request.j(observer)
                homeViewModel.disposables.b(observer)
            }
        }
    }

}
