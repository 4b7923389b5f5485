/*
 * Routes a click to one of 29 numbered actions or a fallback, chosen by caseId, so one listener
 * class serves many dialogs, adapters and fragments. Each case casts target and extra to the types
 * it expects and calls into those objects; a listener built with a mismatched pair throws
 * ClassCastException only when the view is clicked. Any caseId without its own branch, including
 * negatives and values above 28, runs the video-feed close action in the else branch. The fields
 * are fixed at construction, so one instance always performs the same action.
 */
package app.bridge

import com.google.android.material.bottomsheet.BottomSheetDialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.catalog.adapter.GroupCatalogAdapter
import app.catalog.adapter.MainActivityActions
import app.catalog.adapter.MultiViewAdapter
import app.catalog.adapter.SearchAdapter
import app.facebook.share.GraphGroupListener
import app.feed.VideoFeedAdapter
import app.feed.VideoViewHolder
import app.group.ui.ActionLoyaltyBoxToCouponPurchase
import app.group.ui.GroupAndOrderAdapter
import app.intro.OnboardingAdapter
import app.nav.args.ActionBuyCoupons
import app.nav.args.MultiViewAdapter as OrderFilterAdapter
import app.res.AppResources
import com.beldetro.chatuikit.shared.views.BeldeTroFileBubble.BeldeTroFileBubble
import com.jallarel.app.model.source.local.entity.BulkCoupon
import com.jallarel.app.model.source.local.entity.Coupon
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.GroupOffer
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.model.source.local.entity.ProductCategory
import com.jallarel.app.model.source.local.entity.TopCategories
import com.jallarel.app.model.source.local.entity.analytics.Events
import com.jallarel.app.model.source.local.entity.catalog.ActionType
import com.jallarel.app.model.source.local.entity.catalog.share.fbgraph.Data
import com.jallarel.app.model.source.local.entity.order.OrderFilterEntity
import com.jallarel.app.model.source.local.entity.order.UplineOrder
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.collectionUpload.CollectionStep2Fragment
import com.jallarel.app.view.group.CommonSearchFragment
import com.jallarel.app.view.group.GroupCommunicationFragment
import com.jallarel.app.view.group.GroupEngagementFragment
import com.jallarel.app.view.group.GroupInfoFragment
import com.jallarel.app.view.group.HomeFragment
import com.jallarel.app.view.group.JoinNewGroupFragment
import com.jallarel.app.view.group.LoyaltyBoxFragment
import com.jallarel.app.view.group.catalog.CatalogDetailsFragment
import com.jallarel.app.view.group.catalog.GroupFragment
import com.jallarel.app.view.login.SignUpFragment
import com.jallarel.app.view.order.CouponsAvailableFragment
import com.jallarel.app.view.order.OrderAdapter
import com.jallarel.app.view.profile.FollowedSellersFragment
import com.jallarel.app.view.social.BannerOffersFragment
import com.jallarel.app.viewmodel.group.CouponType
import androidx.appcompat.app.AlertDialog
import navigation.NavControllerHelper
import androidx.core.app.ActivityOptionsCompat
import androidx.navigation.NavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.jallarel.app.view.showVideoPopup
import gun0912.tedimagepicker.databinding.ItemGalleryMediaBinding
import gun0912.tedimagepicker.databinding.ItemSelectedMediaBinding
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import android.app.Activity

/**
 * target and extra carry no type of their own; their meaning depends wholly on caseId. For
 * example, case 0 needs an AlertDialog target and a CollectionStep2Fragment extra.
 */
