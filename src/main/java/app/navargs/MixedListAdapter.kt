/*
 * Shows one list of items in a RecyclerView in one of four fixed modes chosen by the constructor
 * used: seller coupon cards, blocked users, groups or users. The stored viewType field, not the
 * viewType argument that RecyclerView passes, decides both which holder onCreateViewHolder builds
 * and how onBindViewHolder casts the holder and the item, so every item must match the mode. As a
 * StickyHeaderAdapter it also groups rows under headers keyed by the first letter of each User
 * name, with '#' for a null or empty name.
 */
package app.navargs

import android.content.Context
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.parts.CardViewBinding
import app.bridge.EmptyViewHolder
import app.chat.adapter.BlockedUserViewHolder
import app.chat.adapter.GroupViewHolder
import app.chat.adapter.UserViewHolder
import app.crash.events.CatalogItemBinding
import app.databinding.GroupItemBinding
import app.stickyheaders.StickyHeaderAdapter
import com.beldetro.chat.models.Group
import com.beldetro.chat.models.User
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.SellersCoupon
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.chat.Avatar
import java.util.Locale

class MixedListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>, StickyHeaderAdapter<RecyclerView.ViewHolder> {
    /**
     * Every constructor except the no-argument one sets this; the group-mode adapter must have
     * items assigned before the list asks for a count, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var items: List<Any>
    /**
     * The blocked-user, group and user modes dereference this with !! while binding, so those
     * adapters need a non-null context.
     */
    var context: Context? = null

    // 0: seller coupons, 1: blocked users, 2: groups, anything else: users
    val viewType: Int

    constructor() : super() {
        viewType = 2
    }

    /**
     * The two list-and-context constructors differ only in parameter order: items first gives
     * coupon mode 0, and context first gives blocked-user mode 1.
     */
    constructor(items: List<Any>, context: Context?) : super() {
        viewType = 0
        this.items = items
        this.context = context
    }

    constructor(context: Context?, items: List<Any>) : super() {
        viewType = 1
        this.items = items
        this.context = context
    }

    constructor(context: Context) : super() {
        viewType = 3
        items = ArrayList()
        this.context = context
    }

    /**
     * The id is the code of the first character, uppercased in the default locale, so names that
     * start with the same letter in either case share a header. For example, "anna" and "Adam"
     * both give 'A', code 65, and a null or empty name gives '#', code 35.
     */
    override fun getHeaderId(position: Int): Long {
        return if ((items[position] as User).name != null && (items[position] as User).name != "") {
            (items[position] as User).name.substring(0, 1).uppercase(java.util.Locale.getDefault()).toCharArray()[0].code.toLong()
        } else {
            '#'.code.toLong()
        }
    }

    /**
     * All four modes report the full size of items.
     */
    override fun getItemCount(): Int = when(viewType){
        0 -> items.size
        1 -> items.size
        2 -> items.size
        else -> items.size
    }

