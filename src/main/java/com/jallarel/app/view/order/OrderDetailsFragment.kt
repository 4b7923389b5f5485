/*
 * Shows one order's details screen, built from the order passed in the navigation arguments and
 * from tracking data loaded through the order view model. onCreateView binds the layout, and
 * onViewCreated then fills the address, id, date and product list, starts the tracking and pricing
 * loads, and sets up the click listeners and the LiveData observers. When tracking data arrives,
 * its order id is compared with the argument's: a match goes through updateOrderViews, and
 * anything else goes through setupOrderContent. Both paths call bindPriceBreakup, which fills the
 * price rows, and setupProductList, which rebuilds the tracking list. Each click is handed, with a
 * numeric code, to a listener object that holds this fragment.
 */
package com.jallarel.app.view.order

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import com.google.android.material.snackbar.Snackbar
import com.jallarel.app.model.source.local.Prefs
import com.jallarel.app.model.source.local.entity.order.OrderPricingData
import com.jallarel.app.model.source.local.entity.order.OrderStatus
import com.jallarel.app.model.source.local.entity.order.PaymentMode
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.ViewUtils.applyFont
import com.jallarel.app.view.base.BaseFragment
import com.jallarel.app.viewmodel.ChatViewModel
import com.jallarel.app.viewmodel.LoginViewModel
import com.jallarel.app.viewmodel.group.GroupActionViewModel
import com.jallarel.app.viewmodel.group.catalog.CatalogViewModel
import app.group.viewmodel.BulkCouponViewModel
import databinding.OrderDetailsFragmentBinding
import dagger.android.support.AndroidSupportInjection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.ui.order.OrderActionViewModel
import app.nav.args.OrderDetailsClickListener
import app.nav.args.OrderDetailsFragmentArgs
import orders.OrderCallback
import orders.OrderViewModel
import orders.repository
import app.group.ui.GroupAndOrderAdapter
import app.binding.parts.ProgressViewBinding
import app.res.ColorRes
import app.res.DrawableResources
import app.res.FontRes
import app.res.LayoutIds
import app.bridge.TrackingImageAdapter

/**
 * Lint's SetTextI18n check is silenced for the whole class because the price rows and labels are
 * set from concatenated, hard-coded strings.
 */
@SuppressLint("SetTextI18n")
class OrderDetailsFragment : BaseFragment() {

    /**
     * The binding is assigned in onCreateView, and every later method reads views through it, so
     * none of them may run before the view is created.
     */
    lateinit var _binding: OrderDetailsFragmentBinding
    lateinit var catalogViewModel: CatalogViewModel
    lateinit var chatViewModel: ChatViewModel
    lateinit var deliveryViewModel: BulkCouponViewModel
    /**
     * onRequestPermissionsResult only acts on results that carry this code.
     */
    val callPermissionRequestCode = 5
    lateinit var groupActionViewModel: GroupActionViewModel
    lateinit var orderViewModel: OrderViewModel
    /**
     * setupProductList replaces this adapter each time the tracking data is bound.
     */
    lateinit var orderTrackingAdapter: TrackingImageAdapter
    lateinit var prefs : Prefs
    lateinit var progressBind : ProgressViewBinding
    lateinit var productDetailsAdapter: GroupAndOrderAdapter
    /**
     * The navArgs delegate reads the fragment's arguments when first accessed, and every read in
     * this class goes through getArgs.
     */
    private val navArgs: OrderDetailsFragmentArgs by navArgs()
    lateinit var orderActionViewModel: OrderActionViewModel
    fun getArgs(): OrderDetailsFragmentArgs { return navArgs }


