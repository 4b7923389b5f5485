/*
 * Supplies a ViewPager2 with exactly three intro pages, each a new fragment whose arguments carry
 * the matching IntroScreenData under "introData", the key the page fragment reads back in
 * onCreate.
 */
package app.ui.actions

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.jallarel.app.view.login.IntroScreenData
import com.jallarel.app.view.login.SmallIntroScreenContentFragment

class IntroPagerAdapter(
    fragment: Fragment,
    val introScreenDatas: ArrayList<IntroScreenData>
) : FragmentStateAdapter(fragment) {

    /**
     * Always true, so createFragment builds an IntroScreenFragment on every call.
     */
    val useBasicScreen = true
    override fun getItemCount(): Int  = 3

    override fun createFragment(position: Int): Fragment {
        val fragment = if (useBasicScreen) IntroScreenFragment()
        else SmallIntroScreenContentFragment()
        // Indexes the list directly, so introScreenDatas needs at least three entries; a position
        // outside 0..2 gets a fragment with no arguments.
        when(position) {
            0 -> {
                fragment.arguments = Bundle().apply {
                    putParcelable("introData", introScreenDatas[0])
                }
            }
            1 -> {
                fragment.arguments = Bundle().apply {
                    putParcelable("introData", introScreenDatas[1])
                }
            }
            2 -> {
                fragment.arguments = Bundle().apply {
                    putParcelable("introData", introScreenDatas[2])
                }
            }
        }
        return fragment
    }
}
