/*
 * Serves tab pages to a view pager from two parallel lists. Each addFragment call appends a
 * fragment and its title at the same index, so page positions and titles line up.
 */
package app.chat.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class TabPagerAdapter(fm: FragmentManager?) : FragmentPagerAdapter(fm!!) {
    val fragments: MutableList<Fragment?>
    val titles: MutableList<String?>

    init {
        this.fragments = ArrayList<Fragment?>()
        this.titles = ArrayList<String?>()
    }

    fun addFragment(fragment: Fragment?, title: String?) {
        fragments.add(fragment)
        titles.add(title)
    }

    override fun getItem(position: Int): Fragment {
        // Throws if a null fragment was added at this position.
        return fragments.get(position)!!
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles.get(position)
    }
}