    /**
     * The letter is shown as stored, without the uppercasing used for the header id, so a
     * lowercase name displays a lowercase letter.
     */
    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?, position: Int, headerId: Long) {
        val char = if ((items[position] as User).name != null && (items[position] as User).name != "") {
            (items[position] as User).name.substring(0, 1).toCharArray()[0]
        } else {
            '#'
        }
        // The header view must contain a TextView with id text_char.
        holder!!.itemView.findViewById<TextView>(R.id.text_char).text = char.toString()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {

            // Coupon mode hides the label, shows the coupon code and builds the description as a
            // styled offer sentence.
            0 -> {
                val couponViewHolder = holder as CouponViewHolder
                val coupon = items[position] as SellersCoupon
                val binding = couponViewHolder.binding
                (binding.labelText as TextView).visibility = View.GONE
                (binding.codeText as TextView).text = coupon.couponCode
                // The amount is converted with toInt, and the same amount text is built again
                // below to find the span range inside this sentence.
                val offer = SpannableString("Get Flat \u20b9${coupon.couponAmount.toInt()} Off on your next order.")
                // The span helper reads its context from the holder's adapter, not from this
                // adapter's context field.
                val adapter = couponViewHolder.adapter
                // the amount gets the semibold font and the primary colour
                ViewUtils.applySpan(offer, adapter.context, "\u20b9${coupon.couponAmount.toInt()} Off", R.font.inter_semibold, true)
                ViewUtils.applySpan(offer, adapter.context, "\u20b9${coupon.couponAmount.toInt()} Off", R.color.colorPrimary, false)
                (binding.descriptionText as TextView).text = offer
            }

            1 -> {
                val blockedUserViewHolder = holder as BlockedUserViewHolder
                val user = items[position] as User
                // The divider shows only on the last row of each first-letter run and on the final
                // row. The comparison is case-sensitive.
                val nextUser= if (position+1 < items.size) items[position+1] as User else null
                if (nextUser != null){
                    // firstOrNull turns an empty name into null, so two consecutive empty names
                    // count as one run and the divider between them is hidden.
                    if (user.name.firstOrNull() == nextUser.name.firstOrNull()) {
                        (blockedUserViewHolder.binding.divider as TextView).visibility = View.GONE
                    } else {
                        (blockedUserViewHolder.binding.divider as TextView).visibility = View.VISIBLE
                    }
                } else {
                    (blockedUserViewHolder.binding.divider as TextView).visibility = View.VISIBLE
                }
                (blockedUserViewHolder.binding.nameText as TextView).text = user.name
                // Binding throws NullPointerException here if the adapter was built without a
                // context.
                val context = this.context!!
                val color = context.resources.getColor(R.color.colorPrimary)
                (blockedUserViewHolder.binding.avatar as Avatar).setBackgroundColor(color)
                (blockedUserViewHolder.binding.root as RelativeLayout).setTag(R.string.user, user)
                (blockedUserViewHolder.binding.statusText as TextView).visibility = View.GONE
                (blockedUserViewHolder.binding.statusIcon as ImageView).visibility = View.VISIBLE
                // The avatar image is used only when the value is neither null nor empty;
                // otherwise initials are drawn from the name.
                if (user.avatar != null && user.avatar != "") {
                    (blockedUserViewHolder.binding.avatar as Avatar).setAvatar(user.avatar)
                } else {
                    (blockedUserViewHolder.binding.avatar as Avatar).setInitials(user.name)
                }
                (blockedUserViewHolder.binding.nameText as TextView).setTextColor(context.resources.getColor(R.color.primaryTextColor))
            }

            // Group mode fills the row through data binding. executePendingBindings applies the
            // new group right away, so the row shows it before it is drawn instead of on a later
            // frame.
            2 -> {
                val groupViewHolder = holder as GroupViewHolder
                val group = items[position] as Group
                groupViewHolder.binding.group = group
                groupViewHolder.binding.executePendingBindings()
                val context = this.context!!
                val color = context.resources.getColor(R.color.colorPrimary)
                groupViewHolder.binding.avatar.setBackgroundColor(color)
                // The group is tagged on rowLayout, the same view the holder was built around in
                // onCreateViewHolder.
                groupViewHolder.binding.rowLayout.setTag(R.string.group, group)
                groupViewHolder.binding.nameText.setTextColor(context.resources.getColor(R.color.primaryTextColor))
                val bgColor = context.resources.getColor(R.color.light_grey)
                groupViewHolder.binding.timeStampText.setBackgroundColor(bgColor)
            }

            else -> {

                // User mode binds like the blocked-user mode, but it compares first letters after
                // lowercasing them in the default locale. So "anna" followed by "Adam" hides the
                // divider here, while the blocked-user mode would show it.
                val userViewHolder = holder as UserViewHolder
                val user = items[position] as User
                val nextUser= if ((position+1 < items.size)) items[position+1] as User else null
                if (nextUser != null){
                    if (user.name.lowercase(Locale.getDefault()).firstOrNull() == nextUser.name.lowercase(Locale.getDefault()).firstOrNull()) {
                        (userViewHolder.binding.divider as TextView).visibility = View.GONE
                    } else {
                        (userViewHolder.binding.divider as TextView).visibility = View.VISIBLE
                    }
                } else {
                    (userViewHolder.binding.divider as TextView).visibility = View.VISIBLE
                }
                (userViewHolder.binding.nameText as TextView).text = user.name
                val context = this.context!!
                val color = context.resources.getColor(R.color.colorPrimary)
                (userViewHolder.binding.avatar as Avatar).setBackgroundColor(color)
                (userViewHolder.binding.root as RelativeLayout).setTag(R.string.user, user)
                if (user.avatar != null && user.avatar != "") {
                    (userViewHolder.binding.avatar as Avatar).setAvatar(user.avatar)
                } else {
                    (userViewHolder.binding.avatar as Avatar).setInitials(user.name)
                }
                (userViewHolder.binding.nameText as TextView).setTextColor(context.resources.getColor(R.color.primaryTextColor))
                (userViewHolder.binding.divider as TextView).setBackgroundColor(context.resources.getColor(R.color.light_grey))
            }
        }
    }

    /**
     * Header holders are plain EmptyViewHolder wrappers; their letter is filled in later by
     * onBindHeaderViewHolder.
     */
    override fun onCreateHeaderViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {

        val view: View = LayoutInflater.from(parent?.context).inflate(R.layout.cc_initial_header, parent, false)
        val vh: RecyclerView.ViewHolder = EmptyViewHolder(view)

        view.findViewById<View>(R.id.text_char) as TextView
        return vh
    }


    /**
     * The viewType parameter is ignored and this.viewType picks the holder, so every row of one
     * adapter gets the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (this.viewType){
        0 -> CouponViewHolder(this, CardViewBinding.inflate(LayoutInflater.from(parent.context), parent))
        1 -> {
            val binding = CatalogItemBinding.inflate(LayoutInflater.from(parent.context), parent)
            // The blocked-user and user modes share CatalogItemBinding. The binding is assigned to
            // the holder after construction and before the holder is returned, so onBindViewHolder
            // can always read it.
            val blockedUserViewHolder = BlockedUserViewHolder(binding.root as RelativeLayout)
            blockedUserViewHolder.binding = binding
            blockedUserViewHolder
        }
        2 -> {
            // The row is inflated with attachToParent set to false, because RecyclerView attaches
            // rows to the parent itself.
            val groupBinding: GroupItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.group_list_row, parent, false)
            val vh = GroupViewHolder(groupBinding.rowLayout)
            vh.binding = groupBinding
            vh
        }
        else -> {
            val binding = CatalogItemBinding.inflate(LayoutInflater.from(parent.context), parent)
            val userViewHolder = UserViewHolder(binding.root as RelativeLayout)
            userViewHolder.binding = binding
            userViewHolder
        }
    }
}
