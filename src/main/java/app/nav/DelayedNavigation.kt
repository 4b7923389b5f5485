/*
 * A Runnable that performs one deferred UI action on MainActivity, chosen by kind.
 * MainClickListener posts it 350 ms after closing the drawer. Kinds 0–2 navigate to a fixed
 * screen, kinds 3–6 refresh the bottom navigation menu, and any other kind applies a one-time
 * default tab selection.
 */
package app.nav

import android.util.Log
import app.res.ViewIds
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils

class DelayedNavigation (val activity: MainActivity, val kind: Int) : Runnable {

    override fun run() {
        when (kind){
            0 -> {
                ViewUtils.navigate(activity.navHostController, ViewIds.helplineFragment)
            }
            1 -> {
                ViewUtils.navigate(
                    activity.navHostController,
                    ViewIds.sharedCatalogsFragment
                )
            }
            2 -> {
                ViewUtils.navigate(activity.navHostController, ViewIds.profileFragment)
            }
            3,4,5,6 -> {
                activity.updateBottomNavigationMenu()
            }
            else -> {
                // Checks the search tab only while the stored default-discover flag is set, then
                // clears the flag so later runs leave the selection alone.
                if(activity.loginRepository.getDefaultDiscover()){
                    Log.d("gfdhgdfh", activity.loginRepository.getDefaultDiscover().toString())
                    activity.binding.bottomNavigationView.menu.findItem(
                        ViewIds.searchFragment
                    ).setChecked(true)
                    activity.loginRepository.setDefaultDiscover(false)
                }
            }
        }
    }

}
