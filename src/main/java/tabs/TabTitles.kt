package tabs

import com.google.android.material.tabs.TabLayout

/** A tab's title with its count after it, as the comments and reviews sheet labels its tabs: "COMMENTS 4". */
fun formatTabTitle(title: String, count: Int, tab: TabLayout.Tab) {
    tab.text = title + count
}
