/*
 * Shows a group's admins in a RecyclerView and keeps that list current while the screen is
 * resumed. The arguments give the group id, the viewer's scope and the owner. onCreateView builds
 * the adapter over admins and asks for the first page of members, which AdminMembersCallback
 * filters to admins and appends. onPause drops the request and the group listener. onResume then
 * clears the rows, fetches again and registers a GroupMemberListener under TAG, whose events reach
 * the list through updateAdminList.
 */
package app.groupadmin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.catalog.adapter.MultiViewAdapter
import app.chat.handlers.TaggedItemClickListener
import app.listeners.CodelessManager
import app.res.AppResources
import com.beldetro.chat.core.BeldeTro
import com.beldetro.chat.core.GroupMembersRequest
import com.beldetro.chat.models.Action
import com.beldetro.chat.models.GroupMember
import com.beldetro.chat.models.User
import com.google.android.material.appbar.MaterialToolbar

class AdminListFragment : Fragment() {
    lateinit var adminList: RecyclerView
    var guid: String? = null
    var membersRequest: GroupMembersRequest? = null
    var adapter: MultiViewAdapter? = null
    val admins = ArrayList<GroupMember>()
    var memberScope: String? = null
    var groupOwner: String? = null
    /** Whether the list shows the moderators rather than the admins. */
    var showModerators = false
    /**
     * Key used to add the group listener in onResume and to remove that same listener in onPause;
     * the callbacks also use it as the log tag.
     */
    val TAG = "BeldeTroScreen"
    /**
     * Read once, when the fragment object is constructed, not on each resume.
     */
    val loggedInUser: User? = BeldeTro.getLoggedInUser()
    fun fetchAdmins(guid: String?) {
        // The request is built once and then reused, so each later call asks for the next page of
        // up to 100 members; only onPause resets it to null.
        if (membersRequest == null) membersRequest =
            GroupMembersRequest.GroupMembersRequestBuilder(guid)
                .setLimit(100)
                .build()
        membersRequest!!.fetchNext(AdminMembersCallback(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments all three values stay null, and a null guid stops onResume from
        // fetching again.
        if (arguments != null) {
            guid = requireArguments().getString("guid")
            memberScope = requireArguments().getString("member_scope")
            groupOwner = requireArguments().getString("group_owner")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view =
            inflater.inflate(AppResources.LayoutIds.fragment_comet_chat_admin_list_screen, container, false)
        adminList = view.findViewById(AppResources.ViewIds.adminList)
        val toolbar: MaterialToolbar
        // Needed for onOptionsItemSelected to receive presses on the toolbar's up button.
        setHasOptionsMenu(true)
        val addAdmin = view.findViewById<RelativeLayout>(AppResources.ViewIds.rl_add_Admin)
        toolbar = view.findViewById(AppResources.ViewIds.admin_toolbar)
        val childCount = toolbar.childCount
        for (i in 0 until childCount) {
            val view1 = toolbar.getChildAt(i)
            if (view1 is TextView) {
                break
            }
        }
        // The toolbar becomes the action bar, with an up arrow, only while the fragment is
        // attached to an activity.
        if (activity != null) {
            (activity as AppCompatActivity?)!!.setSupportActionBar(toolbar)
            ((activity as AppCompatActivity?)!!.supportActionBar)!!.setDisplayHomeAsUpEnabled(true)
        }
        adapter = MultiViewAdapter(requireContext(), admins)
        adminList.adapter = adapter
        // The add-admin row is made visible only when the viewer's scope is exactly "admin".
        if (memberScope != null && memberScope.equals("admin")) {
            addAdmin.visibility = View.VISIBLE
        }
        // This call creates membersRequest, so the first onResume that follows skips its own fetch
        // and the rows are not loaded twice.
        fetchAdmins(guid)
        // Passes the owner and the group id to AddAdmin as extras keyed "group_owner" and "guid".
        addAdmin.setOnClickListener { v: View? ->
            Utils.launchActivity(
                requireContext(),
                AddAdmin::class.java,
                "group_owner",
                groupOwner,
                "guid",
                guid
            )
        }
        adminList.addOnItemTouchListener(
            CodelessManager(
                context,
                TaggedItemClickListener(view, 5, this)
            )
        )
        return view
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home ->
                requireActivity().onBackPressed()

            else -> {}
        }
        // Home triggers back navigation, but the returned value is always the superclass's result,
        // even for home.
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Dropping the request makes the fetch in onResume start again from the first page instead of
        // continuing.
        membersRequest = null
        BeldeTro.removeGroupListener(TAG)
    }

    override fun onResume() {
        super.onResume()
        // After a pause the shown rows are cleared and the list is fetched again from the first page.
        if (membersRequest == null && guid != null) {
            (adapter!!.payload as MutableList<GroupMember>).clear()
            adapter!!.notifyDataSetChanged()
            fetchAdmins(guid)
        }
        val groupMemberListener: BeldeTro.GroupListener = GroupMemberListener(this)
        // The listener is added on every resume and removed on every pause, so group events are
        // handled only while the fragment is resumed.
        BeldeTro.addGroupListener(TAG, groupMemberListener)
    }

    companion object {
        // Removes the user from the shown list, or adds them with the new scope from the action.
        fun updateAdminList(
            adminListFragment: AdminListFragment,
            updatedUser: User,
            removeUser: Boolean,
            scopeChangeAction: Action?
        ) {
            // Does nothing before onCreateView has created the adapter.
            if (adminListFragment.adapter != null) {
                if (removeUser) {
                    // Only the uid, avatar, name and status are copied from the user before the
                    // member is passed to removeMember.
                    val member = GroupMember(updatedUser.uid, "participant")
                    member.avatar = updatedUser.avatar
                    member.name = updatedUser.name
                    member.status = updatedUser.status
                    adminListFragment.adapter!!.removeMember(member)
                } else {
                    val member =
                        GroupMember(updatedUser.uid, scopeChangeAction!!.newScope)
                    member.avatar = updatedUser.avatar
                    member.name = updatedUser.name
                    member.status = updatedUser.status
                    (adminListFragment.adapter!!.payload as MutableList<GroupMember>).add(member)
                    adminListFragment.adapter!!.notifyDataSetChanged()
                }
            }
        }
    }
}
