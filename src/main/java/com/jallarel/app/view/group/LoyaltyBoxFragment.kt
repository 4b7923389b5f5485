/*
 * Shows one group's bulk coupon offers, the user's dealership status and a membership certificate
 * image, all driven by the navigation arguments for that group. Dagger fills the view-model
 * factory and login repository in onAttach. onCreateView checks that each required child view
 * exists and wraps them in _binding. onViewCreated then reads _binding and the arguments: it
 * creates both view models, fills the static texts, starts the coupon load and rebuilds one row
 * per coupon whenever the list LiveData emits. Clicks go to listener objects that receive this
 * fragment plus an integer code, and sometimes a URL or row view.
 */
package com.jallarel.app.view.group

import androidx.viewbinding.ViewBindings

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.card.MaterialCardView
import com.google.android.material.circularreveal.coordinatorlayout.CircularRevealCoordinatorLayout
import com.jallarel.app.model.repository.LoginRepository
import com.jallarel.app.model.source.local.cache.GlideApp
import com.jallarel.app.model.source.local.entity.BulkCoupon
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.viewmodel.group.catalog.CatalogViewModel
import app.bridge.ClickDispatcher
import app.databinding.FormBinding
import app.callbacks.ViewModelMapFactory
import app.group.ui.LoyaltyBoxClickListener
import app.group.ui.LoyaltyBoxFragmentArgs
import app.group.ui.ProductUriClickListener
import com.tbruyelle.rxpermissions2.RxPermissions
import res.R
import dagger.android.support.AndroidSupportInjection
import util.PriceUtils
import app.group.viewmodel.BulkCouponViewModel
import java.util.ArrayList
import javax.inject.Inject
import org.apache.commons.text.StringEscapeUtils

/**
 * Holds no state of its own beyond the fields below, which are filled in lifecycle order: injected
 * fields in onAttach, _binding in onCreateView, then the view models and shareHelper in
 * onViewCreated.
 */
class LoyaltyBoxFragment : Fragment() {
    lateinit var groupMemberViewModel: BulkCouponViewModel
    lateinit var catalogViewModel: CatalogViewModel
    lateinit var _binding: FormBinding
    /**
     * Last non-null coupon list delivered by the observer in onViewCreated; it stays null until
     * the first emission.
     */
    var coupons: List<BulkCoupon>? = null
    /**
     * Created in onViewCreated, so reading rxPermissions before that point throws
     * UninitializedPropertyAccessException.
     */
    lateinit var shareHelper: RxPermissions
    /** The permission requester that the certificate download (ProductUriClickListener) uses. */
    val rxPermissions: RxPermissions get() = shareHelper

    /**
     * Set by the injection in onAttach; both view models are built through it, so it must be bound
     * before onViewCreated runs.
     */
    @Inject
    lateinit var baseViewModelFactory: ViewModelMapFactory

    /**
     * Supplies the userId placed in the certificate image URL.
     */
    @Inject
    lateinit var loginRepository: LoginRepository

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the injected fields are already set by the time
        // any later callback reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }


