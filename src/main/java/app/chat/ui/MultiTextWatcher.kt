/*
 * One TextWatcher serves many screens: the integer type picks a branch in each callback, and
 * instance is cast inside that branch to whatever the branch drives. Android calls
 * beforeTextChanged, onTextChanged and afterTextChanged in that order on every edit, so a type can
 * act in either of the later two, or in both. onTextChanged mostly toggles views, colours or click
 * listeners depending on whether the text is empty. afterTextChanged passes the text on to a web
 * view, a list filter, a callback or the chat SDK.
 */
package app.chat.ui

import app.account.WebFormFiller
import app.group.ui.ScopeClickListener
import app.res.ColorRes
import app.res.DrawableResources
import app.nav.args.CouponsAvailableClickListener
import app.shake.UiTreeTimerTask
import app.chat.ui2.ListFilter
import creategroup.CreateGroupFragment
import com.beldetro.chat.core.BeldeTro
import com.beldetro.chat.core.ConversationsRequest
import com.beldetro.chat.core.UsersRequest
import com.beldetro.chat.models.Conversation
import com.beldetro.chat.models.User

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
 * The instance is cast without a check, so a type paired with the wrong kind of object throws a
 * ClassCastException at the first edit, not at construction.
 */
class MultiTextWatcher(val instance: Any, val type: Int) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
        // Type 10 only reads the listener here, so no branch of this callback changes anything.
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
                // An empty text leaves the button's visibility as it was.
                if (charSequence.isNotEmpty()) {
                    (instance as GroupMembersActivity).clearSearch.visibility = View.VISIBLE
                }
            }
            // These types do nothing here, but listing them keeps them out of the else branch,
            // which would cast the instance to CreateGroupFragment.
            1, 2, 3, 8, 12, 13 -> {
            }
            4 -> {
                instance as CollectionStep1Fragment
                // The counter shows the characters left: 1390 typed gives "10", and 1400 gives "0"
                // plus the toast, which shows again on every change while the length stays at 1400
                // or more.
                val validCharCount = (1400 - charSequence.length).toString()
                instance._binding.counter.text = validCharCount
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
                // The state comes from the bound field c, not from charSequence, and the !! throws
                // if its text is null.
                val enteredCoupon = (instance._binding.c as EditText).text!!
                // A non-empty coupon gives p the primary colour and a
                // CouponsAvailableClickListener with type 1. An empty one dims p and sets
                // ScopeClickListener(7). Each change sets a new listener object.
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
                // The search view's own buttons, through its public query and views: with an empty
                // query on an expanded view the go button gives way to the voice button.
                val text = instance.query
                // This reads the view's query, not charSequence. On an expanded view, an empty
                // query hides go and shows voice, while "ab" leaves go as it was and hides voice.
                // An iconified view always hides voice.
                val isEmpty = TextUtils.isEmpty(text)
                var visibility = View.GONE
                if (!instance.isIconified && isEmpty) {
                    instance.findViewById<View>(androidx.appcompat.R.id.search_go_btn).visibility = View.GONE
                    visibility = View.VISIBLE
                }
                instance.findViewById<View>(androidx.appcompat.R.id.search_voice_btn).visibility = visibility

            }
            9 -> {
                // Material 1.4 has no search view of its own: the androidx one's clear button.
                instance as SearchView
                // The button shows from the first character and hides again when the text is
                // cleared.
                instance.findViewById<View>(androidx.appcompat.R.id.search_close_btn).visibility =
                    (if (charSequence.isNotEmpty()) View.VISIBLE else View.GONE)
            }
            10 -> {
                // The listener is cast to ComposeBoxGalleryListener to reach chatFragment. A null
                // listener skips the update.
                val composeActionListener = (instance as ComposeBox).composeActionListener
                if (composeActionListener != null) {
                    val chatFragment = (composeActionListener as ComposeBoxGalleryListener).chatFragment
                    // The flag is set on every change, so deleting the last character sets it back
                    // to true.
                    if (charSequence.isNotEmpty()) {
                        chatFragment.setComposeEmpty(false)
                    } else {
                        chatFragment.setComposeEmpty(true)
                    }
                }
            }
            11 -> {
                instance as BeldeTroForwardMessageScreenActivity
                // The button shows from the second character: "a" leaves it unchanged, and "ab"
                // shows it. This branch never hides it.
                if (charSequence.isNotEmpty() && charSequence.length > 1)
                    instance.clearSearch.visibility = View.VISIBLE
            }
            14 -> {
                // The chat kit's search screen is not in the app: instance is its clear button.
                if (charSequence.isNotEmpty()) {
                    (instance as View).visibility = View.VISIBLE
                }
            }
            else -> {
                // Any type outside 0 to 14 lands here, so an unknown type is handled as the
                // group-password confirmation field.
                instance as CreateGroupFragment
                // With an empty password nothing is marked. A mismatch changes nothing, so the
                // icon and tint stay as last set.
                if (instance.etGroupPassword.text.toString().length != 0) {
                    // Mark the confirmation field once it matches the password
                    if (charSequence.toString() == instance.etGroupPassword.text.toString()) {
                        // For example, password "abc" with confirmation "abc" gets the check icon
                        // tinted green_600, while "ab" leaves the field as it was.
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
                // Text equal to U calls N1(false) and O1 with U and false. Text equal to T passes
                // F to N1 and skips O1. Any other text calls N1(true) and O1 with the text and
                // true. If U equals T, the U case wins.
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
                // The added code sets only fields[0] and skips the assignment when fields is
                // empty.
                val script = instance.fieldsScript + "if(fields.length){fields[0].value='" + escaped + "';};"
                val url = "javascript:" + (instance.scriptMap["functionStart"] as String?) + script +
                        (instance.scriptMap["functionEnd"] as String?)
                // The script runs in the page through a javascript: URL, once per edit, wrapped in
                // the functionStart and functionEnd entries of scriptMap.
                instance.webView.loadUrl(url)
            }
            3 -> {
                instance as WebFormFiller
                // This uses the same wrapping as type 2 but ignores the text, so every change
                // blanks the first field.
                val script = instance.fieldsScript + "if(fields.length){fields[0].value='';};"
                val url = "javascript:" + (instance.scriptMap["functionStart"] as String?) + script +
                        (instance.scriptMap["functionEnd"] as String?)
                instance.webView.loadUrl(url)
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
                // The whole current text is passed on each edit, including an empty string after
                // clearing.
                val query: String = editable.toString()
                @Suppress("UNCHECKED_CAST")
                (instance as (String) -> Unit).invoke(query)
            }
            10 -> {
                val composeActionListener = (instance as ComposeBox).composeActionListener
                if (composeActionListener != null) {
                    val chatFragment = (composeActionListener as ComposeBoxGalleryListener).chatFragment
                    val timer = chatFragment.timer
                    if (timer != null) {
                        // Each edit schedules a new UiTreeTimerTask(chatFragment, 1) to run 2000
                        // ms later, and no earlier task is cancelled here, so typing five
                        // characters queues five tasks. With no timer, the edit is ignored.
                        timer.schedule(UiTreeTimerTask(chatFragment, 1), 2000L)
                    }
                }
            }
            11 -> {
                instance as BeldeTroForwardMessageScreenActivity
                // Empty text makes no filter call, and a null adapter skips filtering as well.
                if (editable.toString().isNotEmpty()) {
                    instance.conversationListAdapter?.let {
                        ListFilter(it, 2)
                            .filter(editable.toString())
                    }
                }
            }
            // The text is not used: every edit starts a new fetch of group conversations into the
            // same listener.
            12 -> {
                // The chat kit's group list is not in the app: instance is the listener that takes
                // the group conversations from the chat SDK, which has no group search.
                @Suppress("UNCHECKED_CAST")
                ConversationsRequest.ConversationsRequestBuilder().setConversationType("group").build()
                    .fetchNext(instance as BeldeTro.CallbackListener<List<Conversation>>)
            }
            13 -> {
                // The chat kit's user list is not in the app: instance is the listener that takes
                // the users from the chat SDK. Empty text fetches them all, any other text searches.
                @Suppress("UNCHECKED_CAST")
                val listener = instance as BeldeTro.CallbackListener<List<User>>
                if (editable.length == 0) {
                    UsersRequest.UsersRequestBuilder().build().fetchNext(listener)
                } else {
                    // A new request is built on each edit, with the full current text as the
                    // keyword.
                    UsersRequest.UsersRequestBuilder().setSearchKeyword(editable.toString()).build().fetchNext(listener)
                }
            }
        }
    }
}
