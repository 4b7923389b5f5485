/*
 * One View.OnClickListener class serves many lists: each click branches on the integer action,
 * casts host and item to the types that branch expects, and then either updates adapter or
 * fragment state or forwards to a callback. Position is the value captured when the listener was
 * created and is not re-read at click time. The roles of host and item are not fixed: actions 2
 * and 4 pass the view holder as host and the adapter as item, the reverse of actions 0, 1 and 5. A
 * mismatched pair fails with ClassCastException only when the click happens, not when the listener
 * is created.
 */
package app.bridge

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.catalog.adapter.FrameViewHolder
import app.catalog.adapter.MultiViewAdapter
import app.catalog.fragments.ProductViewHolder
import app.feed.CategoryAdapter2
import app.group.ui.ListItemHolder
import app.bridge.MultiViewAdapter as GroupRatingsAdapter
import app.group.ui.MarketingCreditsAdapter
import app.group.ui.MixedListAdapter
import app.res.AppResources
import app.util.text.CommonHelpers
import com.beldetro.chatuikit.shared.views.BeldeTroSchedulerBubble.BeldeTroSchedulerBubble
import com.google.android.material.textfield.TextInputEditText
import com.jallarel.app.model.source.local.entity.Faqs
import com.jallarel.app.model.source.local.entity.PaymentOptions
import com.jallarel.app.model.source.local.entity.Prices
import com.jallarel.app.model.source.local.entity.StateNames
import com.jallarel.app.model.source.local.entity.accounts.CoinPurchaseEntity
import com.jallarel.app.model.source.local.entity.collections.ProductIsSelect
import com.jallarel.app.model.source.local.entity.group.NotificationFilters
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.account.AccountAdapter
import com.jallarel.app.view.account.coins.PurchaseCoinsFragment
import com.jallarel.app.view.group.GroupEngagementFragment
import com.jallarel.app.view.group.GroupInfoFragment

/**
 * Click listener shared by several list items; [action] selects which handler runs,
 * [host] and [item] are interpreted according to it.
 */