    /**
     * Chosen when the tracking data's order id equals the argument's order id. bindPriceBreakup
     * runs first, so returnEnabled can only add the returns, rate and review buttons, never remove
     * them. For example, an order not yet delivered with media present and returnEnabled true ends
     * with all three shown.
     */
    fun updateOrderViews(order : OrderPricingData , mediaFiles: List<*>, returnEnabled: Boolean) {
        // Bind the price breakdown
        bindPriceBreakup(order)
        val hasMedia = mediaFiles.isNotEmpty()
        // With no media, no tracking list is built, and the tracking, payment and cancel sections
        // stay hidden.
        if (!hasMedia) {
            _binding.apply {
                orderOptionsLayout.visibility = View.VISIBLE
                orderTrackingLayout.visibility = View.GONE
                priceBreakUpsLayout.visibility = View.VISIBLE
                paymentLayout.visibility = View.GONE
                cancelOrder.visibility = View.GONE
                view34.visibility = View.GONE
                view54.visibility = View.GONE
            }
        } else {
            setupProductList(order,mediaFiles)
            _binding.apply {
                orderOptionsLayout.visibility = View.VISIBLE
                orderTrackingLayout.visibility = View.VISIBLE
                priceBreakUpsLayout.visibility = View.VISIBLE
                paymentLayout.visibility = View.GONE
                cancelOrder.visibility = View.VISIBLE
                view54.visibility = View.VISIBLE
                if (returnEnabled) {
                    returns.visibility = View.VISIBLE
                    rate.visibility = View.VISIBLE
                    review.visibility = View.VISIBLE
                }
                // Cancel goes through the action listener with code 1, and it is wired only on the
                // media branch.
                cancelOrder.setOnClickListener(OrderActionClickListener(this@OrderDetailsFragment,1))
            }
        }
    }

    /**
     * Chosen when the ids differ, including when the tracking data is null. The visibilities are
     * set before bindPriceBreakup, so its returns, rate and review choices win, and the tracking
     * layout is shown even if mediaFiles is empty.
     */
    fun setupOrderContent(order : OrderPricingData, mediaFiles: List<*>) {

        _binding.apply {

            orderOptionsLayout.visibility = View.VISIBLE
            orderTrackingLayout.visibility = View.VISIBLE
            priceBreakUpsLayout.visibility = View.VISIBLE
            paymentLayout.visibility = View.GONE
            view44.visibility = View.VISIBLE
            cancelOrder.visibility = View.GONE
            // INVISIBLE, unlike GONE, keeps the divider's space in the layout.
            view54.visibility = View.INVISIBLE
        }
        bindPriceBreakup(order)
        setupProductList(order,mediaFiles)
    }


    /**
     * A new adapter and layout manager are built on every call, so each tracking emission redraws
     * the list from scratch.
     */
    private fun setupProductList(order: OrderPricingData, orderProducts: List<*>) {

        orderTrackingAdapter = TrackingImageAdapter(requireContext(),orderProducts,order)
        _binding.trackingRv.apply {
            layoutManager =
                WrapContentLinearLayoutManager(requireContext())
            // With nested scrolling off, the list scrolls along with its scrolling parent and does
            // not scroll by itself.
            isNestedScrollingEnabled = false
            itemAnimator = DefaultItemAnimator()
            adapter = orderTrackingAdapter
        }
    }


