package app.chat.ui

import app.account.WebFormFiller
import app.group.ui.ScopeClickListener
import app.crash.events.CatalogItemBinding
import app.res.ColorRes
import app.res.DrawableResources
import functions.ActionFunction
import app.nav.args.CouponsAvailableClickListener
import app.shake.UiTreeTimerTask
import app.chat.ui2.ListFilter
import app.chat.adapter.ChatListAdapter
import app.chat.contacts.GroupListFragment
import app.chat.contacts.UserListFragment
import app.chat.search.SearchFragment
import creategroup.CreateGroupFragment

import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.SearchView

import com.jallarel.app.view.chat.ComposeBox
import com.jallarel.app.view.chat.ComposeBoxGalleryListener
import com.jallarel.app.view.chat.screen.BeldeTroForwardMessageScreenActivity
import com.jallarel.app.view.collectionUpload.CollectionStep1Fragment
import com.jallarel.app.view.group.CommonSearchFragment
import com.jallarel.app.view.order.CouponsAvailableFragment

import easypay.actions.EasypayBrowserFragment

/**
 * One watcher serves many screens: type picks the branch, and instance is cast to the class that
 * branch expects, so a mismatched pair throws ClassCastException on the first edit.
 */
class MultiTextWatcher(val instance: Any, val type: Int) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
        when (type) {
            10 -> {
                // The compose listener has no callback before a change
                (instance as ComposeBox).composeActionListener
            }
        }
    }

    override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
        when (type) {
            0 -> {
                if (charSequence.isNotEmpty()) {
                    (instance as GroupMembersActivity).clearSearch.visibility = View.VISIBLE
                }
            }
            // These types do all their work in afterTextChanged.
            1, 2, 3, 8, 12, 13 -> {
            }
            4 -> {
                instance as CollectionStep1Fragment
                // Shows the characters left: 1350 typed gives "50". The toast repeats on every
                // change while the length is at least 1400.
                val validCharCount = (1400 - charSequence.length).toString()
                (instance._binding.p as TextView).text = validCharCount
                if (charSequence.length >= 1400) {
                    Toast.makeText(instance.requireContext(), "Description can't be more than 1400 characters", Toast.LENGTH_SHORT).show()
                }
            }
            5 -> {
                instance as CommonSearchFragment
                // This block is repeated in afterTextChanged and both callbacks run on each edit,
                // so clearing the text calls showInitialState twice; keep the two copies in step.
                if (charSequence.toString().isNotEmpty()) {
                    // Check if the entered text is different from the category name
                    if (instance.getSearchArgs().topCategories != null && charSequence.toString() != instance.getSearchArgs().topCategories!!.categoryName!!) {
                        instance.selectedPosition = -1 // Reset position
                    }
                    instance.binding.badgeView.visibility  = View.VISIBLE
                } else {
                    instance.binding.badgeView.visibility  = View.GONE
                    instance.showInitialState()
                }

            }
            6 -> {
                instance as CouponsAvailableFragment
                // Reads the field's own text instead of charSequence; the !! throws if that text
                // is null.
                val enteredCoupon = (instance._binding.c as EditText).text!!
                if (enteredCoupon.isNotEmpty()) {
                    (instance._binding.p as TextView).setTextColor(
                        instance.requireContext().resources.getColor(
                            ColorRes.colorPrimary
                        )
                    )
                    (instance._binding.p as TextView).setOnClickListener(CouponsAvailableClickListener(instance, 1))
                } else {
                    (instance._binding.p as TextView).setTextColor(
                        instance.requireContext().resources.getColor(
                            ColorRes.color_primary_w_alpha
                        )
                    )
                    (instance._binding.p as TextView).setOnClickListener(ScopeClickListener(7))
                }
            }
            7 -> {

                instance as SearchView
                val text = instance.D.text
                instance.o0 = text
                val isEmpty = TextUtils.isEmpty(text)
                instance.x(!isEmpty)
                var visibility = View.GONE
                if (instance.m0 && !instance.f0 && isEmpty) {
                    instance.I.visibility = View.GONE
                    visibility = View.VISIBLE
                }
                instance.K.visibility = visibility
                instance.t()
                instance.w()
                if (instance.b0 != null && !TextUtils.equals(charSequence, instance.n0)) {
                    // The query listener's callback does nothing
                    charSequence.toString()
                }
                // n0 is updated only after the comparison above, so that check always sees the
                // previous query.
                instance.n0 = charSequence.toString()

            }
            9 -> {
                // Fully qualified because the simple name SearchView already refers to the
                // androidx class.
                instance as com.google.android.material.search.SearchView
                instance.y.visibility = (if (charSequence.isNotEmpty()) View.VISIBLE else View.GONE)
            }
            10 -> {
                val composeActionListener = (instance as ComposeBox).composeActionListener
                if (composeActionListener != null) {
                    val chatFragment = (composeActionListener as ComposeBoxGalleryListener).chatFragment
                    if (charSequence.isNotEmpty()) {
                        chatFragment.setComposeEmpty(false)
                    } else {
                        chatFragment.setComposeEmpty(true)
                    }
                }
            }
            11 -> {
                instance as BeldeTroForwardMessageScreenActivity
                // The clear button appears only from two characters on, and nothing in this
                // watcher hides it again.
                if (charSequence.isNotEmpty() && charSequence.length > 1)
                    instance.clearSearch.visibility = View.VISIBLE
            }
            14 -> {
                if (charSequence.isNotEmpty()) {
                    (instance as SearchFragment).clearSearch.visibility = View.VISIBLE
                }
            }
            else -> {
                // Every type not listed above lands here, so any unlisted type must belong to
                // CreateGroupFragment.
                instance as CreateGroupFragment
                // With an empty password the check is skipped, and a mismatch leaves the current
                // end icon unchanged.
                if (instance.etGroupPassword.text.toString().length != 0) {
                    // Mark the confirmation field once it matches the password
                    if (charSequence.toString() == instance.etGroupPassword.text.toString()) {
                        instance.groupCnfPasswordLayout.setEndIconDrawable(
                            instance.resources.getDrawable(DrawableResources.ic_check_black_24dp)
                        )
                        instance.groupCnfPasswordLayout.setEndIconTintList(
                            ColorStateList.valueOf(instance.resources.getColor(ColorRes.green_600))
                        )
                    }
                }
            }
        }
    }

    override fun afterTextChanged(editable: Editable) {
        when (type) {
            1 -> {
                instance as EasypayBrowserFragment
                // U is compared first, so text equal to both U and T takes the U path.
                if (editable.toString() == instance.U) {
                    instance.N1(false)
                    instance.O1(instance.U, false)
                } else if (editable.toString() == instance.T) {
                    instance.N1(instance.F)
                } else {
                    instance.N1(true)
                    instance.O1(editable.toString(), true)
                }
            }
            2 -> {
                instance as WebFormFiller
                val removeSpecialChar: String = editable.toString()
                // Escape the text so it stays inside the JavaScript string literal
                val escaped = removeSpecialChar.replace("\\", "\\\\").replace("'", "\\'")
                val script = "nullif(fields.length){fields[0].value='" + escaped + "';};"
                // A missing functionStart or functionEnd entry is concatenated as the text null.
                val url = "javascript:" + (instance.scriptMap["functionStart"] as String?) + script +
                        (instance.scriptMap["functionEnd"] as String?)
                instance.webView.loadUrl(url)
            }
            3 -> {
                instance as CatalogItemBinding
                // Empties the first field on every edit, whatever the typed text is.
                val script = (instance.fieldsScript as String?) + "if(fields.length){fields[0].value='';};"
                val url = "javascript:" + ((instance.scriptMap as Map<*, *>)["functionStart"] as String?) + script +
                        ((instance.scriptMap as Map<*, *>)["functionEnd"] as String?)
                (instance.webView as WebView).loadUrl(url)
            }
            5 -> {
                instance as CommonSearchFragment
                if (editable.toString().isNotEmpty()) {
                    // Check if the entered text is different from the category name
                    if (instance.getSearchArgs().topCategories != null && editable.toString() != instance.getSearchArgs().topCategories!!.categoryName!!) {
                        instance.selectedPosition = -1 // Reset position
                    }
                    instance.binding.badgeView.visibility  = View.VISIBLE
                } else {
                    instance.binding.badgeView.visibility  = View.GONE
                    instance.showInitialState()
                }

            }
            8 -> {
                // Every edit, including one that empties the box, passes the whole text on.
                val query: String = editable.toString()
                (instance as ActionFunction).invoke(query)
            }
            10 -> {
                val composeActionListener = (instance as ComposeBox).composeActionListener
                if (composeActionListener != null) {
                    val chatFragment = (composeActionListener as ComposeBoxGalleryListener).chatFragment
                    val timer = chatFragment.timer
                    if (timer != null) {
                        // Each edit schedules a new task 2000 ms later and none is cancelled here,
                        // so five quick keystrokes queue five tasks.
                        timer.schedule(UiTreeTimerTask(chatFragment, 1), 2000L)
                    }
                }
            }
            11 -> {
                instance as BeldeTroForwardMessageScreenActivity
                // Empty text skips filtering, so clearing the box leaves the last filter applied.
                if (editable.toString().isNotEmpty()) {
                    instance.conversationListAdapter?.let {
                        ListFilter(it, 2)
                            .filter(editable.toString())
                    }
                }
            }
            12 -> {
                instance as GroupListFragment
                // An empty query drops the keyword and empties the adapter before the full list is
                // fetched again; the !! throws if listHelper is null.
                if (editable.length == 0) {
                    instance.searchKeyword = null
                    val groupAdapter = instance.rvGroupList.listHelper!!.adapter as ChatListAdapter?
                    if (groupAdapter != null) {
                        groupAdapter.items.clear()
                        groupAdapter.notifyDataSetChanged()
                    }
                    instance.fetchGroups()
                } else {
                    instance.searchGroups(editable.toString())
                }
            }
            13 -> {
                instance as UserListFragment
                // Mirrors the group list branch: empty text resets and refetches, any other text
                // searches.
                if (editable.length == 0) {
                    instance.searchKeyword = null
                    val userAdapter = instance.rvUserList.listHelper!!.adapter as ChatListAdapter?
                    if (userAdapter != null) {
                        userAdapter.items.clear()
                        userAdapter.notifyDataSetChanged()
                    }
                    instance.fetchUsers()
                } else {
                    instance.searchUsers(editable.toString())
                }
            }
        }
    }
}
