/*
 * Shows a list of groups as single-choice rows, each with a round avatar, the group name, the last
 * catalogue name and a radio button. onCreateViewHolder inflates the row layout and looks up its
 * child views. onBindViewHolder fills them from the group at that position and hands row clicks to
 * a ViewClickListener built with the position and this adapter. Which row is checked comes from
 * selectedPosition, which is read through the holder's adapter on every bind.
 */
package app.catalog.adapter

import android.view.View
import androidx.viewbinding.ViewBindings

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.common.StateHolder
import app.bridge.ViewClickListener
import app.res.AppResources
import com.bumptech.glide.request.RequestOptions
import com.jallarel.app.model.source.local.cache.GlideApp
import com.jallarel.app.model.source.local.entity.Group
import org.apache.commons.text.StringEscapeUtils
import java.util.ArrayList

class GroupSelectionAdapter constructor(
  activity: FragmentActivity,
  data: ArrayList<Group>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  /**
   * Holds the list that was passed in, not a copy, so changes to that list show here once the
   * adapter is notified.
   */
  val groups: List<Group> = data
  /**
   * -1 matches no position, so until it is set every radio button binds unchecked.
   */
  var selectedPosition = -1

  override fun getItemCount(): Int = groups.size

  override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
    // onCreateViewHolder returns only HeaderViewHolder instances, so this cast holds for every
    // row.
    viewHolder as HeaderViewHolder
    val group = groups[position]
    val binding = viewHolder.binding
    (binding.third as TextView).setText(StringEscapeUtils.unescapeJava(group.groupName))
    (binding.fifth as TextView).setText(StringEscapeUtils.unescapeJava(group.lastCatalogueName))
    // Glide loads the avatar URL, crops it to a circle and shows the group placeholder drawable
    // while loading, with the fade animation turned off.
    GlideApp.with(viewHolder.itemView.context).load(group.dpUrl).apply(RequestOptions.circleCropTransform()).placeholder(AppResources.DrawableResources.ic_group_24dp_light).dontAnimate().into(binding.second as ImageView)
    // The check state is recomputed on each bind, so a recycled view never keeps a check from an
    // earlier row.
    val isSelected = position == viewHolder.adapter.selectedPosition
    (binding.fourth as RadioButton).isChecked = isSelected
    // A new listener is set on each bind so it captures the position this view currently shows.
    viewHolder.itemView.setOnClickListener(ViewClickListener(position, 1, viewHolder.adapter))
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(AppResources.LayoutIds.rv_single_selection_group, parent, false)
    // id always holds the ID being looked up. If any lookup returns null, the nested checks fall
    // through and the error below names that exact ID.
    var id = AppResources.ViewIds.group_img
    val groupImg = ViewBindings.findChildViewById<View>(view, id) as ImageView?
    if (groupImg != null) {
      id = AppResources.ViewIds.group_img_layout
      val groupImgLayout = ViewBindings.findChildViewById<View>(view, id) as FrameLayout?
      if (groupImgLayout != null) {
        id = AppResources.ViewIds.group_name
        val groupName = ViewBindings.findChildViewById<View>(view, id) as TextView?
        if (groupName != null) {
          id = AppResources.ViewIds.is_selected
          val isSelected = ViewBindings.findChildViewById<View>(view, id) as RadioButton?
          if (isSelected != null) {
            id = AppResources.ViewIds.last_feed_name
            val lastFeedName = ViewBindings.findChildViewById<View>(view, id) as TextView?
            if (lastFeedName != null) {
              // Built only once all five child views are found, so the casts in onBindViewHolder
              // meet no null view.
              val binding = StateHolder(view as ConstraintLayout, groupImg, groupName, isSelected, lastFeedName, 17)
              return HeaderViewHolder(this, binding)
            }
          }
        }
      }
    }
    // getResourceName turns the numeric ID into its resource name, which makes the exception
    // message readable.
    val missingId = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: ".plus(missingId))
  }
}
