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
import androidx.appcompat.widget.I0
import androidx.fragment.app.Fragment
import app.catalog.adapter.CatalogAdapter2
import app.catalog.adapter.MainActivityActions
import app.catalog.adapter.MultiViewAdapter
import app.catalog.adapter.SearchAdapter
import app.facebook.share.GraphGroupListener
import app.feed.VideoFeedAdapter
import app.feed.VideoViewHolder
import app.group.ui.ActionLoyaltyBoxToCouponPurchase
import app.group.ui.GroupAndOrderAdapter
import app.intro.OnboardingAdapter
import app.media.picker.MediaItemViewHolder
import app.media.picker.MediaPickerAdapter
import app.media.picker.PickerItemViewHolder
import app.media.picker.SelectedMediaAdapter
import app.nav.FunctionWrapper
import app.nav.args.ActionBuyCoupons
import app.nav.args.MultiViewAdapter as OrderFilterAdapter
import app.res.AppResources
import app.ui.binding.MediaItemBinding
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
import dialog.AlertDialog2
import gun0912.tedimagepicker.zoom.TedImageZoomActivity
import layout.OpenableLayout
import media.MediaItem
import navigation.NavControllerHelper
import task.TransitionOptions

/**
 * One listener serves many click sites, and caseId picks the branch. target and extra must have
 * the types that branch casts to, or the click throws ClassCastException. Any caseId outside 0 to
 * 28 falls to the video feed branch.
 */
