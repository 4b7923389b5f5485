/*
 * Runs a group management screen: a header with the group's name, start date and picture, a list
 * of bulk coupon options with activate and deactivate buttons, a dealership line, and the first
 * order discount actions. onCreateView checks that every required view exists, then keeps some of
 * them in the w1_2 binding and binds the included toolbar. onViewCreated obtains three view
 * models, starts the offer, coupon and dealership loads, and registers lambdas that redraw views
 * as results arrive. The coupon list in bulkCouponList is shared by the full list rebuild, the
 * single coupon redraw and shareSpecialOffer. The first order offer fields are written by lambdas
 * and read by the two nested function classes, which act on an AlertDialog.
 */
package com.jallarel.app.view.group

import androidx.viewbinding.ViewBindings
import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.schedulers.Schedulers

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.I0
import androidx.appcompat.widget.w1_2
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.circularreveal.coordinatorlayout.CircularRevealCoordinatorLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jallarel.app.R
import com.jallarel.app.model.source.local.cache.GlideApp
import com.jallarel.app.model.source.local.entity.BulkCoupon
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.viewmodel.group.CouponType
import com.jallarel.app.viewmodel.group.GroupCommunicationViewModel
import app.databinding.WalletHistoryBinding
import app.callbacks.ViewModelMapFactory
import app.group.ui.GrowGroupClickListener
import app.group.ui.GrowGroupFragmentArgs
import app.group.viewmodel.BulkCouponViewModel
import app.group.viewmodel.GroupViewModel
import groupviewmodel.ResultSubscriber
import androidx.appcompat.app.AlertDialog
import javax.inject.Inject
import kotlin.jvm.internal.FunctionReferenceImpl
import org.apache.commons.text.StringEscapeUtils
import dagger.android.support.AndroidSupportInjection
import util.NumberUtils
import com.bumptech.glide.request.RequestOptions

class GrowGroupFragment : Fragment() {

    /**
     * Set only in onCreateView, so reading binding before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: w1_2
    private val binding get() = _binding

    /**
     * Binding of the included toolbar layout, made from the toolbar_view child in onCreateView.
     */
    private lateinit var _toolbarViewBinding: WalletHistoryBinding
    private val toolbarViewBinding get() = _toolbarViewBinding

    /**
     * Filled by the injection in onAttach, and must be set before onViewCreated builds the view
     * models with it.
     */
    @Inject
    lateinit var baseViewModelFactory: ViewModelMapFactory

    private lateinit var groupInfoViewModel: GroupViewModel
    lateinit var groupMemberViewModel: BulkCouponViewModel

    private lateinit var groupCommunicationViewModel: GroupCommunicationViewModel

    /**
     * Public so the nested function classes can read it through their receiver. It is set from
     * currentOffer and flipped by offerUpdated.
     */
    var firstOrderOfferActive : Boolean = false
    /**
     * Amount shown in the deactivation text. It is set from currentOffer or from a value entered
     * in the dialog.
     */
    private var firstOrderOfferAmount : Int = 0

    /**
     * Assigned on the first non-null coupon list. shareSpecialOffer checks isInitialized before
     * reading it.
     */
    private lateinit var bulkCouponList: List<BulkCoupon>

    val navArgs: GrowGroupFragmentArgs by navArgs()

    /**
     * Stays -1 until currentOffer delivers an active state, and also becomes -1 when that offer
     * has no couponId. The deactivation call sends this value.
     */
    private var firstOrderCouponId = -1

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the @Inject fields are already populated when
        // the fragment's later lifecycle steps run.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_grow_group, container, false)

