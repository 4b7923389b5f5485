/*
 * Binds an already inflated fragment_intro_view_pager view. bind looks up the pager, its tab
 * layout and the close button and passes them to the private constructor.
 */
package com.jallarel.app.databinding

import android.view.View
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.jallarel.app.R

/**
 * Binding of fragment_intro_view_pager: the intro pager, its tab dots and the close button.
 */
class FragmentIntroViewPagerBinding private constructor(
    private val rootView: View,
    val introPager: ViewPager2,
    val intoTabLayout: TabLayout,
    val cancelDialog: ImageView
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * The return type is inferred; each lookup takes its view type from the constructor
         * parameter it fills.
         */
        @JvmStatic
        fun bind(rootView: View) = FragmentIntroViewPagerBinding(
            rootView,
            rootView.findViewById(R.id.intro_pager),
            rootView.findViewById(R.id.into_tab_layout),
            rootView.findViewById(R.id.cancel_dialog)
        )
    }
}
