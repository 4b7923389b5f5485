/*
 * Shows one of several tips pages, chosen by the string `screen` navigation argument. Each page
 * sets the toolbar title and up to three sentences, and each sentence has one phrase styled in
 * semibold through ViewUtils.applyFontSpan. The binding is created in onCreateView and filled in
 * onViewCreated, so the view must exist before any text is set. TipsFragment opens this screen
 * with the keys "comment", "margin" and "message".
 */
package com.jallarel.app.view.helpline

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.navArgs

import com.jallarel.app.R
import com.jallarel.app.databinding.FragmentTipsDetailsBinding

import dagger.android.support.AndroidSupportInjection

import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.base.BaseFragment

class TipsDetailsFragment : BaseFragment() {
    /**
     * Read lazily from the fragment's arguments on first access, which happens in onViewCreated;
     * navArgs throws if the fragment was started without an arguments bundle.
     */
    private val navArgs by navArgs<TipsDetailsArgs>()
    /**
     * Assigned in onCreateView; any read before that throws UninitializedPropertyAccessException.
     */
    private lateinit var _binding: FragmentTipsDetailsBinding
    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so injected members are ready before the
        // fragment's own attach work runs.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentTipsDetailsBinding.inflate(inflater, container, false)
        (activity as MainActivity).logScreen(this)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The navigation icon is set after setupToolbar, so this drawable is the last one assigned
        // to the toolbar.
        ViewUtils.setupToolbar(this,_binding.toolbar)
        _binding.toolbar.setNavigationIcon(R.drawable.back_icon_new_tool)
        // Keys are matched exactly and case-sensitively; for example "margin" gives the "Ordering
        // Tips" page, while "Margin" or any unknown key falls to the else branch.
        when(navArgs.screen){
            "start"->{
                _binding.toolbar.title = "Starter Tips"

                // Each sentence is paired with a phrase copied verbatim from it, here "Connect",
                // which is styled in semibold; keep the phrase and sentence wording in step when
                // editing either.
                val text0 =SpannableString("Connect with the small brands across India.")
                ViewUtils.applyFontSpan(text0,requireContext(),"Connect", R.font.poppins_semibold,true)

                val text1 = SpannableString("Get top catalogs at factory prices with assured quality.")
                ViewUtils.applyFontSpan(text1,requireContext(),"factory prices", R.font.poppins_semibold,true)

                val text2 = SpannableString("Chat or call directly for any product related queries.")
                ViewUtils.applyFontSpan(text2,requireContext(),"Chat or call", R.font.poppins_semibold,true)

                // This branch, like most others, fills all three text rows.
                _binding.subFirstOffer.setText(text0)
                _binding.subFirstOffer1.setText(text1)
                _binding.subFirstOffer2.setText(text2)

            }
            "comment"->{
                _binding.toolbar.title = "Commenting Tips"

                val text0 =SpannableString("Ask any queries or just leave your feedback about the catalog.")
                ViewUtils.applyFontSpan(text0,requireContext(),"Ask any queries", R.font.poppins_semibold,true)

                val text1 = SpannableString("Don\u2019t use any offensive or abusive language. Be civil and respectful.")
                ViewUtils.applyFontSpan(text1,requireContext(),"offensive or abusive", R.font.poppins_semibold,true)

                val text2 = SpannableString("No self promotion or spam is allowed.")
                ViewUtils.applyFontSpan(text2,requireContext(),"self promotion or spam", R.font.poppins_semibold,true)

                _binding.subFirstOffer.setText(text0)
                _binding.subFirstOffer1.setText(text1)
                _binding.subFirstOffer2.setText(text2)

            }
            "message"->{
                _binding.toolbar.title = "Messaging Tips"

                val text0 =SpannableString("Ask any queries about the catalogs from the brands.")
                ViewUtils.applyFontSpan(text0,requireContext(),"Ask any queries", R.font.poppins_semibold,true)

                val text1 = SpannableString("Don\u2019t use any offensive or abusive language. Be civil and respectful.")
                ViewUtils.applyFontSpan(text1,requireContext(),"offensive or abusive", R.font.poppins_semibold,true)

                val text2 = SpannableString("Tradeloop will not be responsible if you deal with brands on WhatsApp.")
                ViewUtils.applyFontSpan(text2,requireContext(),"not be responsible", R.font.poppins_semibold,true)

                _binding.subFirstOffer.setText(text0)
                _binding.subFirstOffer1.setText(text1)
                _binding.subFirstOffer2.setText(text2)

            }
            "margin"->{
                // The "margin" key shows the ordering page, whose text covers prepaid and COD
                // amounts and margin credit.
                _binding.toolbar.title = "Ordering Tips"

                val text0 =SpannableString("For prepaid orders, pay only the reseller price while placing the order.")
                ViewUtils.applyFontSpan(text0,requireContext(),"For prepaid orders", R.font.poppins_semibold,true)

                val text1 = SpannableString("For COD orders, specify the COD amount to be collected from the customer, including your margin.")
                ViewUtils.applyFontSpan(text1,requireContext(),"For COD orders", R.font.poppins_semibold,true)

                val text2 = SpannableString("Margin will be credited to your wallet upon order delivery.")
                ViewUtils.applyFontSpan(text2,requireContext(),"Margin will be credited", R.font.poppins_semibold,true)

                _binding.subFirstOffer.setText(text0)
                _binding.subFirstOffer1.setText(text1)
                // This page has only two tips, so the third row's whole layout is hidden rather
                // than left empty; the other branches never touch this visibility, and each new
                // view starts from the layout's own setting.
                _binding.thirdOfferLayout.visibility = View.GONE

            }
            // Any other screen shows the sharing tips
            else->{
                _binding.toolbar.title = "Sharing Tips"

                val text0 =SpannableString("Set your margin and share catalogs with your customers.")
                ViewUtils.applyFontSpan(text0,requireContext(),"Set your margin", R.font.poppins_semibold,true)

                val text1 = SpannableString("Customers will see the final price, which includes your added margin.")
                ViewUtils.applyFontSpan(text1,requireContext(),"added margin", R.font.poppins_semibold,true)

                val text2 = SpannableString("Margin will be credited once the order is successfully delivered.")
                ViewUtils.applyFontSpan(text2,requireContext(),"Margin will be credited", R.font.poppins_semibold,true)

                _binding.subFirstOffer.setText(text0)
                _binding.subFirstOffer1.setText(text1)
                _binding.subFirstOffer2.setText(text2)

            }
        }



    }
}
