/*
 * Reacts to RecyclerView scrolling for several screens, with kind choosing the screen and the
 * casts applied to layoutManager and host. Kind 0 shows the date of the first fully visible picker
 * item in a scroll bubble, kinds 1 and 2 swap the group toolbar between a header-hidden state with
 * an 18sp title and a header-shown state with a 16sp title and one action item, and kind 3 syncs
 * the video feed's selected item once scrolling stops. Each branch keys off
 * findFirstCompletelyVisibleItemPosition, and a kind paired with arguments of other types throws
 * ClassCastException.
 */
package app.ids.colors

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res.ColorRes
import app.res.FontRes
import app.res.ViewIds
import fonts.FontHelper
import app.ui.helpers.TypefaceSpan
import com.jallarel.app.model.source.local.entity.UserStatus
import com.jallarel.app.view.setSpanStyle
import com.jallarel.app.view.group.catalog.GroupFragment
import com.jallarel.app.view.nonloggedin.GroupFragmentNonLoggedIn
import com.jallarel.app.view.social.EndlessVideoFeedFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class RecyclerScrollHandler(
    private val kind: Int,
    private val layoutManager: Any,
    private val host: Any,
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int,
    ) {
        // Kind 3 and any kind outside 0..2 only call the superclass here.
        when (kind) {
            0 -> {
                super.onScrolled(recyclerView, dx, dy)
                // For kind 0 the layoutManager argument is the RecyclerView itself; as? yields
                // null when its manager is not a LinearLayoutManager (a GridLayoutManager passes,
                // being a subclass), and then nothing happens.
                val manager = (layoutManager as RecyclerView).layoutManager as? LinearLayoutManager
                manager?.let {
                    val firstVisibleItemPosition = it.findFirstCompletelyVisibleItemPosition()
                    // The check skips NO_POSITION (-1, no item fully visible) and also position 0,
                    // so the bubble keeps its last text at the very top.
                    if (firstVisibleItemPosition > 0) {
                        val activity = host as TedImagePickerActivity
                        val mediaItem = activity.mediaAdapter.a(firstVisibleItemPosition)
                        // The value from b() is read as seconds and scaled to milliseconds, e.g.
                        // 90 becomes 90000, then formatted with builder.t as the pattern in the
                        // default locale; a new formatter is built on every qualifying scroll
                        // event.
                        val selectedDate =
                            SimpleDateFormat(
                                activity.builder.t,
                                Locale.getDefault(),
                            ).format(Date(TimeUnit.SECONDS.toMillis(mediaItem.b())))
                        activity.binding.A.z.setBubbleText(selectedDate)
                    }
                }
            }

            1 -> {
                super.onScrolled(recyclerView, dx, dy)
                val firstVisibleItemPosition = (layoutManager as GridLayoutManager).findFirstCompletelyVisibleItemPosition()
                val c1 = host as GroupFragment
                // The toolbar is only adjusted for a new user, or when the owner status equals
                // VERIFIED's value and the role is not owner; for anyone else scrolling leaves it
                // as it is.
                if (c1.loginRepository.isNewUser ||
                    (
                        c1.accountRepository.getOwnerStatus() == UserStatus.VERIFIED.value &&
                            !c1.groupArgs.role.isOwner()
                    )
                ) {
                    // Positions -1, 0 and 1 count as near the top: header hidden, 18sp title, only
                    // group_info shown; from index 2 on the other state applies, so a first fully
                    // visible item of 3 gives a 16sp title and the header.
                    if (firstVisibleItemPosition < 2) {
                        c1._toolbarBinding.headerView.visibility = View.GONE
                        // setTextSize(float) takes scaled sp units.
                        c1._toolbarBinding.titleView.textSize = 18f
                        (c1._toolbarBinding.toolbar as Toolbar).menu.findItem(ViewIds.connect)?.setVisible(false)
                        (c1._toolbarBinding.toolbar as Toolbar).menu.findItem(ViewIds.copyDesc)?.setVisible(false)
                        (c1._toolbarBinding.toolbar as Toolbar).menu.findItem(ViewIds.group_info)?.setVisible(true)
                    } else {
                        c1._toolbarBinding.titleView.textSize = 16f
                        // Each label gets two setSpanStyle passes, one with the font resource and
                        // one with the color resource, differing in the boolean flag.
                        val spannable_follow = SpannableString("FOLLOW")
                        spannable_follow.setSpanStyle(
                            c1.requireContext(),
                            "FOLLOW",
                            FontRes.poppins_semibold,
                            true,
                        )
                        spannable_follow.setSpanStyle(
                            c1.requireContext(),
                            "FOLLOW",
                            ColorRes.color_primary,
                            false,
                        )

                        val spannable_message = SpannableString("MESSAGE")
                        spannable_message.setSpanStyle(
                            c1.requireContext(),
                            "MESSAGE",
                            FontRes.poppins_semibold,
                            true,
                        )
                        spannable_message.setSpanStyle(
                            c1.requireContext(),
                            "MESSAGE",
                            ColorRes.color_primary,
                            false,
                        )

                        // Visitors get the connect item labelled FOLLOW; every other role gets
                        // copyDesc labelled MESSAGE, so only one of the two becomes visible in
                        // this state.
                        if (c1.groupArgs.role.isVisitor()) {
                            (c1._toolbarBinding.toolbar as Toolbar).menu.findItem(ViewIds.connect).setVisible(true)
                            (c1._toolbarBinding.toolbar as Toolbar).menu.findItem(ViewIds.connect).title = spannable_follow
                        } else {
                            (c1._toolbarBinding.toolbar as Toolbar).menu.findItem(ViewIds.copyDesc).setVisible(true)
                            (c1._toolbarBinding.toolbar as Toolbar).menu.findItem(ViewIds.copyDesc).title = spannable_message
                        }
                        // Showing the header and hiding group_info mirrors the top branch, so
                        // scrolling back below index 2 reverses each change except the item
                        // titles, which keep their spans.
                        c1._toolbarBinding.headerView.visibility = View.VISIBLE
                        (c1._toolbarBinding.toolbar as Toolbar).menu.findItem(ViewIds.group_info).setVisible(false)
                    }
                }
            }

            // Same rules as kind 1, for the logged-out group screen. Here the spans are built
            // directly instead of through setSpanStyle.
            2 -> {
                super.onScrolled(recyclerView, dx, dy)
                val firstVisibleItemPosition = (layoutManager as GridLayoutManager).findFirstCompletelyVisibleItemPosition()
                val c1 = host as GroupFragmentNonLoggedIn
                if (c1.loginRepository.isNewUser ||
                    (
                        c1.accountRepository.getOwnerStatus() == UserStatus.VERIFIED.value &&
                            !c1.groupArgs.role.isOwner()
                    )
                ) {
                    if (firstVisibleItemPosition < 2) {
                        c1._toolbarBinding.headerView.visibility = View.GONE
                        c1._toolbarBinding.titleView.textSize = 18f
                        (c1._toolbarBinding.toolbar as Toolbar).menu.findItem(ViewIds.connect).setVisible(false)
                        (c1._toolbarBinding.toolbar as Toolbar).menu.findItem(ViewIds.copyDesc).setVisible(false)
                        (c1._toolbarBinding.toolbar as Toolbar).menu.findItem(ViewIds.group_info).setVisible(true)
                    } else {
                        c1._toolbarBinding.titleView.textSize = 16f
                        val spannable_follow = SpannableString("FOLLOW")
                        // Each span covers the whole word, 0 to length; the exclusive flag has
                        // little effect because SpannableString text cannot be edited.
                        spannable_follow.setSpan(
                            TypefaceSpan(
                                FontHelper.loadFont(FontRes.poppins_semibold, c1.requireContext()),
                            ),
                            0,
                            spannable_follow.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                        )
                        // The color is resolved through the activity's resources with the
                        // single-argument getColor, so no theme is passed.
                        spannable_follow.setSpan(
                            ForegroundColorSpan(
                                c1.requireActivity().resources.getColor(ColorRes.color_primary),
                            ),
                            0,
                            spannable_follow.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                        )

                        val spannable_message = SpannableString("MESSAGE")
                        spannable_message.setSpan(
                            TypefaceSpan(
                                FontHelper.loadFont(FontRes.poppins_semibold, c1.requireContext()),
                            ),
                            0,
                            spannable_message.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                        )
                        spannable_message.setSpan(
                            ForegroundColorSpan(
                                c1.requireActivity().resources.getColor(ColorRes.color_primary),
                            ),
                            0,
                            spannable_message.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                        )

                        if (c1.groupArgs.role.isVisitor()) {
                            (c1._toolbarBinding.toolbar as Toolbar).menu.findItem(ViewIds.connect).setVisible(true)
                            (c1._toolbarBinding.toolbar as Toolbar).menu.findItem(ViewIds.connect).title = spannable_follow
                        } else {
                            (c1._toolbarBinding.toolbar as Toolbar).menu.findItem(ViewIds.copyDesc).setVisible(true)
                            (c1._toolbarBinding.toolbar as Toolbar).menu.findItem(ViewIds.copyDesc).title = spannable_message
                        }
                        c1._toolbarBinding.headerView.visibility = View.VISIBLE
                        (c1._toolbarBinding.toolbar as Toolbar).menu.findItem(ViewIds.group_info).setVisible(false)
                    }
                }
            }
            else -> super.onScrolled(recyclerView, dx, dy)
        }
    }

    override fun onScrollStateChanged(
        recyclerView: RecyclerView,
        newState: Int,
    ) {
        when (kind) {
            // Only kind 3 reacts here; it reads recyclerView.scrollState rather than newState, and
            // 0 is SCROLL_STATE_IDLE, so the work runs once a scroll settles.
            3 -> if (recyclerView.scrollState == 0) {
                val firstVisibleItemPosition = (layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                val c1 = host as EndlessVideoFeedFragment
                // Every item is rebound with notifyDataSetChanged only when the fully visible
                // position differs from the stored one; with no fully visible item the stored
                // position becomes -1.
                if (c1.endlessVideoFeedAdapter.selectedPosition != firstVisibleItemPosition) {
                    c1.endlessVideoFeedAdapter.selectedPosition = firstVisibleItemPosition
                    c1.endlessVideoFeedAdapter.notifyDataSetChanged()
                }
                // retryCount receives the same position on every idle state, even when the
                // selection did not change.
                c1.mainActivityViewModel.retryCount = firstVisibleItemPosition
                c1._binding.recyclerView.recycledViewPool.a()
            }
        }
    }
}