    /**
     * Each amount is first tested with toInt() to decide whether its row shows, and the row texts
     * are filled afterwards. Most texts are set even when their row is hidden. The payment-mode
     * branch below decides the totals, and tracking details are shown only when a courier partner
     * is present.
     */
    private fun bindPriceBreakup(order: OrderPricingData) {

        // Show/Hide return section
        if (getArgs().order.uplineOrder!!.orderStatus == OrderStatus.ORDER_STATUS_MARKED_DELIVERED.value ||
            getArgs().order.uplineOrder!!.orderStatus == OrderStatus.ORDER_STATUS_MARGIN_CREDITED.value
        ) {
            // Returns, rate and review appear only for the marked-delivered and margin-credited
            // statuses.
            _binding.returns.visibility = View.VISIBLE
            _binding.rate.visibility = View.VISIBLE
            _binding.review.visibility = View.VISIBLE
        } else {
            _binding.returns.visibility = View.GONE
            _binding.rate.visibility = View.GONE
            _binding.review.visibility = View.GONE
        }

        // Coupon
        if (order.couponDiscountApplied.toInt() != 0) {
            _binding.couponDiscount.root.visibility = View.VISIBLE
        } else {
            _binding.couponDiscount.root.visibility = View.GONE
        }

        // COD Charge
        if (order.codCharge.toInt() != 0) {
            _binding.cod.root.visibility = View.VISIBLE
        } else {
            _binding.cod.root.visibility = View.GONE
        }

        // Prepaid Discount
        if (order.prepaidDiscount.toInt() != 0) {
            _binding.prepaidDiscount.root.visibility = View.VISIBLE
            // Unlike the other conditional rows, the prepaid row gets its text only when it is
            // visible.
            _binding.prepaidDiscount.labelText.text = "Prepaid Discount Applied"
            _binding.prepaidDiscount.valueText.text = "-₹${order.prepaidDiscount.toInt()}"
            _binding.prepaidDiscount.valueText.setTextColor(requireContext().resources.getColor(ColorRes.green_600))
        } else {
            _binding.prepaidDiscount.root.visibility = View.GONE
        }

        // Easy Return
        if (order.easyReturnAmount.toInt() != 0) {
            _binding.easyReturnPrice.root.visibility = View.VISIBLE
        } else {
            _binding.easyReturnPrice.root.visibility = View.GONE
        }

        // Bulk Order Discount
        if (order.bulkOrderDiscount.toInt() != 0) {
            _binding.bulkOrderDiscount.root.visibility = View.VISIBLE
        } else {
            _binding.bulkOrderDiscount.root.visibility = View.GONE
        }

        // Total Price (Items)
        val totalPriceLabel =if (order.items.toInt() > 1) "Total Price (${order.items.toInt()} items)" else "Total Price (${order.items.toInt()} item)"
        _binding.totalPrice.labelText.text =totalPriceLabel

        _binding.totalPrice.valueText.text = "₹${order.totalPrice.toInt()}"

        // Factory Price Discount (Selling vs Total)
        _binding.factoryPrice.labelText.text = "Factory Price Discount"
        // The discount is the total price minus the selling price, so a total of 1200 and a
        // selling price of 950 show "-₹250". This row's visibility is never changed here.
        _binding.factoryPrice.valueText.text = "-₹${order.totalPrice.toInt() - order.sellingPrice.toInt()}"
        _binding.factoryPrice.valueText.setTextColor(requireContext().resources.getColor(ColorRes.green_600))

        // Easy Return Charge
        _binding.easyReturnPrice.labelText.text = "Easy Return Charge"
        _binding.easyReturnPrice.valueText.text = "+₹${order.easyReturnAmount.toInt()}"
        _binding.easyReturnPrice.valueText.setTextColor(requireContext().resources.getColor(ColorRes.colorPrimary))

        // Delivery Charge (Always Free)
        _binding.deliveryCharge.labelText.text = "Delivery Charge"
        _binding.deliveryCharge.valueText.text = "FREE"
        _binding.deliveryCharge.valueText.setTextColor(requireContext().resources.getColor(ColorRes.colorPrimary))

        // Coupon Discount
        _binding.couponDiscount.labelText.text = "Coupon Discount Applied"
        _binding.couponDiscount.valueText.text = "-₹${order.couponDiscountApplied.toInt()}"
        _binding.couponDiscount.valueText.setTextColor(requireContext().resources.getColor(ColorRes.green_600))

        // Bulk Order Discount
        _binding.bulkOrderDiscount.labelText.text = "Bulk Order Discount"
        _binding.bulkOrderDiscount.valueText.text = "-₹${order.bulkOrderDiscount.toInt()}"
        _binding.bulkOrderDiscount.valueText.setTextColor(requireContext().resources.getColor(ColorRes.green_600))

        // Payment Mode Logic
        val pMode = getArgs().order.uplineOrder!!.paymentInfo!!

        // The COD row's visibility was already decided from codCharge, and its texts are set only
        // in this branch.
        if (pMode.paymentMode == PaymentMode.ORDER_PAYMENT_MODE_COD.value) {
            // COD Mode
            _binding.cod.labelText.text = "COD Charge"
            _binding.cod.valueText.text = "+₹${order.codCharge.toInt()}"
            _binding.cod.valueText.setTextColor(requireContext().resources.getColor(ColorRes.colorPrimary))

            _binding.marginTotal.labelText.text = "Margin Added"
            _binding.marginTotal.valueText.text = "+₹${order.marginAdded.toInt()}"
            _binding.marginTotal.valueText.setTextColor(
                requireContext().resources.getColor(ColorRes.green_600)
            )

            _binding.orderTotal.labelText.text = "Order Total"
            // The order total shown here includes the easy-return amount but not the margin: an
            // order total of 1000 with easy return 50 shows ₹1050.
            _binding.orderTotal.valueText.text = "₹${order.orderTotal.toInt() + order.easyReturnAmount.toInt()}"

            _binding.marginTotal.root.visibility = View.VISIBLE
            _binding.orderTotal.root.visibility = View.VISIBLE

            val annontationString = SpannableString("COD Amount")
            annontationString.applyFont(
                requireContext(),
                annontationString.toString(),
                FontRes.poppins_semibold,
                true
            )
            // The grand total adds the margin as well: margin 150, order total 1000 and easy
            // return 50 give ₹1200. The prepaid branch computes the same sum.
            val annontationString1 = SpannableString("₹${order.marginAdded.toInt() + order.orderTotal.toInt() + order.easyReturnAmount.toInt()}")
            annontationString1.applyFont(
                requireContext(),
                annontationString1.toString(),
                FontRes.inter_semibold,
                true
            )
            _binding.grandTotal.labelText.text = annontationString
            _binding.grandTotal.valueText.text = annontationString1
            _binding.grandTotal.valueText.setTextColor(
                requireContext().resources.getColor(ColorRes.colorPrimary)
            )

            val payment1 = SpannableString("Payment Mode: Cash")
            // Only the word "Cash" is passed to applyFont, while the grand-total strings pass
            // their whole text.
            payment1.applyFont(
                requireContext(),
                "Cash",
                FontRes.poppins_semibold,
                true
            )
            _binding.paymentMode.text = payment1

        } else {
            // Prepaid Mode
            _binding.marginTotal.root.visibility = View.GONE
            _binding.orderTotal.root.visibility = View.GONE

            val annontationString = SpannableString("Order Total")
            annontationString.applyFont(
                requireContext(),
                annontationString.toString(),
                FontRes.poppins_semibold,
                true
            )
            val annontationString1 = SpannableString("₹${order.marginAdded.toInt() + order.orderTotal.toInt() + order.easyReturnAmount.toInt()}")
            annontationString1.applyFont(
                requireContext(),
                annontationString1.toString(),
                FontRes.inter_semibold,
                true
            )
            _binding.grandTotal.labelText.text = annontationString
            _binding.grandTotal.valueText.text = annontationString1
            _binding.grandTotal.valueText.setTextColor(
                requireContext().resources.getColor(ColorRes.colorPrimary)
            )

            val payment = SpannableString("Payment Mode: Online")
            payment.applyFont(
                requireContext(),
                "Online",
                FontRes.poppins_semibold,
                true
            )
            _binding.paymentMode.text = payment
        }

        // Tracking is shown only when the details exist and the courier partner is non-empty. The
        // three listeners use codes 1, 2 and 3, and copyDetails is wired only in this branch.
        if (getArgs().order.trackingDetails != null && getArgs().order.trackingDetails!!.courierPartner.isNotEmpty()) {
            _binding.trackDetailsLay.visibility = View.VISIBLE
            _binding.copyTracking.visibility = View.VISIBLE
            _binding.copyTracking.setOnClickListener(OrderDetailsClickListener(this@OrderDetailsFragment,1))
            _binding.copyDetails.setOnClickListener(OrderDetailsClickListener(this@OrderDetailsFragment,2))
            _binding.trackDetailsLay.setOnClickListener(OrderDetailsClickListener(this@OrderDetailsFragment,3))
        } else {
            _binding.trackDetailsLay.visibility = View.GONE
            _binding.copyTracking.visibility = View.GONE
        }
    }


    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the injected members, such as the view model
        // factory used in onViewCreated, are in place before the rest of the lifecycle.
        AndroidSupportInjection.inject(this) // Inject dependencies
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with attachToRoot false, because the fragment manager adds the returned root to
        // the container.
        val view = inflater.inflate(LayoutIds.order_details_fragment, container, false)
        _binding = OrderDetailsFragmentBinding.bind(view)
        progressBind = _binding.progressViewBind
        // Report the current screen to the host activity
        (activity as MainActivity).logScreen(this)

