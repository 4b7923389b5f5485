/*
 * Shows one category of help questions and answers, chosen by the "kind" navigation argument, and
 * turns chat events from a view model into UI actions. onCreateView inflates the layout, checks
 * that each expected child view exists, builds the binding from those views and creates two view
 * models scoped to this fragment. onViewCreated then sets up the toolbar, fills the chosen
 * category's answers with partly styled text and subscribes to two LiveData streams. The binding
 * and chatViewModel are lateinit fields written in onCreateView and read in onViewCreated, so this
 * code depends on the fragment lifecycle calling them in that order.
 */
package com.jallarel.app.view.helpline

import androidx.viewbinding.ViewBindings

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.jallarel.app.model.source.local.entity.chat.SingleChat
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.base.BaseFragment
import com.jallarel.app.viewmodel.ChatViewModel
import com.jallarel.app.viewmodel.LoginViewModel
import app.databinding.FragmentFaqsBinding
import dagger.android.support.AndroidSupportInjection
import app.chat.ui.ClickHandler
import app.chat.ui2.ActionSingleChatFragment
import navargs.PagerController
import navigation.NavControllerHelper
import app.res.ColorRes
import app.res.DrawableResources
import app.res.FontRes
import app.res.LayoutIds
import app.res.ViewIds

/**
 * Hosted only by MainActivity: onCreateView casts the activity to it, and that cast throws
 * ClassCastException under any other activity.
 */
class  FragmentFAQs : BaseFragment() {

    /**
     * Assigned in onCreateView and read throughout onViewCreated. Any read before onCreateView has
     * run throws UninitializedPropertyAccessException.
     */
    private lateinit var _binding: FragmentFaqsBinding

    /**
     * Created in onCreateView with this fragment as owner. onViewCreated observes its unreadCount
     * and tempChatStore streams.
     */
    lateinit var chatViewModel: ChatViewModel

    /**
     * The navArgs delegate reads the fragment's argument Bundle lazily, on first access, and
     * throws IllegalStateException if the fragment has no arguments. Only its kind property is
     * read, in onViewCreated.
     */
    private val navArgs:PagerController by navArgs()

    /**
     * Created in onCreateView with the same owner and factory as chatViewModel.
     */
    lateinit var faqViewModel: LoginViewModel


    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the members Dagger injects are already set when
        // the base class's attach logic and all later lifecycle callbacks run.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(

        inflater: LayoutInflater, container: ViewGroup?,

