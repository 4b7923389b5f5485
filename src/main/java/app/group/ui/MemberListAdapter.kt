/*
 * Shows a scrolling list of people in one of two row kinds, chosen once by the constructor's
 * viewType: group members (GroupUser) or campaign joinees (CampaignJoinees). Callers add rows
 * through appendItems, which appends to the shared items list under the adapter's lock and then
 * posts a CallbackRunner to the RecyclerView. Binding reads the same viewType to cast each holder
 * and item, so the list must hold only the type that viewType selects.
 */
package app.group.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.databinding.GroupMemberItemBinding
import app.dispatch.CallbackRunner
import app.coins.ui.ClickableItemViewHolder
import app.res.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.jallarel.app.model.source.local.entity.GroupUser
import com.jallarel.app.model.source.local.entity.accounts.CampaignJoinees
import com.jallarel.app.view.ViewUtils

class MemberListAdapter(
    val context: FragmentActivity,
    val items: ArrayList<Any>,
    val viewType: Int = 0
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Optional callback that takes a position and a view; it stays null until a caller assigns
     * one.
     */
    var listener: ((Int, View) -> Unit)? =
        null

    // viewType 0 lists group members, any other value lists campaign joinees
    fun appendItems(recyclerView: RecyclerView, newItems: List<Any>?) {
        when (viewType) {
            0 -> appendMembers(recyclerView, newItems)
            else -> appendJoinees(recyclerView, newItems)
        }

    }

    /**
     * Synchronized on the adapter, so appends from two threads never interleave inside addAll. A
     * null list throws NullPointerException at the !!. The posted CallbackRunner runs later on the
     * RecyclerView's thread, after the list already holds the new rows.
     */
    @Synchronized
    private fun appendMembers(recyclerView: RecyclerView, insertData: List<Any>?) {
        items.size
        items.addAll(insertData!!)

        recyclerView.post(CallbackRunner(this, 7))

    }

    @Synchronized
    private fun appendJoinees(recyclerView: RecyclerView, insertData: List<Any>?) {

        items.size
        items.addAll(insertData!!)

        recyclerView.post(CallbackRunner(this, 7))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Each cast fails with ClassCastException if the holder or item does not match viewType, for
     * example a CampaignJoinees in a viewType 0 list.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                val item = holder as ItemClickViewHolder
                val member = items[position] as GroupUser
                item.binding.userName.text = member.name
                item.binding.joinDate.text = "Joined " + ViewUtils.relativeTime(
                    6,
                    member.joiningDate,
                    true
                )
                // Memory and disk caching are both off, so each bind fetches the photo again. The
                // photo is cropped to a circle, and ic_user shows while it loads or if loading
                // fails.
                Glide.with(item.adapter.context)
                    .load(member.dpUrl)
                    .override(200, 200)
                    .error(R.drawable.ic_user)
                    .override(200, 200)
                    .apply(RequestOptions.circleCropTransform())
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.drawable.ic_user)
                    .into(item.binding.userImage)
            }

            else -> {
                val item = holder as ClickableItemViewHolder
                val member = items[position] as CampaignJoinees
                item.binding.userName.text = member.joineeName
                item.binding.joinDate.text =
                    "Joined on " + ViewUtils.relativeTime(7, member.joiningDate, false)
                Glide.with(item.adapter.context)
                    .load(member.joineeUrl)
                    .apply(RequestOptions.circleCropTransform())
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.drawable.ic_user)
                    .into(item.binding.userImage)
            }
        }
    }

    /**
     * Ignores its own viewType parameter and uses the adapter's, so every row gets the same holder
     * class. Both branches inflate the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (this.viewType) {
            0 -> {
                val binding = GroupMemberItemBinding.inflate(LayoutInflater.from(parent.context), parent)
                ItemClickViewHolder(this, binding)
            }

            else -> {
                val binding = GroupMemberItemBinding.inflate(LayoutInflater.from(parent.context), parent)
                ClickableItemViewHolder(this, binding)
            }
        }
    }

}