class ItemClickListener(
    val host: Any,
    val item: Any,
    val position: Int,
    val action: Int,
) : View.OnClickListener {
    /**
     * Secondary constructor for adapter hosts; it takes position before item, unlike the primary
     * constructor, and only reorders the arguments before delegating.
     */
    constructor(
        host: RecyclerView.Adapter<*>,
        position: Int,
        item: Any,
        action: Int,
    ) : this(host as Any, item, position, action)

    override fun onClick(view: View) {
        // Any action not matched below, including negative values, falls through to the coin
        // purchase branch at the end.
        when (action) {
            0 -> {
                val adapterHost = host as TrackingImageAdapter
                val holder = item as ImageViewHolder
                // The image view is looked up by id on the holder's item view instead of being
                // read from the holder's image field; false is passed here, as in actions 1 and 5,
                // while only action 4 passes true.
                val image = holder.itemView.findViewById<ImageView>(AppResources.ViewIds.image)
                val listener = adapterHost.payload as AddImageInterface
                listener.onImageClick(position, image, false)
            }

            // Same flow as action 0, but the callback is the photo adapter's imageListener field
            // instead of a cast payload.
            1 -> {
                val adapterHost = host as PhotoAdapter
                val holder = item as ProductPriceViewHolder
                val image = holder.itemView.findViewById<ImageView>(AppResources.ViewIds.image)
                val listener = adapterHost.imageListener
                listener.onImageClick(position, image, false)
            }

            2 -> {
                // Here host is the row holder and item is the adapter, the reverse of actions 0
                // and 1.
                val holder = host as ListItemHolder
                val adapterHost = item as GroupRatingsAdapter
                val reply = (holder.binding.replyToReviewText as TextInputEditText).text.toString()
                // An empty reply only shows a toast and nothing is sent; text made only of spaces
                // is not empty and goes through.
                if (reply.isEmpty()) {
                    Toast.makeText(adapterHost.context, "Please provide reply text for rating", Toast.LENGTH_SHORT).show()
                } else {
                    val fragment = adapterHost.listener as GroupInfoFragment
                    val viewModel = fragment.groupInfoViewModel
                    // Position indexes the fragment's ratingList, so the clicked row's position
                    // must line up with that list.
                    viewModel.sendReply(position, reply, fragment.ratingList[position], fragment.navArgs.group)
                }
            }

            3 -> {
                val adapterHost = host as MixedListAdapter
                val filter = item as NotificationFilters
                val fragment = adapterHost.options as GroupEngagementFragment
                val selected = fragment.notificationFilters
                // Single selection: only the entry at the clicked position stays selected, and
                // every other filter is cleared.
                for (index in 0 until selected.size) {
                    selected[index].isSelected = index == position
                }
                // The paging count, notification type and loaded items are all set before
                // fetchEngagementData is called, so they already hold the new filter's starting
                // values when it runs.
                fragment.loadedCount = 0
                // Two labels map to other type names ("Comments" becomes "SellerComments",
                // "Ratings & Reviews" becomes "Ratings"); any other label is used unchanged.
                fragment.notificationType = when (filter.filter) {
                    "Comments" -> "SellerComments"
                    "Ratings & Reviews" -> "Ratings"
                    else -> filter.filter
                }
                fragment.engagementItems.clear()
                fragment.notificationFilterAdapter.notifyDataSetChanged()
                fragment.fetchEngagementData()
            }

            4 -> {
                val holder = host as FrameViewHolder
                val adapterHost = item as MultiViewAdapter
                val binding = holder.binding
                // The clicked frame is highlighted, and then the whole adapter is redrawn rather
                // than just this row.
                binding.frame.setBackgroundResource(AppResources.ColorRes.colorPrimary)
                adapterHost.notifyDataSetChanged()
                // The nullable cast means a null payload skips the callback; a non-null payload of
                // another type still throws.
                val listener = adapterHost.payload as AddImageInterface?
                listener?.onImageClick(position, binding.image, true)
            }

            5 -> {
                val adapterHost = host as MultiViewAdapter
                val holder = item as ProductViewHolder
                val image = holder.itemView.findViewById<ImageView>(AppResources.ViewIds.image)
                val listener = adapterHost.payload as AddImageInterface
                listener.onImageClick(position, image, false)
            }

            6 -> {
                val adapterHost = host as MarketingCreditsAdapter
                val product = item as ProductIsSelect
                // historyViewType acts as the count of selected items and creditViewType as the
                // limit. For example, with a limit of 3 and 3 selected, tapping an unselected item
                // only shows the toast, while tapping a selected one deselects it and drops the
                // count to 2.
                if (adapterHost.historyViewType >= adapterHost.creditViewType && !product.isSelected) {
                    Toast.makeText(adapterHost.context, "Can not share more than ${adapterHost.creditViewType} images", Toast.LENGTH_LONG).show()
                } else {
                    if (!product.isSelected) {
                        adapterHost.historyViewType++
                    } else {
                        adapterHost.historyViewType--
                    }
                    (adapterHost.items[position] as ProductIsSelect).isSelected = !product.isSelected
                    adapterHost.notifyItemChanged(position)
                }
            }

            7 -> {
                val adapterHost = host as CategoryAdapter2
                val faq = item as Faqs
                // Actions 7 to 9 share this callback and differ only in the string they pass: the
                // FAQ state, a price range or a state name.
                adapterHost.listener.onCategoryUpdate(position, faq.state)
            }

            8 -> {
                val adapterHost = host as CategoryAdapter2
                val price = item as Prices
                // The range string is joined from min_amount, a hyphen and max_amount, in that
                // order.
                val amountRange = CommonHelpers.concatThree(price.min_amount.toString(), "-", price.max_amount.toString())
                adapterHost.listener.onCategoryUpdate(position, amountRange)
            }

            9 -> {
                val adapterHost = host as CategoryAdapter2
                val state = item as StateNames
                adapterHost.listener.onCategoryUpdate(position, state.state)
            }

            // This is the only branch that passes the clicked view on; item must be a List.
            10 -> BeldeTroSchedulerBubble.f(
                host as BeldeTroSchedulerBubble,
                item as List<*>,
                position,
                view,
            )

            11 -> {
                val adapterHost = host as AccountAdapter
                val option = item as PaymentOptions
                // The initial-selection flag and selectedPosition are updated before the full
                // redraw is requested; the callback is skipped when optionsCallback is null.
                adapterHost.isInitialSelection = false
                adapterHost.selectedPosition = position
                adapterHost.notifyDataSetChanged()
                adapterHost.optionsCallback?.onOptionsSelected(option)
            }

            else -> {
                // Fallback branch for coin purchases: it marks the chosen pack, shows the title
                // and payment options list, and recomputes the payable amount.
                val adapterHost = host as MixedListAdapter
                val purchase = item as CoinPurchaseEntity
                val purchaseAmount = purchase.value
                val fragment = adapterHost.options as PurchaseCoinsFragment
                val coinsAdapter = fragment.purchaseCoinsAdapter
                coinsAdapter.selectedPosition = position
                coinsAdapter.notifyDataSetChanged()
                (fragment.binding.titleText as TextView).visibility = View.VISIBLE
                (fragment.binding.optionsList as RecyclerView).visibility = View.VISIBLE
                val accountAdapter = fragment.accountAdapter
                // The pack value is multiplied by 1.1800001f and rounded to 2 places through
                // ViewUtils.roundTo; for example, a value of 100 gives about 118.00001 before
                // rounding.
                val purchaseData = 1.1800001f * purchaseAmount
                accountAdapter.payableAmount = ViewUtils.roundTo(2, purchaseData)
                // amountPosition is nullable; when it is null no row is refreshed, and otherwise
                // only that row is redrawn after payableAmount changes.
                val oldPosition = accountAdapter.amountPosition
                oldPosition?.let { accountAdapter.notifyItemChanged(it.toInt()) }
            }
        }
    }
}
