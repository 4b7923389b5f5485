/*
 * Shows products in a swipeable dialog without a title. onCreateView inflates the layout and
 * builds the binding by hand, and it fails with the name of the first required child it cannot
 * find. onViewCreated rewrites the product image URLs in place, fills a ViewPager2 with them,
 * links the pager to a tab strip and opens it at the requested position.
 */
package com.jallarel.app.view.order

import androidx.viewbinding.ViewBindings

import app.databinding.FragmentProductSliderBinding
import app.chat.ui.ClickHandler
import app.nav.args.ProductPagerAdapter
import app.nav.args.ProductSliderFragmentArgs
import app.res.LayoutIds
import app.res.StyleIds
import app.res.ViewIds
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.android.support.AndroidSupportInjection
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2

class ProductSliderFragment:DialogFragment() {

    private val navArgs by navArgs<ProductSliderFragmentArgs>()
    lateinit var _binding: FragmentProductSliderBinding
    override fun onAttach(context: Context) {
        // Dependencies are injected before super.onAttach, as AndroidSupportInjection expects.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is built, for it to apply.
        setStyle(STYLE_NO_TITLE,StyleIds.ResellMe_Dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view=inflater.inflate(LayoutIds.fragment_product_zoom_w_slider,container,false)
        // Holds the id of the first required view that is missing from the layout
        var missingId = ViewIds.cancel_dialog
        // Lookups run in this order: close button, tab layout, pager. Each success advances
        // missingId, so on failure it names the first absent view.
        val closeButton = ViewBindings.findChildViewById<View>(view, missingId) as ImageView?
        if (closeButton != null) {
            missingId = ViewIds.into_tab_layout
            val tabLayout = ViewBindings.findChildViewById<View>(view, missingId) as TabLayout?
            if (tabLayout != null) {
                missingId = ViewIds.intro_pager
                val pager = ViewBindings.findChildViewById<View>(view, missingId) as ViewPager2?
                if (pager != null) {
                    _binding= FragmentProductSliderBinding(
                        view as LinearLayout,
                        closeButton,
                        tabLayout,
                        pager
                    )
                    (activity as MainActivity).logScreen(this)
                    // The transparent window background leaves only the layout visible.
                    dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    return _binding.root
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // apply returns the same list, so products is null when none was passed. "_blur" is
        // stripped before "blur" is replaced: "p_blur.jpg" becomes "p.jpg" and "blur.jpg" becomes
        // "normal.jpg", whereas the reverse order would give "p_normal.jpg".
        val products = navArgs.products?.apply {
            onEach {
                it.imageUrl=it.imageUrl
                    .replace("_blur","")
                    .replace("blur","normal")
            }
        }
        val pagerAdapter= ProductPagerAdapter(this, products)
        _binding.pager.adapter = pagerAdapter
        // The empty lambda leaves each tab without text, so attach only creates one tab per page
        // and keeps the selection in sync.
        TabLayoutMediator(_binding.tabLayout, _binding.pager) { tab, position ->

        }.attach()
        // Opens at the requested product without a scroll animation.
        _binding.pager.setCurrentItem(navArgs.position, false)
        _binding.closeButton.setOnClickListener(ClickHandler(this, 21))
        ViewUtils.hideKeyboard(view)
    }
}
