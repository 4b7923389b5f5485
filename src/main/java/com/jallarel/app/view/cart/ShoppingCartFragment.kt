/*
 * Runs the shopping cart screen: a list of cart rows, a footer with the payable total and a
 * checkout row, and a banner for an applied coupon. onViewCreated gets the view models, builds the
 * list and adapter, and registers one LiveData observer per cart request. Most observers toggle
 * the shared progress overlay, show a toast on error and call updatePriceText, which recomputes
 * the footer total from fields such as totalAmount, discountValue, the coupon and the user's
 * status. Checkout runs goToCheckout, then navigateToPlaceOrder, which opens the address step when
 * a coupon is stored and otherwise shows a coupon sheet. The view binding is set in onCreateView
 * and read through non-null accessors, so observers and price updates only work after that call.
 */
package com.jallarel.app.view.cart

import com.facebook.appevents.AppEventsLogger
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import catalog.CatalogAdapterCallback
import app.catalog.adapter.SizeAdapter
import app.catalog.adapter.SizeSelectionListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.jallarel.app.R
import com.jallarel.app.model.repository.AccountRepository
import com.jallarel.app.model.repository.LoginRepository
import com.jallarel.app.model.source.local.Prefs
import com.jallarel.app.model.source.local.entity.Coupon
import com.jallarel.app.model.source.local.entity.GroupOffer
import com.jallarel.app.model.source.local.entity.UserStatus
import com.jallarel.app.model.source.local.entity.order.GroupOrderType
import com.jallarel.app.model.source.local.entity.order.OrderStatus
import com.jallarel.app.model.source.local.entity.order.ShoppingCartProductDetails
import com.jallarel.app.model.source.local.entity.order.ShoppingCart
import com.jallarel.app.model.source.local.entity.Group
import kotlin.jvm.internal.Ref
import com.jallarel.app.model.source.remote.ApiInterface
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.base.BaseFragment
import com.jallarel.app.viewmodel.LoginViewModel
import com.jallarel.app.viewmodel.SharedViewModel
import com.jallarel.app.viewmodel.cart.CartViewModel
import com.jallarel.app.viewmodel.group.catalog.CatalogViewModel
import databinding.FragmentShoppingCartBinding
import io.reactivex.disposables.CompositeDisposable
import app.callbacks.ViewModelMapFactory
import dagger.android.support.AndroidSupportInjection
import app.view.payment.ActionShoppingCartToAddAddress
import app.view.payment.CartClickListener
import app.view.payment.CartItemClickListener
import app.view.payment.ShoppingCartAdapter
import app.view.payment.ShoppingCartFragmentArgs
import app.binding.parts.ProgressViewBinding
import java.util.ArrayList
import javax.inject.Inject
import kotlin.math.roundToInt

/**
 * Both interface callbacks are empty: onAdapterEvent does nothing, and updateSubmitState does
 * nothing because the sheet reads the chosen position itself.
 */