class ClickDispatcher(
    @JvmField val caseId: Int,
    @JvmField val target: Any?,
    @JvmField val extra: Any?,
) : View.OnClickListener {

    // The dialog becomes the target, the fragment the extra
    constructor(caseId: Int, fragment: Fragment, dialog: AlertDialog2) : this(caseId, dialog, fragment)

    // Always dispatches case 15; the int argument is not used
    constructor(target: GroupAndOrderAdapter, group: Group, dummy: Int) : this(15, target, group)

    override fun onClick(v: View) {
        when (caseId) {
            // Dismisses the dialog before submitting, so the submission runs with the dialog
            // already gone.
            0 -> {
                val act = extra as CollectionStep2Fragment
                (target as AlertDialog2).dismiss()
                act.submitCollection()
            }
            1 -> BeldeTroFileBubble.c(target as BeldeTroFileBubble, extra as Context, v)
            // Cases 2, 4, 5, 6, 11, 27 and 28 differ only in the fragment type. The permission
            // result arrives in that fragment under callPermissionRequestCode, and the dialog is
            // dismissed after asking.
            2 -> {
                val ct = extra as CommonSearchFragment
                val mBuilder = target as AlertDialog2
                ct.requestPermissions(arrayOf("android.permission.CALL_PHONE"), ct.callPermissionRequestCode)
                mBuilder.dismiss()
            }
            3 -> {
                val ct = target as GroupCommunicationFragment
                // Throws NullPointerException when the offer carries no couponId.
                val couponCodeId = (extra as GroupOffer).couponId!!
                ct.groupCommunicationViewModel.updateGroupOffer(
                    couponCodeId,
                    ct.getNavArgs().group.groupId,
                    0,
                    false,
                    -1L,
                    0,
                    CouponType.COUPON_FIRST_ORDER_DISCOUNT
                )
            }
            4 -> {
                val ct = extra as GroupEngagementFragment
                val mBuilder = target as AlertDialog2
                ct.requestPermissions(arrayOf("android.permission.CALL_PHONE"), ct.callPermissionRequestCode)
                mBuilder.dismiss()
            }
            5 -> {
                val ct = extra as GroupInfoFragment
                val mBuilder = target as AlertDialog2
                ct.requestPermissions(arrayOf("android.permission.CALL_PHONE"), ct.callPermissionRequestCode)
                mBuilder.dismiss()
            }
            6 -> {
                val ct = extra as HomeFragment
                val mBuilder = target as AlertDialog2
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
                // The coupon is read from the tag of the activate_coupon view inside the passed
                // view, so that tag must hold a BulkCoupon by click time.
                val bulkCoupon = view.findViewById<TextView>(AppResources.ViewIds.activate_coupon).tag as BulkCoupon
                // Throws NullPointerException when the nav args have no comingVia.
                ViewUtils.navigateSafe(
                    NavControllerHelper.findNavController(ct),
                    ActionLoyaltyBoxToCouponPurchase(
                        ct.getNavArgs().group,
                        ct.getNavArgs().group.groupName,
                        ct.getNavArgs().comingVia!!,
                        bulkCoupon,
                        ct.getNavArgs().group.groupId
                    )
                )
            }

            9 -> {
                val spannable = target as Spannable
                val ctx = extra as CatalogAdapter2
                ViewUtils.setFontSpan(
                    text = spannable,
                    activity = ctx.context,
                    strSpecialStr = ViewUtils.formatName(ctx.group.groupName),
                    fontFamilyid = AppResources.FontRes.poppins_semibold,
                    setTextSize2 = true
                )
                // target must really be a SpannableString, not just any Spannable. The font span
                // is applied to it in place before it is shown.
                ctx.catalogClickListeners.showMessage(
                    "Verified Brand",
                    spannable as SpannableString,
                    AppResources.DrawableResources.verified_badge_icon
                )
            }

            10 -> {
                val adapter = target as CatalogAdapter2
                adapter.catalogClickListeners.onNewGroupClicked(extra as NewGroup)
            }

            11 -> {
                val ct = extra as CatalogDetailsFragment
                val mBuilder = target as AlertDialog2
                ct.requestPermissions(arrayOf("android.permission.CALL_PHONE"), ct.callPermissionRequestCode)
                mBuilder.dismiss()
            }
            12 -> {
                val ct = extra as GroupFragment
                val mBuilder = target as AlertDialog2
                // The action is recorded and the event logged before the permission prompt, so
                // both happen whether or not the call permission is later granted.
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
                ct.requestPermissions(arrayOf("android.permission.CALL_PHONE"), ct.callPermissionRequestCode)
                mBuilder.dismiss()
            }

            13 -> {
                val adapter = target as SearchAdapter
                // Searches by free text; case 14 searches by category instead, and the unused
                // argument is null in each.
                adapter.searchActions.openSearch(null, extra as String, "") }
            14 -> {
                val adapter = target as SearchAdapter
                adapter.searchActions.openSearch(extra as TopCategories, null, "") }
            15 -> {
                val outer = target as GroupAndOrderAdapter
                val groupAndOrder = extra as Group
                // The view model's source must be a MainActivity, or this cast throws.
                val act = outer.listener as MainActivityActions as MainActivity
                act.openGroup(groupAndOrder)
            }
            16 -> {
                val adapter2 = target as MediaPickerAdapter
                val holder = extra as MediaItemViewHolder
                // A position of -1 means the holder is no longer bound, so the click is ignored.
                val position = holder.getAdapterPosition()
                if (position != -1) {
                    val slide = adapter2.getItem(position) as MediaItem
                    val adapter = holder.adapter as MediaPickerAdapter
                    // The image Uri string serves as the shared element name for the zoom
                    // transition.
                    val activityOptions = TransitionOptions.create(
                        adapter.activity,
                        (holder.binding as MediaItemBinding).imageView,
                        slide.uri.toString()
                    )
                    val intent = Intent(adapter.activity, TedImageZoomActivity::class.java)
                    // The Uri is passed as a Parcelable extra under the key EXTRA_URI.
                    intent.putExtra("EXTRA_URI", slide.uri)
                    adapter.activity.startActivity(intent, activityOptions.toBundle())
                }
            }
            17 -> {
                val adapter = target as SelectedMediaAdapter
                val holder = extra as PickerItemViewHolder
                val position = holder.getAdapterPosition()
                if (position != -1) {
                    val uri = adapter.getItem(position) as Uri
                    val onItemRemovedListener = adapter.listener
                    // With no listener set, the click does nothing.
                    if (onItemRemovedListener != null) {
                        onItemRemovedListener.invoke(uri)
                    }
                }
            }

            18 -> {
                val adapter = target as MultiViewAdapter
                (adapter.payload as GraphGroupListener).onGroupSelected(extra as Data) }
            19 -> {
                val navController = target as androidx.navigation.d_2
                val configuration = extra as I0
                val navDestination = navController.i()
                val openableLayout = configuration.q as OpenableLayout?
                if (openableLayout != null && navDestination != null && configuration.s(navDestination)) {
                    openableLayout.open()
                } else if (!navController.q()) {
                    val function0 = configuration.r as FunctionWrapper?
                    function0?.function?.invoke()
                }
            }

            20 -> {
                val videoId = target as String
                val multiAdapter = extra as MultiViewAdapter
                val fragment = multiAdapter.payload as Fragment
                val context = multiAdapter.source as Context
                ViewUtils.playVideo(videoId, context, fragment.getLifecycle())
            }
            21 -> {
                val ct = target as SignUpFragment
                val bottomSheetDialog = extra as BottomSheetDialog
                // The activity is finished before the bottom sheet is dismissed.
                ct.requireActivity().finish()
                bottomSheetDialog.dismiss()
            }
            22 -> {
                val product = target as ProductCategory
                val ca = extra as OnboardingAdapter
                // Toggles this category, then reports the whole item list rather than the single
                // change. All rows are rebound so every selection state redraws.
                product.setSelected(!product.isSelected)
                ca.actions.onCategoriesSelected(ca.items)
                ca.notifyDataSetChanged()
            }
            23 -> {
                val adapter = target as MultiViewAdapter
                val coupon = extra as Coupon
                val fragment = adapter.extra as CouponsAvailableFragment
                (fragment._binding.c as EditText).setText(coupon.couponCode)
                fragment.catalogViewModel.verifyCoupon(
                    fragment.getArgs().catalogId,
                    fragment.getArgs().productList,
                    coupon.couponCode
                )
            }
            // Nothing happens while groupDetails is still null.
            24 -> (target as CouponsAvailableFragment).let { ct ->
                ct.groupDetails?.let { gd ->
                    ViewUtils.navigateSafe(
                        NavControllerHelper.findNavController(ct),
                        ActionBuyCoupons(
                            group = extra as Group,
                            groupDetails = gd
                        )
                    )
                }
            }
            25 -> {
                val adapter = target as OrderAdapter
                adapter.showPaymentInfo((extra as UplineOrder).paymentInfo) }
            26 -> {
                val adapter = target as OrderFilterAdapter
                adapter.selectedPosition = (extra as OrderFilterEntity).orderFilterId
                adapter.notifyDataSetChanged()
            }
            27 -> {
                val ct = extra as FollowedSellersFragment
                val mBuilder = target as AlertDialog2
                ct.requestPermissions(arrayOf("android.permission.CALL_PHONE"), ct.callPermissionRequestCode)
                mBuilder.dismiss()
            }
            28 -> {
                val ct = extra as BannerOffersFragment
                val mBuilder = target as AlertDialog2
                ct.requestPermissions(arrayOf("android.permission.CALL_PHONE"), ct.callPermissionRequestCode)
                mBuilder.dismiss()
            }
            else -> {
                // Playback is stopped before navigating, so the player does not keep running after
                // the feed is left.
                val viewHolder = target as VideoViewHolder
                val feedAdapter = extra as VideoFeedAdapter
                val feedFragment = feedAdapter.listener
                viewHolder.playerView.player?.stop()
                NavControllerHelper.navControllerOf(feedFragment).r()
            }
        }
    }
}