        savedInstanceState: Bundle?

    ): View {

        // attachToRoot is false, so the container only supplies layout params and the fragment
        // manager attaches the returned view itself.
        val root = inflater.inflate(LayoutIds.fragment_faqs, container, false)

        // Every view of the layout must be present, otherwise inflation fails with the missing id's name
        @Suppress("UNCHECKED_CAST")
        fun <T : View> requiredView(id: Int): T =
            (ViewBindings.findChildViewById<View>(root, id) as T?)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        // Views whose result is not kept, such as contactUs, footer, title2 and view4, are still
        // checked. A layout missing any of these ids therefore fails here with a
        // NullPointerException naming the id, not later. findChildViewById searches the children
        // of root, and the cast to T is not checked inside the helper.
        requiredView<TextView>(ViewIds.contactUs)
        requiredView<ConstraintLayout>(ViewIds.footer)
        val generalFaqs = requiredView<LinearLayout>(ViewIds.generalFaqs)
        val generalFive = requiredView<TextView>(ViewIds.generalFive)
        val generalFour = requiredView<TextView>(ViewIds.generalFour)
        val generalOne = requiredView<TextView>(ViewIds.generalOne)
        val generalSix = requiredView<TextView>(ViewIds.generalSix)
        val generalThree = requiredView<TextView>(ViewIds.generalThree)
        val generalTwo = requiredView<TextView>(ViewIds.generalTwo)
        val marginFaqs = requiredView<LinearLayout>(ViewIds.marginFaqs)
        val marginFive = requiredView<TextView>(ViewIds.marginFive)
        val marginFour = requiredView<TextView>(ViewIds.marginFour)
        val marginOne = requiredView<TextView>(ViewIds.marginOne)
        val marginThree = requiredView<TextView>(ViewIds.marginThree)
        val marginTwo = requiredView<TextView>(ViewIds.marginTwo)
        val orderFaqs = requiredView<LinearLayout>(ViewIds.orderFaqs)
        val orderFour = requiredView<TextView>(ViewIds.orderFour)
        val orderOne = requiredView<TextView>(ViewIds.orderOne)
        val orderThree = requiredView<TextView>(ViewIds.orderThree)
        val orderTwo = requiredView<TextView>(ViewIds.orderTwo)
        val reSellingFaqs = requiredView<LinearLayout>(ViewIds.reSellingFaqs)
        val reSellingFour = requiredView<TextView>(ViewIds.reSellingFour)
        val reSellingOne = requiredView<TextView>(ViewIds.reSellingOne)
        // reSellingThree is only checked here and is not passed to the binding. The "reselling"
        // branch of onViewCreated looks it up again with findViewById.
        requiredView<TextView>(ViewIds.reSellingThree)
        val refundFaqs = requiredView<LinearLayout>(ViewIds.refundFaqs)
        val refundOne = requiredView<TextView>(ViewIds.refundOne)
        val refundThree = requiredView<TextView>(ViewIds.refundThree)
        val refundTwo = requiredView<TextView>(ViewIds.refundTwo)
        requiredView<TextView>(ViewIds.title2)
        val toolbar = requiredView<Toolbar>(ViewIds.toolbar)
        val treSellingTwo = requiredView<TextView>(ViewIds.treSellingTwo)
        requiredView<View>(ViewIds.view4)
        requiredView<View>(ViewIds.view6)
        requiredView<View>(ViewIds.view61)
        val view7 = requiredView<View>(ViewIds.view7)

        // The root is cast to ConstraintLayout, so a layout whose top view has another type throws
        // ClassCastException here. The arguments are positional, so their order must match the
        // binding constructor's parameters. Swapping two views of the same type would still
        // compile but would bind the wrong view.
        _binding = FragmentFaqsBinding(
            root as ConstraintLayout,
            generalFaqs, generalFive, generalFour, generalOne, generalSix, generalThree, generalTwo,
            marginFaqs, marginFive, marginFour, marginOne, marginThree, marginTwo,
            orderFaqs, orderFour, orderOne, orderThree, orderTwo,
            reSellingFaqs, reSellingFour, reSellingOne,
            refundFaqs, refundOne, refundThree, refundTwo,
            toolbar, treSellingTwo, view7
        )

        (activity as MainActivity).logScreen(this)
        // Just before this, the screen is logged through MainActivity on every onCreateView, so
        // each recreation of the view logs it again. Both view models use this fragment as owner,
        // so the same instances are returned for as long as the fragment lives, across view
        // recreations.
        chatViewModel = ViewModelProvider(this, provideViewModelFactory())[ChatViewModel::class.java]

        faqViewModel = ViewModelProvider(this, provideViewModelFactory())[LoginViewModel::class.java]

        // rootView is the root passed into the binding above, which is the inflated layout itself.
        return _binding.rootView

    }

    /**
     * Runs after onCreateView, so _binding and chatViewModel are already set.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // setNavigationIcon is called after the shared toolbar setup, so this drawable replaces
        // any navigation icon that the setup assigned.
        _binding.toolbar.let {
            ViewUtils.setupToolbar(this,it)

            it.setNavigationIcon(DrawableResources.back_icon_new_tool)
        }

        // The listener is attached on every view creation, whatever the kind is.
        _binding.progressView.setOnClickListener(ClickHandler(this, 17))

        // Each known kind sets the toolbar title, makes one section container visible and fills
        // that section's text views. The match is exact and case-sensitive. Any other value, such
        // as "Order", matches no branch, so the title, the section visibility and the texts stay
        // as the layout defines them.
        when(navArgs.kind){

            "general"->{
                _binding.toolbar.title = "General"

                _binding.imageView.isVisible = true

                // Each answer is wrapped in a SpannableString, and ViewUtils.applySpan styles one
                // phrase of it with the given font. The phrase is passed as a literal copy of part
                // of the sentence, so any edit to the sentence must be matched in the phrase.
                _binding.detailText.text = SpannableString("TradeNest is India's #1 platform for resellers to deal directly with brands. We are trusted by more than 5,00,000 resellers.").also { ViewUtils.applySpan(it, requireContext(),"India's #1 platform for resellers", FontRes.poppins_semibold,true) }

                _binding.sellerText.text = SpannableString("Factory Price refers to the direct price that brands offer to resellers, without any commission for TradeNest in the middle. This enables resellers to maximize their profit margin while reselling.").also { ViewUtils.applySpan(it, requireContext(),"direct price that brands offer to resellers", FontRes.poppins_semibold,true) }

                _binding.priceText.text = SpannableString("Compare Price is an exclusive TradeNest feature that allows you to compare catalog prices with other platforms like Meesho, Amazon, Flipkart, etc., showing you the price advantage you get here.").also { ViewUtils.applySpan(it, requireContext(),"compare catalog prices", FontRes.poppins_semibold,true) }

                _binding.subtitleView.text = SpannableString("By following brands, you receive their catalog updates directly on your Home screen, which helps you to stay updated with the brands you like.").also { ViewUtils.applySpan(it, requireContext(),"receive their catalog updates", FontRes.poppins_semibold,true) }

                _binding.titleView.text = SpannableString("Tap the Search bar on the Home screen to use our user-friendly search feature. Enter the catalog name, product category, product code, or brand name to initiate a search.").also { ViewUtils.applySpan(it, requireContext(),"Tap the Search bar", FontRes.poppins_semibold,true) }

                _binding.nameText.text = SpannableString("Go to a catalog and tap the Add a comment section to write your comment.").also { ViewUtils.applySpan(it, requireContext(),"Add a comment section", FontRes.poppins_semibold,true) }

            }

            "order"->{

                _binding.toolbar.title = "Order & Delivery"

                _binding.sectionBody.isVisible = true

                // Several applySpan calls on one SpannableString add styles to separate phrases of
                // the same text before it is assigned to the view.
                _binding.bannerView.text = SpannableString("All brands allow free shipping on all items across India. Please note, an additional ₹40 charge applies to all cash on delivery (COD) orders.").also {
                    ViewUtils.applySpan(it, requireContext(),"free shipping", FontRes.poppins_semibold,true)
                    ViewUtils.applySpan(it, requireContext(),"cash on delivery", FontRes.poppins_semibold,true)
                    // "₹40" gets two calls, one with a font resource and one with a colour
                    // resource. The amount therefore ends up with both the semibold face and the
                    // primary colour.
                    ViewUtils.applySpan(it, requireContext(),"₹40", FontRes.inter_semibold,true)
                    ViewUtils.applySpan(it, requireContext(),"₹40", ColorRes.colorPrimary,true)
                }

                // Two phrases of the same sentence are styled. Each applySpan call targets only
                // its own literal.
                _binding.productList.text = SpannableString("For prepaid orders, pay only the reseller price while placing the order. For COD orders, specify the COD amount to be collected from the customer, including your margin.").also {
                    ViewUtils.applySpan(it, requireContext(),"For prepaid orders", FontRes.poppins_semibold,true)
                    ViewUtils.applySpan(it, requireContext(),"For COD orders", FontRes.poppins_semibold,true)
                }

                _binding.chipRow.text = SpannableString("Navigate to the Orders screen and click on the 'Track Order' button.").also { ViewUtils.applySpan(it, requireContext(),"Track Order",FontRes.poppins_semibold,true) }

                _binding.actionRow.text = SpannableString("Brands typically ship orders within 1-2 days. For further delivery details, please navigate to the 'Orders' screen and check for any status updates related to your confirmed order.").also { ViewUtils.applySpan(it, requireContext(),"within 1-2 days", FontRes.poppins_semibold,true) }

            }

            "margin"->{

                _binding.toolbar.title = "Sharing & Margin"

                _binding.sectionHeader.isVisible = true

                _binding.infoLayout.text= SpannableString("Tap the share icon on catalogs to share products with your customers on WhatsApp, Facebook, Messenger or any other platform. You can set your margin while sharing catalogs.").also { ViewUtils.applySpan(it, requireContext(),"Tap the share icon", FontRes.poppins_semibold, true) }

                _binding.ratingBar.text= SpannableString("When sharing catalogs, you have the option to set your margin within the app. Customers will then see the final price, which includes the margin you've added.").also { ViewUtils.applySpan(it, requireContext(),"set your margin", FontRes.poppins_semibold, true) }

                // Same pattern as the "order" branch, with the same two phrases bolded inside a
                // longer answer.
                _binding.priceSection.text= SpannableString("For prepaid orders, collect full payment from your customer, including your margin. When placing that order through the app, pay only the reseller price. For COD orders, specify the total amount to be collected from the customer, including your margin.").also {
                    ViewUtils.applySpan(it, requireContext(),"For prepaid orders", FontRes.poppins_semibold, true)
                    ViewUtils.applySpan(it, requireContext(),"For COD orders", FontRes.poppins_semibold, true)
                }

                _binding.detailSpacer.text= SpannableString("Your margin is credited once the order is successfully delivered to your customer.").also { ViewUtils.applySpan(it, requireContext(),"once the order is successfully delivered", FontRes.poppins_semibold, true) }

                _binding.sectionSpacer.text= SpannableString("The margin is credited to your TradeNest Wallet. Once the margin is credited to your wallet, you can withdraw the money to your bank account without any hassle.").also { ViewUtils.applySpan(it, requireContext(),"TradeNest Wallet", FontRes.poppins_semibold, true) }

            }

            "refund"->{

                _binding.toolbar.title = "Return & Refund"

                _binding.refundFaqs.isVisible = true

                _binding.refundOne.text = SpannableString("All brands accept return requests within 3 days of order delivery. Reverse pickup will be arranged from your customer\u2019s location and the refund will be credited to your TradeNest Wallet once the returned item is received by the brand.").also {
                    ViewUtils.applySpan(it, requireContext(),"refund will be credited", FontRes.poppins_semibold, true)
                    // Unlike most calls in this class, this one passes false as the last argument.
                    // "3 days" is given colorPrimary only, with no font resource.
                    ViewUtils.applySpan(it, requireContext(),"3 days", ColorRes.colorPrimary, false)
                }

                _binding.refundTwo.text = SpannableString("While placing an order, you have two options to choose from. Genuine Return is only for wrong/defective items, and Easy Return is for no-questions-asked returns.").also {
                    ViewUtils.applySpan(it, requireContext(),"Genuine Return", FontRes.poppins_semibold, true)
                    ViewUtils.applySpan(it, requireContext(),"Easy Return", FontRes.poppins_semibold, true)
                }

                _binding.bottomSheet.text = SpannableString("We initiate refund for returned or cancelled orders to your TradeNest Wallet within 2-3 working days.").also { ViewUtils.applySpan(it, requireContext(),"within 2-3 working days", FontRes.poppins_semibold, true) }

            }

            "reselling"->{

                _binding.toolbar.title = "Reselling"

                _binding.sectionFooter.isVisible= true

                _binding.reviewList.text= SpannableString("No, TradeNest does not share that information with your customers.").also { ViewUtils.applySpan(it, requireContext(),"TradeNest does not share", FontRes.poppins_semibold, true) }

                _binding.emptyState.text= SpannableString("Start by involving family and friends - their initial support and feedback are invaluable. Explore TradeNest's popular catalogs on Search screen for a confident start. Build trust with Cash On Delivery and Easy Return options, overcoming online shopping hesitations. Create urgency with phrases like \"Limited stock\" or \"Today only!\", for quicker decisions.").also {
                    ViewUtils.applySpan(it, requireContext(),"popular catalogs on Search screen", FontRes.poppins_semibold, true)
                    ViewUtils.applySpan(it, requireContext(),"involving family and friends", FontRes.poppins_semibold, true)
                    ViewUtils.applySpan(it, requireContext(),"Cash On Delivery and Easy Return", FontRes.poppins_semibold, true)
                }
                
                // The reselling branch is the only one that reaches a view outside the binding,
                // using the view passed to onViewCreated. onCreateView already confirmed that this
                // id exists in the layout.
                view.findViewById<TextView>(ViewIds.reSellingThree).text= SpannableString("Once you've got your first order, it's the perfect moment to kickstart your Reselling journey with a mix of patience and perseverance. The path to success lies in understanding your customers' preferences, maintaining consistent product sharing, deepening your product knowledge, offering post-purchase support, utilizing positive feedback to build trust, and prioritizing transparent and exceptional service.").also { ViewUtils.applySpan(it, requireContext(),"patience and perseverance", FontRes.poppins_semibold, true) }
                _binding.relatedRow.text= SpannableString("Yes, definitely. You can order for yourself, or to test the quality of the products before sharing them with your customers.").also { ViewUtils.applySpan(it, requireContext(),"You can order for yourself", FontRes.poppins_semibold, true) }

            }

        }

        // Observed with viewLifecycleOwner, so the observer is removed when the view is destroyed
        // and added again on the next onViewCreated. Null values are ignored. LiveData redelivers
        // its latest value to a new observer, so a value that is still stored shows the toast
        // again when the view is recreated.
        chatViewModel.unreadCount.observe(viewLifecycleOwner){
            it?.let{

                Toast.makeText(context,it,Toast.LENGTH_SHORT).show()

            }
        }

        // Tied to the view lifecycle like the observer above, and null values are ignored. Because
        // LiveData redelivers its current value to each new observer, a stored non-null record
        // triggers this navigation again whenever this view is recreated.
        chatViewModel.tempChatStore.observe(viewLifecycleOwner){
            it?.let{

                // The SingleChat copies dpUrl, name, uid and phoneNumber from the stored record
                // and fixes the last two arguments to the literals "online" and "user".
                // navigateSafely receives the NavController found from this fragment.
                ViewUtils.navigateSafely(
                    NavControllerHelper.findNavController(this),
                    ActionSingleChatFragment(
                        SingleChat(
                            it.dpUrl,
                            it.name,
                            it.uid,
                            it.phoneNumber,
                            "online",
                            "user"
                        )
                    )
                )

            }
        }

    }
}
