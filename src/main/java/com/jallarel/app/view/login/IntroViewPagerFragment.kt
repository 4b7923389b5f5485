/*
 * A dialog fragment that pages through intro screens with a tab indicator. onCreate sets a
 * no-title style. onCreateView makes the window background transparent and inflates the layout.
 * onViewCreated empties pages, gives it to IntroPagerAdapter, links the tabs to the pager and
 * wires the cancel button to a ClickHandler.
 */
package com.jallarel.app.view.login

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.chat.ui.ClickHandler
import dagger.android.support.AndroidSupportInjection
import app.ui.actions.IntroPagerAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.jallarel.app.R
import com.jallarel.app.databinding.FragmentIntroViewPagerBinding
import com.jallarel.app.view.MainActivity

class IntroViewPagerFragment : DialogFragment() {
    lateinit var binding: FragmentIntroViewPagerBinding
    val pages = ArrayList<IntroScreenData>()

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, in line with the usual dagger-android order.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to be called before the dialog is created, and onCreate runs early enough
        // for that.
        setStyle(STYLE_NO_TITLE, R.style.ResellMe_Dialog)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // The safe calls skip this when there is no dialog, for example when the fragment is not
        // shown as a dialog.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val rootView = inflater.inflate(R.layout.fragment_intro_view_pager, container, false)
        binding = FragmentIntroViewPagerBinding.bind(rootView)
        // The cast throws if the host activity is not a MainActivity.
        val activity = activity as MainActivity
        activity.logScreen(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Emptying pages each time the view is created stops entries from an earlier view from
        // carrying over.
        pages.clear()
        binding.introPager.adapter = IntroPagerAdapter(this, pages)

        // The tab lambda sets no text or icon. attach keeps the number of tabs and the selected
        // tab in step with the pager.
        TabLayoutMediator(binding.intoTabLayout, binding.introPager) { tab, position ->
        }.attach()
        binding.cancelDialog.setOnClickListener(ClickHandler(this, 18))



    }


}
