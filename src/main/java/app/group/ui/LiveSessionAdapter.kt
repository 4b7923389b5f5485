/*
 * Shows live sessions as rows with a logo and a group name in a RecyclerView. Each row is built by
 * looking up three child views in the inflated layout and wrapping them in CardViewBinding inside
 * LinearViewHolder. onBindViewHolder fills a row and gives it a JoinPopupClickListener holding
 * that row's position. inflateJoinPopup receives that position back as data and hands it to
 * JoinPopupBinder together with the dialog.
 */
package app.group.ui

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.jallarel.app.view.group.JoinPopupBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.res.AppResources
import app.binding.parts.CardViewBinding
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.jallarel.app.model.source.local.cache.GlideApp
import com.jallarel.app.model.source.local.entity.group.LiveSession
import com.jallarel.app.view.group.JoinPopupClickListener
import org.apache.commons.text.StringEscapeUtils

class LiveSessionAdapter(val context: Context, liveSessions: ArrayList<LiveSession>,
                         val liveSessionClickListener: Marker) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This holds the same ArrayList that was passed in, not a copy, so changes the caller makes to
     * it show up here.
     */
    val liveSessions: List<LiveSession> = liveSessions

    override fun getItemCount(): Int {
        return liveSessions.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(AppResources.LayoutIds.rv_item_live_session, parent, false)
        // Holds the id of the first child view that could not be found
        var missingId = AppResources.ViewIds.group_logo
        // Each lookup first sets missingId to the view it is looking for. For example, if the logo
        // and name are found but is_attending is not, the exception names is_attending.
        val logoView = ViewBindings.findChildViewById<View>(view, missingId) as ImageView?
        if (logoView != null) {
            missingId = AppResources.ViewIds.group_name
            val nameView = ViewBindings.findChildViewById<View>(view, missingId) as TextView?
            if (nameView != null) {
                missingId = AppResources.ViewIds.is_attending
                val attendingView = ViewBindings.findChildViewById<View>(view, missingId) as TextView?
                if (attendingView != null) {
                    // The cast needs the layout's root to be a LinearLayout; otherwise it throws
                    // ClassCastException.
                    val binding = CardViewBinding(view as LinearLayout, logoView, nameView, attendingView)
                    return LinearViewHolder(binding)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder returns only LinearViewHolder, so this cast holds for every holder
        // this adapter creates.
        val viewHolder = holder as LinearViewHolder
        val liveSession = liveSessions[position]
        GlideApp.with(context).load(liveSessions[position].dpUrl).
        diskCacheStrategy(DiskCacheStrategy.ALL).
        placeholder(AppResources.DrawableResources.ic_group_24dp).into(viewHolder.binding.logoView)
        // The attending label is hidden on every row of this list.
        viewHolder.binding.attendingView.visibility = View.GONE
        viewHolder.binding.nameView.text = StringEscapeUtils.unescapeJava(liveSession.groupName)
        viewHolder.binding.rootView.setOnClickListener(JoinPopupClickListener(this, position))
    }

    /** Fills the session request popup for the session at data, the row position. */
    fun inflateJoinPopup(dialog: AlertDialog, data: Any?) =
        JoinPopupBinder(2, this, LiveSessionAdapter::class.java, "inflateJoinPopup",
            "inflateJoinPopup(Landroidx/appcompat/app/AlertDialog;I)V", 0).invoke(dialog, data as Int)
}
