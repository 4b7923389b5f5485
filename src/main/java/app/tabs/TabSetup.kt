package app.tabs

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** A TabLayoutMediator strategy under the name its implementers override: each tab goes to [setupTab]. */
interface TabSetup : TabLayoutMediator.TabConfigurationStrategy {
    fun setupTab(tab: TabLayout.Tab, position: Int)

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) = setupTab(tab, position)
}