        // Setup the toolbar for navigation
        ViewUtils.setupToolbar(this, _binding.toolbar)

        _binding.toolbar.setNavigationIcon(DrawableResources.back_icon_new_tool)

        return _binding.root
    }


    /**
     * If the call permission is granted, ACTION_CALL places the call to the seller's phone
     * directly. Otherwise, including a cancelled request with empty arrays, ACTION_DIAL only opens
     * the dialer with the number filled in, which needs no permission.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == callPermissionRequestCode) {
            // Check if permission granted
            if (permissions.isNotEmpty() && permissions[0] == Manifest.permission.CALL_PHONE && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // If permission is granted, initiate the phone call
                val intent = Intent(Intent.ACTION_CALL)
                intent.data = Uri.parse("tel:" + getArgs().order.sellerPhone)
                startActivity(intent)
            } else {
                // If permission is denied, open the dialer app with the number
                val dialIntent = Intent(Intent.ACTION_DIAL)
                dialIntent.data = Uri.parse("tel:" + getArgs().order.sellerPhone)
                startActivity(dialIntent)
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every view model is taken from this fragment's own viewModelStore, so each lives as long
        // as the fragment and is not shared with the activity or other fragments.
        val loginViewModel = ViewModelProvider(viewModelStore, baseViewModelFactory,defaultViewModelCreationExtras)[LoginViewModel::class.java]
        orderViewModel = ViewModelProvider(viewModelStore, baseViewModelFactory,defaultViewModelCreationExtras)[OrderViewModel::class]
        chatViewModel = ViewModelProvider(viewModelStore, baseViewModelFactory,defaultViewModelCreationExtras)[ChatViewModel::class]
        deliveryViewModel = ViewModelProvider(viewModelStore, baseViewModelFactory,defaultViewModelCreationExtras)[BulkCouponViewModel::class]
        groupActionViewModel = ViewModelProvider(viewModelStore, baseViewModelFactory,defaultViewModelCreationExtras)[GroupActionViewModel::class]
        orderActionViewModel = ViewModelProvider(viewModelStore, baseViewModelFactory,defaultViewModelCreationExtras)[OrderActionViewModel::class]
        catalogViewModel = ViewModelProvider(viewModelStore, baseViewModelFactory,defaultViewModelCreationExtras)[CatalogViewModel::class]


        // Two loads start here. The tracking load feeds the orderTracking observer below. The
        // pricing request runs on the io scheduler, delivers to OrderCallback on the main thread
        // with branch 3, and its disposable is kept in the view model's disposables.
        orderViewModel.loadTrackingData(getArgs().order.uplineOrder!!.orderId.toString())
        orderViewModel.repository.getOrderPricingData(getArgs().order.uplineOrder!!.orderId.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(OrderCallback(viewModel = orderViewModel, moshi = orderViewModel.moshi , branch = 3))
            .apply { orderViewModel.disposables.add(this) }


        val annontationString = SpannableString("Orders")
        annontationString.applyFont(
                requireContext(),
                annontationString.toString(),
                FontRes.poppins_semibold,
                true
            )
        _binding.toolbar.title= annontationString
        _binding.help.setOnClickListener(OrderDetailsClickListener(this@OrderDetailsFragment,0))

        val address = getArgs().order.address
        // The name and phone are appended with no separator, as are the three address lines. Only
        // the newlines and the ", " before the pincode separate the parts.
        _binding.address.text = buildString {
            append(address.customerName)
            append(address.customerPhone)
            append("\n")
            append(address.address1)
            append(address.address2)
            append(address.address3)
            append("\n")
            append(address.city)
            append(", ")
            append(address.pincode)
        }
        _binding.top.orderId.text = "Order #${getArgs().order.uplineOrder!!.orderId}"

        _binding.top.orderDate.text = ViewUtils.formatDate(getArgs().order.uplineOrder!!.lastUpdateTime,reversed = true,dateTime = false,showTime = true)


        // The product list is built once from the whole argument order and refreshed only by the
        // ratings observer.
        productDetailsAdapter = GroupAndOrderAdapter(requireContext(),getArgs().order)

        _binding.productsRv.apply {
            layoutManager = WrapContentLinearLayoutManager(requireContext())
            isNestedScrollingEnabled = false
            itemAnimator = DefaultItemAnimator()
            adapter = productDetailsAdapter
        }

        // Message, call and returns use codes 5, 6 and 7 of OrderDetailsClickListener. Rate and
        // review use codes 2 and 0 of OrderActionClickListener, whose code 1 is the cancel button.
        _binding.message.setOnClickListener(OrderDetailsClickListener(this@OrderDetailsFragment,5))

        _binding.call.setOnClickListener(OrderDetailsClickListener(this@OrderDetailsFragment,6))

        _binding.rate.setOnClickListener(OrderActionClickListener(this@OrderDetailsFragment,2))

        _binding.returns.setOnClickListener(OrderDetailsClickListener(this@OrderDetailsFragment,7))

        _binding.review.setOnClickListener(OrderActionClickListener(this@OrderDetailsFragment,0))

        // Observe and handle errors with user-friendly messages
        orderActionViewModel.errorMessage.observe(viewLifecycleOwner) { error ->
            if (error.isNotBlank()) Snackbar.make(requireView(), error, Snackbar.LENGTH_SHORT).show()
        }

        // An updated order reloads its tracking
        orderActionViewModel.orderUpdate.observe(viewLifecycleOwner) { update ->
            TempOrderObserver(this@OrderDetailsFragment)(update)
        }

        // Observe loading state and update UI accordingly
        orderViewModel.isLoading.observe(viewLifecycleOwner) { loading ->
            progressBind.root.visibility = if (loading) View.VISIBLE else View.GONE
        }

        // Observe the order action response and refresh the tracking data
        orderActionViewModel.orderCreated.observe(viewLifecycleOwner) { pricingData ->
            pricingData?.let {
                // Any non-null result reloads the tracking data, so the orderTracking observer
                // runs again and rebuilds the tracking views.
                orderViewModel.loadTrackingData(getArgs().order.uplineOrder!!.orderId.toString())
            }
        }

        // Observe user's ratings and refresh the product list
        groupActionViewModel.groupRatings.observe(viewLifecycleOwner) {
            // notifyDataSetChanged redraws every product row, since the observer does not know
            // which rating changed.
            productDetailsAdapter.notifyDataSetChanged()
        }

        // A null emission becomes an empty media list. The id comparison then chooses the path:
        // equal ids call updateOrderViews with returnEnabled defaulting to false, and otherwise
        // setupOrderContent runs. Both paths use the argument's orderPricing, which must be
        // non-null.
        orderViewModel.orderTracking.observe(viewLifecycleOwner) { orderTrackingData ->
            val mediaFiles = orderTrackingData?.order ?: emptyList() // safely handle null

            getArgs().let { state ->
                if (state.order.uplineOrder?.orderId == orderTrackingData?.orderId) {
                    updateOrderViews(state.order.orderPricing!!, mediaFiles, orderTrackingData?.returnEnabled ?: false)
                } else {
                    setupOrderContent(state.order.orderPricing!!, mediaFiles)
                }
            }
        }


        // Observe the unread chat count
        chatViewModel.unreadCount.observe(viewLifecycleOwner) { count ->
            _binding.message.text = if (count == 0) "Talk to Seller" else "Messages ($count)"
        }

        // The seller's chat contact, once fetched, opens the chat
        chatViewModel.tempChatStore.observe(viewLifecycleOwner) { messages ->
            TempChatStoreObserver(this@OrderDetailsFragment)(messages)
        }
    }

}
