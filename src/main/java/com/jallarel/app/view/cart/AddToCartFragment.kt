/*
 * A bottom sheet where the user picks a return option and a size before adding a catalog item to
 * the cart. While the view is created, it gets its view models, loads the cart and the catalog's
 * products, and observes their LiveData. Cart data is copied into plain fields that the
 * replace-cart dialog reads, and product stock goes into productSizeInfoMap. Clicks go to
 * AddToCartClickListener and CartActionClickListener with numeric codes, and SizeAdapter reports a
 * size choice back through updateSubmitState. A true navigationData result either opens the
 * shopping cart or pops back with a message to the activity, and sends a tracking event either
 * way.
 */
package com.jallarel.app.view.cart

import app.view.payment.ActionToShoppingCartFragment
import app.view.payment.ActionToSingleChatFragment
import app.view.payment.AddToCartClickListener
import app.view.payment.AddToCartFragmentArgs
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.FragmentPassData
import app.callbacks.ViewModelMapFactory
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jallarel.app.model.source.local.entity.SingleBooleanValue
import com.jallarel.app.model.source.local.entity.chat.SingleChat
import com.jallarel.app.model.source.local.entity.collections.ProductSizeInfo
import com.jallarel.app.model.source.local.entity.collections.SizeInfo
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.group.catalog.LinearLayoutSmoothManager
import com.jallarel.app.view.navigateIfAvailable
import com.jallarel.app.viewmodel.ChatViewModel
import com.jallarel.app.viewmodel.MainActivityViewModel
import com.jallarel.app.viewmodel.PassDataType
import com.jallarel.app.viewmodel.cart.CartViewModel
import com.jallarel.app.viewmodel.group.catalog.CatalogViewModel
import com.jallarel.app.databinding.EasyReturnBottomsheetBinding
import com.facebook.appevents.AppEventsLogger
import javax.inject.Inject
import app.binding.parts.ProgressViewBinding
import res.R
import app.catalog.adapter.SizeAdapter
import app.catalog.adapter.SizeSelectionListener
import dagger.android.support.AndroidSupportInjection
import util.NumberUtils

/**
 * Implements SizeSelectionListener so that the SizeAdapter created in onViewCreated can call
 * updateSubmitState.
 */
class AddToCartFragment : BottomSheetDialogFragment(), SizeSelectionListener {

    private val navArgsLazy by navArgs<AddToCartFragmentArgs>()

    /**
     * Reading navArgs forces the navArgs delegate, which throws if the fragment has no arguments
     * bundle.
     */
    val navArgs: AddToCartFragmentArgs get() = navArgsLazy

    @Inject
    lateinit var baseViewModelFactory: ViewModelMapFactory

    lateinit var binding: EasyReturnBottomsheetBinding
    lateinit var progressViewBinding: ProgressViewBinding

    lateinit var sizeAdapter: SizeAdapter
    lateinit var catalogViewModel: CatalogViewModel
    lateinit var chatViewModel: ChatViewModel

    /**
     * Obtained with the same owner and class as cartViewModel, so both names refer to one
     * CartViewModel instance and share its state.
     */
    lateinit var shoppingCartViewModel: CartViewModel
    lateinit var cartViewModel: CartViewModel
    lateinit var mainActivityViewModel: MainActivityViewModel

    /**
     * Chooses what a successful navigationData emission does: true opens the shopping cart, false
     * posts the result and pops back.
     */
    var shouldNavigateBack = false
    /** Set once the add-to-cart button is tapped (CartActionClickListener). */
    var addToCartClicked = false
    /** Set once the cart has been replaced by this catalog's item (BottomSheetClickListener). */
    var cartReplaced = false
    /** The add-to-cart listeners' names for the arguments, the return choices, the logger, the cart state and the view model. */
    val args get() = navArgs
    val cartArgs get() = navArgs
    /**
     * Two-way alias of selectedStatus, so the listeners and this fragment change one value.
     */
    var returnSelectionStatus: Int
        get() = selectedStatus
        set(value) { selectedStatus = value }
    /**
     * Read-only view of cartStatus, the return choice stored with the item already in the cart.
     */
    val cartReturnSelectionStatus get() = cartStatus
    /**
     * Aliases the lateinit dialogHelper, so reading it before dialogHelper is assigned throws
     * UninitializedPropertyAccessException.
     */
    val appEventsLogger get() = dialogHelper
    /**
     * Derived from collectionId, not counted: -1 before the cart loads gives 0, an empty cart
     * (collectionId 0) gives 0, and a cart item with id 57 gives 1.
     */
    val cartItemCount get() = if (collectionId > 0) 1 else 0
    val shoppingCartViewmodel get() = shoppingCartViewModel
    fun showBottomSheetReplaceCart(dialog: BottomSheetDialog, data: Any?) = showCartDialog(dialog, data)

