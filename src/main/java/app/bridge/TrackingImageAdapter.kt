/*
 * Backs two kinds of list with one RecyclerView adapter, chosen by which constructor is used. Mode
 * 0 shows collection images plus an upload button and sends their clicks to separate listener
 * objects. Mode 1 shows order tracking steps: completed steps use a date row layout and the other
 * steps use a numbered row. The constructor fixes the mode and stores its extra object in payload,
 * and every later call casts the items and payload to the types that mode expects. setItems
 * replaces the contents of the stored list in place and redraws every row.
 */
package app.bridge

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import android.content.Context
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.w1_2
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.chat.ui.ClickHandler
import app.databinding.DateStatusRowBinding
import app.nav.args.ConstraintItemHolder
import app.nav.args.ItemHolder
import app.res.ColorRes
import app.res.DrawableResources
import app.res.FontRes
import app.res.LayoutIds
import app.util.text.CommonHelpers
import com.jallarel.app.model.source.local.cache.GlideApp
import com.jallarel.app.model.source.local.entity.order.OrderPricingData
import com.jallarel.app.model.source.local.entity.order.OrderTrackingDataList
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.collectionUpload.CollectionImage
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Unified adapter: mode 0 = collection images with an upload button, mode 1 = order tracking steps.
 */
class TrackingImageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set only by the constructor: 0 for collection images, 1 for tracking steps. Every method
     * branches on it, so items and payload must match it.
     */
    val mode: Int
    val context: Context
    /**
     * This is the caller's own list object, cast rather than copied, so changes made through
     * setItems also show in the caller's list.
     */
    val items: MutableList<Any>
    /**
     * Holds the AddImageInterface in mode 0 or the OrderPricingData in mode 1. Holders read it
     * back and cast it to the type their mode expects.
     */
    val payload: Any
    /**
     * In mode 0, 1 marks an image row; in mode 1 it marks a completed tracking step.
     */
    val imageViewType: Int
    /**
     * In mode 0, 2 marks the upload button row; in mode 1 it marks a step that is not complete.
     */
    val uploadViewType: Int

    /** Mode 0: collection images */
    constructor(context: FragmentActivity, items: ArrayList<out Any>, addImageInterface: AddImageInterface) : super() {
        mode = 0
        this.context = context
        @Suppress("UNCHECKED_CAST")
        this.items = items as MutableList<Any>
        payload = addImageInterface
        imageViewType = 1
        uploadViewType = 2
    }

    /** Mode 1: order tracking steps */
    constructor(context: Context, items: MutableList<Any>, orderPricingData: OrderPricingData) : super() {
        mode = 1
        this.context = context
        this.items = items
        payload = orderPricingData
        imageViewType = 1
        uploadViewType = 2
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int
    = when (mode) {
        // Mode 0 sorts rows by the upload flag of each CollectionImage. Mode 1 sorts them by
        // isComplete: a complete step gets 1 and any other step gets 2.
        0 -> if ((items[position] as CollectionImage).isUploadButton) uploadViewType else imageViewType
        else -> if ((items[position] as OrderTrackingDataList).isComplete) imageViewType else uploadViewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    = when (mode) {
        0 -> when (viewType) {
            // Each holder receives the adapter itself, and the bind code later reads it back
            // through holder.owner.
            imageViewType -> ImageViewHolder(this, LayoutInflater.from(context).inflate(LayoutIds.rv_collections_image, parent, false))
            uploadViewType -> UploadViewHolder(this, LayoutInflater.from(context).inflate(LayoutIds.rv_collections_upload_button, parent, false))
            else -> EmptyViewHolder(LayoutInflater.from(context).inflate(null, parent, false))
        }
        else -> {
            when(viewType) {
                imageViewType -> {
                    // Completed tracking steps inflate this layout and bind it through
                    // DateStatusRowBinding, giving the ItemHolder its named views.
                    val binding = DateStatusRowBinding.bind(
                        LayoutInflater.from(parent.context).inflate(LayoutIds.order_tracking_step_complete, parent, false)
                    )
                    ItemHolder(this, binding)
                }
                uploadViewType -> {
                    // Steps that are not complete use the w1_2 binding. The else branch builds the
                    // same holder, so any other view type is shown as an incomplete step.
                    val binding: w1_2 = w1_2.g(LayoutInflater.from(parent.context), parent)
                    ConstraintItemHolder(this, binding)
                }
                else -> {
                    val binding: w1_2 = w1_2.g(LayoutInflater.from(parent.context), parent)
                    ConstraintItemHolder(this, binding)
                }
            }
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Both modes read rows from the same items list that getItemCount and getItemViewType use.
        val dataList = items
        when(mode) {
            0 -> {
                if ((items[position] as CollectionImage).isUploadButton) {
                    val holder = viewHolder as UploadViewHolder
                    // The upload button gets a ClickHandler built from the holder's owner with the
                    // value 2.
                    val clickHandler = ClickHandler(holder.owner, 2)
                    holder.uploadButton.setOnClickListener(clickHandler)
                } else {
                    val holder = viewHolder as ImageViewHolder
                    val collectionImage = dataList[position] as CollectionImage
                    // Glide loads the image file, crops it to the view's centre, rounds the
                    // corners by 8 dp and fades it in.
                    GlideApp.with(holder.itemView.context).load(collectionImage.file)
                        .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(ViewUtils.dpToPx(8)))).transition(DrawableTransitionOptions.withCrossFade()).into(holder.image)
                    val adapter = holder.owner
                    // Both listeners keep the position from this bind. setItems calls
                    // notifyDataSetChanged, which rebinds the rows so these positions are
                    // refreshed.
                    holder.deleteButton.setOnClickListener(ViewClickListener(position, 0, adapter))
                    holder.itemView.setOnClickListener(ItemClickListener(adapter, position, holder, 0))
                }
            }
            else -> {
                if (getItemViewType(position) == imageViewType) {
                    val holder = viewHolder as ItemHolder
                    // The payload is read through the holder and cast to OrderPricingData, so this
                    // branch works only with the mode 1 constructor.
                    val pricing = holder.viewModel.payload as OrderPricingData
                    val holderContext = holder.viewModel.context
                    val dataList2 = dataList[position] as OrderTrackingDataList

                    // Only a non-empty date is parsed and written to dateText; otherwise it is cleared.
                    if (dataList2.date.isNotEmpty()) {
                        val dateText = holder.binding.dateText
                        // The date string is turned into epoch milliseconds, then formatted twice
                        // with the device locale: once for the day and once for the clock time.
                        val millis = ViewUtils.parseEddMillis(dataList2.date)
                        val dayFormat = SimpleDateFormat("d MMM yyyy", Locale.getDefault())
                        val timeFormat = SimpleDateFormat("h:mm a", Locale.getDefault())
                        val date = Date(millis)
                        val day = dayFormat.format(date)
                        val time = timeFormat.format(date)
                        // The last two characters are the AM/PM marker, shown in lower case
                        val marker = time.substring(time.length - 2).lowercase(Locale.getDefault())
                        // For a time of "3:05 PM" the marker is "pm" and the clock part is "3:05 "
                        // with its trailing space, so the row reads "<day> | 3:05 pm".
                        val clock = time.substring(0, time.length - 2)
                        dateText.text = day + " | " + clock + marker
                    } else {
                        holder.binding.dateText.text = ""
                    }
                    // The divider is hidden on the last row only and shown again on every other
                    // row, because recycled rows may still hold an earlier setting.
                    if (position == dataList.lastIndex) {
                        holder.binding.dividerView.setVisibility(View.GONE)
                    } else {
                        holder.binding.dividerView.setVisibility(View.VISIBLE)
                    }

                    holder.binding.subtitleText.text = dataList2.subText

                    // A location, when present, replaces the subtitle text
                    if (dataList2.location.isNotEmpty()) {
                        val subText = holder.binding.subtitleText
                        subText.visibility = View.VISIBLE
                        subText.text = dataList2.location
                    }

                    val orderStatus = dataList2.orderStatus
                    val tvStatus = holder.binding.statusText
                    // Known status keys are shown as readable labels, and any other status is
                    // shown exactly as given.
                    when(orderStatus) {
                        "InTransit" -> tvStatus.text = "In Transit"
                        "PickedUp" -> tvStatus.text = "Picked up"
                        "OutForPickup" -> tvStatus.text = "Out for Pickup"
                        "OutForDelivery" -> tvStatus.text = "Out for Delivery"
                        "Cancelled" -> {
                            // A cancelled step also swaps the step icon for the cancelled image.
                            holder.binding.iconView.setImageResource(DrawableResources.cancelled_order_step)
                            tvStatus.text = dataList2.orderStatus
                        }
                        "MarginCredited" -> {
                            // The text is "Margin Credited ₹" followed by marginAdded from
                            // concatFloat. The same "₹" amount is then styled twice, once with a
                            // font resource and once with a colour resource.
                            val str2 = CommonHelpers.concatFloat("Margin Credited ₹", pricing.marginAdded)
                            val spannable = SpannableString(str2)
                            ViewUtils.styleSubstring(spannable, holderContext, CommonHelpers.concatFloat("₹", pricing.marginAdded), FontRes.inter_semibold, true)
                            ViewUtils.styleSubstring(spannable, holderContext, CommonHelpers.concatFloat("₹", pricing.marginAdded), ColorRes.colorPrimary, false)
                            tvStatus.text = spannable
                        }
                        "Refunded" -> {
                            // The refund is cut to an Int before it is shown, so 149.9 is
                            // displayed as "Refunded ₹149", and the styled substring uses the same
                            // cut value so that it matches.
                            val str3 = dataList2.orderStatus + " ₹" + pricing.refundedAmount.toInt()
                            val spannable2 = SpannableString(str3)
                            ViewUtils.styleSubstring(spannable2, holderContext, "₹${pricing.refundedAmount.toInt()}", FontRes.inter_semibold, true)
                            ViewUtils.styleSubstring(spannable2, holderContext, "₹${pricing.refundedAmount.toInt()}", ColorRes.colorPrimary, false)
                            tvStatus.text = spannable2
                        }
                        else -> tvStatus.text = dataList2.orderStatus
                    }
                } else {
                    val holder = viewHolder as ConstraintItemHolder
                    val pricing = holder.viewModel.payload as OrderPricingData
                    val holderContext = holder.viewModel.context
                    (holder.binding.p as TextView).visibility = View.GONE

                    // As in the completed row, the u view is hidden on the last row only.
                    if (position == dataList.lastIndex)
                        (holder.binding.u as View).visibility = View.GONE
                    else
                        (holder.binding.u as View).visibility = View.VISIBLE

                    val stepMarker = holder.binding.c as View
                    val subText = holder.binding.t as TextView
                    // The subText check below runs after this one, so its result decides the final
                    // visibility of stepMarker and subText.
                    if ((dataList[position] as OrderTrackingDataList).location.length > 0) {
                        stepMarker.visibility = View.GONE
                        subText.visibility = View.VISIBLE
                        subText.text = (dataList[position] as OrderTrackingDataList).subText
                    } else {
                        stepMarker.visibility = View.VISIBLE
                        subText.visibility = View.GONE
                    }
                    if ((dataList[position] as OrderTrackingDataList).subText.length > 0) {
                        stepMarker.visibility = View.GONE
                        subText.visibility = View.VISIBLE
                        subText.text = (dataList[position] as OrderTrackingDataList).subText
                    } else {
                        stepMarker.visibility = View.VISIBLE
                        subText.visibility = View.GONE
                    }
                    (holder.binding.r as TextView).text = (position+1).toString()
                    val dataList1 = dataList[position] as OrderTrackingDataList
                    val status = dataList1.orderStatus
                    val tvStatus2 = holder.binding.s as TextView
                    when(status) {
                        "InTransit" -> tvStatus2.text = "In Transit"
                        "MarginCredited" -> {
                            val str5 = CommonHelpers.concatFloat("Margin Credited ₹", pricing.marginAdded)
                            val spannable3 = SpannableString(str5)
                            ViewUtils.styleSubstring(spannable3, holderContext, CommonHelpers.concatFloat("₹", pricing.marginAdded), FontRes.inter_semibold, true)
                            ViewUtils.styleSubstring(spannable3, holderContext, CommonHelpers.concatFloat("₹", pricing.marginAdded), ColorRes.colorPrimary, false)
                            tvStatus2.text = spannable3
                        }
                        "Refunded" -> {
                            // Here refundedAmount is added to the text without conversion, while
                            // the styled substring is built with concatFloat.
                            val str6 = dataList1.orderStatus + " ₹" + pricing.refundedAmount
                            val spannable4 = SpannableString(str6)
                            ViewUtils.styleSubstring(spannable4, holderContext, CommonHelpers.concatFloat("₹", pricing.refundedAmount), FontRes.inter_semibold, true)
                            ViewUtils.styleSubstring(spannable4, holderContext, CommonHelpers.concatFloat("₹", pricing.refundedAmount), ColorRes.colorPrimary, false)
                            tvStatus2.text = spannable4
                        }
                        "OutForPickup" -> tvStatus2.text = "Out for Pickup"
                        "PickedUp" -> tvStatus2.text = "Picked up"
                        "OutForDelivery" -> tvStatus2.text = "Out for Delivery"
                        else -> tvStatus2.text = dataList1.orderStatus
                    }
                }
            }
        }
    }

    /**
     * The lock is the adapter instance, so calls to setItems from different threads run one at a
     * time.
     */
    @Synchronized
    fun setItems(items: List<Any>) {
        // The stored list object is emptied and refilled rather than replaced, so it stays the
        // same list the caller passed in.
        this.items.clear()
        this.items.addAll(items)
        // A full refresh rebinds every row, which also updates the positions kept by the click
        // listeners.
        notifyDataSetChanged()
    }
}
