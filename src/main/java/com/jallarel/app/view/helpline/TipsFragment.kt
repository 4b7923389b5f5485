/*
 * Shows either a tips list or a legal list in one layout, chosen by the boolean "isTips" argument.
 * The flag is read in onCreateView and applied in onViewCreated by toggling two containers and the
 * toolbar title. Tips rows navigate to TipsDetailsFragment with a string key for the page to show.
 * Legal rows get a TipsClickListener built with a numeric code.
 */
package com.jallarel.app.view.helpline

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.NavHostFragment

import app.chat.ui2.TipsClickListener
import com.jallarel.app.R
import com.jallarel.app.databinding.FragmentTipsBinding

import dagger.android.support.AndroidSupportInjection

import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.base.BaseFragment

class TipsFragment : BaseFragment() {
    private lateinit var _binding: FragmentTipsBinding
    /**
     * The default is always overwritten in onCreateView before onViewCreated reads it.
     */
    private var showTips:Boolean = true

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireArguments throws if no bundle was passed; getBoolean returns false for a missing
        // key, so a bundle without "isTips" shows the legal list.
        showTips = requireArguments().getBoolean("isTips")
        _binding = FragmentTipsBinding.inflate(inflater, container, false)
        (activity as MainActivity).logScreen(this)
        return _binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewUtils.setupToolbar(this, _binding.toolbar)
        _binding.toolbar.setNavigationIcon(R.drawable.back_icon_new_tool)
        // Both containers are set on every view creation, so only one list is visible at a time.
        if(showTips){
            _binding.toolbar.title = "Tips"
            _binding.tips.visibility = View.VISIBLE
            _binding.legal.visibility = View.GONE
        }else{
            _binding.toolbar.title = "Legal"
            _binding.tips.visibility = View.GONE
            _binding.legal.visibility = View.VISIBLE
        }
        _binding.commenting.setOnClickListener {
            // The key must match a branch in TipsDetailsFragment exactly; "comment" opens
            // "Commenting Tips".
            val action = TipsFragmentDirections.actionNavigationTipsToTipsDetailsFragment("comment")
            NavHostFragment.findNavController(this).navigate(action)
        }
        _binding.ordering.setOnClickListener {
            val action = TipsFragmentDirections.actionNavigationTipsToTipsDetailsFragment("margin")
            NavHostFragment.findNavController(this).navigate(action)
        }
        _binding.messaging.setOnClickListener {
            val action = TipsFragmentDirections.actionNavigationTipsToTipsDetailsFragment("message")
            NavHostFragment.findNavController(this).navigate(action)
        }
        // The legal rows open the legal texts through TipsClickListener: 5 terms, 6 the privacy policy, any other returns.
        _binding.policies.setOnClickListener(TipsClickListener(this, 6))
        // Codes repeat across rows: returns and help both pass 7, and tnc and terms both pass 5,
        // so each pair gets identical handling.
        _binding.returns.setOnClickListener(TipsClickListener(this, 7))
        _binding.tnc.setOnClickListener(TipsClickListener(this, 5))
        _binding.terms.setOnClickListener(TipsClickListener(this, 5))
        _binding.help.setOnClickListener(TipsClickListener(this, 7))
    }



}