    /**
     * The code compares only the Int values, against navArgs.returnStatus and the status fields; 0
     * also stands for no choice made.
     */
    enum class ReturnSelectionStatus(val value: Int) {
        EASY_RETURN_SELECTED(2),
        GENUINE_RETURN_SELECTED(1),
        EMPTY_CART(0)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that baseViewModelFactory is set before
        // onViewCreated builds the view models from it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * The return option currently highlighted in this sheet, set by selectEasyReturn or
     * selectGenuineReturn, and reset to 0 when the cart is empty.
     */
    var selectedStatus = ReturnSelectionStatus.EMPTY_CART.value
    var cartStatus = ReturnSelectionStatus.EMPTY_CART.value
    /**
     * -1 until the cart has loaded, 0 once it is known to be empty, otherwise the collection id of
     * the cart's first item.
     */
    var collectionId = -1
    /**
     * This field and the four below are copied from the cart's first item and shown by
     * showCartDialog.
     */
    var groupName = ""
    var collectionTitle = ""
    var imageUrl = ""
    var startingPrice = ""
    var maxMrp = ""
    lateinit var dialogHelper: AppEventsLogger

    /**
     * Keyed by productId and filled by the productOfCatalogs observer. A re-emission overwrites
     * entries with the same id and never removes old ones.
     */
    val productSizeInfoMap = HashMap<Int, ProductSizeInfo>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.easy_return_bottomsheet, container, false)
        binding = EasyReturnBottomsheetBinding.bind(v)
        progressViewBinding = binding.progressViewBind
        // Keeps the soft keyboard hidden when the sheet opens.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        (activity as MainActivity).registerCartFragment(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reset on each view creation, so a recreated view starts with the pop-back behaviour.
        shouldNavigateBack = false

        shoppingCartViewModel = ViewModelProvider(this, baseViewModelFactory)[CartViewModel::class.java]
        cartViewModel = ViewModelProvider(this, baseViewModelFactory)[CartViewModel::class.java]
        mainActivityViewModel = ViewModelProvider(requireActivity(), baseViewModelFactory)[MainActivityViewModel::class.java]
        catalogViewModel = ViewModelProvider(this, baseViewModelFactory)[CatalogViewModel::class.java]
        chatViewModel = ViewModelProvider(requireActivity(), baseViewModelFactory)[ChatViewModel::class.java]

        // The result arrives through tempCartData, observed below.
        cartViewModel.loadCart()

        // The product list arrives through productOfCatalogs, and the availability check through
        // catalogEasyReturnData.
        catalogViewModel.loadCollectionProducts(navArgs.catalog)
        catalogViewModel.checkEasyReturnAvailability(navArgs.catalog.sourceCatalogId)

        catalogViewModel.catalogEasyReturnData.observe(viewLifecycleOwner) {
            it?.let {}
        }