class ShoppingCartFragment : BaseFragment(), CatalogAdapterCallback, SizeSelectionListener {
    /**
     * This list is the one handed to ShoppingCartAdapter in onViewCreated.
     */
    val cartItems = ArrayList<ShoppingCart>()
    @Inject
    lateinit var loginRepository: LoginRepository
    /**
     * Comes from the activity's ViewModelProvider, so its state lives as long as the activity and
     * is shared with any other screen that uses the same scope.
     */
    lateinit var shoppingCartViewModel: CartViewModel
    private var isPaymentSuccess = true
    var selectedPosition = -1
    /** Cleared when the change-size sheet opens for an item (CartItemClickListener). */
    var isRemoveProduct = false
    @Inject
    lateinit var viewModelFactory: ViewModelMapFactory
    /**
     * Scoped to this fragment, unlike the cart view model.
     */
    lateinit var catalogViewModel: CatalogViewModel
    lateinit var sizeAdapter: SizeAdapter
    lateinit var shoppingCartAdapter: ShoppingCartAdapter
    /**
     * Only updatePriceText writes this, and it sets it to 0 or 1 from the total it shows; the
     * value decides whether the offers footer is visible.
     */
    private var offersCount: Int = 0
    /**
     * Set only in onResume when a coupon is stored. updatePriceText checks ::coupon.isInitialized
     * before reading it, because reading an unset lateinit throws.
     */
    lateinit var coupon: Coupon
    @Inject
    lateinit var accountRepository: AccountRepository
    /**
     * Null means no bulk offer; offerAmount and selectedOffer read it.
     */
    private var groupOffer: GroupOffer? = null
    /**
     * The cart total as a float. totalPrice and cartTotal read and write this same field, and
     * updatePriceText subtracts from it.
     */
    var totalAmount = 0f
    private var shippingAmount = 0
    /**
     * The amount handed to the address step as the order total.
     */
    private var grandTotal = 0f
    /**
     * When true, updatePriceText works from maxCouponValue instead of totalAmount.
     */
    private var isCouponVisible = false
    private var offerCount = 0
    var discountValue = 0
    /**
     * Written only in the coupon-visible branch of updatePriceText, where shippingAmount is added
     * to it to make the total shown.
     */
    private var payableAmount = 0
    private var updatedPosition = -1
    var _binding: FragmentShoppingCartBinding? = null

    /**
     * Throws NullPointerException if read before onCreateView sets _binding.
     */
    val binding get() = _binding!!
    private var _progress_view_bind: ProgressViewBinding? = null
    private val progress_view_bind get() = _progress_view_bind!!
    @Inject
    lateinit var apiInterface: ApiInterface
    @Inject
    lateinit var prefs: Prefs
    val compositeDisposable = CompositeDisposable()
    /**
     * Resolved lazily from the fragment's arguments the first time it is read.
     */
    private val args: ShoppingCartFragmentArgs by navArgs<ShoppingCartFragmentArgs>()
    /**
     * The starting value of the coupon-visible price branch; see updatePriceText.
     */
    private var maxCouponValue = 75f
    @Inject
    lateinit var appEventsLogger: AppEventsLogger

    /**
     * Opens the order screen when a coupon is applied, otherwise asks for a coupon first.
     */
    fun navigateToPlaceOrder(type: GroupOrderType) {
        // A non-empty stored coupon string means a coupon is already applied.
        val appliedCoupon = accountRepository.getAppliedCoupon()
        if (!appliedCoupon.isNullOrEmpty()) {
            // Wraps the adapter's current rows, so the order carries what the list shows at the
            // moment of checkout.
            val details = ShoppingCartProductDetails(shoppingCartAdapter.items)
            // Goes to the address step with the order-placed status, the cart rows, grandTotal and
            // the chosen order type.
            ViewUtils.navigateSafely(
                findNavController(),
                ActionShoppingCartToAddAddress(
                    OrderStatus.ORDER_STATUS_ORDER_PLACED,
                    details,
                    grandTotal,
                    type
                )
            )
        } else {
            // With no coupon stored, the user sees the apply-coupon sheet instead of the address
            // step. The order type and showApplyCoupon are passed along; showApplyCoupon takes the
            // dialog and a data value.
            ViewUtils.showBottomSheet(
                type,
                R.layout.bottomsheet_apply_coupon,
                requireActivity(),
                ::showApplyCoupon
            )
        }
    }

    /** The group of a cart item, fetched for its catalog page off the main thread (GoToCatalogFetchAction). */
    fun loadCatalogDetails(cart: ShoppingCart): Group? =
        Ref.ObjectRef<Group?>().also { GoToCatalogFetchAction(cart, this, it).invoke(1) }.element

    /** Opens the catalog page of a cart item once its group is known (GoToCatalogNavAction). */
    fun openCatalogDetails(cart: ShoppingCart, group: Any?) =
        GoToCatalogNavAction(cart, this, Ref.ObjectRef<Group?>().also { it.element = group as Group? }).invoke(Unit)

