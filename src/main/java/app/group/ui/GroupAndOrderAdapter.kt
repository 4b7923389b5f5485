/*
 * One RecyclerView adapter serves three screens: searched groups, picking an owned group and the
 * items of an order. The secondary constructor used sets SearchType, and nothing else changes it
 * afterwards. Item count, holder creation and binding all switch on that value, so each mode
 * always pairs with its own layout and holder. Modes 0 and 1 read the group list, and the order
 * mode reads the ordered items of the order's upline order. Row clicks go through ClickDispatcher,
 * to the join fragment in mode 0 and to the holder's listener in mode 1.
 */
package app.group.ui

import android.content.Context
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.bridge.ClickDispatcher
import app.catalog.adapter.MainActivityActions
import app.catalog.adapter.PromotionViewHolder
import app.databinding.AppBarBinding
import app.databinding.GroupMemberItemBinding
import app.databinding.ListRowBinding
import app.nav.args.ConstraintHolder
import app.res.R
import com.bumptech.glide.request.RequestOptions
import com.jallarel.app.model.source.local.cache.GlideApp
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.order.Order
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.group.JoinNewGroupFragment
import org.apache.commons.text.StringEscapeUtils

/**
 * The private primary constructor sets only ctx. Each secondary constructor calls it and then
 * fills its own fields, so the list stays empty and order stays null in the modes that do not use
 * them.
 */
