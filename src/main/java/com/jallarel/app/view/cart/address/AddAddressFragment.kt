/*
 * Runs the checkout address step: it either lists the user's saved addresses for picking or shows
 * a form for entering or editing one. onCreateView resolves every view by id and assembles the
 * binding by hand. onViewCreated then wires the view models, the step indicator and the LiveData
 * observers that switch between list mode and form mode. bindAddress fills or clears the form and
 * attaches the per-field watchers, validators and the save listener. The state field is chosen in
 * a bottom sheet (SelectStateFunction), whose adapter reports the pick back through
 * onCategoryUpdate.
 */
package com.jallarel.app.view.cart.address

import androidx.viewbinding.ViewBindings

import app.feed.CategoryActionListener
import app.feed.CategoryAdapter2
import app.feed.MultiClickListener
import app.nav.args.MultiViewAdapter
import addressnav.AddAddressArgs
import o7.AddAddressClickListener
import o7.AddAddressFocusListener
import o7.AddAddressTextWatcher
import addressnav.ShowOrderAction
import bindings.AppBarBinding
import app.bridge.FragmentBackPressedCallback
import app.callbacks.ViewModelMapFactory
import fields.FieldBinding
import com.facebook.appevents.AppEventsLogger
import dagger.android.support.AndroidSupportInjection
import app.binding.parts.ProgressViewBinding
import app.res.DrawableResources
import app.res.LayoutIds
import app.res.ViewIds
import rxobservers.CityStateObserver
import app.databinding.AddAddressFragmentBinding
import app.databinding.TitledEditTextBinding
import app.chat.ui.MultiTextWatcher
import app.checkout.AddressViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallarel.app.model.repository.AccountRepository
import com.jallarel.app.model.repository.LoginRepository
import com.jallarel.app.model.source.local.entity.NewCategories
import com.jallarel.app.model.source.local.entity.NewReSellerCategories
import com.jallarel.app.model.source.local.entity.StateNames
import com.jallarel.app.model.source.local.entity.UserStatus
import com.jallarel.app.model.source.local.entity.order.OrderStatus
import com.jallarel.app.model.source.local.entity.order.UserAddresses
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.group.catalog.LinearLayoutSmoothManager
import com.jallarel.app.viewmodel.MainActivityViewModel
import com.jallarel.app.viewmodel.cart.CartViewModel
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class AddAddressFragment : Fragment(),CategoryActionListener {

    /**
     * Assigned by SelectStateFunction each time the state sheet is built, so reading it before the
     * sheet has first opened throws UninitializedPropertyAccessException.
     */
    lateinit var stateSelectionAdapter: CategoryAdapter2
    @JvmField
    var stateDialogHelper : AppEventsLogger? = null
    // DI sets the events logger as stateDialogHelper; the address button's listener reads it as appEventsLogger.
    val appEventsLogger: AppEventsLogger get() = stateDialogHelper!!
    private var isInitialLoad = true
    @Inject
    lateinit var loginRepository: LoginRepository

    @Inject
    lateinit var accountRepository: AccountRepository


    /**
     * Becomes true once bindAddress is given a saved address to edit.
     */
    private var hasExistingAddress = false
    /** Cleared by any failed check of the form (AddAddressClickListener). */
    var isValid = true
    /** Set once the phone field has got its "+91" prefix (AddAddressFocusListener). */
    var prefixAdded = false
    /** The listeners' names for the saved addresses, the id being edited and the form switch. */
    val savedAddresses get() = addresses
    val addressList get() = addresses
    val userId get() = selectedAddressId
    fun toggleAddressForm(address: UserAddresses?) = bindAddress(address)

    lateinit var _binding: AddAddressFragmentBinding
    lateinit var _progressViewBinding: ProgressViewBinding
    @Inject
    lateinit var baseViewModelFactory: ViewModelMapFactory
    lateinit var addressViewModel: AddressViewModel
    lateinit var shoppingCartViewModel: CartViewModel
    /**
     * Id of the address loaded in the form; bindAddress sets -1 when the form is blank.
     */
    var selectedAddressId: Int=-1
    /**
     * The state bottom sheet most recently opened, stored by SelectStateFunction so that
     * onCategoryUpdate can dismiss it after a pick; null until the sheet first opens.
     */
    var stateDialog : BottomSheetDialog?=null
    override fun onAttach(context: Context) {
        // Dagger must fill the @Inject fields before super.onAttach so that they exist before any
        // later lifecycle step uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCategoryClick(categories: NewCategories) {
        TODO("Not yet implemented")
    }

    override fun onReSellerCategoryEdit(categories: NewReSellerCategories) {
        TODO("Not yet implemented")
    }

    override fun onReSellerCategoryRemove(categories: NewReSellerCategories) {
        TODO("Not yet implemented")
    }

    override fun onCategorySelected(categories: NewCategories) {
        TODO("Not yet implemented")
    }

    /**
     * Makes the picked state the only selected entry and shows it in the form. For example, with
     * five states and position 2, entries 0, 1, 3 and 4 get isSelected false and entry 2 is
     * flagged true before being replaced.
     */
    override fun onCategoryUpdate(position: Int, category: String) {
        val i = states.size
        for (i2 in 0 until i) {
            states.get(i2).isSelected=(i2==position)
        }
        // Replacing the entry rather than flipping its flag stores the given name at that slot,
        // still marked as selected.
        states.set(position,StateNames(category,true))
        _binding.subtitleText.setText(category)
        // Hides the state error text that a failed check may have shown.
        _binding.detailText.visibility = View.GONE
        // Gives the sheet's adapter the chosen name as its query, then closes the sheet if one is
        // open.
        this.stateSelectionAdapter.query = category
        stateDialog?.dismiss()
    }

    private val navArgs by navArgs<AddAddressArgs>()
    /**
     * lazyOf takes an already computed value, so reading argsLazy resolves navArgs at once and
     * needs the fragment's arguments to be present.
     */
    val argsLazy: Lazy<AddAddressArgs> get() = lazyOf(navArgs)

    lateinit var addressAdapter: MultiViewAdapter
    /**
     * The same list instance is handed to addressAdapter. Observers change it in place and then
     * notify the adapter, so it must not be reassigned.
     */
    val addresses = ArrayList<UserAddresses>()
    /**
     * State names with a selection flag, rebuilt from ViewUtils.states in onViewCreated and shown
     * by the state sheet.
     */
    val states = ArrayList<StateNames>()

    /**
     * Inflates the layout and checks that every required view is present before building the
     * binding, so a layout missing any id fails here rather than later.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val createView = inflater.inflate(LayoutIds.add_address_fragment, container, false)
        // Each lookup follows the same rule: a view that is absent or of the wrong type gives
        // null, and the NullPointerException names the missing resource id.
        val createView2 =
            ViewBindings.findChildViewById<View>(createView, ViewIds.addAddress) as TextView?
                ?:throw NullPointerException("Missing required view with ID: ".plus(
                           createView.getResources().getResourceName(
                               ViewIds.addAddress
                           ))
                   )

        val linearLayout =
            ViewBindings.findChildViewById<View>(createView, ViewIds.addAddressViews) as LinearLayout?
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        createView.getResources().getResourceName(
                            ViewIds.addAddressViews)))

         val recyclerView =
            ViewBindings.findChildViewById<View>(createView, ViewIds.address_list) as RecyclerView?
                 ?:throw NullPointerException("Missing required view with ID: ".plus(
                    createView.getResources().getResourceName(
                        ViewIds.address_list
                    )))

        val findChildViewById =  ViewBindings.findChildViewById<View>(createView, ViewIds.city) ?:throw NullPointerException("Missing required view with ID: ".plus (
             createView.getResources().getResourceName(
                 ViewIds.city ) ))
        val cityBinding = TitledEditTextBinding.bind(findChildViewById)


        val findChildViewById2 =  ViewBindings.findChildViewById<View>(createView, ViewIds.customerName) ?:throw NullPointerException("Missing required view with ID: ".plus(
            createView.getResources().getResourceName(
                ViewIds.customerName
            )))
        val customerNameBinding = TitledEditTextBinding.bind(findChildViewById2)


        val findChildViewById3 = ViewBindings.findChildViewById<View>(createView, ViewIds.footer) ?:throw NullPointerException(  "Missing required view with ID: ".plus(
            createView.getResources().getResourceName(
                ViewIds.footer
            )
        ))
        val footerBinding = FieldBinding.bind(findChildViewById3)


        // The full-address block is a container, and its edit text, error and title views are
        // looked up inside it instead of in the root.
        val findChildViewById4 = ViewBindings.findChildViewById<View>(createView, ViewIds.fullAddress) ?: throw NullPointerException(
        "Missing required view with ID: ". plus(createView.getResources().getResourceName(
            ViewIds.fullAddress
        )
        ))

        val findViewById : EditText = ViewBindings.findChildViewById<View>(findChildViewById4, ViewIds.editText) as EditText?
            ?: throw NullPointerException("Missing required view with ID: ".plus(findChildViewById4.getResources().getResourceName(
                ViewIds.editText
            )))

        val findViewById2 : TextView = ViewBindings.findChildViewById<View>(findChildViewById4, ViewIds.error) as TextView?
                ?: throw NullPointerException("Missing required view with ID: ".plus(findChildViewById4.getResources().getResourceName(
                    ViewIds.error)))

        val findViewById3 : TextView = ViewBindings.findChildViewById<View>(findChildViewById4, ViewIds.title) as TextView?
                ?: throw NullPointerException("Missing required view with ID: ".plus(
                    findChildViewById4.getResources().getResourceName(
                        ViewIds.title
                    )))

        val constraintLayout : ConstraintLayout = findChildViewById4 as ConstraintLayout
        // Unlike the other titled fields, this FieldBinding is built directly from the three child
        // views found just above.
        val fullAddressBinding = FieldBinding(findViewById, findViewById2, findViewById3, 12, false)


         val findChildViewById6 = ViewBindings.findChildViewById<View>(createView, ViewIds.landmark) ?: throw NullPointerException(  "Missing required view with ID: ".plus(createView.getResources().getResourceName(
            ViewIds.landmark
        )))
        val landmarkBinding = TitledEditTextBinding.bind(findChildViewById6)


        val findChildViewById7 = ViewBindings.findChildViewById<View>(createView, ViewIds.mobileNumber) ?: throw NullPointerException(
        "Missing required view with ID: ".plus(createView.getResources().getResourceName(
            ViewIds.mobileNumber)))
        val mobileNumberBinding = TitledEditTextBinding.bind(findChildViewById7)

        val findChildViewById8 = ViewBindings.findChildViewById<View>(createView, ViewIds.pinCode)
            ?:throw NullPointerException("Missing required view with ID: ".plus(
            createView.getResources().getResourceName(
                ViewIds.pinCode
            )))
        val pinCodeBinding = TitledEditTextBinding.bind(findChildViewById8)


        val findChildViewById9 = ViewBindings.findChildViewById<View>(createView, ViewIds.progress_view_bind) ?:throw NullPointerException(  "Missing required view with ID: ".plus(
            createView.getResources().getResourceName(
                ViewIds.progress_view_bind
            )
        ))
        val progressBinding = ProgressViewBinding.bind(findChildViewById9)

        val nestedScrollView = ViewBindings.findChildViewById<View>(createView, ViewIds.scroll) as NestedScrollView? ?:throw NullPointerException(
            "Missing required view with ID: ".plus(
            createView.getResources().getResourceName(
                ViewIds.scroll)
        ))

        val findChildViewById10 = ViewBindings.findChildViewById<View>(createView, ViewIds.senderName) ?:throw NullPointerException("Missing required view with ID: ".plus(
            createView.getResources().getResourceName(
                ViewIds.senderName
            )))
        val senderNameBinding = TitledEditTextBinding.bind(findChildViewById10)


        val findChildViewById11 = ViewBindings.findChildViewById<View>(createView, ViewIds.senderNumber) ?:throw NullPointerException("Missing required view with ID: ".plus(
            createView.getResources().getResourceName(
                ViewIds.senderNumber
            )))
        val senderNumberBinding = TitledEditTextBinding.bind(findChildViewById11)


        val constraintLayout2 = ViewBindings.findChildViewById<View>(createView, ViewIds.state) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: ".plus(
            createView.getResources().getResourceName(
                ViewIds.state
            )))
        val findViewById4 : TextView =
            ViewBindings.findChildViewById<View>(createView, ViewIds.stateEditText) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(
                createView.getResources().getResourceName(
                    ViewIds.stateEditText
                )))

        val findViewById5 : TextView=
            ViewBindings.findChildViewById<View>(createView, ViewIds.stateError) as TextView?
                ?:throw NullPointerException("Missing required view with ID: ".plus(
                createView.getResources().getResourceName(
                    ViewIds.stateError
                )))
        val findViewById6 : TextView = ViewBindings.findChildViewById<View>(createView, ViewIds.stateTitle) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(
            createView.getResources().getResourceName(
                ViewIds.stateTitle)))

        val findChildViewById12 : View = ViewBindings.findChildViewById<View>(createView, ViewIds.stepsLayout) ?:throw NullPointerException("Missing required view with ID: ".plus(
            createView.getResources().getResourceName(
                ViewIds.stepsLayout
            )))
        val stepsBinding = AppBarBinding.bind(findChildViewById12)


        val toolbar : Toolbar = ViewBindings.findChildViewById<View>(createView, ViewIds.toolbar) as Toolbar? ?:throw NullPointerException("Missing required view with ID: ".plus(
            createView.getResources().getResourceName(
                ViewIds.toolbar)))

        // This view is looked up only to confirm that it exists; the result is not kept.
        ViewBindings.findChildViewById<View>(createView, ViewIds.view) ?:throw NullPointerException("Missing required view with ID: ".plus(
            createView.getResources().getResourceName(
                ViewIds.view
            )))


         val constraintLayout3 = createView as ConstraintLayout
        // The arguments are positional and must follow the binding constructor's order exactly.
        _binding= AddAddressFragmentBinding(
            constraintLayout3,
            createView2,
            linearLayout,
            recyclerView,
            cityBinding,
            customerNameBinding,
            footerBinding,
            fullAddressBinding,
            landmarkBinding,
            mobileNumberBinding,
            pinCodeBinding,
            progressBinding,
            nestedScrollView,
            senderNameBinding,
            senderNumberBinding,
            constraintLayout2,
            findViewById4,
            findViewById5,
            findViewById6,
            stepsBinding,
            toolbar
        )

        // Kept separately so that the loading observer can toggle the progress frame.
        _progressViewBinding=progressBinding
        (activity as MainActivity).logScreen(this)
        return _binding.root
    }

    /**
     * Builds the view models, wires the address list, the PIN lookup and all LiveData observers,
     * and fills the state list. Observers are tied to viewLifecycleOwner, so they stop when the
     * view is destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewUtils.setupToolbar(this, _binding.toolbar as Toolbar)
        // The address and cart view models are scoped to this fragment, while
        // MainActivityViewModel is shared across the activity.
        addressViewModel = ViewModelProvider(this, baseViewModelFactory)
            .get(AddressViewModel::class)

        val mainViewModel = ViewModelProvider(requireActivity(), baseViewModelFactory)
            .get(MainActivityViewModel::class)

        shoppingCartViewModel = ViewModelProvider(this, baseViewModelFactory)
            .get(CartViewModel::class)

        setupToolbar()

        addresses.clear()
        addressViewModel.loadAddresses()
        // The list has just been cleared, so the blank form shows first. The addresses observer
        // below switches to list mode once saved entries arrive.
        if (addresses.isEmpty()) {
            bindAddress(null)
        } else {
            (_binding.toolbar as Toolbar).title = "Select Address"
            (_binding.toolbar as Toolbar).setNavigationIcon(DrawableResources.back_icon_new_tool)
            _binding.contentLayout.visibility = View.GONE
        }

        // Shows the step indicator at its first step, with the second and third steps hidden.
        _binding.dateInfo.stepDivider.visibility = View.VISIBLE
        (_binding.dateInfo.stepLine as ImageView).setImageResource(DrawableResources.hori_non_dottedline)
        (_binding.dateInfo.stepNumber as ImageView).setImageResource(DrawableResources.number_icon)
        _binding.dateInfo.secondStep.visibility = View.GONE
        _binding.dateInfo.thirdStep.visibility = View.GONE

        (_binding.listView as RecyclerView).layoutManager = LinearLayoutSmoothManager(context, LinearLayoutManager.VERTICAL, false)
        // The list sits inside a scroll view, so its own nested scrolling is turned off and the
        // outer view scrolls everything.
        _binding.listView.isNestedScrollingEnabled = false
        (_binding.listView as RecyclerView).setHasFixedSize(true)
        // The adapter receives this fragment as a listener and the shared addresses list.
        addressAdapter = MultiViewAdapter(
            requireContext(),
            addresses,
            this
        )
        (_binding.listView as RecyclerView).adapter = addressAdapter
        // Once a full PIN code is typed and no city is filled in yet, look up city and state
        _binding.menuItem.editText.addTextChangedListener(MultiTextWatcher({ text: String ->
            if (text.length == 6) {
                // A lookup runs only when the city field is empty, so a city the user has already
                // typed is never overwritten. toIntOrNull rejects non-digit text; for example,
                // "560001" parses to 560001.
                if (_binding.headerItem.editText.text.isNullOrEmpty() && text.toIntOrNull() != null) {
                    val pincode = Integer.parseInt(text)
                    // The loading flag shows the progress frame through the observer below.
                    addressViewModel.loading.postValue(true)
                    val observer = CityStateObserver(addressViewModel, 3)
                    // The network call runs on the io scheduler, and its result is delivered on
                    // the main thread so the observer can touch views.
                    addressViewModel.repository.getCityStateFromPincode(pincode)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(observer)
                    // Adding the observer to the view model's disposables ties the subscription to
                    // that holder.
                    addressViewModel.disposables.add(observer)
                }
            }
        }, 8))
        _binding.titleText.setOnClickListener(AddAddressClickListener(this, 1))

        shoppingCartViewModel.message.observe(viewLifecycleOwner) {
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
        }
        // Reacts to a created order by leaving the address step. An order still waiting on
        // availability clears the cart and goes to the order list; any other status opens that
        // order.
        shoppingCartViewModel.orderCreated.observe(viewLifecycleOwner) {
            if (it != null) {
                if(it.orderStatus==OrderStatus.ORDER_STATUS_AVAILABILITY_AWAITED.value){
                    Toast.makeText(context, "Availability Requested. Seller will notify once the availability is congfirmed", Toast.LENGTH_SHORT).show()
                    shoppingCartViewModel.clearCart()
                    ViewUtils.navigateSafe(this.findNavController(), ActionOnlyNavDirections(ViewIds.action_shoppingCartFragment_to_orderFragment))
                }
                else{
                    ViewUtils.navigateSafe(this.findNavController(), ShowOrderAction(it))
                }
            }
        }

        // Shows the progress frame while loading is true and hides it otherwise.
        addressViewModel.loading.observe(viewLifecycleOwner) {
            (_progressViewBinding.progressFrame as FrameLayout).visibility = if (it) View.VISIBLE else View.GONE
        }

        // After a successful save, the list is reloaded and the screen switches back to list mode.
        addressViewModel.addSuccess.observe(viewLifecycleOwner) {
            if (it != null) {
                addressViewModel.loadAddresses()
                (_binding.toolbar as Toolbar).setNavigationIcon(DrawableResources.back_icon_new_tool)
                (_binding.toolbar as Toolbar).title = "Select Address"
                _binding.listView.visibility = View.VISIBLE
                _binding.contentLayout.visibility = View.GONE
            }
        }

        // The view model's address list drives the mode. If it is empty, the blank form opens;
        // otherwise the list shows with a confirm button and the form hidden.
        addressViewModel.addresses.observe(viewLifecycleOwner) {
            if (it != null) {
                // Replaced in place because addressAdapter holds this same list.
                addresses.clear()
                addresses.addAll(it)
                _binding.listView.visibility = View.VISIBLE
                addressAdapter.notifyDataSetChanged()
            }
            if (addresses.isEmpty()) {
                (_binding.toolbar as Toolbar).title = "New Address"
                (_binding.toolbar as Toolbar).setNavigationIcon(DrawableResources.cross_icon)
                bindAddress(null)
            } else {
                (_binding.toolbar as Toolbar).setNavigationIcon(DrawableResources.back_icon_new_tool)
                (_binding.toolbar as Toolbar).title = "Select Address"
                (_binding.startDateItem.view as TextView).setText("CONFIRM ADDRESS")
                _binding.contentLayout.visibility = View.GONE
            }
            _binding.scrollContent.visibility = View.VISIBLE
            // Runs again after each list update, so the navigation icon's click listener follows
            // the current mode.
            setupToolbar()
        }

        addressViewModel.errorMessage.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
            }
        }

        // A non-empty result fills the city field.
        addressViewModel.pincodes.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                _binding.headerItem.editText.setText(it)
            }
        }

        // A non-empty result fills the state label.
        addressViewModel.orders.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                _binding.subtitleText.setText(it)
            }
        }
        // Cleared first so that recreating the view does not append the state names a second time;
        // every entry starts unselected.
        states.clear()
        var i = 0
        val size: Int = ViewUtils.states.size
        while (i < size) {
            states.add(
                StateNames(ViewUtils.states.get(i),false))
            i++
        }
    }



    /**
     * The back-press callback is registered with viewLifecycleOwner, so the dispatcher drops it
     * when the view is destroyed.
     */
    private fun setupToolbar() {
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            FragmentBackPressedCallback(
                this,
                29
            )
        )

        (_binding.toolbar as Toolbar).setNavigationOnClickListener(
            AddAddressClickListener(
                this,
                0
            )
        )
    }

    /**
     * Switches to form mode and loads the given address into it, or clears the form when the
     * address is null. It then sets each field's title, hint, input type, length limit, text
     * watcher and focus validator, and finally points the save button at AddAddressClickListener.
     */
    fun bindAddress(address: UserAddresses?) {
        _binding.listView.visibility = View.GONE

        if (address != null) {
            hasExistingAddress = true
            selectedAddressId = address.userAddressId

            _binding.footerItem.editText.setText(address.customerName)
            // Stored phone numbers are shown with the "+91" prefix, and the length filters below
            // leave room for it.
            _binding.extraItem.editText.setText("+91${address.customerPhone}")
            (_binding.endDateItem.view as EditText).setText(address.fullAddress)
            _binding.headerItem.editText.setText(address.city)
            _binding.subtitleText.setText(address.state)
            _binding.menuItem.editText.setText(address.pincode.toString())
            _binding.actionItem.editText.setText(address.nearestLandmark)
            _binding.badgeItem.editText.setText(address.senderName)
            _binding.counterItem.editText.setText("+91${address.senderNumber}")
        } else {
            // -1 marks the form as a new address rather than an edit.
            selectedAddressId = -1
            _binding.footerItem.editText.setText("")
            _binding.extraItem.editText.setText("")
            (_binding.endDateItem.view as EditText).setText("")
            _binding.headerItem.editText.setText("")
            _binding.subtitleText.setText("Select State")
            _binding.menuItem.editText.setText("")
            _binding.actionItem.editText.setText("")

            // The sender fields are prefilled from the login account only when the owner status is
            // not VERIFIED. Otherwise they keep whatever text they already held.
            if (accountRepository.ownerStatus != UserStatus.VERIFIED.value) {
                _binding.badgeItem.editText.setText(loginRepository.userName)
                _binding.counterItem.editText.setText("+91${loginRepository.userPhone}")
            }
        }

        (_binding.startDateItem.view as TextView).setText("SAVE ADDRESS")
        (_binding.toolbar as Toolbar).title = "New Address"
        (_binding.toolbar as Toolbar).setNavigationIcon(DrawableResources.cross_icon)
        _binding.contentLayout.visibility = View.VISIBLE

        // Each field follows the same pattern: a text watcher, a title, focus validation, then
        // single-line input and a hint.
        addTextWatcher(_binding.footerItem.editText)
        _binding.footerItem.titleText.setText("Customer Name")
        attachFocusValidation(
            _binding.footerItem.editText,
            _binding.footerItem.titleText,
            _binding.footerItem.errorText
        )
        _binding.footerItem.editText.setSingleLine(true)
        _binding.footerItem.editText.hint="Full Name"

        addTextWatcher(_binding.extraItem.editText)
        _binding.extraItem.titleText.setText("Customer Mobile Number")
        _binding.extraItem.editText.inputType = InputType.TYPE_CLASS_NUMBER
        attachFocusValidation(
            _binding.extraItem.editText,
            _binding.extraItem.titleText,
            _binding.extraItem.errorText
        )
        _binding.extraItem.editText.setSingleLine(true)
        // 13 allows the 3-character "+91" prefix plus the 10 digits named in the hint.
        _binding.extraItem.editText.
            filters  = arrayOf( InputFilter.LengthFilter(13))
                    _binding.extraItem.editText.hint = "10-digit Mobile Number"
        // The full-address field is multi-line, unlike the others, and is capped at 1000
        // characters.
        addTextWatcher(_binding.endDateItem.view as EditText)
        (_binding.endDateItem.title as TextView).setText("Full Address")
        attachFocusValidation(
            _binding.endDateItem.view as EditText,
            _binding.endDateItem.title as TextView,
            _binding.endDateItem.error
        )
        (_binding.endDateItem.view as EditText).filters = arrayOf( InputFilter.LengthFilter(1000))
        (_binding.endDateItem.view as EditText).hint =
            "House Number, Building, Street, Area, Locality"
        // The landmark field is the only one without addTextWatcher; it still gets focus
        // validation.
        _binding.actionItem.titleText.setText("Landmark (Optional)")
        attachFocusValidation(
            _binding.actionItem.editText,
            _binding.actionItem.titleText,
            _binding.actionItem.errorText
        )
        _binding.actionItem.editText.setSingleLine(true)

        _binding.actionItem.editText.hint="Nearby Location"

        addTextWatcher(_binding.headerItem.editText)
        _binding.headerItem.titleText.setText("Town / City / District")
        attachFocusValidation(
            _binding.headerItem.editText,
            _binding.headerItem.titleText,
            _binding.headerItem.errorText
        )
        _binding.headerItem.editText.setSingleLine(true)
        _binding.headerItem.editText.hint ="Town, City or District"


        _binding.statusText.setText("State")
        // Tapping the state field opens the state picker through PagerController.
        _binding.avatarView.setOnClickListener(
            PagerController(this)
        )
        addTextWatcher(_binding.menuItem.editText)

        _binding.menuItem.titleText.setText("PIN Code")
        _binding.menuItem.editText.inputType = InputType.TYPE_CLASS_NUMBER

        attachFocusValidation(
            _binding.menuItem.editText,
            _binding.menuItem.titleText,
            _binding.menuItem.errorText
        )
        _binding.menuItem.editText.setSingleLine(true)
        _binding.menuItem.editText.hint = "6-digit Code [0-9]"
        // The 6-character cap matches the length that triggers the PIN code lookup in
        // onViewCreated.
        _binding.menuItem.editText.
            filters = arrayOf(InputFilter.LengthFilter(6))

        addTextWatcher(_binding.badgeItem.editText)

        _binding.badgeItem.titleText.setText("Name")
        attachFocusValidation(
            _binding.badgeItem.editText,
            _binding.badgeItem.titleText,
            _binding.badgeItem.errorText
        )
        _binding.badgeItem.editText.setSingleLine(true)

        _binding.badgeItem.editText.hint ="Full Name"
        addTextWatcher(_binding.counterItem.editText)

        _binding.counterItem.titleText.setText("Mobile Number")
        _binding.counterItem.editText.inputType = InputType.TYPE_CLASS_NUMBER

        attachFocusValidation(
            _binding.counterItem.editText,
            _binding.counterItem.titleText,
            _binding.counterItem.errorText
        )
        _binding.counterItem.editText.setSingleLine(true)
        _binding.counterItem.editText.hint = "10-digit Mobile Number"
        _binding.counterItem.editText.
            filters = arrayOf( InputFilter.LengthFilter(13))

        (_binding.startDateItem.view as TextView).setOnClickListener(
            AddAddressClickListener(
                this,
                2
            )
        )
    }

    /**
     * Each call adds another watcher to the field, because addTextChangedListener appends rather
     * than replaces.
     */
    private fun addTextWatcher(editText: EditText) {
        editText.addTextChangedListener(
            AddAddressTextWatcher(
                editText,
                0,
                this
            )
        )
    }

    /**
     * setOnFocusChangeListener replaces any earlier listener, so each field has one focus
     * validator however often bindAddress runs.
     */
    private fun attachFocusValidation(text: EditText, view2: TextView, view3: TextView) {
        text.setOnFocusChangeListener(
            AddAddressFocusListener(
                this,
                text,
                view2,
                view3
            )
        )
    }

    /**
     * Restyles the action button and replaces its click listener with one bound to the chosen
     * saved address. A later bindAddress sets the save listener again.
     */
    fun setupAddressButton(address: UserAddresses) {
        (_binding.startDateItem.view as TextView).setBackgroundResource(DrawableResources.new_button_background)
        (_binding.startDateItem.view as TextView).setOnClickListener(MultiClickListener(16, this, address))
    }

    companion object{
        @JvmStatic
        fun showError(text : EditText,textView2: TextView,error: String){
            // Marks a field as invalid by giving the edit text the error background and showing
            // the message in the error view.
            text.setBackgroundResource(DrawableResources.edittext_error_back)
            textView2.setVisibility(View.VISIBLE)
            textView2.setText(error)
        }
    }




}
