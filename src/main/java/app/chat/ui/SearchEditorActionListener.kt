/*
 * Maps the keyboard's search action to the search of one of several screens. The `kind` fixed at
 * construction picks the branch. Group members are searched with GroupMembersRequest and
 * CommonSearchFragment is reset before applySearch. Order screens forward the raw text to
 * OrderFragment, and conversation lists are filtered with ListFilter. The remaining kinds send a
 * UsersRequest whose results go straight to `target` as the callback. Each search reads the
 * current text of the edited view at the moment the action fires.
 */
package app.chat.ui

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.chat.ui2.ListFilter
import app.nav.args.OrderListAdapter
import com.beldetro.chat.core.BeldeTro
import com.beldetro.chat.core.GroupMembersRequest
import com.beldetro.chat.core.UsersRequest
import com.beldetro.chat.models.User
import com.beldetro.chatuikit.shared.views.BeldeTroListBase.BeldeTroListBase
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.chat.BeldeTroConversationList
import com.jallarel.app.view.chat.screen.BeldeTroForwardMessageScreenActivity
import com.jallarel.app.view.chat.screen.ConversationListFragment
import com.jallarel.app.view.group.CommonSearchFragment
import com.jallarel.app.view.order.OrderAdapter
import com.jallarel.app.view.order.OrderFragment

/**
 * `kind` selects which screen `target` is cast to. A wrong pairing throws ClassCastException. Only
 * IME_ACTION_SEARCH is handled, and returning true consumes it. Kind 4 is the exception and
 * delegates every action. The chat kit's banned, blocked and user lists are not in the app: their
 * kinds hand the chat SDK's matching users to `target`, the listener those lists would have been.
 */
class SearchEditorActionListener(val target: Any, val kind: Int) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return when (kind) {
            0 -> {
                val target = target as GroupMembersActivity
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // `v!!` throws when the action arrives without a view; every branch that reads
                    // the text depends on this.
                    val s = v!!.text.toString()
                    // Searches members of the activity's group `guid` for the typed text, with at
                    // most 10 per page. Results go to a GroupMemberSearchCallback bound to the
                    // same activity.
                    GroupMembersRequest.GroupMembersRequestBuilder(target.guid)
                        .setSearchKeyword(s)
                        .setLimit(10)
                        .build()
                        .fetchNext(GroupMemberSearchCallback(target))
                    // The clear button is shown as soon as the request is sent, before any result
                    // arrives.
                    target.clearSearch.visibility = View.VISIBLE
                    true
                } else {
                    false
                }
            }
            1 -> {
                val target = target as CommonSearchFragment
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Old results, adapter groups and the page counter are reset before
                    // applySearch. This way the new query starts from page 0 with an empty list.
                    target.groups.clear()
                    // The adapter holds its own `groups` list, separate from the fragment's, so
                    // both are cleared, and notifying empties the screen at once.
                    target.commonSearchAdapter.groups.clear()
                    target.commonSearchAdapter.notifyDataSetChanged()
                    target.page = 0
                    target.binding.checkView.visibility = View.VISIBLE
                    target.applySearch()
                    // Focus leaves the search field and the keyboard is hidden only after
                    // applySearch has been started.
                    target.binding.closeView.clearFocus()
                    ViewUtils.hideKeyboard(target.binding.closeView)
                    true
                } else {
                    false
                }
            }
            2 -> {
                // Kinds 2 and 3 differ only in the holder type. Both require `orderListener` to be
                // an OrderFragment and pass the text unchanged, so an empty field sends an empty
                // query.
                val target = target as OrderListAdapter
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val s = v!!.text.toString()
                    (target.orderListener as OrderFragment).applySearchQuery(s)
                    true
                } else {
                    false
                }
            }
            3 -> {
                val target = target as OrderAdapter
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val s = v!!.text.toString()
                    (target.orderListener as OrderFragment).applySearchQuery(s)
                    true
                } else {
                    false
                }
            }
            4 -> {
                val target = target as BeldeTroListBase
                // The return value comes entirely from BeldeTroListBase.d, for all action ids.
                BeldeTroListBase.d(target, v, actionId, event)
            }
            5 -> {
                val target = target as ConversationListFragment
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val s = v!!.text.toString()
                    // The conversation list view must be a BeldeTroConversationList with a
                    // non-null `adapterHolder`, or this line throws.
                    val dispatching = ((target._binding.conversationList as BeldeTroConversationList).adapterHolder)!!
                    val adp = dispatching.target
                    // With no adapter yet, nothing is filtered but the action is still consumed.
                    if (adp != null) {
                        ListFilter(adp, 2).filter(s)
                    }
                    true
                } else false
            }
            6 -> {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The cast happens only inside the search branch, so unlike the other kinds a
                    // mismatched target does not throw for non-search actions.
                    val a = target as BeldeTroForwardMessageScreenActivity
                    val adp = a.conversationListAdapter
                    if (adp != null) {
                        ListFilter(adp, 2).filter(v!!.text.toString())
                    }
                    // Shown even when no adapter exists to filter.
                    a.clearSearch.visibility = View.VISIBLE
                    true
                } else false
            }
            7 -> {
                @Suppress("UNCHECKED_CAST")
                val target = target as BeldeTro.CallbackListener<List<User>>
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Kinds 7 and 8 are identical and set no limit, so the page size is whatever
                    // UsersRequest uses by default.
                    UsersRequest.UsersRequestBuilder().setSearchKeyword(v!!.text.toString()).build().fetchNext(target)
                    true
                } else false
            }
            8 -> {
                @Suppress("UNCHECKED_CAST")
                val target = target as BeldeTro.CallbackListener<List<User>>
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    UsersRequest.UsersRequestBuilder().setSearchKeyword(v!!.text.toString()).build().fetchNext(target)
                    true
                } else false
            }
            else -> {
                // Any kind other than 0 to 8, such as 9 or -1, lands here.
                @Suppress("UNCHECKED_CAST")
                val target = target as BeldeTro.CallbackListener<List<User>>
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val s = v!!.text.toString()
                    // Unlike kinds 7 and 8, this search asks for up to 100 users in one page.
                    UsersRequest.UsersRequestBuilder()
                        .setSearchKeyword(s)
                        .setLimit(100)
                        .build()
                        .fetchNext(target)
                    true
                } else {
                    false
                }
            }
        }
    }
}