        catalogViewModel.productOfCatalogs.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                // Each product gets one entry, whose second argument is true when its stockInfo is
                // empty. A null or empty list leaves the map unchanged.
                it.map { productOfCatalogs ->
                    productSizeInfoMap[productOfCatalogs.productId] = ProductSizeInfo(
                        productOfCatalogs.productId,
                        productOfCatalogs.stockInfo.isEmpty(),
                        productOfCatalogs.stockInfo
                    )
                }
            }
        }

        shoppingCartViewModel.shouldNavigateBackData.observe(viewLifecycleOwner) {
            // Each emitted value is shown as toast text.
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
        }

        shoppingCartViewModel.tempData.observe(viewLifecycleOwner) {
            // True shows the progress overlay, and false removes it from the layout.
            progressViewBinding.frame.visibility = if (it) View.VISIBLE else View.GONE
        }

        shoppingCartViewModel.selectedData.observe(viewLifecycleOwner) {
            if (it) {
                // Relies on sizeAdapter having been created in the size setup below. That happens
                // only when the catalog item does not ask for availability and has sizeInfo.
                sizeAdapter.notifyDataSetChanged()
            }
        }

        shoppingCartViewModel.navigationData.observe(viewLifecycleOwner) {
            if (it) {
                if (shouldNavigateBack) {
                    findNavController().navigateIfAvailable(ActionToShoppingCartFragment(null))
                } else {
                    // Posted on the activity-scoped view model so that the screen revealed by
                    // popBackStack can read a PASS_ADD_TO_CART result.
                    mainActivityViewModel.unreadCount.value = FragmentPassData(
                        SingleBooleanValue(true),
                        PassDataType.PASS_ADD_TO_CART
                    )
                    findNavController().popBackStack()
                }

                (activity as MainActivity).sendTrackingEvent(
                    "CARTBS",
                    "ADCART", metadata = linkedMapOf(
                        "item_id" to navArgs.catalog.sourceCatalogId.toString(),
                        "item_name" to navArgs.catalog.collectionTitle,
                        "price" to navArgs.price.toString(),
                        "currency" to "INR"
                    ),
                    extra = "add_to_cart"
                )
            }
        }

        // Only the first cart item is read. For example, an item with easyReturnSelected true sets
        // cartStatus to 2, and false sets it to 1.
        cartViewModel.tempCartData.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                cartStatus = if (it[0].easyReturnSelected) ReturnSelectionStatus.EASY_RETURN_SELECTED.value else ReturnSelectionStatus.GENUINE_RETURN_SELECTED.value
                collectionId = it[0].collectionId
                collectionTitle = it[0].collectionTitle
                groupName = it[0].groupName
                it[0].groupId
                imageUrl = it[0].imageUrl
                startingPrice = NumberUtils.format(it[0].startingPrice).toString()
                maxMrp = NumberUtils.format(it[0].maxMrp).toString()
            } else {
                // On an empty cart this resets selectedStatus, not cartStatus. Setting
                // collectionId to 0 makes cartItemCount report 0.
                selectedStatus = ReturnSelectionStatus.EMPTY_CART.value
                collectionId = 0
            }
        }

        chatViewModel.errorMessage.observe(viewLifecycleOwner) {
            // A null message is skipped.
            it?.let {
                Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
            }
        }

        chatViewModel.tempChatStore.observe(viewLifecycleOwner) {
            // A non-null chat store opens the single chat screen. It uses the group's dp URL and
            // chat number from the arguments, the name and uid from the emitted value, and the
            // fixed values "online" and "user".
            it?.let {
                findNavController().navigateIfAvailable(
                    ActionToSingleChatFragment(
                        SingleChat(
                            navArgs.group.dpUrl,
                            it.name,
                            it.uid,
                            navArgs.group.chatNumber,
                            "online",
                            "user"
                        )
                    )
                )
            }
        }

        // The easy return option is only offered when the catalog supports it
        if (navArgs.easyReturn?.easyReturnAvailable!!) {
            // The return status passed in picks the initial highlight. Any value other than 1 or
            // 2, such as 0, highlights easy return like 2 but uses codes 10 and 11, so the
            // listener can tell the three starting states apart.
            when (navArgs.returnStatus) {
                ReturnSelectionStatus.EASY_RETURN_SELECTED.value -> {
                    selectEasyReturn()
                    binding.contentContainer.setOnClickListener(AddToCartClickListener(this, 0))
                    binding.actionContainer.setOnClickListener(AddToCartClickListener(this, 7))
                    binding.amountText.text = "₹${navArgs.price}"
                    // The easy-return total adds the easy-return amount to the base price. For
                    // example, a price of 499 and an amount of 50 show ₹549 here and ₹499 in
                    // amountText.
                    binding.priceText.text = "₹${navArgs.easyReturn?.easyReturnAmount!! + navArgs.price}"
                }
                ReturnSelectionStatus.GENUINE_RETURN_SELECTED.value -> {
                    selectGenuineReturn()
                    binding.actionContainer.setOnClickListener(AddToCartClickListener(this, 8))
                    binding.contentContainer.setOnClickListener(AddToCartClickListener(this, 9))
                    binding.priceText.text = "₹${navArgs.easyReturn?.easyReturnAmount!! + navArgs.price}"
                    binding.amountText.text = "₹${navArgs.price}"
                }
                else -> {
                    selectEasyReturn()
                    binding.contentContainer.setOnClickListener(AddToCartClickListener(this, 10))
                    binding.actionContainer.setOnClickListener(AddToCartClickListener(this, 11))
                    binding.amountText.text = "₹${navArgs.price}"
                    binding.priceText.text = "₹${navArgs.easyReturn?.easyReturnAmount!! + navArgs.price}"
                }
            }
        } else {
            // Without easy return, that option is hidden and only the base price is shown. The
            // action container gets code 12.
            binding.contentContainer.visibility = View.GONE
            binding.amountText.text = "₹${navArgs.price}"
            binding.actionContainer.setOnClickListener(AddToCartClickListener(this, 12))
        }

        binding.dismissButton.setOnClickListener(AddToCartClickListener(this, 13))

        // Note that this checks catalogItem.askForAvailability, while handleClick checks
        // productSizeInfo.askForAvailability.
        if (!navArgs.catalogItem.askForAvailability) {
            navArgs.catalogItem.sizeInfo?.let { sizeInfo ->
                val list = ArrayList<SizeInfo>()
                // Copied into a new ArrayList, so the adapter works on its own list rather than on
                // the argument's.
                list.addAll(sizeInfo)
                val manager = LinearLayoutSmoothManager(requireContext(), RecyclerView.HORIZONTAL, false)
                binding.sizeRecycler.layoutManager = manager
                // Passing this as the selection listener makes the adapter call updateSubmitState
                // when a size is picked.
                sizeAdapter = SizeAdapter(requireContext(), list, null, this)
                binding.sizeRecycler.adapter = sizeAdapter
                sizeAdapter.notifyDataSetChanged()
            }
        }

        // Submit starts with code 14, and updateSubmitState swaps in a CartActionClickListener
        // once a size is chosen.
        binding.submit.setOnClickListener(AddToCartClickListener(this, 14))
    }

    fun selectEasyReturn() {
        // Highlights the easy-return container and dims the genuine one. selectGenuineReturn
        // applies exactly the opposite backgrounds and colours. Both need an attached context and
        // a bound view.
        selectedStatus = ReturnSelectionStatus.EASY_RETURN_SELECTED.value
        binding.contentContainer.setBackgroundResource(R.drawable.outline_resellme)
        binding.actionContainer.setBackgroundResource(R.drawable.outline_card_whiteback)
        binding.badgeView.setBackgroundResource(R.color.divider)
        binding.priceText.setTextColor(requireContext().resources.getColor(R.color.colorPrimary))
        binding.amountText.setTextColor(requireContext().resources.getColor(R.color.colorSecondary))
        binding.overlayView.setBackgroundResource(R.color.colorPrimary)
        binding.titleText.setBackgroundResource(R.color.divider)
        binding.subtitleText.setBackgroundResource(R.color.divider)
        binding.dateText.setBackgroundResource(R.color.white)
        binding.statusText.setBackgroundResource(R.color.white)
    }

    fun selectGenuineReturn() {
        // Sets status 1 and mirrors every background and colour choice of selectEasyReturn.
        selectedStatus = ReturnSelectionStatus.GENUINE_RETURN_SELECTED.value
        binding.actionContainer.setBackgroundResource(R.drawable.outline_resellme)
        binding.contentContainer.setBackgroundResource(R.drawable.outline_card_whiteback)
        binding.badgeView.setBackgroundResource(R.color.colorPrimary)
        binding.priceText.setTextColor(requireContext().resources.getColor(R.color.colorSecondary))
        binding.amountText.setTextColor(requireContext().resources.getColor(R.color.colorPrimary))
        binding.overlayView.setBackgroundResource(R.color.divider)
        binding.titleText.setBackgroundResource(R.color.white)
        binding.subtitleText.setBackgroundResource(R.color.white)
        binding.dateText.setBackgroundResource(R.color.divider)
        binding.statusText.setBackgroundResource(R.color.divider)
    }

    /** Submit before a size is picked: only a catalog that asks for availability goes on to the cart. */
    fun handleClick() {
        // Calls the cart listener directly, passing the submit view as if it had been tapped.
        if (navArgs.productSizeInfo.askForAvailability) CartActionClickListener(this, 0).onClick(binding.submit)
        else Toast.makeText(context, "Please select a size for your order.", Toast.LENGTH_SHORT).show()
    }

    override fun updateSubmitState() {
        // A negative selectedSizePosition means no size is chosen, and then nothing changes. Once
        // enabled, submit stays enabled, because this method never switches it back.
        if (sizeAdapter.selectedSizePosition >= 0) {
            (binding.submit).let {
                // Brings the selected size into view
                Handler().postDelayed({
                    // Runs on the current thread's looper 100 ms later, and scrolls to whatever
                    // position is selected at that moment.
                    binding.sizeRecycler.smoothScrollToPosition(sizeAdapter.selectedSizePosition)
                }, 100)
                it.setBackgroundResource(R.drawable.new_button_background)
                // Replaces the initial code-14 listener with the same
                // CartActionClickListener(this, 0) that handleClick calls.
                it.setOnClickListener(CartActionClickListener(this, 0))
            }
        }
    }
}
