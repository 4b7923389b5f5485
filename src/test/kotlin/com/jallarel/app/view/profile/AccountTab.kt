package com.jallarel.app.view.profile

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jallarel.app.R
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.MainActivityTest

/** Logs the on-boarded reseller (user 3) in, launches MainActivity and opens the Account tab from the bottom navigation. */
fun MainActivityTest.launchOnAccountTab(): MainActivity {
    login("9100000003", gotStarted = true)
    val activity = launch()
    activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.userAccountFragment
    waitFor { activity.destination() == R.id.userAccountFragment }
    return activity
}

/** The texts that the screen in the nav host shows now. */
fun MainActivityTest.screenTexts(activity: MainActivity) = textsShown(activity.findViewById(R.id.nav_host_fragment))
