/*
 * Binds a list of UserAbuse records to RecyclerView rows built from one shared layout, choosing
 * one of two holder types by resellerMode. onCreateViewHolder and onBindViewHolder must agree on
 * that choice, because binding casts the holder to the type created for the same flag. Each bind
 * fills the date, name, title, details, closure and ID text and sets the visibility of every
 * optional view. It then wires clicks to the ShareClickListener with an AbuseClickType that tells
 * which action was tapped.
 */
package app.analytics

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.res.LayoutIds
import com.jallarel.app.model.source.local.entity.AbuseType
import com.jallarel.app.model.source.local.entity.UserAbuse
import com.jallarel.app.view.ViewUtils
import org.apache.commons.text.StringEscapeUtils

class UserAbuseAdapter(
    context: FragmentActivity,
    val data: ArrayList<UserAbuse>,
    private val userAbuseListener: ShareClickListener,
    private val resellerMode: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val context: Context = context

    override fun getItemCount(): Int = data.count()

    /**
     * Every visibility is set on both sides of each condition because RecyclerView reuses holders,
     * and a view hidden for one item would otherwise stay hidden for the next.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (resellerMode) {
            viewHolder as GroupMemberViewModel
            val item: UserAbuse = data[position]

            // Reseller rows never offer reopening, so the link is always hidden here.
            viewHolder.reopenText.visibility = View.GONE

            // The Reopened label shows only for an item that is still active and whose text begins
            // with the prefix, e.g. "Reopened-late parcel" with activeStatus true. Once the item
            // is closed, the label disappears.
            if (item.abuseText.startsWith("Reopened-") && item.activeStatus)
                viewHolder.reopenedLabel.visibility = View.VISIBLE
            else
                viewHolder.reopenedLabel.visibility = View.GONE

            viewHolder.dateText.text = ViewUtils.formatDate(4, item.abuseDate, false)
            if (resellerMode) {
                viewHolder.nameText.text = "Reseller Name - " + StringEscapeUtils.unescapeJava(item.userName)
            } else {
                viewHolder.nameText.text = "Group Name - " + StringEscapeUtils.unescapeJava(item.groupName)
            }
            viewHolder.titleText.text = getAbuseTitle(item.abuseType)
            viewHolder.detailsText.text = "Issue Details: ${item.abuseText}"

            if (item.activeStatus == false) {
                viewHolder.closureMessageText.text = "Closure Message - ${item.closureText}"
                viewHolder.closureMessageText.visibility = View.VISIBLE
            } else
                viewHolder.closureMessageText.visibility = View.GONE
            // INVISIBLE rather than GONE keeps the row's layout space when there is no positive
            // order id.
            if (item.relatedId > 0) {
                viewHolder.orderIdText.text = ("Order ID - ${item.relatedId}")
                viewHolder.orderIdText.visibility = View.VISIBLE
            } else
                viewHolder.orderIdText.visibility = View.INVISIBLE

            if (item.isHappyWithClosure == false && item.activeStatus == false && !resellerMode) {
                viewHolder.attentionView.visibility = View.VISIBLE
            } else if ((resellerMode == true) && (item.activeStatus == true)) {
                viewHolder.attentionView.visibility = View.VISIBLE
            } else
                viewHolder.attentionView.visibility = View.GONE

            // The click sends the bound item with AbuseClickType.Closure, and the listener decides
            // what to show.
            viewHolder.chatButton.setOnClickListener { userAbuseListener.shareChatsDialog(item, AbuseClickType.Closure) }
        } else {
            viewHolder as MainActivityClickListener
            val item: UserAbuse = data[position]

            // Items whose ownerId equals 28506 get no chat button and, further down, show
            // relatedId as a Request ID.
            if (item.ownerId == 28506)
                viewHolder.chatButton.visibility = View.GONE
            else
                viewHolder.chatButton.visibility = View.VISIBLE

            if (item.activeStatus == false) {
                // Only closed items (activeStatus false) get the Reopen link, which reports the
                // item with AbuseClickType.Reopen.
                viewHolder.reopenText.text = Html.fromHtml("Not happy with the closure? <u><font color='#0086f3'>Reopen Now</font></u>")
                viewHolder.reopenText.visibility = View.VISIBLE
                viewHolder.reopenText.setOnClickListener { userAbuseListener.shareChatsDialog(item, AbuseClickType.Reopen) }
            } else {
                viewHolder.reopenText.visibility = View.GONE
                // Replacing the listener drops a Reopen callback left behind by an earlier item
                // bound to this recycled holder.
                viewHolder.reopenText.setOnClickListener { it.visibility = View.GONE }
            }

            if (item.abuseText.startsWith("Reopened-") && item.activeStatus)
                viewHolder.reopenedLabel.visibility = View.VISIBLE
            else
                viewHolder.reopenedLabel.visibility = View.GONE

            viewHolder.dateText.text = ViewUtils.formatDate(4, item.abuseDate, false)
            if (resellerMode) {
                viewHolder.nameText.text = "Reseller Name - " + StringEscapeUtils.unescapeJava(item.userName)
            } else {
                viewHolder.nameText.text = "Brand Name - " + StringEscapeUtils.unescapeJava(item.groupName)
            }
            viewHolder.titleText.text = getAbuseTitle(item.abuseType)
            viewHolder.detailsText.text = "Issue Details: ${item.abuseText}"

            if (item.activeStatus == false) {
                viewHolder.closureMessageText.text = "Closure Message - ${item.closureText}"
                viewHolder.closureMessageText.visibility = View.VISIBLE
            } else
                viewHolder.closureMessageText.visibility = View.GONE

            // For that owner, relatedId is shown even when it is zero or negative. Other owners
            // show it only as an Order ID above zero, so relatedId 0 leaves the text blank but
            // still taking space.
            if (item.ownerId == 28506) {
                viewHolder.orderIdText.text = "Request ID - ${item.relatedId}"
                viewHolder.orderIdText.visibility = View.VISIBLE
            } else {
                if (item.relatedId > 0) {
                    viewHolder.orderIdText.text = ("Order ID - ${item.relatedId}")
                    viewHolder.orderIdText.visibility = View.VISIBLE
                } else
                    viewHolder.orderIdText.visibility = View.INVISIBLE
            }

            // Attention marks a closed item the user is unhappy with, or any active item in
            // reseller mode. In this branch resellerMode is false, so only the first case can
            // apply.
            if (item.isHappyWithClosure == false && item.activeStatus == false && !resellerMode) {
                viewHolder.attentionView.visibility = View.VISIBLE
            } else if ((resellerMode == true) && (item.activeStatus == true)) {
                viewHolder.attentionView.visibility = View.VISIBLE
            } else
                viewHolder.attentionView.visibility = View.GONE

            // Non-reseller rows report chat taps as AbuseClickType.Brand.
            viewHolder.chatButton.setOnClickListener { userAbuseListener.shareChatsDialog(item, AbuseClickType.Brand) }
        }
    }


    /**
     * Maps an abuse type code to its display title through AbuseType.fromInt, and two types share
     * the return/exchange title. The when has no else branch, so it compiles only while its
     * branches cover every AbuseType value; adding a value means adding a title here.
     */
    private fun getAbuseTitle(abuseType: Int): String {
        return when (AbuseType.fromInt(abuseType)) {
            AbuseType.ABUSE_TYPE_ORDER_NOT_PROCESSED -> {
                "I've Paid for My Order, but still shows 'Pay Now'"
            }

            AbuseType.ABUSE_TYPE_NOT_DESPATCHED -> {
                "Dispatch of My Order is Getting Delayed"
            }

            AbuseType.ABUSE_TYPE_WANT_EXCHANGE, AbuseType.ABUSE_TYPE_DEFECTIVE_RECEIVED -> {
                "Need Help in Return/Exchange of My Order"
            }

            AbuseType.ABUSE_TYPE_NO_CHAT -> {
                "Brand Not Responding to Chats/Calls"
            }

            AbuseType.ABUSE_TYPE_WRONG_TRACKING -> {
                "Delivery of My Order is Getting Delayed"
            }

            AbuseType.ABUSE_TYPE_NO_MARGIN -> {
                "COD Margin Not Credited for My Order"
            }
            AbuseType.ABUSE_TYPE_WALLET_TO_BANK_FAILURE -> {
                "My Wallet Amount is Not Getting Transferred"
            }
        }
    }

    /**
     * Both holder types wrap the same inflated layout and receive this adapter. attachToRoot is
     * false because RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (resellerMode){
            val view = LayoutInflater.from(context).inflate(LayoutIds.rv_item_user_abuse, parent, false)
            GroupMemberViewModel(this, view)
        } else {
            val view = LayoutInflater.from(context).inflate(LayoutIds.rv_item_user_abuse, parent, false)
            MainActivityClickListener(this, view)
        }
    }
}
