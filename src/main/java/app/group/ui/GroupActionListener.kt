/*
 * Dispatches a click to one of fifteen numbered actions, or a fallback, chosen by an integer mode,
 * across catalog, feed, order, payment, search and list screens. Each caller packs up to three
 * untyped references as target, payload and extra. The branch for its mode casts them back to the
 * concrete types it expects, so a wrong mode or argument order fails with a ClassCastException on
 * click rather than at construction. Toggle branches keep their state in a Ref holder passed as
 * target, so each click flips what the next one does. Several branches end by dismissing a bottom
 * sheet or calling an adapter's callback.
 */
package app.group.ui

import android.content.res.ColorStateList
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.catalog.adapter.GroupCatalogAdapter
import app.catalog.adapter.CatalogViewHolder
import app.catalog.adapter.GroupPopupViewHolder
import app.catalog.adapter.SearchAdapter
import app.feed.VideoFeedAdapter
import app.feed.VideoViewHolder
import app.payment.ui.PaymentOptionViewHolder
import app.payment.ui.PaymentOptionViewHolder3
import app.res.AppResources.ColorRes
import app.res.AppResources.DrawableResources
import app.res.AppResources.ViewIds
import app.ui.list.BindingViewHolder
import app.ui.list.HeaderListAdapter
import app.ui.list.PositionListener
import com.beldetro.chatuikit.groupmembers.ScopeChangeAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallarel.app.model.source.local.cache.GlideApp
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.LowPriceGroups
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.model.source.local.entity.NewSearchGroups
import com.jallarel.app.model.source.local.entity.PaymentOptions
import com.jallarel.app.model.source.local.entity.catalog.ActionType
import com.jallarel.app.model.source.local.entity.collections.Catalog
import com.jallarel.app.model.source.local.entity.order.OrderStatus
import com.jallarel.app.model.source.local.entity.order.TempOrder
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.account.AccountAdapter
import com.jallarel.app.view.group.HomeFragment
import com.jallarel.app.view.nonloggedin.GroupFragmentNonLoggedIn
import com.jallarel.app.view.order.OrderDetailsFragment
import com.jallarel.app.view.order.OrderFragment
import kotlin.jvm.internal.Ref

/**
 * The meaning and type of target, payload and extra depend entirely on mode. Any mode outside 0–14
 * reaches the final branch, which casts to AccountAdapter and PaymentOptionViewHolder3.
 */