    /**
     * data!! throws if the sheet hands over null. The cancel button gets a CartItemClickListener
     * holding the fragment, that data, the dialog and 0.
     */
    private fun showApplyCoupon(dialog: BottomSheetDialog, data: Any?) {
        // Going on without a coupon opens the address step for the chosen order type.
        dialog.findViewById<TextView>(app.res.ViewIds.cancel)?.setOnClickListener(CartItemClickListener(this, data!!, dialog, 0))
    }

    /**
     * The checks run in order: out-of-stock rows block checkout before the empty-cart check, and
     * only a cart that passes both reaches navigateToPlaceOrder.
     */
    fun goToCheckout(type: GroupOrderType) {
        if (!shoppingCartAdapter.allInStock) {
            Toast.makeText(context, "Some of the products in cart are out of stock", Toast.LENGTH_SHORT).show()
        } else if (shoppingCartAdapter.items.isEmpty()) {
            Toast.makeText(context, "Please add atleast one product in the cart to order!", Toast.LENGTH_SHORT).show()
        } else {
            // The checkout event below is logged after this call whether it navigated or only
            // opened the coupon sheet.
            navigateToPlaceOrder(type)
            val bundle = Bundle()
            // The event carries INR as its currency parameter.
            bundle.putString("fb_currency", "INR")
            appEventsLogger.logEvent("fb_mobile_initiated_checkout", bundle)
        }
    }

    /**
     * The first matching branch picks the formula. Coupon-visible: maxCouponValue 75, discount
     * 10.4 (rounds to 10) and discountValue 5 give 75 − 10 − 5 = 60, plus shippingAmount. A
     * returning user whose owner status is not VERIFIED: totalAmount 500, offerAmount 50, discount
     * 0 give 450. Otherwise, with a coupon worth 100 and discountValue 5: 500 − (100 + 5 + 0) =
     * 395. Without a coupon: 500 − (5 + 0) = 495. offerAmount is used only in the second branch.
     */
    fun updatePriceText(offerAmount: Int, discount: Float) {
        val shownTotal: Int
        if (isCouponVisible) {
            payableAmount = (maxCouponValue - discount.roundToInt() - discountValue).roundToInt()
            shownTotal = payableAmount + shippingAmount
        } else if (!loginRepository.getIsNewUser() && accountRepository.getOwnerStatus() != UserStatus.VERIFIED.value) {
            shownTotal = (totalAmount - offerAmount - discount).roundToInt()
        } else if (::coupon.isInitialized) {
            shownTotal = (totalAmount - (coupon.couponAmount + (discountValue + discount))).roundToInt()
        } else {
            shownTotal = (totalAmount - (discountValue + discount)).roundToInt()
        }
        // Shows the rounded integer total with a rupee sign in front.
        binding.footer.totalPrice.text = "\u20b9$shownTotal"

        // offersCount is recomputed here from the total shown alone and can only be 0 or 1, whatever
        // a caller set before.
        offersCount = 0
        if (shownTotal > 0) {
            offersCount = 1
        }
        // offersLayout.root is also the checkout row (its click calls goToCheckout), so a total of
        // 0 or less hides checkout along with the offers label.
        if (offersCount <= 0) {
            binding.footer.offersLayout.root.visibility = View.GONE
        } else {
            binding.footer.offersLayout.root.visibility = View.VISIBLE
            if (offersCount > 1) {
                binding.footer.offersLayout.offersText.text = "$offersCount Offers Applied"
            } else {
                binding.footer.offersLayout.offersText.text = "$offersCount Offer Applied"
            }
        }
    }