class GroupAndOrderAdapter private constructor(var ctx: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    //search group and owner group data
    private var list: ArrayList<Group> = arrayListOf()
     /**
      * Set only by the search constructor; binding a non-owned row force-unwraps it.
      */
     private var join: JoinNewGroupFragment? =null
  //   owner group selection
    var listener:MainActivityActions?=null
    // order detail
    private var order: Order?=null
  //  Common Adapter for  search group, owner group selection and order detail
    // 0: search group, 1: owner group selection, anything else: order detail
    private var SearchType :Int=0
    //search group data
    constructor(
        ctx: Context,
        data: ArrayList<Group>,
        joinGroupFromSearch : JoinNewGroupFragment
     ):this(ctx){
        this.list = data
        this.join = joinGroupFromSearch
        SearchType= 0
    }
    //    owner group selection
    constructor(
        ctx: Context,
        groupList: ArrayList<Group>,
        mainActivityActions: MainActivityActions
    ):this(ctx){
       this.list = groupList
        this.listener = mainActivityActions
        SearchType= 1
    }
    // order detail
    constructor(
        ctx: Context,order: Order
    ):this(ctx){
        this.order = order
        SearchType= 2
    }
    /**
     * In the order mode both order and uplineOrder are force-unwrapped, so a null upline order
     * throws as soon as the list is measured.
     */
    override fun getItemCount(): Int {
        when(SearchType){
            0-> return list.size
            1-> {
                return list.size
            }
            else-> return order!!.uplineOrder!!.orderedItems.size
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(SearchType){
            0->{
                // The cast holds only because onCreateViewHolder builds a ListRowHolder for the
                // same mode; the adapter uses a single view type.
                val viewhode = holder as ListRowHolder
                val data: Group = list[position]

                with(viewhode.binding) {
                    primaryText.text = data.groupName
                    // If lastCatalogueName is null or empty the row reads "New group, Created "
                    // plus the relative time of lastCatalogueTime, with 7 and false passed to
                    // ViewUtils.relativeTime as they stand.
                    tertiaryText.text = if (!data.lastCatalogueName.isNullOrEmpty())
                        data.lastCatalogueName
                    else
                        "New group, Created " + ViewUtils.relativeTime(
                            7,
                            data.lastCatalogueTime,
                            false)

                    GlideApp.with(holder.itemView.context)
                        .load(data.dpUrl)
                        .apply(RequestOptions.circleCropTransform())
                        .placeholder(R.drawable.ic_group_24dp_light)
                        .dontAnimate()
                        .into(iconView)

                    // Only groups the user does not own get the join action.
                    if (!data.isOwner) {
                        secondaryText.text = "JOIN THIS GROUP"
                        secondaryText.setOnClickListener(
                                ClickDispatcher(7,
                                        join!!,
                                        data)
                        )
                    } else {
                        secondaryText.text = "ALREADY JOINED"
                    }
                }


            }
            1->{
                val viewhode = holder as PromotionViewHolder
                val data: Group = list[position]

                with(viewhode.binding) {
                    // Names are unescaped here, undoing the escapeJava applied when a group is
                    // created.
                    joinDate.text = StringEscapeUtils.unescapeJava(data.groupName)

                   // A null createdDate leaves the line empty, so a recycled row keeps no earlier
                   // date.
                   userName.text = data.createdDate?.let { "Active since " + ViewUtils.formatDate(it, true, true, false) } ?: ""

                    GlideApp.with(holder.itemView.context)
                        .load(data.dpUrl)
                        .apply(RequestOptions.circleCropTransform())
                        .placeholder(R.drawable.ic_group_24dp_light)
                        .dontAnimate()
                        .into(userImage)

                    // The whole row is clickable, and the dispatcher gets the holder's listener,
                    // the group and its adapter position.
                    holder.itemView.setOnClickListener(
                        ClickDispatcher(viewhode.listener,
                            data,position)
                    )


                }
            }
            else->{
                val viewhode = holder as ConstraintHolder
                with(viewhode.binding) {

                        image2.visibility = View.GONE

                    // Row 0 shows the separator and rows 1 and after hide it. Both branches set
                    // the visibility because recycled views keep the old value.
                    if(position > 0){ // only the first row shows the separator
                        separator1.visibility = View.GONE
                    }else{
                        separator1.visibility = View.VISIBLE
                    }

                    pCode1.text = order!!.uplineOrder!!.orderedItems[position].productName
                    notes1.text = order!!.uplineOrder!!.orderedItems[position].manufacturerName
                    // applySpan is given the value with its leading space and a semibold font. For
                    // size M the text is "Size: M" and the part passed is " M".
                    size1.text =  SpannableString("Size: ${order!!.uplineOrder!!.orderedItems[position].sizeString}")
                                .apply {
                                    ViewUtils.applySpan(
                                        this,
                                        viewhode.viewModel.ctx,
                                        " ${order!!.uplineOrder!!.orderedItems[position].sizeString}",
                                        R.font.poppins_semibold,
                                        true
                                    )
                                }

                    // The visible text ends with a space after the number, while the part passed
                    // to applySpan does not.
                    quantity.text = SpannableString("Quantity: ${order!!.uplineOrder!!.orderedItems[position].quantity} ").apply {
                                    ViewUtils.applySpan(
                                        this,
                                        viewhode.viewModel.ctx,
                                        " ${order!!.uplineOrder!!.orderedItems[position].quantity}",
                                        R.font.poppins_semibold,
                                        true
                                    )
                                }

                    // toInt drops the fraction, so an amount of 499.99 shows as ₹499.
                    size.text = "\u20B9${order!!.uplineOrder!!.orderedItems[position].orderAmount.toInt()}"


                    // The image loads with the context from the holder's view model, not this
                    // adapter's ctx.
                    GlideApp.with(viewhode.viewModel.ctx).load(order!!.uplineOrder!!.orderedItems[position].imageUrl).centerCrop().
                    into(productLogo1)

                }

            }
        }
    }

    /**
     * viewType is ignored, and the layout follows the mode alone. The holders for modes 1 and 2
     * also receive this adapter.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
      when(SearchType){
          0->{
              val view = LayoutInflater.from(parent.context)
                  .inflate(R.layout.join_new_group_recycler, parent, false)
              return ListRowHolder(ListRowBinding.bind(view))
          }
          1->{
              val view = LayoutInflater.from(parent.context)
                  .inflate(R.layout.rv_select_owner_group_bottomsheet_item, parent, false)
              return PromotionViewHolder(this,GroupMemberItemBinding.bind(view))
          }
          else->{
              val view = LayoutInflater.from(parent.context)
                  .inflate(R.layout.product_1_new, parent, false)
              return ConstraintHolder(this,AppBarBinding.bind(view))
          }
      }
    }

}
