/*
 * Custom RelativeLayout that shows a chat's shared media in three tabs: images, videos and files.
 * Every constructor calls initViews. initViews inflates and adds the layout, then puts receiverId
 * and receiverType in a Bundle under "Id" and "type". Only when receiverType is non-null does it
 * build a TabPagerAdapter with three fragments that share that Bundle and attach it to the
 * ViewPager and TabLayout. The setters only store values. From a constructor both fields are still
 * null, so tabs appear only when initViews runs again after setRecieverType.
 */
package com.jallarel.app.view.chat

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import app.chat.adapter.TabPagerAdapter
import app.chat.media.FileFragment
import app.chat.media.ImageFragment
import app.chat.media.VideoFragment
import app.res.AppResources.ColorRes
import app.res.AppResources.LayoutIds
import app.res.AppResources.StringIds
import app.res.AppResources.StyleableIds
import app.res.AppResources.ViewIds
import com.google.android.material.tabs.TabLayout

class SharedMediaView : RelativeLayout {
    lateinit var viewPager: ViewPager
    lateinit var tabLayout: TabLayout
    var pagerAdapter: TabPagerAdapter? = null
    var receiverId: String? = null
    var receiverType: String? = null

    constructor(context: Context) : super(context) { initViews(context, null) }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { initViews(context, attrs) }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { initViews(context, attrs) }

    fun initViews(context: Context?, attrs: AttributeSet?) {
        // The layout is inflated without a parent and attached by addView below.
        val view = inflate(context, LayoutIds.beldetro_shared_media, null)
        val typedArray = getContext().theme.obtainStyledAttributes(attrs, StyleableIds.SharedMediaView, 0, 0)
        typedArray.recycle()

        addView(view)

        // The three tab fragments are given this same Bundle instance.
        val args = Bundle()
        args.putString("Id", receiverId)
        args.putString("type", receiverType)

        // Tabs are only built once the receiver type is known
        if (receiverType != null) {
            // The ViewPager is looked up through this view and the TabLayout through the inflated
            // child.
            viewPager = findViewById(ViewIds.viewPager)
            tabLayout = view.findViewById(ViewIds.tabLayout)
            // Throws ClassCastException if the view's context is not a FragmentActivity.
            val fragmentManager = (context as FragmentActivity).supportFragmentManager
            pagerAdapter = TabPagerAdapter(fragmentManager)
            val imageFragment = ImageFragment()
            imageFragment.arguments = args
            pagerAdapter!!.addFragment(imageFragment, resources.getString(StringIds.images))
            val videoFragment = VideoFragment()
            videoFragment.arguments = args
            pagerAdapter!!.addFragment(videoFragment, resources.getString(StringIds.videos))
            val fileFragment = FileFragment()
            fileFragment.arguments = args
            pagerAdapter!!.addFragment(fileFragment, resources.getString(StringIds.files))
            viewPager.adapter = pagerAdapter
            // A limit of 3 keeps all three tab fragments alive while the user switches tabs.
            viewPager.offscreenPageLimit = 3
            tabLayout.setupWithViewPager(viewPager)
            tabLayout.backgroundTintList = ColorStateList.valueOf(resources.getColor(ColorRes.textColorWhite))
            // The first colour is for unselected tabs and the second for the selected one.
            tabLayout.setTabTextColors(resources.getColor(ColorRes.primaryTextColor), resources.getColor(ColorRes.textColorWhite))
        }
    }

    /**
     * Stores the id only; the tabs read it the next time initViews runs.
     */
    fun setRecieverId(uid: String?) {
        receiverId = uid
    }

    fun setRecieverType(receiverTypeUser: String?) {
        receiverType = receiverTypeUser
    }
}