        // Holds the id of the view being looked up, so a missing one can be reported
        var id = R.id.activate_dealership_program
        // Each lookup in the nested chain runs only if the previous one found its view. appbar,
        // content_bottom, content_head, icon_group and nested_scrollview are checked for presence
        // but not kept.
        val activateDealershipProgram = ViewBindings.findChildViewById(view, id) as TextView?
        if (activateDealershipProgram != null) {
            id = R.id.appbar
            if ((ViewBindings.findChildViewById(view, id) as AppBarLayout?) != null) {
                id = R.id.content_bottom
                if ((ViewBindings.findChildViewById(view, id) as TextView?) != null) {
                    id = R.id.content_head
                    if ((ViewBindings.findChildViewById(view, id) as TextView?) != null) {
                        id = R.id.coupon_list
                        val couponList = ViewBindings.findChildViewById(view, id) as LinearLayout?
                        if (couponList != null) {
                            id = R.id.first_order_discount
                            val firstOrderDiscount = ViewBindings.findChildViewById(view, id) as LinearLayout?
                            if (firstOrderDiscount != null) {
                                id = R.id.icon_group
                                if ((ViewBindings.findChildViewById(view, id) as LinearLayout?) != null) {
                                    id = R.id.nested_scrollview
                                    if ((ViewBindings.findChildViewById(view, id) as NestedScrollView?) != null) {
                                        id = R.id.progress_bar
                                        val progressBar = ViewBindings.findChildViewById(view, id) as ProgressBar?
                                        if (progressBar != null) {
                                            id = R.id.share_coupon
                                            val shareCoupon = ViewBindings.findChildViewById(view, id) as TextView?
                                            if (shareCoupon != null) {
                                                id = R.id.share_coupon_icon
                                                val shareCouponIcon = ViewBindings.findChildViewById(view, id) as ImageView?
                                                if (shareCouponIcon != null) {
                                                    id = R.id.toolbar_view
                                                    val toolbarView: View? = ViewBindings.findChildViewById(view, id)
                                                    if (toolbarView != null) {
                                                        // The included toolbar layout gets its own binding,
                                                        // so its children are reached through
                                                        // toolbarViewBinding and not through view lookups
                                                        // here.
                                                        val toolbar = WalletHistoryBinding.bind(toolbarView)
                                                        id = R.id.view_group_members
                                                        val viewGroupMembers = ViewBindings.findChildViewById(view, id) as LinearLayout?
                                                        if (viewGroupMembers != null) {
                                                            // The layout's root must be a
                                                            // CircularRevealCoordinatorLayout. Any other root
                                                            // type makes this cast throw ClassCastException.
                                                            val root = view as CircularRevealCoordinatorLayout
                                                            val groupBinding = w1_2(0)
                                                            // The assignments below fix which field holds which
                                                            // view, and the rest of the class relies on that
                                                            // mapping: p is the dealership text, q the coupon
                                                            // container, c the first order row, r the progress
                                                            // bar, s and t the share text and icon, and u the
                                                            // members row.
                                                            groupBinding.p = activateDealershipProgram
                                                            groupBinding.q = couponList
                                                            groupBinding.c = firstOrderDiscount
                                                            groupBinding.r = progressBar
                                                            groupBinding.s = shareCoupon
                                                            groupBinding.t = shareCouponIcon
                                                            groupBinding.u = viewGroupMembers
                                                            _binding = groupBinding
                                                            _toolbarViewBinding = toolbar
                                                            return root
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Lookups are nested, so this is reached only when one returned null, and id then names
        // the first missing view, e.g. "com.jallarel.app:id/appbar".
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each view model is keyed by its qualified class name. A class without one, such as a
        // local or anonymous class, is rejected before the lookup.
        val memberProvider = I0(viewModelStore, baseViewModelFactory, defaultViewModelCreationExtras)
        val memberModelClass = BulkCouponViewModel::class
        val memberClassName = memberModelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        groupMemberViewModel = memberProvider.p(
            memberModelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$memberClassName"
        ) as BulkCouponViewModel

        val communicationProvider = I0(viewModelStore, baseViewModelFactory, defaultViewModelCreationExtras)
        val communicationModelClass = GroupCommunicationViewModel::class
        val communicationClassName = communicationModelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        groupCommunicationViewModel = communicationProvider.p(
            communicationModelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$communicationClassName"
        ) as GroupCommunicationViewModel

        val infoProvider = I0(viewModelStore, baseViewModelFactory, defaultViewModelCreationExtras)
        val infoModelClass = GroupViewModel::class
        val infoClassName = infoModelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        groupInfoViewModel = infoProvider.p(
            infoModelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$infoClassName"
        ) as GroupViewModel

        // The three loads below run one after another without waiting. Their results arrive only
        // through the lambdas registered later in this method.
        groupCommunicationViewModel.loadCurrentGroupOffer(navArgs.group.groupId)

        // The name is passed through unescapeJava, so escape sequences stored in it show as
        // characters. For example, a literal backslash followed by n becomes a line break.
        toolbarViewBinding.counterText.text = StringEscapeUtils.unescapeJava(navArgs.group.groupName)

        val createdDate = navArgs.group.createdDate
        // A null createdDate leaves the line empty.
        toolbarViewBinding.balanceText.text =
            createdDate?.let { "Active since ${ViewUtils.formatDate(it, true, true, false)}" } ?: ""

        (toolbarViewBinding.rootLayout as LinearLayout).setOnClickListener(GrowGroupClickListener(this, 2))

        // Glide crops the picture to a circle and shows the group icon placeholder while loading
        // or when no picture is set.
        GlideApp.with(requireContext())
            .load(navArgs.group.dpUrl)
            .apply(RequestOptions.circleCropTransform())
            .placeholder(R.drawable.ic_group_24dp_light)
            .into(toolbarViewBinding.emptyView as ImageView)

        // Load the group's bulk coupons in the background and deliver them on the main thread
        val groupId = navArgs.group.groupId
        // The flag is set before the request starts, so the progress bar shows as soon as the
        // couponsLoading lambda runs. The request works on the io scheduler and delivers on the
        // main thread.
        groupMemberViewModel.couponsLoading.postValue(true)
        val couponRequest = groupMemberViewModel.repository.getBulkCouponList(groupId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        val couponSubscriber = ResultSubscriber(groupMemberViewModel, groupMemberViewModel.responseState, 1)
        couponRequest.j(couponSubscriber)
        // The subscriber is also added to the view model's disposables, so the request's lifetime
        // is tied to that collection and not to this view.
        groupMemberViewModel.disposables.add(couponSubscriber)

        // The dealership result is handled by the dealershipDetails lambda below.
        groupInfoViewModel.loadDealership(navArgs.group.groupId)

        (toolbarViewBinding.refreshLayout as ImageView).visibility = View.GONE

        (binding.u as LinearLayout).setOnClickListener(GrowGroupClickListener(this, 3))

        (binding.c as LinearLayout).setOnClickListener(GroupActionClickListener(this, 1))

        (binding.t as ImageView).setOnClickListener(GrowGroupClickListener(this, 4))

        (binding.s as TextView).setOnClickListener(GrowGroupClickListener(this, 5))

        // Only a true state shows the toast; false does nothing.
        groupCommunicationViewModel.couponState.e(this.viewLifecycleOwner) { state ->
            if (state) {
                Toast.makeText(requireContext(), "Updated Group Broadcast Message", Toast.LENGTH_SHORT).show()
            }
        }

        // Null data and a dealership that is not available both hide the line. For example,
        // toPayAmount 500 gives a line that begins "Pay ₹500", followed by the formatted
        // reduceAmount.
        groupInfoViewModel.dealershipDetails.e(this.viewLifecycleOwner) { data ->
            if (data != null && data.isDealershipAvailable) {
                (binding.p as TextView).text = "Dealership Program Activated.\nPay ₹${data.toPayAmount}, Get ₹${NumberUtils.formatAmount(data.reduceAmount)} off on each order"
            } else if (data != null) {
                (binding.p as TextView).visibility = View.GONE
            } else {
                (binding.p as TextView).visibility = View.GONE
            }
        }

        // The container is cleared first, and coupons are added in list order, so child i always
        // matches list item i. The list is kept for the single coupon redraw and for sharing.
        groupMemberViewModel.bulkCouponListData.e(this.viewLifecycleOwner) { items ->
            if (items != null) {
                (binding.q as LinearLayout).removeAllViews()
                bulkCouponList = items
                items.forEachIndexed { index, coupon ->
                    addBulkCouponView(coupon, index)
                }
            }
        }

        groupMemberViewModel.couponsLoading.e(this.viewLifecycleOwner) { isLoading ->
            if (isLoading != null) {
                // A null value leaves the progress bar as it is.
                if (isLoading) {
                    (binding.r as ProgressBar).visibility = View.VISIBLE
                } else {
                    (binding.r as ProgressBar).visibility = View.GONE
                }
            }
        }

        groupMemberViewModel.updatedCoupon.e(this.viewLifecycleOwner) { data ->
            if (data != null) {
                Toast.makeText(requireContext(), "Updated Successfully", Toast.LENGTH_SHORT).show()
                // The delivered coupon's isLive is inverted before it is copied into the matching
                // list item, so the list holds the state the update just applied.
                data.isLive = !data.isLive
                for ((index, item) in bulkCouponList.withIndex()) {
                    if (data.bulkCouponId == item.bulkCouponId) {
                        item.isLive = data.isLive
                        // The new view is inserted at index, which pushes the old view to index+1,
                        // where it is removed. For example, with index 2 the new view goes to
                        // position 2, the old one moves to 3, and position 3 is removed.
                        addBulkCouponView(item, index)
                        (binding.q as LinearLayout).removeViewAt(index+1)
                        break
                    }
                }
            }
        }

        groupCommunicationViewModel.currentOffer.e(this.viewLifecycleOwner) { data ->
            val active = data.isActive
            // If isActive is null, all three fields keep their values. Otherwise a null couponId
            // becomes -1 and a null offerAmount becomes 0.
            if (active != null) {
                firstOrderOfferActive = active
                firstOrderCouponId = data.couponId ?: -1
                firstOrderOfferAmount = data.offerAmount ?: 0
            }
        }

        // A successful offer update flips the first order offer state
        groupCommunicationViewModel.offerUpdated.e(this.viewLifecycleOwner) { state ->
            if (state) {
                // Only the flag is flipped here. firstOrderCouponId and firstOrderOfferAmount keep
                // their earlier values until currentOffer delivers again.
                if (firstOrderOfferActive) {
                    Toast.makeText(context, "Deactivated first order offer", Toast.LENGTH_SHORT).show()
                    firstOrderOfferActive = false
                } else {
                    Toast.makeText(context, "Activated first order offer", Toast.LENGTH_SHORT).show()
                    firstOrderOfferActive = true
                }
            }
        }
    }

    /*Share Special Offer*/
    fun shareSpecialOffer(){

        // An unset list means couponListData has not delivered yet; an empty list means no
        // coupons were returned.
        if (!::bulkCouponList.isInitialized || bulkCouponList.isEmpty()) {
            // The share text is not built in this case, so no share sheet opens.
            Toast.makeText(
                requireContext(),
                "Please try again",
                Toast.LENGTH_SHORT
            ).show()
        } else {
            // Only live coupons are considered, and the one with the highest couponValue is
            // chosen. If none is live, coupon is null.
            val coupon = bulkCouponList.filter { it.isLive == true
            }.maxByOrNull { it.couponValue }

            // The group name goes through ViewUtils.toDisplayText here, while the toolbar uses
            // unescapeJava for the same name.
            val groupName = ViewUtils.toDisplayText(navArgs.group.groupName)
            val couponValue = coupon?.couponValue
            var groupInviteLink = navArgs.group.groupInviteLink
            val message = "*Special offer from $groupName* \n\n" +
                    "Get 'Discount Coupons' and save Rs.$couponValue on every order!\n\n" +
                    "To get these coupons, please visit my group on TradeHub\n$groupInviteLink"
            // The message puts the group name in asterisks and adds the invite link at the end. It
            // is handed to ViewUtils.shareText with this fragment's context.
            ViewUtils.shareText(requireContext(), message)
        }
    }

    /**
     * i is both the option number shown and the insertion position in the container. Callers pass
     * the coupon's index in bulkCouponList.
     */
    private fun addBulkCouponView(coupon: BulkCoupon, i: Int) {

        val inflater =
            requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        /**
         * pass layout file for inflating
         */
        val couponView: View = inflater.inflate(R.layout.bulk_coupon_view, null)

        val couponHead = couponView.findViewById<TextView>(R.id.plan_i)
        // For example, i 0, couponCount 10 and couponValue 20 give "Option 1 – 10 Coupons for ₹20
        // each!".
        couponHead.text = "Option ${i + 1} – ${coupon.couponCount} Coupons for ₹${coupon.couponValue} each!"
        couponView.findViewById<TextView>(R.id.content).text =
            "Resellers buy for ₹${coupon.amount}, and use for next ${coupon.couponCount} orders in your group!"
        // Both branches give the status text its content and color but leave it INVISIBLE, so it
        // keeps its space. Only one of the activate and deactivate buttons is shown, chosen by
        // isLive.
        if (coupon.isLive) {
            couponView.findViewById<TextView>(R.id.status).text = "(Status - Active)"
            couponView.findViewById<TextView>(R.id.status).setTextColor(resources.getColor(R.color.green_new))
            couponView.findViewById<TextView>(R.id.status).visibility = View.INVISIBLE
            couponView.findViewById<TextView>(R.id.activate_coupon).visibility = View.GONE
            couponView.findViewById<TextView>(R.id.deactivate_coupon).visibility = View.VISIBLE

        } else {
            couponView.findViewById<TextView>(R.id.status).text = "(Status - Not Active)"
            couponView.findViewById<TextView>(R.id.status).setTextColor(resources.getColor(R.color.color_primary))
            couponView.findViewById<TextView>(R.id.status).visibility = View.INVISIBLE
            couponView.findViewById<TextView>(R.id.activate_coupon).visibility = View.VISIBLE
            couponView.findViewById<TextView>(R.id.deactivate_coupon).visibility = View.GONE
        }

        /*Modifying the view*/
        (binding.q as LinearLayout).addView(couponView, i)

        // This writes the group id into the coupon object itself, so the list item carries it.
        coupon.groupId = navArgs.group.groupId

        // The coupon is stored as each button's tag, so the click listeners can find the coupon
        // from the view.
        couponView.findViewById<TextView>(R.id.activate_coupon).tag = coupon
        couponView.findViewById<TextView>(R.id.deactivate_coupon).tag = coupon

        // Activate uses the listener built with 0, and deactivate uses the one built with 1.
        couponView.findViewById<TextView>(R.id.activate_coupon).setOnClickListener(GrowGroupClickListener(this, 0))

        couponView.findViewById<TextView>(R.id.deactivate_coupon).setOnClickListener(GrowGroupClickListener(this, 1))
    }

    // Confirm action of the first order discount dialog: deactivates the running offer or activates a new one
    internal class ActivateFirstOrderOffer1(
        arity: Int,
        receiver: Any?,
        owner: Class<*>?,
        name: String?,
        signature: String?,
        flags: Int
    ) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {
        /**
         * p1 may be null and p2 is not read. When the offer is active, it is deactivated using the
         * stored couponId, amount 0 and validity 0. When it is inactive, activation is attempted
         * only if a dialog was passed.
         */
        override operator fun invoke(p1: Any?, p2: Any?) {
            val d = p1 as AlertDialog?
            val receiver = this.receiver as GrowGroupFragment
             if (receiver.firstOrderOfferActive) {
                 receiver.groupCommunicationViewModel.updateGroupOffer(
                     offerId = receiver.firstOrderCouponId,
                     groupId = receiver.navArgs.group.groupId,
                     offerAmount = 0,
                     offerActive = false,
                     offerEndDate = -1L,
                     offerValidity = 0,
                     couponType = CouponType.COUPON_FIRST_ORDER_DISCOUNT
                 )
             } else if (d != null) {
                 val offerTextView = d.findViewById<TextInputEditText>(R.id.group_info_text)
                 // A missing field gives a null text, and toString turns that into the string
                 // "null", which then fails the integer check.
                 val offerText = offerTextView?.text.toString()

                 // The checks run in order: empty, then not an integer, then not positive. "12"
                 // passes, "abc" fails the second check and "0" fails the third. A number too
                 // large for Int also fails the second check, because toIntOrNull returns null for
                 // it.
                 if (offerText.isEmpty()) {
                     Toast.makeText(
                         receiver.context,
                         "Please provide offer amount to activate",
                         Toast.LENGTH_SHORT
                     ).show()
                     return
                 }
                 if (offerText.toIntOrNull() == null) {
                     Toast.makeText(
                         receiver.context,
                         "Please provide valid offer amount",
                         Toast.LENGTH_SHORT
                     ).show()
                     return
                 }

                 if (offerText.toInt() <= 0) {
                     Toast.makeText(
                         receiver.context,
                         "Please provide valid offer amount",
                         Toast.LENGTH_SHORT
                     ).show()
                     return
                 }

                 // The amount is stored before the request, so the deactivation text can show it
                 // later even though currentOffer has not delivered again.
                 receiver.firstOrderOfferAmount = offerText.toInt()

                 // A new offer is sent with offerId -1 and a validity of 365, and does not use
                 // firstOrderCouponId. The resulting state change arrives through offerUpdated.
                 receiver.groupCommunicationViewModel.updateGroupOffer(
                     offerId = -1,
                     groupId = receiver.navArgs.group.groupId,
                     offerAmount = offerText.toInt(),
                     offerActive = true,
                     offerEndDate = -1L,
                     offerValidity = 365,
                     couponType = CouponType.COUPON_FIRST_ORDER_DISCOUNT,
                 )
             }
        }
    }

    // Shows the dialog's input or the deactivation text depending on the current offer state
    internal class ActivateFirstOrderOffer2(
        arity: Int,
        receiver: Any?,
        owner: Class<*>?,
        name: String?,
        signature: String?,
        flags: Int
    ) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {
        /**
         * p1 must be a non-null AlertDialog, or the cast throws. Each view lookup is null-safe, so
         * a dialog missing one of these views is skipped quietly.
         */
        override operator fun invoke(p1: Any?, p2: Any?) {
            val d = p1 as AlertDialog
            val receiver = this.receiver as GrowGroupFragment
            if (receiver.firstOrderOfferActive) {
                d.findViewById<TextInputLayout>(R.id.group_info)?.visibility = View.GONE
                d.findViewById<TextView>(R.id.deactivate_text)?.visibility = View.VISIBLE
                d.findViewById<TextView>(R.id.deactivate_text)?.text =
                    "First order discount of ₹${receiver.firstOrderOfferAmount} is active for your group. Click 'Deactivate' to deactivate this offer?"
            } else {
                // In the inactive case only the text is hidden, and the input keeps its layout
                // visibility so an amount can be entered.
                d.findViewById<TextView>(R.id.deactivate_text)?.visibility = View.GONE
            }
        }
    }
}
