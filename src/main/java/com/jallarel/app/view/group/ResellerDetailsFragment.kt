/*
 * Displays a reseller group's details by reusing the app bar layout: the toolbar part shows the
 * unescaped group name, an "Active since" date and a circle-cropped picture from the navigation
 * arguments, while the body holds fixed margin notes and an OK button. Both bindings are assigned
 * in onCreateView and read in onViewCreated, so that call order is required.
 */
package com.jallarel.app.view.group

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import binding.AppBarBinding
import com.google.android.material.circularreveal.coordinatorlayout.CircularRevealCoordinatorLayout
import com.jallarel.app.model.source.local.cache.GlideApp
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.formatDate
import dagger.android.support.AndroidSupportInjection
import app.group.ui.ResellerDetailsArgs
import app.group.ui.ResellerDetailsClickListener
import org.apache.commons.text.StringEscapeUtils
import app.res.DrawableResources
import app.databinding.WalletHistoryBinding

/** Shows a reseller group's name, start date and picture together with the reseller margin notes. */
class ResellerDetailsFragment : Fragment() {
    lateinit var _binding : AppBarBinding
    lateinit var _toolbarViewBinding : WalletHistoryBinding
    val navArgs: ResellerDetailsArgs by navArgs<ResellerDetailsArgs>()

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, the order AndroidSupportInjection expects for
        // fragments.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = AppBarBinding.inflate(inflater, container)
        _toolbarViewBinding = _binding.toolbarView
        (activity as MainActivity).logScreen(this)
        return _binding.root as CircularRevealCoordinatorLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val groupName = StringEscapeUtils.unescapeJava(navArgs.group.groupName)
        _toolbarViewBinding.counterText.text = groupName
        val createdDate = navArgs.group.createdDate?.let { it.formatDate(true, true, false) }
        // Without a createdDate the line is left blank rather than showing a bare prefix.
        _toolbarViewBinding.balanceText.text = if (createdDate != null) "Active since $createdDate" else ""
        (_toolbarViewBinding.rootLayout as LinearLayout).setOnClickListener(ResellerDetailsClickListener(this, 0))
        // Glide shows the group placeholder until dpUrl loads, then crops the image to a circle.
        GlideApp.with(requireContext()).load(navArgs.group.dpUrl)
            .apply(com.bumptech.glide.request.RequestOptions.circleCropTransform())
            .placeholder(DrawableResources.ic_group_24dp_light)
            .into(_toolbarViewBinding.emptyView as ImageView)
        _binding.descriptionText.text = "1) While sharing catalogs, no need to add any margin (all prices already contain your margin)\n\n2) While placing orders, you get your margin in the form of 'reseller discount'"
        (_toolbarViewBinding.listView as ImageView).visibility = View.GONE
        _binding.headerText.visibility = View.GONE
        _binding.emptyText.visibility = View.GONE
        _binding.itemList.visibility = View.GONE
        _binding.actionButton.setOnClickListener(ResellerDetailsClickListener(this, 1))
        _binding.actionButton.text = "OK"
    }
}
