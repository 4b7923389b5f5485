package com.jallarel.app.view.profile

import com.jallarel.app.R
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.MainActivityTest
import com.jallarel.app.view.group.openTab

/** Logs the on-boarded reseller (user 3) in, launches MainActivity and opens the Account tab from the bottom navigation. */
fun MainActivityTest.launchOnAccountTab(): MainActivity {
    login("9100000003", gotStarted = true)
    val activity = launch()
    openTab(activity, R.id.userAccountFragment)
    return activity
}

/** The texts that the screen in the nav host shows now. */
fun MainActivityTest.screenTexts(activity: MainActivity) = textsShown(activity.findViewById(R.id.nav_host_fragment))
