/*
 * A single RecyclerView adapter that runs in one of three fixed modes chosen by which constructor
 * is used: order filter choices (0), shopping cart rows (1) or saved addresses (2). The mode lives
 * in the viewType field, and both onCreateViewHolder and onBindViewHolder switch on it, so one
 * instance only ever produces one layout. selectedPosition is shared state: in mode 0 it holds the
 * chosen filter id, in mode 1 an amount subtracted from each price, and in mode 2 the index of the
 * chosen address, updated by AddressClickListener. Every selection change calls
 * notifyDataSetChanged so all rows rebind against the new value.
 */
package app.nav.args

import android.content.Context
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.res.R
import util.StringFormatter
import util.NumberUtils
import app.util.text.CommonHelpers
import app.bridge.EmptyViewHolder
import com.bumptech.glide.Glide
import com.jallarel.app.model.source.local.entity.order.OrderFilterEntity
import com.jallarel.app.model.source.local.entity.order.ShoppingCart
import com.jallarel.app.model.source.local.entity.order.UserAddresses
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.cart.address.AddAddressFragment

class MultiViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Untyped list; each mode casts elements to its own type (OrderFilterEntity, ShoppingCart or
     * UserAddresses), so a list of the wrong type fails with ClassCastException at bind time.
     */
    val data: List<*>
    /**
     * Typed Any because mode 2 stores the AddAddressFragment here instead of a Context; later code
     * casts it back to whatever its mode put in.
     */
    val context: Any
    var selectedPosition = 0
    val viewType: Int

    constructor(context: FragmentActivity, data: ArrayList<*>) {
        this.viewType = 0
        this.context = context
        this.data = data
        // Starts at -1 so no row is checked until one is tapped, unless some filter's id is -1.
        selectedPosition = -1
    }

    constructor(context: Context, data: List<*>, selectedPosition: Int) {
        this.viewType = 1
        this.context = context
        this.data = data
        this.selectedPosition = selectedPosition
    }

    constructor(context: Context, data: ArrayList<*>, listener: AddAddressFragment) {
        this.viewType = 2
        // selectedPosition keeps its default of 0 here, so the first address starts out selected.
        this.context = listener
        this.data = data
    }

    override fun getItemCount(): Int {
        return when (viewType) {
            0 -> data.size
            1 -> data.size
            2 -> data.size
            else -> data.size
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                val holder = holder as OrderItemHolder
                val item = data[position] as OrderFilterEntity

                // Compared with the filter's id, not the row index, so the checked row is the one
                // whose orderFilterId equals it, wherever it sits in the list.
                if(this.selectedPosition == item!!.orderFilterId) {
                    holder.itemView.findViewById<ImageView>(R.id.is_selected).setImageDrawable((context as FragmentActivity).resources!!.getDrawable(R.drawable.ic_verified_green))
                }
                else {
                    holder.itemView.findViewById<ImageView>(R.id.is_selected).setImageDrawable((context as FragmentActivity).resources!!.getDrawable(R.drawable.ic_verified_gray))
                }
                holder.itemView.findViewById<TextView>(R.id.order_filter_text).text = item!!.orderFilterText

                // Tapping stores this row's id and rebinds every row, which turns the previous
                // check gray and this one green.
                holder.itemView.setOnClickListener {
                    this.selectedPosition = item.orderFilterId
                    this.notifyDataSetChanged()
                }

            }
            1 -> {
                val holder = holder as EmptyViewHolder
                holder.itemView.findViewById<ImageView>(R.id.imageView2_1).visibility =
                    View.GONE
                // The image load casts the stored context to Context, which mode 1's constructor
                // guarantees.
                Glide.with(context as Context)
                    .load((data[position] as ShoppingCart).imageUrl)
                    .centerCrop()
                    .into(holder.itemView.findViewById<ImageView>(R.id.productLogo_1))
                holder.itemView.findViewById<TextView>(R.id.size_1).text =
                    ViewUtils.formatText((data[position] as ShoppingCart).collectionTitle)
                holder.itemView.findViewById<TextView>(R.id.pCode_1).text =
                    ViewUtils.formatText((data[position] as ShoppingCart).groupName)
                // Example: a startingPrice parsing to 500, easyReturnAmount 50 and
                // selectedPosition 100 shows 450; with easyReturnAmount 0 the first branch is
                // skipped and it shows 400.
                if ((data[position] as ShoppingCart).easyReturnAmount > 0)
                    CommonHelpers.setStringIntText(
                        "₹",
                        (NumberUtils.parsePrice((data[position] as ShoppingCart).startingPrice)
                                + (data[position] as ShoppingCart).easyReturnAmount) - this.selectedPosition,
                        holder.itemView.findViewById<TextView>(R.id.notes_1)
                    )
                else
                    CommonHelpers.setStringIntText(
                        "₹",
                        (NumberUtils.parsePrice((data[position] as ShoppingCart).startingPrice)) - this.selectedPosition,
                        holder.itemView.findViewById<TextView>(R.id.notes_1)
                    )

                val size = StringFormatter.concatText("Size: ", (data[position] as ShoppingCart).size)
                var styleString = SpannableString(size)
                ViewUtils.styleSpan(
                    styleString,
                    context,
                    StringFormatter.concatText(" ", (data[position] as ShoppingCart).size), R.font.poppins_semibold, true
                )

                // Both branches set visibility because rows are recycled; only the first row shows
                // the separator.
                if (position > 0)
                    holder.itemView.findViewById<View>(R.id.separator_1).visibility = View.GONE
                else
                    holder.itemView.findViewById<View>(R.id.separator_1).visibility = View.VISIBLE

                val qty = StringFormatter.formatQuantity((data[position] as ShoppingCart).quantity, "Quantity: ", " ")
                var styleStringQty = SpannableString(qty)
                ViewUtils.styleSpan(
                    styleStringQty,
                    context,
                    " ${(data[position] as ShoppingCart).quantity}", R.font.poppins_semibold, true
                )

                holder.itemView.findViewById<TextView>(R.id.size).text = styleString
                holder.itemView.findViewById<TextView>(R.id.quantity).text = styleStringQty
            }
            2 -> {
                val holder = holder as EmptyViewHolder

                // Each bound row compares its index to selectedPosition; the matching row also
                // pushes its address to the fragment through setupAddressButton every time it is
                // bound.
                if (position == selectedPosition) {
                    holder.itemView.findViewById<ImageView>(R.id.radioButton)
                        .setImageResource(R.drawable.radio_button_selected)
                    holder.itemView.findViewById<ConstraintLayout>(R.id.main_view)
                        .setBackgroundResource(R.drawable.up_and_down_line)
                    (context as AddAddressFragment).setupAddressButton(data[position] as UserAddresses)
                    selectedPosition = position

                    // Six fields in one string: name, phone, full address, then city and state
                    // joined by a comma, then pincode, each part on its own line.
                    val styledText =
                        "${(data[position] as UserAddresses).customerName}" + "\n" +
                                "${(data[position] as UserAddresses).customerPhone}" + "\n" +
                                "${(data[position] as UserAddresses).fullAddress}" +
                                "\n" + "${(data[position] as UserAddresses).city}" + "," + "${(data[position] as UserAddresses).state}" +
                                "\n" + "${(data[position] as UserAddresses).pincode}"
                    val sSB = SpannableString(styledText)
                    // The customer name is passed to styleSpan twice, once with a font and once
                    // with a colour; the unselected branch below repeats this with colorSecondary
                    // instead of colorPrimary.
                    ViewUtils.styleSpan(sSB, holder.itemView!!.context, "${(data[position] as UserAddresses).customerName}", R.font.poppins_semibold, true)
                    ViewUtils.styleSpan(sSB, holder.itemView!!.context, "${(data[position] as UserAddresses).customerName}", R.color.colorPrimary, false)
                    holder.itemView.findViewById<TextView>(R.id.address_text).text = sSB

                    // Only the selected row shows the edit link; the else branch hides it again
                    // for recycled views.
                    holder.itemView.findViewById<TextView>(R.id.editAddress).setVisibility(View.VISIBLE)

                }
                else {
                    holder.itemView.findViewById<ImageView>(R.id.radioButton)
                        .setImageResource(R.drawable.radio_button_unselected)
                    holder.itemView.findViewById<ConstraintLayout>(R.id.main_view)
                        .setBackgroundResource(R.color.white)

                    val styledText =
                        "${(data[position] as UserAddresses).customerName}" + "\n" +
                                "${(data[position] as UserAddresses).customerPhone}" + "\n" +
                                "${(data[position] as UserAddresses).fullAddress}" +
                                "\n" + "${(data[position] as UserAddresses).city}" + "," + "${(data[position] as UserAddresses).state}" +
                                "\n" + "${(data[position] as UserAddresses).pincode}"
                    val sSB = SpannableString(styledText)
                    ViewUtils.styleSpan(sSB, holder.itemView!!.context, "${(data[position] as UserAddresses).customerName}", R.font.poppins_semibold, true)
                    ViewUtils.styleSpan(sSB, holder.itemView!!.context, "${(data[position] as UserAddresses).customerName}", R.color.colorSecondary, false)
                    holder.itemView.findViewById<TextView>(R.id.address_text).text = sSB

                    holder.itemView.findViewById<TextView>(R.id.editAddress).setVisibility(View.GONE)

                }

                // Listeners are re-created on every bind so they carry the row's current position;
                // type 0 is the edit link and type 1 the whole row.
                holder.itemView.findViewById<TextView>(R.id.editAddress).setOnClickListener(AddressClickListener(this, position, 0))

                holder.itemView.findViewById<ConstraintLayout>(R.id.main_view).setOnClickListener(AddressClickListener(this, position, 1))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Switches on the adapter's own mode, not the viewType parameter, since getItemViewType is
        // not overridden and every row in one instance shares a layout.
        return when (this.viewType) {
            0 -> {
                val view = LayoutInflater.from((context as FragmentActivity)).inflate(
                    R.layout.rv_order_filter_item,
                    parent,
                    false
                )
                // Only mode 0 hands the adapter itself to its holder; the other modes use the
                // plain EmptyViewHolder.
                OrderItemHolder(this, view)
            }
            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.product_1_new, parent, false)
                EmptyViewHolder(view)
            }
            2 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.rv_item_address, parent, false)
                EmptyViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.rv_item_address, parent, false)
                EmptyViewHolder(view)
            }
        }
    }
}

/**
 * A click on a saved-address row: type 0 is the edit link, which opens the form filled with that
 * address; any other type is the row itself, which becomes the selected address.
 */
class AddressClickListener(val adapter: MultiViewAdapter, val position: Int, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> (adapter.context as AddAddressFragment).bindAddress(adapter.data[position] as UserAddresses)
            else -> {
                // Storing the tapped index and rebinding all rows moves the highlight, and the
                // newly selected row calls setupAddressButton during its bind.
                adapter.selectedPosition = position
                adapter.notifyDataSetChanged()
            }
        }
    }
}
