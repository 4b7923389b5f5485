/*
 * Handles a freshly loaded group list. It replaces the fragment's groupList, redraws the home
 * list, and asks for social updates when the list is short. It then starts an upcoming-session
 * lookup on the IO scheduler, whose result reaches GroupSingleCallback on the main thread.
 */
package com.jallarel.app.view.group

import app.group.viewmodel.GroupSingleCallback
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Lambda

class ObserveViewModelChanges37(val homeFragment: HomeFragment) :
    Lambda<Unit>(1),
    Function1<Any?, Unit> {
    override fun invoke(`it`: Any?) {
        val notificationText: MutableList<Any?>? = `it` as MutableList<Any?>?
        if (notificationText != null) {
            homeFragment.groupList.clear()
            homeFragment.groupList.addAll(notificationText)
            homeFragment.updateHomeList(notificationText, false)
            notificationText.size
            // With seven groups, for example, loadSocialUpdates(0, true) is also called; ten or
            // more groups skip it.
            if (notificationText.size < 10) {
                homeFragment.socialViewModel.loadSocialUpdates(0, true)
            }
            // look up the user's upcoming live session
            val homeViewModel = homeFragment.homeViewModel
            homeViewModel.isLoading.postValue(true)
            val userId: Int = homeViewModel.userSession.userId
            val upcomingSession = homeViewModel.repository.getUpcomingSession(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            val observer = GroupSingleCallback(homeViewModel, homeViewModel.errorState, 7)
            upcomingSession.subscribe(observer)
            // Registering the observer in disposables lets it be disposed together with the view
            // model's other subscriptions.
            homeViewModel.disposables.add(observer)
        }
    }
}
