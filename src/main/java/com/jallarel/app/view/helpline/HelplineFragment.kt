/*
 * Shows a help screen of fixed policy texts with highlighted phrases, and offers exits to help
 * topics, a FAQ search or a chat. onAttach injects dependencies, onCreateView inflates the
 * binding, and onViewCreated then builds two fragment-scoped view models, styles the texts and
 * gives each help button a HelplineClickListener holding this fragment and a numeric index. A
 * non-null value from the chat view model's tempChatStore becomes a SingleChat and opens the
 * single-chat screen, and non-null unreadCount values appear as toasts.
 */
package com.jallarel.app.view.helpline

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.jallarel.app.model.source.local.entity.chat.SingleChat
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.base.BaseFragment
import com.jallarel.app.viewmodel.ChatViewModel
import com.jallarel.app.viewmodel.LoginViewModel
import databinding.FragmentHelplineBinding
import fonts.FontHelper
import app.chat.ui2.ActionFaqs
import app.chat.ui2.ActionHelpLineToSingleChat
import app.chat.ui2.HelplineClickListener
import app.chat.ui2.NavigateToTopicAction
import dagger.android.support.AndroidSupportInjection
import res.R
import app.ui.helpers.TypefaceSpan
import util.StringFormatter

class HelplineFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var _binding: FragmentHelplineBinding
    /**
     * Holds a LoginViewModel despite its name and is assigned only in onViewCreated.
     */
    lateinit var helplineViewModel: LoginViewModel
    lateinit var chatViewModel: ChatViewModel
    /** The helpline view model under the name the helpline buttons read. */
    val loginViewModel get() = helplineViewModel

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so injected members are set before the base
        // class's attach logic runs.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val binding = FragmentHelplineBinding.inflate(inflater, container, false)
        this._binding = binding
        (activity as MainActivity).logScreen(this)
        return binding.root
    }



    override fun onViewCreated(view2: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view2, savedInstanceState)
        // Both view models use this fragment's own viewModelStore, so they are not shared with the
        // activity or other fragments.
        chatViewModel = ViewModelProvider(
            viewModelStore, getBaseViewModelFactory(),
            defaultViewModelCreationExtras
        )[ChatViewModel::class]
        helplineViewModel = ViewModelProvider(
            viewModelStore, getBaseViewModelFactory(),
            defaultViewModelCreationExtras
        )[LoginViewModel::class]
        ViewUtils.setupToolbar(this, _binding.toolbar)
        // Called after setupToolbar so that this icon replaces any icon that call sets.
        _binding.toolbar.setNavigationIcon(R.drawable.back_icon_new_tool)

        // Declared var because each appendText call returns a new spannable that replaces this
        // one, and later styling acts on the newest value.
        var spannableString =
            SpannableString("All brands allow free shipping on all items across India. Please note, an additional ₹40 charge applies to all cash on delivery (COD) orders.")


        // In these calls the final flag is true with font resources and false with the one color
        // resource.
        ViewUtils.styleSpan(spannableString, context = requireContext(),"cash on delivery",R.font.poppins_semibold,true)
        ViewUtils.styleSpan(spannableString, context = requireContext(),"free shipping",R.font.poppins_semibold,true)
        ViewUtils.styleSpan(spannableString, context = requireContext(),"₹40", R.font.inter_semibold,true)
        // "₹40" is styled twice, first with a font and then with the primary color.
        ViewUtils.styleSpan(spannableString, context = requireContext(),"₹40", R.color.color_primary,false)

        // The returned text replaces the current spannable, so the styleSpan calls below act on
        // the appended result.
        spannableString = StringFormatter.appendText(_binding.type3,spannableString, "For prepaid orders, collect full payment from your customer, including your margin. When placing that order through the app, pay only the reseller price. For COD orders, specify the total amount to be collected from the customer, including your margin. Once the order is successfully delivered, the margin will be credited to your Tradewise Wallet.")

        ViewUtils.styleSpan(spannableString, context = requireContext(),"For prepaid orders", R.font.poppins_semibold,true)
        ViewUtils.styleSpan(spannableString, context = requireContext(),"For COD orders",R.font.poppins_semibold,true)


        spannableString = StringFormatter.appendText(_binding.type4, spannableString,"All brands accept return requests within 3 days of order delivery. To claim a return for damaged or defective products, a 360-degree parcel opening video is required. Reverse pickup will be arranged from your customer’s location and the refund will be credited to your Tradewise Wallet once the returned item is received by the brand.")
        // ForegroundColorSpan needs a resolved color value rather than a resource id, so the color
        // is looked up first.
        val color = requireContext().resources.getColor(R.color.color_primary)
        // The span starts at the first "3 days"; the last argument 6 equals that phrase's length.
        // If the phrase were absent, indexOf would return -1 and setSpan would throw.
        spannableString.setSpan(ForegroundColorSpan(color), spannableString.toString().indexOf("3 days"), StringFormatter.endIndexOf(spannableString,"3 days", 0, false, 6, 6), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        val font = FontHelper.getFont(R.font.poppins_semibold, requireContext())

        // Here the last argument 23 is the length of "refund will be credited" (6+1+4+1+2+1+8),
        // mirroring the 6 used for "3 days".
        spannableString.setSpan(TypefaceSpan(font), spannableString.toString().indexOf("refund will be credited"), StringFormatter.endIndexOf(spannableString,"refund will be credited", 0, false, 6, 23), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)


        spannableString = StringFormatter.appendText(_binding.type6, spannableString,"Tap the share icon on catalogs to share products with your customers on WhatsApp, Facebook, Messenger or any other platform. You can set your margin while sharing catalogs.")

        ViewUtils.styleSpan(spannableString, context = requireContext(),"Tap the share icon",R.font.poppins_semibold,true)
        // Only type7 receives the fully combined and styled text in this method.
        _binding.type7.text=spannableString



        // Thirteen buttons get listeners with the indices 0 through 12, each index used once;
        // changing an index changes which action that button gets.
        _binding.type1.setOnClickListener(HelplineClickListener(this,0))

        _binding.type8.setOnClickListener(HelplineClickListener(this,7))

        _binding.termsTwo.setOnClickListener(HelplineClickListener(this,8))

        _binding.termsThree.setOnClickListener(HelplineClickListener(this,9))

        _binding.termsThreeHalf.setOnClickListener(HelplineClickListener(this,10))

        _binding.reselling.setOnClickListener(HelplineClickListener(this,11))

        _binding.view7.setOnClickListener(HelplineClickListener(this,12))


        _binding.termsFour.setOnClickListener(HelplineClickListener(this,1))
        _binding.refund.setOnClickListener(HelplineClickListener(this,2))
        _binding.general.setOnClickListener(HelplineClickListener(this,3))
        _binding.margin.setOnClickListener(HelplineClickListener(this,4))
        _binding.openLoggedIssues.setOnClickListener(HelplineClickListener(this,5))
        _binding.orderDelivery.setOnClickListener(HelplineClickListener(this,6))
        // Tied to viewLifecycleOwner so updates stop when the view is destroyed; null counts are
        // ignored.
        chatViewModel.unreadCount.observe(viewLifecycleOwner, Observer { count ->
            count?.let {
                Toast.makeText(context, count, Toast.LENGTH_SHORT).show()
            }
        })
        // Each non-null value is copied into a SingleChat with fixed "online" and "user" values
        // and triggers navigation to the single-chat screen.
        chatViewModel.tempChatStore.observe(viewLifecycleOwner, Observer { chatdetails ->
            chatdetails?.let { returnedData ->
                val tempChat = SingleChat(
                    returnedData.dpUrl,
                    returnedData.name,
                    returnedData.uid,
                    returnedData.phoneNumber,
                    "online",
                    "user"

                )

                ViewUtils.navigate(
                    findNavController(), ActionHelpLineToSingleChat(
                        tempChat
                    )
                )

            }
        })




    }

    /**
     * Public entry point that wraps the topic id in NavigateToTopicAction and navigates with this
     * fragment's NavController.
     */
    fun navigateToTopic(topId:Int){
        ViewUtils.navigate(
            findNavController(),
            NavigateToTopicAction(topId)
        )
    }
    /**
     * Passes the search text unchanged to the FAQ screen through ActionFaqs.
     */
    fun navigateToSearch(search:String){
        ViewUtils.navigate(
            findNavController(),
            ActionFaqs(search)
        )
    }
}