class ClickDispatcher(
    @JvmField val caseId: Int,
    @JvmField val target: Any?,
    @JvmField val extra: Any?,
) : View.OnClickListener {

    // The dialog becomes the target, the fragment the extra
    constructor(caseId: Int, fragment: Fragment, dialog: AlertDialog) : this(caseId, dialog, fragment)

    // Always dispatches case 15; the int argument is not used
    constructor(target: GroupAndOrderAdapter, group: Group, dummy: Int) : this(15, target, group)

    /**
     * The clicked view v is used only by case 1; every other case acts on the stored target and
     * extra.
     */
    override fun onClick(v: View) {
        when (caseId) {
            0 -> {
                val act = extra as CollectionStep2Fragment
                (target as AlertDialog).dismiss()
                act.submitCollection()
            }
            // Hands the bubble, the context and the clicked view to the bubble class's static c.
            1 -> BeldeTroFileBubble.c(target as BeldeTroFileBubble, extra as Context, v)
            // Cases 2, 4, 5, 6, 11, 27 and 28 differ only in the fragment type. The permission
            // result arrives in that fragment under its call permission request code, and the dialog is
            // dismissed after asking.
            2 -> {
                val ct = extra as CommonSearchFragment
                val mBuilder = target as AlertDialog
                ct.requestPermissions(arrayOf("android.permission.CALL_PHONE"), ct.callPermissionCode)
                mBuilder.dismiss()
            }
            3 -> {
                val ct = target as GroupCommunicationFragment
                // The !! throws NullPointerException for an offer with no couponId before any
                // update is sent; the remaining arguments are fixed values paired with the
                // first-order discount type.
                val couponCodeId = (extra as GroupOffer).couponId!!
                ct.groupCommunicationViewModel.updateGroupOffer(
                    couponCodeId,
                    ct.args.group.groupId,
                    0,
                    false,
                    -1L,
                    0,
                    CouponType.COUPON_FIRST_ORDER_DISCOUNT
                )
            }
            4 -> {
                val ct = extra as GroupEngagementFragment
                val mBuilder = target as AlertDialog
                ct.requestPermissions(arrayOf("android.permission.CALL_PHONE"), ct.callPermissionRequestCode)
                mBuilder.dismiss()
            }
            5 -> {
                val ct = extra as GroupInfoFragment
                val mBuilder = target as AlertDialog
                ct.requestPermissions(arrayOf("android.permission.CALL_PHONE"), ct.callPermissionRequestCode)
                mBuilder.dismiss()
            }
            6 -> {
                val ct = extra as HomeFragment
                val mBuilder = target as AlertDialog
                ct.requestPermissions(arrayOf("android.permission.CALL_PHONE"), ct.callPermissionRequestCode)
                mBuilder.dismiss()
            }
            7 -> {
                val ct = target as JoinNewGroupFragment
                val g = extra as Group
                ct.joinGroupViewModel.joinGroupWithLogin(g.groupId, -1, "appSearch")
            }
            8 -> {
                val ct = target as LoyaltyBoxFragment
                val view = extra as View
                // The coupon is not held in extra directly. extra is the row view, and the
                // BulkCoupon is read from the tag of its activate_coupon TextView, so that tag
                // must have been set to a BulkCoupon when the row was bound.
                val bulkCoupon = view.findViewById<TextView>(AppResources.ViewIds.activate_coupon).tag as BulkCoupon
                // The action is built from the fragment's nav args; screen must be non-null or the
                // !! throws before any navigation.
                ViewUtils.navigateSafe(
                    NavControllerHelper.findNavController(ct),
                    ActionLoyaltyBoxToCouponPurchase(
                        ct.navArgs.group,
                        ct.navArgs.group.groupName,
                        ct.navArgs.screen!!,
                        bulkCoupon,
                        ct.navArgs.group.groupId
                    )
                )
            }

            9 -> {
                val spannable = target as Spannable
                val ctx = extra as GroupCatalogAdapter
                // The semibold font span is applied in place on the spannable, so the same object,
                // now styled, is what the bottom sheet shows.
                ViewUtils.setFontSpan(
                    spannable,
                    ctx.context,
                    ViewUtils.formatText(ctx.group.groupName)!!,
                    AppResources.FontRes.poppins_semibold,
                    true
                )
                // The cast to SpannableString means the target must be a SpannableString, not
                // merely any Spannable.
                ctx.catalogClickListeners.showBottomSheets(
                    "Verified Brand",
                    spannable as SpannableString,
                    AppResources.DrawableResources.verified_badge_icon
                )
            }

            10 -> {
                val adapter = target as GroupCatalogAdapter
                adapter.catalogClickListeners.onNewGroupClicked(extra as NewGroup)
            }

            11 -> {
                val ct = extra as CatalogDetailsFragment
                val mBuilder = target as AlertDialog
                ct.requestPermissions(arrayOf("android.permission.CALL_PHONE"), ct.callPermissionRequestCode)
                mBuilder.dismiss()
            }
            12 -> {
                val ct = extra as GroupFragment
                val mBuilder = target as AlertDialog
                // Unlike the other call-permission cases, this one sets pendingActionType, records
                // the action for the group and logs the click with the group and user ids, all
                // before asking. The pending type is therefore already set when the permission
                // result arrives.
                ct.pendingActionType = ActionType.USER_GROUP_ACTIVITY_CALL_GROUP_PAGE
                ct.groupMemberViewModel.insertAction(ActionType.USER_GROUP_ACTIVITY_CALL_GROUP_PAGE, ct.getGroupArgs().group.groupId)
                (ct.activity as MainActivity)
                    .logEvent(
                        Events.CLICK_TO_OWNER_CALL_FROM_JOINED_GROUP.value,
                        "groupId",
                        ct.getGroupArgs().group.groupId.toString(),
                        "userId",
                        ct.loginViewModel.getUserId().toString()
                    )
                // This fragment exposes its request code as CALL_PERMISSION_REQUEST_CODE, not
                // callPermissionRequestCode.
                ct.requestPermissions(arrayOf("android.permission.CALL_PHONE"), ct.CALL_PERMISSION_REQUEST_CODE)
                mBuilder.dismiss()
            }

            13 -> {
                val adapter = target as SearchAdapter
                // Cases 13 and 14 share one callback. A plain search term goes in the second slot,
                // a TopCategories item goes in the first, and the other slot is null.
                adapter.searchActions.onSearchListClicked(null, extra as String, "") }
            14 -> {
                val adapter = target as SearchAdapter
                adapter.searchActions.onSearchListClicked(extra as TopCategories, null, "") }
            15 -> {
                val outer = target as GroupAndOrderAdapter
                val groupAndOrder = extra as Group
                // The double cast requires the adapter's listener to be the MainActivity itself,
                // not just any MainActivityActions.
                val act = outer.listener as MainActivityActions as MainActivity
                act.openGroup(groupAndOrder)
            }
            16 -> {
                target as RecyclerView.Adapter<*>
                val holder = extra as RecyclerView.ViewHolder
                val position = holder.getAdapterPosition()
                // -1 is RecyclerView.NO_POSITION. A holder not currently bound to an adapter
                // position, such as one being removed, is ignored.
                if (position != -1) {
                    // The !! throws if the row was not inflated through data binding with the
                    // gallery item layout.
                    val binding = DataBindingUtil.getBinding<ItemGalleryMediaBinding>(holder.itemView)!!
                    // The row's Media is internal to the picker library; its public uri is read
                    // past that.
                    @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
                    val uri = binding.media.uri
                    val activity = holder.itemView.context as Activity
                    // The uri's string serves as the shared-element transition name for the
                    // thumbnail image.
                    val activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(
                        activity,
                        binding.ivImage,
                        uri.toString()
                    )
                    // The zoom screen is internal to the picker library, so it is named by class.
                    val intent = Intent().setClassName(activity, "gun0912.tedimagepicker.zoom.TedImageZoomActivity")
                    // The uri goes in under the key EXTRA_URI for the zoom screen to read.
                    intent.putExtra("EXTRA_URI", uri)
                    activity.startActivity(intent, activityOptions.toBundle())
                }
            }
            // The target is the listener that a removed uri goes to.
            17 -> {
                val holder = extra as RecyclerView.ViewHolder
                val position = holder.getAdapterPosition()
                if (position != -1) {
                    // The !! and the cast throw if the row has no selected-media binding or its
                    // uri is not a Uri.
                    val uri = DataBindingUtil.getBinding<ItemSelectedMediaBinding>(holder.itemView)!!.uri as Uri
                    @Suppress("UNCHECKED_CAST")
                    val onItemRemovedListener = target as ((Uri) -> Unit)?
                    if (onItemRemovedListener != null) {
                        // A null target makes the click do nothing; the listener runs only for a
                        // row still at a valid position.
                        onItemRemovedListener.invoke(uri)
                    }
                }
            }

            18 -> {
                // The adapter's payload must implement GraphGroupListener, and the selected Data
                // item is passed to it.
                val adapter = target as MultiViewAdapter
                (adapter.payload as GraphGroupListener).onGroupSelected(extra as Data) }
            19 -> {
                // Opens the drawer at a top-level destination, else navigates up, else falls back.
                NavigationUI.navigateUp(target as NavController, extra as AppBarConfiguration)
            }

            20 -> {
                // Here target is the video id itself and extra is the adapter. The adapter's
                // payload supplies the fragment, and its source supplies the context.
                val videoId = target as String
                val multiAdapter = extra as MultiViewAdapter
                val fragment = multiAdapter.payload as Fragment
                val context = multiAdapter.source as Context
                showVideoPopup(videoId, context, fragment.lifecycle)
            }
            21 -> {
                val ct = target as SignUpFragment
                val bottomSheetDialog = extra as BottomSheetDialog
                // The activity is finished first and the sheet dismissed after, so the dismiss
                // runs on a sheet whose activity is already finishing.
                ct.requireActivity().finish()
                bottomSheetDialog.dismiss()
            }
            22 -> {
                val product = target as ProductCategory
                val ca = extra as OnboardingAdapter
                // Each click toggles the category, for example from false to true. The whole data
                // list, not just this item, is then reported to the sign-up callback.
                product.isSelected = !product.isSelected
                ca.signUpActions.onCategoriesChanged(ca.data)
                // A full refresh redraws every row, so all selection states match data.
                ca.notifyDataSetChanged()
            }
            23 -> {
                val adapter = target as MultiViewAdapter
                val coupon = extra as Coupon
                // The fragment comes from the adapter's extra, not from this listener's extra,
                // which holds the coupon.
                val fragment = adapter.extra as CouponsAvailableFragment
                (fragment._binding.c as EditText).setText(coupon.couponCode)
                fragment.catalogViewModel.verifyCoupon(
                    fragment.args.groupId,
                    fragment.args.productJson,
                    coupon.couponCode
                )
            }
            // Navigation happens only when groupDetails is set; while it is null the click does
            // nothing.
            24 -> (target as CouponsAvailableFragment).let { ct ->
                ct.groupDetails?.let { gd ->
                    ViewUtils.navigateSafe(
                        NavControllerHelper.findNavController(ct),
                        ActionBuyCoupons(
                            group = extra as Group,
                            dealershipDetails = gd
                        )
                    )
                }
            }
            25 -> {
                val adapter = target as OrderAdapter
                adapter.showPaymentInfo((extra as UplineOrder).paymentInfo) }
            26 -> {
                val adapter = target as OrderFilterAdapter
                // selectedPosition takes the filter's orderFilterId. A full refresh follows so the
                // previously selected row redraws too.
                adapter.selectedPosition = (extra as OrderFilterEntity).orderFilterId
                adapter.notifyDataSetChanged()
            }
            27 -> {
                val ct = extra as FollowedSellersFragment
                val mBuilder = target as AlertDialog
                ct.requestPermissions(arrayOf("android.permission.CALL_PHONE"), ct.callPermissionRequestCode)
                mBuilder.dismiss()
            }
            28 -> {
                val ct = extra as BannerOffersFragment
                val mBuilder = target as AlertDialog
                ct.requestPermissions(arrayOf("android.permission.CALL_PHONE"), ct.callPermissionRequestCode)
                mBuilder.dismiss()
            }
            else -> {
                // This is the fallback for every unlisted caseId: target must be the video holder
                // and extra the feed adapter.
                val viewHolder = target as VideoViewHolder
                val feedAdapter = extra as VideoFeedAdapter
                val feedFragment = feedAdapter.listener
                // The player, when one is attached, is stopped before the feed fragment's back
                // stack is popped, so playback stops on leaving.
                viewHolder.playerView.player?.stop()
                NavControllerHelper.navControllerOf(feedFragment).popBackStack()
            }
        }
    }
}
