package app.chat.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.catalog.adapter.MultiViewAdapter
import app.res.LayoutIds
import app.res.ViewIds
import com.beldetro.chat.core.GroupMembersRequest

/**
 * A chat group's members, searchable and loaded 10 at a time as the list reaches its end. The
 * arguments give the group (guid, group_name), whether a tap makes a member moderator rather than
 * admin (assign_moderator), and whether only plain participants are listed (participants_only).
 */
class GroupMembersActivity : Fragment() {
    var guid: String? = null
    var groupName: String? = null
    var assignModerator = false
    var participantsOnly = false
    var memberAdapter: MultiViewAdapter? = null
    private var membersRequest: GroupMembersRequest? = null
    lateinit var rvUserList: RecyclerView
    lateinit var etSearch: EditText
    lateinit var clearSearch: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        guid = arguments?.getString("guid")
        groupName = arguments?.getString("group_name")
        assignModerator = arguments?.getBoolean("assign_moderator") ?: false
        participantsOnly = arguments?.getBoolean("participants_only") ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(LayoutIds.fragment_comet_chat_add_member_screen, container, false)
        rvUserList = view.findViewById(ViewIds.rv_user_list)
        etSearch = view.findViewById(ViewIds.search_bar)
        clearSearch = view.findViewById(ViewIds.clear_search)
        rvUserList.layoutManager = LinearLayoutManager(context)
        clearSearch.setOnClickListener(ClickHandler(this, 0))
        loadMoreMembers()
        return view
    }

    /** Fetches the next page of members into the list. */
    fun loadMoreMembers() {
        if (membersRequest == null) {
            membersRequest = GroupMembersRequest.GroupMembersRequestBuilder(guid).setLimit(10).build()
        }
        membersRequest!!.fetchNext(GroupMembersCallback(this))
    }
}