    override fun onAdapterEvent() {
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the injected repositories, factory and logger
        // are set before any later lifecycle callback reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to container; the fragment manager adds the returned root.
        this._binding = FragmentShoppingCartBinding.inflate(inflater, container, false)
        // The progress overlay lives inside the main layout, so its binding is taken from the main
        // binding and has the same lifetime.
        this._progress_view_bind = binding.progressViewBind

        (activity as MainActivity).setCurrentFragment(this)

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes every subscription added to the composite. A disposed CompositeDisposable also
        // disposes anything added to it later at once.
        compositeDisposable.dispose()
    }

    @SuppressLint("SetTextI18n", "wrongConstant")
    override fun onResume() {
        super.onResume()

        // This runs on every resume, so a coupon applied on another screen shows here when the
        // user comes back.
        val appliedCoupon = accountRepository.getAppliedCoupon()
        if (!appliedCoupon.isNullOrEmpty()) {

            // Parses the stored JSON into a Coupon. Gson throws if the stored string is not valid
            // JSON for it.
            coupon = Gson().fromJson(accountRepository.getAppliedCoupon(), Coupon::class.java)

            // For code SAVE and couponAmount 100.9, toInt truncates, giving "SAVE" applied, Flat
            // ₹100 Off.
            val couponText = "\"" + coupon.couponCode + "\" applied, Flat \u20b9" + coupon.couponAmount.toInt() + " Off"
            val invalidCouponSpan = SpannableString(couponText)

            // Three spans are laid over the one string: the coupon code and the rupee amount each
            // get a font, and the whole flat-off phrase gets the primary colour.
            ViewUtils.applySpan(
                invalidCouponSpan,
                requireContext(),
                coupon.couponCode,
                R.font.poppins_semibold,
                true
            )

            ViewUtils.applySpan(
                invalidCouponSpan,
                requireContext(),
                "\u20b9" + coupon.couponAmount.toInt(),
                R.font.inter_semibold,
                true
            )

            ViewUtils.applySpan(
                invalidCouponSpan,
                requireContext(),
                "Flat \u20b9" + coupon.couponAmount.toInt() + " Off",
                R.color.colorPrimary,
                false
            )

            // With a coupon shown, the action icon becomes a cross that gets a CartClickListener
            // with 0. The banner text gets the same listener type with 1 in onViewCreated.
            binding.action.setImageResource(R.drawable.cross_icon)
            binding.action.setOnClickListener(CartClickListener(this, 0))
            // When no coupon is stored, the banner, icon and listener stay as the layout and
            // onViewCreated left them.
            binding.textView.text = invalidCouponSpan
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Same activity-scoped instance as any other screen using this factory and scope.
        shoppingCartViewModel = ViewModelProvider(requireActivity(), viewModelFactory)[CartViewModel::class.java]
        // The cart screen's observers: the saved cart fills the list, a removal drops its row, the
        // live details set the totals, a saved quantity refreshes them and errors show as toasts.
        shoppingCartViewModel.cartItems.observe(viewLifecycleOwner) { CartListObserver(this)(it) }
        shoppingCartViewModel.tempCart.observe(viewLifecycleOwner) { RemovedCartItemObserver(this)(it) }
        shoppingCartViewModel.productMap.observe(viewLifecycleOwner) { ProductDetailsObserver(this)(it) }
        shoppingCartViewModel.quantity.observe(viewLifecycleOwner) { CartRefreshObserver(this)(it) }
        shoppingCartViewModel.errorMessage.observe(viewLifecycleOwner) { ToastMessageObserver(this)(it) }
        val sharedViewModel = ViewModelProvider(
            requireActivity(), viewModelFactory
        )[SharedViewModel::class.java]
        // Scoped to this fragment, so it is cleared with the fragment rather than the activity.
        this.catalogViewModel = ViewModelProvider(
            this,
            viewModelFactory
        )[CatalogViewModel::class.java]
        ViewModelProvider(
            this,
            viewModelFactory
        )[LoginViewModel::class.java]

        ViewUtils.setupToolbar(this, binding.toolbar)
        binding.toolbar.setNavigationIcon(R.drawable.back_icon_new_tool)
        // Reading args forces navArgs to resolve now, so a fragment opened without its arguments
        // fails here rather than at a later read.
        args

        val layoutManager = LinearLayoutManager(activity)
        binding.bookingList.layoutManager = layoutManager
        binding.bookingList.isNestedScrollingEnabled = false
        // Tells RecyclerView that changes to the items do not change the list's own size.
        binding.bookingList.setHasFixedSize(true)
        binding.bookingList.itemAnimator = DefaultItemAnimator()

        // The new-user flag and owner status are read once here, so later changes to either do not
        // reach this adapter.
        shoppingCartAdapter = ShoppingCartAdapter(
            cartItems, this, loginRepository.getIsNewUser(), accountRepository.getOwnerStatus()
        )
        binding.bookingList.adapter = shoppingCartAdapter
        binding.toolbar.title = "Cart"

        // LiveData gives the latest value to an observer when it starts observing, so the
        // observers registered below still see responses that this call sets.
        shoppingCartViewModel.fetchCart()

        // The footer row always checks out with the reseller order type.
        binding.footer.offersLayout.root.setOnClickListener {
            goToCheckout(GroupOrderType.ORDER_TYPE_RESELLER)
        }

        binding.textView.setOnClickListener(CartClickListener(this, 1))

        shoppingCartViewModel.cartResponse.observe(viewLifecycleOwner, Observer {
            it?.let { state ->
                when (state) {
                    is Resource.Loading -> {
                        // Loading on the cart response disables checkout. A settled cart response
                        // or couponResponse Error or Success makes the row clickable again.
                        binding.footer.offersLayout.root.isClickable = false
                    }

                    is Resource.Error -> {
                        binding.footer.offersLayout.root.isClickable = true
                    }

                    is Resource.Success -> {
                        binding.footer.offersLayout.root.isClickable = true
                    }
                }
            }
        })

        // Coupon errors show the server message and recompute the total; success shows the
        // returned text. Both make the checkout row clickable again.
        shoppingCartViewModel.couponResponse.observe(viewLifecycleOwner, Observer {

            it?.let { state ->
                when (state) {
                    is Resource.Loading -> {
                    }

                    is Resource.Error -> {
                        Toast.makeText(requireContext(), state.message, Toast.LENGTH_SHORT).show()

                        updatePriceText(0, totalAmount)
                        binding.footer.offersLayout.root.isClickable = true

                    }

                    is Resource.Success -> {

                        binding.footer.offersLayout.root.isClickable = true
                        Toast.makeText(requireContext(), state.data, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        })

        catalogViewModel.catalogData.observe(viewLifecycleOwner, Observer {
        })

        // Fetching product details shows the overlay. On success the total is recomputed with no
        // offer or extra discount, leaving only the coupon and discountValue to reduce
        // totalAmount.
        shoppingCartViewModel.cartProductsResponse.observe(viewLifecycleOwner, Observer {

            it?.let { state ->

                when (state) {
                    is Resource.Loading -> {
                        progress_view_bind.root.visibility = View.VISIBLE
                    }

                    is Resource.Error -> {
                        progress_view_bind.root.visibility = View.GONE

                        Toast.makeText(requireContext(), state.message, Toast.LENGTH_SHORT).show()

                        updatePriceText(0, totalAmount)

                    }

                    is Resource.Success -> {

                        progress_view_bind.root.visibility = View.GONE

                        updatePriceText(0, 0f)

                    }
                }

            }
        })

        // A failed coupon apply always recomputes the total, but shows the fixed Invalid Coupon
        // toast only when the error carries a code.
        shoppingCartViewModel.applyCouponResponse.observe(viewLifecycleOwner, Observer {

            it?.let { state ->
                when (state) {

                    is Resource.Loading -> {

                    }

                    is Resource.Error -> {

                        updatePriceText(0, totalAmount)

                        state.code?.let {
                            Toast.makeText(requireContext(), "Invalid Coupon", Toast.LENGTH_SHORT)
                                .show()
                        }
                    }

                    is Resource.Success -> {

                    }
                }

            }
        })

        // Success only hides the overlay; the totals come from the quantity and product-details
        // observers registered above.
        shoppingCartViewModel.updateQuantityResponse.observe(viewLifecycleOwner, Observer {

            it?.let { state ->

                when (state) {

                    is Resource.Loading -> {
                        progress_view_bind.root.visibility = View.VISIBLE
                    }

                    is Resource.Error -> {
                        progress_view_bind.root.visibility = View.GONE

                        Toast.makeText(requireContext(), state.message, Toast.LENGTH_SHORT).show()

                        updatePriceText(0, totalAmount)

                    }
                    is Resource.Success -> {

                        progress_view_bind.root.visibility = View.GONE

                    }
                }

            }
        })

        // Each outcome of a removal recomputes the total; only an error also shows its message.
        shoppingCartViewModel.removeProductResponse.observe(viewLifecycleOwner, Observer {

            it?.let { state ->


                when (state) {
                    is Resource.Loading -> {
                        progress_view_bind.root.visibility = View.VISIBLE
                    }

                    is Resource.Error -> {
                        progress_view_bind.root.visibility = View.GONE

                        Toast.makeText(requireContext(), state.message, Toast.LENGTH_SHORT).show()

                        updatePriceText(0, totalAmount)

                    }

                    is Resource.Success -> {

                        progress_view_bind.root.visibility = View.GONE

                        updatePriceText(0, totalAmount)
                    }
                }
            }
        })

        shoppingCartViewModel.addProductResponse.observe(viewLifecycleOwner, Observer {

            it?.let { state ->

                when (state) {
                    is Resource.Loading -> {
                        progress_view_bind.root.visibility = View.VISIBLE
                    }

                    is Resource.Error -> {
                        progress_view_bind.root.visibility = View.GONE

                        Toast.makeText(requireContext(), state.message, Toast.LENGTH_SHORT).show()

                        updatePriceText(0, totalAmount)

                    }

                    is Resource.Success -> {

                        progress_view_bind.root.visibility = View.GONE

                    }
                }
            }
        })

        // Emptying the cart never shows the overlay while loading; both results recompute the
        // total.
        shoppingCartViewModel.emptyCartResponse.observe(viewLifecycleOwner, Observer {

            it?.let { state ->


                when (state) {

                    is Resource.Loading -> {

                    }

                    is Resource.Error -> {

                        updatePriceText(0, totalAmount)

                    }

                    is Resource.Success -> {

                        progress_view_bind.root.visibility = View.GONE

                        updatePriceText(0, totalAmount)
                    }
                }
            }
        })

        // Cart updates show the overlay while loading, and both results hide it and recompute the
        // total.
        shoppingCartViewModel.updateCartResponse.observe(viewLifecycleOwner, Observer {

            it?.let { state ->
                when (state) {
                    is Resource.Loading -> {
                        progress_view_bind.root.visibility = View.VISIBLE
                    }

                    is Resource.Error -> {
                        progress_view_bind.root.visibility = View.GONE

                        Toast.makeText(requireContext(), state.message, Toast.LENGTH_SHORT).show()

                        updatePriceText(0, totalAmount)

                    }

                    is Resource.Success -> {

                        progress_view_bind.root.visibility = View.GONE

                        updatePriceText(0, totalAmount)
                    }
                }
            }
        })

        // Placing an order toggles the overlay and recomputes the total on both results; errors
        // also show their message.
        shoppingCartViewModel.placeOrderResponse.observe(viewLifecycleOwner, Observer {

            it?.let { state ->

                when (state) {

                    is Resource.Loading -> {
                        progress_view_bind.root.visibility = View.VISIBLE
                    }

                    is Resource.Error -> {
                        progress_view_bind.root.visibility = View.GONE

                        Toast.makeText(requireContext(), state.message, Toast.LENGTH_SHORT).show()
                        updatePriceText(0, totalAmount)

                    }

                    is Resource.Success -> {

                        progress_view_bind.root.visibility = View.GONE

                        updatePriceText(0, totalAmount)
                    }
                }
            }
        })

        // removeCouponResponse is observed twice, here and again below, and LiveData calls both
        // observers for each value. This one only shows the success text or recomputes on error.
        shoppingCartViewModel.removeCouponResponse.observe(viewLifecycleOwner, Observer {

            it?.let { state ->

                when (state) {
                    is Resource.Loading -> {

                    }
                    is Resource.Error -> {

                        updatePriceText(0, totalAmount)

                    }
                    is Resource.Success -> {
                        Toast.makeText(requireContext(), state.data, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        })

        // Loading here does not show the overlay, but success hides it, which also clears an
        // overlay left by another request.
        shoppingCartViewModel.cartDetailsResponse.observe(viewLifecycleOwner, Observer {

            it?.let { state ->

                when (state) {
                    is Resource.Loading -> {

                    }
                    is Resource.Error -> {

                        updatePriceText(0, totalAmount)

                    }

                    is Resource.Success -> {

                        progress_view_bind.root.visibility = View.GONE

                        updatePriceText(0, totalAmount)

                    }
                }
            }
        })

        // Moving a product follows the same overlay, toast and recompute steps as the other cart
        // requests.
        shoppingCartViewModel.moveProductResponse.observe(viewLifecycleOwner, Observer {

            it?.let { state ->

                when (state) {

                    is Resource.Loading -> {
                        progress_view_bind.root.visibility = View.VISIBLE
                    }

                    is Resource.Error -> {
                        progress_view_bind.root.visibility = View.GONE

                        Toast.makeText(requireContext(), state.message, Toast.LENGTH_SHORT).show()
                        updatePriceText(0, totalAmount)

                    }

                    is Resource.Success -> {

                        progress_view_bind.root.visibility = View.GONE

                        updatePriceText(0, totalAmount)
                    }
                }
            }
        })

        // The second removeCouponResponse observer handles the overlay and recomputes on both
        // results, after the first observer has run.
        shoppingCartViewModel.removeCouponResponse.observe(viewLifecycleOwner, Observer {

            it?.let { state ->

                when (state) {

                    is Resource.Loading -> {
                        progress_view_bind.root.visibility = View.VISIBLE
                    }
                    is Resource.Error -> {
                        progress_view_bind.root.visibility = View.GONE

                        Toast.makeText(requireContext(), state.message, Toast.LENGTH_SHORT).show()
                        updatePriceText(0, totalAmount)
                    }

                    is Resource.Success -> {

                        progress_view_bind.root.visibility = View.GONE

                        updatePriceText(0, totalAmount)
                    }
                }
            }
        })

        shoppingCartViewModel.offersResponse.observe(viewLifecycleOwner, Observer {

            it?.let { state ->
                when (state) {

                    is Resource.Loading -> {

                    }

                    is Resource.Error -> {
                        // updatePriceText resets offersCount from the total shown, so this value is
                        // overwritten on the next line.
                        offersCount = 0

                        updatePriceText(0, totalAmount)

                        // The error message is shown only when the error carries a code.
                        state.code?.let {
                            Toast.makeText(
                                requireContext(), state.message, Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                    is Resource.Success -> {

                        updatePriceText(0, totalAmount)

                    }
                }
            }
        })

        // updatePriceText reads the owner status through accountRepository in its second branch,
        // so recomputing after this request settles uses whatever status is stored by then.
        shoppingCartViewModel.ownerStatusResponse.observe(viewLifecycleOwner, Observer {

            it?.let { state ->

                when (state) {

                    is Resource.Loading -> {
                        progress_view_bind.root.visibility = View.VISIBLE
                    }

                    is Resource.Error -> {
                        progress_view_bind.root.visibility = View.GONE

                        updatePriceText(0, totalAmount)
                    }

                    is Resource.Success -> {

                        progress_view_bind.root.visibility = View.GONE

                        updatePriceText(0, totalAmount)

                    }
                }
            }
        })
    }

    /** The offer sheet the checkout row's offer text opens (InitViewsSheetCallback). */
    fun offerBottomSheet(sheet: BottomSheetDialog, data: Any?) {
        // Hands the sheet and its data to InitViewsSheetCallback, with this fragment as the
        // receiver.
        InitViewsSheetCallback(2, this, ShoppingCartFragment::class.java, "offerBottomSheet",
            "offerBottomSheet(Lcom/google/android/material/bottomsheet/BottomSheetDialog;Ljava/lang/Object;)V", 0)
            .invoke(sheet, data)
    }

    /** The applied bulk order offer, 0 without one. */
    val offerAmount: Float get() = (groupOffer?.offerAmount ?: 0).toFloat()
    /**
     * Null when no bulk offer is set.
     */
    val selectedOffer get() = groupOffer

    /** The seller's account, whose ownerStatus tells whether the seller is verified. */
    fun sellerProfile() = accountRepository

    /** The per-unit discount new or verified users get, and the units it is taken on. */
    val extraCharge get() = discountValue
    /**
     * The number of units the per-unit extra charge applies to, taken from the product-details
     * totals.
     */
    val chargeCount get() = totalQuantity

    /** The change-quantity sheet's mode and the positions its size adapter holds. */
    var isSizeSelection = false
    /**
     * Reading either position before sizeAdapter is assigned throws, because it is lateinit.
     */
    val selectedSizePosition get() = sizeAdapter!!.selectedSizePosition
    val selectedSizeQuantityPosition get() = sizeAdapter!!.selectedQuantityPosition

    /** The sheet reads the chosen position when its button is pressed, so a selection needs nothing more. */
    override fun updateSubmitState() {
    }

    /** The cart's group, every row seen, and the row a removal is waiting on (the observers). */
    var groupId = 0
    val allCartItems = ArrayList<ShoppingCart>()
    var removeIndex = -1

    /** Totals from the live product details: units, price (the cart total) and easy-return amount. */
    var totalQuantity = 0
    /**
     * totalPrice and cartTotal are two names for totalAmount, so writing either changes the value
     * updatePriceText subtracts from.
     */
    var totalPrice: Float
        get() = totalAmount
        set(value) { totalAmount = value }
    var cartTotal: Float
        get() = totalAmount
        set(value) { totalAmount = value }
    /**
     * The easy-return amount summed from the live product details.
     */
    var easyReturnTotal = 0

    /** An offer takes at most the cart's total. */
    val offerLimit get() = totalAmount.roundToInt()

    /** Shows the total with the offer taken off, once the totals change. */
    fun applyOfferDiscount(offerAmount: Int, offerLimit: Int) {
        // Caps the offer at the cart total. With offerAmount 120 and totalAmount 99.6, offerLimit
        // rounds to 100, so updatePriceText(100, 0f) runs; in the returning-unverified branch that
        // shows 99.6 − 100 = −0.4, which rounds to 0 and hides the footer rows.
        updatePriceText(minOf(offerAmount, offerLimit), 0f)
    }
}

/** The cart's observers read the fragment's binding, which is set for the view's lifetime, without a null check. */
val FragmentShoppingCartBinding?.bookingList get() = this!!.bookingList
/**
 * When the receiver is a non-null binding, the generated member property of the same name is used
 * instead. These extensions apply only when the receiver is typed nullable, as _binding is.
 */
val FragmentShoppingCartBinding?.emptyStateLayout get() = this!!.emptyStateLayout
val FragmentShoppingCartBinding?.checkoutLayout get() = this!!.checkoutLayout
