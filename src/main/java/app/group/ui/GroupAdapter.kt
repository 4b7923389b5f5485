package app.group.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.feed.GroupActionListener
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.jallarel.app.R
import com.jallarel.app.model.repository.LoginRepository
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.model.source.local.entity.catalog.ActionType

/**
 * The groups that the common search found (rv_common_search_item rows): each shows the group's
 * picture and name and its catalog. A tap on the row opens the group through homePageActions; the
 * option icon opens the group's options, and WhatsApp shares the catalog, through socialActions.
 * groups is the screen's own list.
 */
class GroupAdapter(
    val context: Context,
    val groups: ArrayList<NewGroup>,
    val socialActions: GroupActionListener,
    val homePageActions: GroupCallbacks,
    savedCatalogs: HashMap<Int, Boolean>,
    likedCatalogs: HashMap<Int, Boolean>,
    loginRepository: LoginRepository
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        val logo: ImageView = view.findViewById(R.id.group_logo)
        val name: TextView = view.findViewById(R.id.group_name)
        val catalogName: TextView = view.findViewById(R.id.catalog_name)
        val option: ImageView = view.findViewById(R.id.option)
        val whatsapp: TextView = view.findViewById(R.id.whatsapp)
    }

    override fun getItemCount() = groups.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        RowHolder(LayoutInflater.from(parent.context).inflate(R.layout.rv_common_search_item, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = holder as RowHolder
        val group = groups[position]
        row.name.text = group.groupName
        row.catalogName.text = group.catalog?.catalogName
        Glide.with(context).load(group.dpUrl).apply(RequestOptions.circleCropTransform())
            .placeholder(R.drawable.ic_user).into(row.logo)
        row.itemView.setOnClickListener { homePageActions.onNewGroupUpdated(group, position) }
        row.option.setOnClickListener { socialActions.onGroupOpen(group, position) }
        row.whatsapp.setOnClickListener { socialActions.onGroupAction(ActionType.USER_GROUP_ACTIVITY_SHARE_WA, group, position) }
    }
}