    override fun onCreateContextMenu(
        menu: ContextMenu,
        v: View,
        menuInfo: ContextMenu.ContextMenuInfo?
    ) {
        // The menu must contain all four ids: findItem returns null for an absent id, and setting
        // isVisible on that result throws.
        menu.findItem(R.id.cartMenu).isVisible = false
        menu.findItem(R.id.chat).isVisible = false
        menu.findItem(R.id.myGroups).isVisible = false
        menu.findItem(R.id.notification).isVisible = false
        super.onCreateContextMenu(menu, v, menuInfo)
    }


    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(R.layout.fragment_loyalty_box, container, false)
        // Every required view must be present; the first missing one aborts with its resource name
        val appbar = ViewBindings.findChildViewById<View>(view, R.id.appbar) as AppBarLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.appbar))
        val clickHere = ViewBindings.findChildViewById<View>(view, R.id.click_here) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.click_here))
        val contentHead = ViewBindings.findChildViewById<View>(view, R.id.content_head) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.content_head))
        val couponCard = ViewBindings.findChildViewById<View>(view, R.id.coupon_card) as MaterialCardView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.coupon_card))
        val couponList = ViewBindings.findChildViewById<View>(view, R.id.coupon_list) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.coupon_list))
        val dealershipButton = ViewBindings.findChildViewById<View>(view, R.id.dealership_button) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.dealership_button))
        val dealershipCard = ViewBindings.findChildViewById<View>(view, R.id.dealership_card) as MaterialCardView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.dealership_card))
        val dealershipText = ViewBindings.findChildViewById<View>(view, R.id.dealership_text) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.dealership_text))
        val inviteBox = ViewBindings.findChildViewById<View>(view, R.id.invite_box) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.invite_box))
        val inviteText = ViewBindings.findChildViewById<View>(view, R.id.invite_text) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.invite_text))
        val membershipCard = ViewBindings.findChildViewById<View>(view, R.id.membership_card) as MaterialCardView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.membership_card))
        val membershipImage = ViewBindings.findChildViewById<View>(view, R.id.membership_image) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.membership_image))
        val membershipText = ViewBindings.findChildViewById<View>(view, R.id.membership_text) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.membership_text))
        val nestedScrollView = ViewBindings.findChildViewById<View>(view, R.id.nested_scrollview) as NestedScrollView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.nested_scrollview))
        val progressBar = ViewBindings.findChildViewById<View>(view, R.id.progress_bar) as ProgressBar?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.progress_bar))
        val shareOther = ViewBindings.findChildViewById<View>(view, R.id.share_other) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.share_other))
        val shareWhatsApp = ViewBindings.findChildViewById<View>(view, R.id.share_whatsApp) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.share_whatsApp))
        val toolbar = ViewBindings.findChildViewById<View>(view, R.id.toolbar) as Toolbar?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.toolbar))
        // The inflated root must be a CircularRevealCoordinatorLayout, otherwise this cast throws
        // ClassCastException.
        _binding = FormBinding(
            view as CircularRevealCoordinatorLayout,
            clickHere,
            contentHead,
            couponCard,
            couponList,
            dealershipButton,
            dealershipCard,
            dealershipText,
            membershipImage,
            membershipText,
            shareOther,
            shareWhatsApp,
            toolbar
        )
        (activity as MainActivity).logScreen(this)
        // This root becomes the fragment's view, so onViewCreated can read _binding right after
        // this returns.
        return _binding.rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val temp = ArrayList<BulkCoupon>()
        // Using this fragment as owner scopes both view models to it, so they survive
        // configuration changes while the fragment stays alive.
        groupMemberViewModel =
            ViewModelProvider(this, baseViewModelFactory).get(BulkCouponViewModel::class.java)
        catalogViewModel =
            ViewModelProvider(this, baseViewModelFactory).get(CatalogViewModel::class.java)
        // Built here, before any click listener is attached, so certificate downloads can request
        // permissions through rxPermissions.
        shareHelper = RxPermissions(this)
        ViewUtils.setupToolbar(this, _binding.submitView)
        _binding.submitView.title = "Coupons from ${StringEscapeUtils.unescapeJava(
            navArgs.group.groupName
        )}"
        groupMemberViewModel.loadGroupUserCount(navArgs.group.groupId)

        _binding.submitView.setNavigationIcon(R.drawable.back_icon_new_tool)



        val text =
            "Each coupon can be used for any order with " +
                    StringEscapeUtils.unescapeJava(navArgs.group.groupName)
        _binding.headerText.text = text

        // Each LoyaltyBoxClickListener gets this fragment and a distinct code, 0 to 3 across the
        // file, which tells it which action to take.
        _binding.toolbar.setOnClickListener(LoyaltyBoxClickListener(this, 0))
        _binding.suggestionView.setOnClickListener(
            LoyaltyBoxClickListener(
                this,
                1
            )
        )
        // isActive is checked before isDealershipAvailable, so a user with both flags set sees
        // only the wallet panel; with neither set, the dealership panel is hidden.
        if (navArgs.dealershipDetails.isActive) {

            _binding.passwordLayout.visibility = View.VISIBLE
            _binding.closeView.text =
                "Dealership Wallet Balance: ₹${navArgs.dealershipDetails.walletBalance}"
            _binding.iconView.text = "View Transaction History"
            _binding.iconView.setOnClickListener(
                LoyaltyBoxClickListener(
                    this, 2
                )
            )
            // Active dealers never see the coupon card; nothing later in this file makes it
            // visible again.
            _binding.cardView.visibility = View.GONE

        } else if (navArgs.dealershipDetails.isDealershipAvailable) {

            _binding.passwordLayout.visibility = View.VISIBLE
            // toInt truncates toward zero, so a reduceAmount of 49.9 reads "save ₹49".
            _binding.closeView.text =
                "Become a Dealer of ${StringEscapeUtils.unescapeJava(navArgs.group.groupName)} and save ₹${navArgs.dealershipDetails.reduceAmount.toInt()} on all orders!"
            _binding.iconView.text = "Become a Dealer"
            _binding.iconView.setOnClickListener(
                LoyaltyBoxClickListener(
                    this, 3
                )
            )

        } else {
            _binding.passwordLayout.visibility = View.GONE
        }


        // The list observer is registered after this call, but LiveData hands its current value to
        // a new active observer, so an early result is not lost.
        groupMemberViewModel.loadAvlBulkCoupons(navArgs.group.groupId)

        // This second isActive check picks the certificate type: dealers get the dealer image with
        // code 0, everyone else gets the member image with code 1.
        if (navArgs.dealershipDetails.isActive) {

            _binding.searchView.text = "You are a Dealer"

            // The URL is built from the logged-in userId and the groupId. The same string is
            // loaded into the image and passed to the download listener, so both use the same
            // file.
            val imageUrl =
                "https://app-server.example/" +
                        "/GalleryEngine/MembershipImageServlet?userId=" +
                        loginRepository.userId +
                        "&groupId=" +
                        navArgs.group.groupId +
                        "&type=dealer"
            // The certificate drawable shows until Glide finishes loading the remote image.
            val gImage =
                GlideApp.with(requireContext()).load(imageUrl).placeholder(R.drawable.certificate)
            gImage.into(_binding.emailInput)

            _binding.captionText.setOnClickListener(
                ProductUriClickListener(
                    this,
                    imageUrl,
                    0
                )
            )

        } else {

            val imageUrl =
                "https://app-server.example//GalleryEngine/MembershipImageServlet?userId=" +
                        loginRepository.userId +
                        "&groupId=" +
                        navArgs.group.groupId +
                        "&type=member"
            val gImage =
                GlideApp.with(requireContext()).load(imageUrl).placeholder(R.drawable.certificate)
            gImage.into(_binding.emailInput)

            _binding.searchView.text = "You are a Reseller"
            // INVISIBLE keeps the label's space in the layout, whereas GONE would collapse it.
            _binding.searchView.visibility = View.INVISIBLE

            _binding.captionText.text = "Download Membership Certificate"

            _binding.captionText.setOnClickListener(
                ProductUriClickListener(
                    this,
                    imageUrl,
                    1
                )
            )
        }


        catalogViewModel.downloadImageSuccess.observe(viewLifecycleOwner, {
            // Only a true value shows the toast; null or false emissions are ignored.
            if (it != null && it == true) {
                Toast.makeText(context, "Certificate downloaded in Gallery", Toast.LENGTH_LONG)
                    .show()
            }
        })

        // Every emitted message is toasted, including repeats of the same text.
        groupMemberViewModel.errorMessage.observe(viewLifecycleOwner, {
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
        })



        groupMemberViewModel.avlCouponList.observe(viewLifecycleOwner, { data ->
            val it = data as List<BulkCoupon>?
            if (it != null) {
                // Clearing first makes each emission replace the rows instead of appending a
                // second copy.
                _binding.inputLayout.removeAllViews()
                coupons = it
                // count is 1-based for the "Option n" label, while count - 1 gives the 0-based
                // insert index, which keeps the rows in list order.
                var count: Int = 1
                for (item in it) {

                    val view =
                        (requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                            R.layout.bulk_coupon_purchase_view,
                            null
                        )

                    // A single offer drops the "Option n" prefix. For example, couponCount 10 and
                    // couponValue 50 give "Coupons worth ₹500"; with two offers, the second row
                    // reads "Option 2 - Coupons worth ₹…".
                    if (it.size == 1) {
                        view.findViewById<TextView>(R.id.plan_i).text =
                            "Coupons worth ₹${item.couponCount * item.couponValue}"
                    } else {
                        view.findViewById<TextView>(R.id.plan_i).text =
                            "Option $count - Coupons worth ₹${item.couponCount * item.couponValue}"
                    }
                    view.findViewById<TextView>(R.id.content).text =
                        "Pay ₹${PriceUtils.toWholeAmount(item.amount)}, and get ${item.couponCount} coupons of ₹${item.couponValue} each!"
                    _binding.inputLayout.addView(view, count - 1)
                    count++
                    item.groupId = navArgs.group.groupId
                    // The coupon, stamped with this group's id on the line above, is stored as the
                    // button's tag. Because the same object is in coupons, that stamp is visible
                    // there too.
                    view.findViewById<TextView>(R.id.activate_coupon).tag = item

                    // The dispatcher gets code 8, this fragment and the whole row view, so the
                    // row's fields are reachable on click.
                    view.findViewById<TextView>(R.id.activate_coupon)
                        .setOnClickListener(ClickDispatcher(8, this, view))
                }

                // An empty list leaves no rows after the clear above and hides the coupon card.
                if (it.isEmpty()) {
                    _binding.cardView.visibility = View.GONE
                }
            }
        })
    }

    private val navArgsLazy = NavArgsLazy(LoyaltyBoxFragmentArgs::class) {
        // Arguments are read only on first access of navArgs, which happens in onViewCreated. A
        // fragment opened without arguments fails there with this message.
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }
    /**
     * NavArgsLazy parses the arguments once and returns the cached value on later reads.
     */
    val navArgs: LoyaltyBoxFragmentArgs get() = navArgsLazy.value
}