class GroupActionListener(
    val target: Any?,
    val payload: Any?,
    val extra: Any?,
    val mode: Int
) : View.OnClickListener {


    /**
     * Builds a mode-7 listener: the search entry becomes payload and name becomes extra, matching
     * the casts in the mode-7 branch.
     */
    constructor(adapter: SearchAdapter, search: NewSearchGroups?, index: Int, name: String) : this(adapter, search, name, 7)


    /**
     * The clicked view itself is read only by mode 13; every other branch works from the three
     * stored references.
     */
    override fun onClick(view: View) {

        when (mode) {

            // Mode 0 is wired by GroupCatalogViewHolder's row click; if the adapter has no
            // listener the click does nothing.
            0 -> {
                (target as GroupsAdapter).listener?.onCatalogSelected(payload as Group, extra as Catalog)
            }
            1 -> {
                val intRef = target as Ref.IntRef
                val instance = payload as HomeFragment
                val bottomSheetDialog = extra as BottomSheetDialog

                // A positive id triggers a single-group load; zero or a negative value skips the
                // load, and the dialog is dismissed either way.
                if (intRef.element > 0) {
                    instance.homeViewModel.loadSingleGroup(intRef.element)
                }
                bottomSheetDialog.dismiss()
            }
            2 -> {
                val instance = target as HomeFragment
                val bottomSheetDialog = extra as BottomSheetDialog
                val imageViewsreenshot = payload as AppCompatImageView
                // Mode 2 returns the screenshot sheet to its empty state: group placeholder image,
                // cleared uri, hidden preview and cross, inactive submit background and the
                // original upload button text, colour and icon. Views the sheet does not contain
                // are skipped through the safe calls.
                GlideApp.with(instance.requireContext()).load(DrawableResources.ic_group_24dp).placeholder(DrawableResources.ic_group_24dp).into(imageViewsreenshot)
                // postValue can be called from any thread and delivers the null to observers later
                // on the main thread.
                instance.groupActionViewModel.uri.postValue(null)
                imageViewsreenshot.visibility = View.GONE
                bottomSheetDialog.findViewById<ImageView?>(ViewIds.cross)?.visibility = View.GONE
                bottomSheetDialog.findViewById<TextView?>(ViewIds.submit_btn)?.setBackgroundResource(DrawableResources.button_background_non_click)
                bottomSheetDialog.findViewById<TextView?>(ViewIds.view2)?.setBackgroundResource(DrawableResources.dotted_black_line)
                bottomSheetDialog.findViewById<TextView?>(ViewIds.upload_button)?.text = "UPLOAD SCREENSHOT"
                bottomSheetDialog.findViewById<TextView?>(ViewIds.upload_button)?.setTextColor(instance.resources.getColor(ColorRes.color_primary))
                bottomSheetDialog.findViewById<TextView?>(ViewIds.upload_button)?.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableResources.add_icon_bottom, 0, 0, 0)

            }

            3 -> {
                val intRef = target as Ref.BooleanRef
                val holder = payload as GroupPopupViewHolder
                val partner = extra as GroupCatalogAdapter
                // The Ref holds the current state: true means expanded, so this click collapses to
                // two ellipsized lines; false means collapsed, so it shows the full text with no
                // line limit.
                val isExpanded = intRef.element
                holder.binding.apply {
                    val groupName = partner.group

                    if (isExpanded) {
                        groupDesc.maxLines = 2
                        groupDesc.text = ViewUtils.ellipsizeText(groupDesc, ViewUtils.normalizeText(groupName.shortInfo).trim().trim()).trim().toString()
                    } else {
                        groupDesc.maxLines = Int.MAX_VALUE
                        groupDesc.ellipsize = null
                        groupDesc.text = ViewUtils.normalizeText(groupName.shortInfo).trim().trim()
                    }

                }
                // Flipped after the view is updated, so the next click on this same listener takes
                // the other path.
                intRef.element = !intRef.element

            }
            4 -> {
                val offset = target as GroupCatalogAdapter
                val add = payload as NewGroup
                offset.catalogClickListeners.onNewGroupShown(add)
            }
            // Same expand/collapse toggle as mode 3, applied to a ConstraintViewHolder's
            // description.
            5 -> {
                val intRef = target as Ref.BooleanRef
                val holder = payload as app.catalog.adapter.ConstraintViewHolder
                val partner = extra as GroupCatalogAdapter
                val isExpanded = intRef.element
                holder.binding.apply {
                    val groupName = partner.group

                    if (isExpanded) {
                        groupDesc.maxLines = 2
                        groupDesc.text = ViewUtils.ellipsizeText(groupDesc, ViewUtils.normalizeText(groupName.shortInfo).trim().trim())
                    } else {
                        groupDesc.maxLines = Int.MAX_VALUE
                        groupDesc.ellipsize = null
                        groupDesc.text = ViewUtils.normalizeText(groupName.shortInfo).trim().trim()
                    }

                }
                intRef.element = !intRef.element
            }

            6 -> {
                var searchAdapter = target as SearchAdapter
                val shopName = extra as String
                val minPrice = payload as LowPriceGroups?

                val title = minPrice!!.title
                val lowPrice = minPrice.minPrice
                val highPrice = minPrice.maxPrice

                searchAdapter.searchActions.openLowPriceGroups(lowPrice, highPrice, title, shopName)
            }
            7 -> {
                var searchAdapter = target as SearchAdapter
                val shopName = extra as String
                val minPrice = payload as NewSearchGroups?
                searchAdapter.searchActions.openSearchGroup(minPrice?.groupId!!, shopName)
            }
            8 -> {
                val holder = target as BindingViewHolder
                val adapter = payload as HeaderListAdapter
                val listener = extra as PositionListener
                val headerCount = adapter.headerCount
                // Positions at or past headerCount are items, and the index handed to the listener
                // is shifted by headerCount. Example: headerCount 2 and adapterPosition 5 give
                // onItemClick(3, item fetched at position 5). Positions 0 to headerCount-1 are
                // headers. RecyclerView's NO_POSITION (-1) matches neither branch, so a click
                // during a layout change is ignored.
                if (holder.adapterPosition >= headerCount) {
                    val obj = adapter.getItem(holder.adapterPosition)
                    listener.onItemClick(holder.adapterPosition - headerCount, obj)
                } else if (holder.adapterPosition >= 0 && holder.adapterPosition < headerCount) {
                    listener.onHeaderClick()
                }
            }
            9 -> {
              val d = target as BottomSheetDialog
                val homeFragment = payload as GroupFragmentNonLoggedIn
                val group = extra as Group
                val i: Int = group.groupId
                // The sheet is closed before the leave request starts.
                d.dismiss()
                homeFragment.groupActionViewModel.leaveGroup(i)
            }
            10 -> {

                    val orderDetailsFragment = payload as OrderDetailsFragment
                    val bottomSheetDialog = extra as BottomSheetDialog
                    val order = target as TempOrder

                    // Member-side cancel: a return order gets its return cancelled; any other
                    // order is marked cancelled by the member with a fixed action string.
                    if (order.isReturn) {
                        orderDetailsFragment.orderActionViewModel.cancelReturn(order.order, order.position, OrderStatus.ORDER_STATUS_RETURN_CANCELLED)
                    } else {
                        orderDetailsFragment.orderActionViewModel.updateUpline(order.order, order.position, OrderStatus.ORDER_STATUS_CANCELLED_BY_MEMBER, "markMemberCancel")
                    }
                    bottomSheetDialog.dismiss()

            }
            11 -> {

                val instance = payload as OrderFragment
                val bottomSheetDialog = extra as BottomSheetDialog
                val order = target as TempOrder

                // Owner-side cancel: both paths use the owner-cancelled status; a non-return order
                // also passes its own actionType.
                if (order.isReturn) {
                    instance.orderActionViewModel.cancelReturn(order.order, order.position, OrderStatus.ORDER_STATUS_CANCELLED_BY_OWNER)
                } else {
                    instance.orderActionViewModel.updateUpline(order.order, order.position, OrderStatus.ORDER_STATUS_CANCELLED_BY_OWNER, order.actionType)
                }
                bottomSheetDialog.dismiss()

            }
            12 -> {
                val feedAdapter = target as VideoFeedAdapter
                val add = payload as NewGroup
                val viewHolder = extra as VideoViewHolder
                val catalogId: Int? = add.catalog?.catalogId
                // The like counter is only bumped for a catalog id found in neither the saved map
                // nor the cached map. Its text is parsed as an Int: "12" becomes "13", and
                // non-numeric text throws NumberFormatException. cachedCatalogIds is asserted
                // non-null.
                val containsCatalog: Boolean = feedAdapter.savedCatalogIds.containsKey(catalogId)
                viewHolder.binding.apply {
                    if (!containsCatalog && !feedAdapter.cachedCatalogIds!!.containsKey(catalogId)) {
                        dateText.text = (Integer.parseInt(viewHolder.binding.dateText.text.toString()) + 1).toString()
                    }

                    // LOLLIPOP_MR1 is API 22, so the tint is set only on API 23 and higher.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                        (actionView as ImageView).imageTintList = ColorStateList.valueOf(feedAdapter.context.resources.getColor(ColorRes.colorPrimary))
                    }
                    val use = feedAdapter.listener
                    val addProductActivity = use.activity as MainActivity
                    val trackingEvent = add.groupId.toString()
                    // The tracking event is sent on every click, including clicks on catalogs
                    // already liked.
                    MainActivity.sendTrackingEvent(addProductActivity, "VIDEOFEED", "LIKE", catalogId.toString(), trackingEvent)

                    // The action is recorded only when the id is in neither the ratings map nor
                    // the likes map. Both maps are then marked, so later clicks show "Already
                    // added". A catalog-less group reaches catalogId!! and throws.
                    if (!use.catalogRatings.containsKey(catalogId) && !use.catalogLikes.containsKey(catalogId)) {
                        ViewUtils.showToast(use.requireContext(), DrawableResources.ic_heart_outline, "Added to liked catalogs")
                        use.catalogViewModel.recordActionById(ActionType.USER_GROUP_ACTIVITY_LIKE, catalogId!!, add.groupId)
                        use.catalogLikes.put(catalogId, true)
                        use.catalogRatings.put(catalogId, true)
                    } else {
                        ViewUtils.showToast(use.requireContext(), DrawableResources.ic_heart_outline, "Already added")
                    }
                }

            }
            13 -> {
                val itemViewHolder = target as ScopeChangeAdapter
                val moreOptions = payload as ImageView
                val clickedItem = extra as String
                // Mode 13 forwards its references and the clicked view unchanged.
                ScopeChangeAdapter.a(itemViewHolder, moreOptions, clickedItem, view)
            }

            14 -> {
                val adapter = target as AccountAdapter
                val options = payload as PaymentOptionViewHolder
                val position = extra as PaymentOptions
                // Stores the tapped row's position as the selection. It then refreshes the whole
                // list so the old selection redraws too, and reports the chosen option to the
                // callback if one is set.
                adapter.selectedPosition = options.position
                adapter.notifyDataSetChanged()
                adapter.optionsCallback?.onOptionsSelected(position)
            }

            else -> {

                // Same selection handling as mode 14, for rows bound by PaymentOptionViewHolder3.
                val adapter = target as AccountAdapter
                val options = payload as PaymentOptionViewHolder3
                val position = extra as PaymentOptions
                adapter.selectedPosition = options.position
                adapter.notifyDataSetChanged()
                adapter.optionsCallback?.onOptionsSelected(position)
            }

        }
    }


}
