/*
 * Adapts one object to many UI callback interfaces. Each callback casts the stored target to the
 * type it expects. It then either acts on the target directly or forwards the call, with the
 * target first, to a static helper on that type. In callbacks that serve several screens, the
 * integer kind picks the branch, so an instance only works for branches whose cast matches its
 * target; any mismatch throws a ClassCastException when the callback runs. Refresh branches reset
 * paging state, clear the adapter, start a reload and stop the spinner, in that order.
 */
package app.feed

import androidx.core.view.accessibility.AccessibilityManagerCompat
import android.content.ClipData
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.beldetro.calls.model.CallGroup
import com.beldetro.calls.model.CallLog
import com.beldetro.calls.model.CallUser
import com.beldetro.chat.models.BaseMessage
import com.beldetro.chat.models.Conversation
import com.beldetro.chat.models.Group
import com.beldetro.chat.models.GroupMember
import com.beldetro.chatuikit.calls.CallingExtensionDecorator
import com.beldetro.chatuikit.calls.callbutton.BeldeTroCallButtons
import com.beldetro.chatuikit.calls.callhistorywithdetails.BeldeTroCallLogsWithDetails
import com.beldetro.chatuikit.calls.calllogs.BeldeTroCallLogs
import com.beldetro.chatuikit.conversations.BeldeTroConversations
import com.beldetro.chatuikit.extensions.collaborative.document.CollaborativeDocumentExtensionDecorator
import com.beldetro.chatuikit.extensions.collaborative.whiteboard.CollaborativeWhiteboardExtensionDecorator
import com.beldetro.chatuikit.extensions.polls.PollsExtensionDecorator
import com.beldetro.chatuikit.extensions.smartreplies.SmartRepliesExtensionDecorator
import com.beldetro.chatuikit.extensions.smartreplies.view.BeldeTroSmartReplies
import com.beldetro.chatuikit.groupmembers.GroupMembersAdapter
import com.beldetro.chatuikit.groupmembers.ScopeChangeAdapter
import com.beldetro.chatuikit.messageinformation.BeldeTroMessageInformation
import com.beldetro.chatuikit.messagelist.BeldeTroMessageList
import com.beldetro.chatuikit.shared.Interfaces.Function2
import com.beldetro.chatuikit.shared.Interfaces.Function3
import com.beldetro.chatuikit.shared.Interfaces.OnClick
import com.beldetro.chatuikit.shared.constants.UIKitConstants
import com.beldetro.chatuikit.shared.permission.listener.PermissionResultListener
import com.beldetro.chatuikit.shared.resources.utils.custom_dialog.OnDialogButtonClickListener
import com.beldetro.chatuikit.shared.resources.utils.keyboard_utils.KeyboardVisibilityListener
import com.beldetro.chatuikit.shared.views.BeldeTroMessageInput.BeldeTroEditText
import com.beldetro.chatuikit.shared.views.beldetroActionSheet.BeldeTroActionSheet
import com.beldetro.chatuikit.shared.views.mediarecorder.BeldeTroMediaRecorder
import com.beldetro.chatuikit.threadedmessages.BeldeTroThreadedMessages
import com.facebook.applinks.AppLinkData
import com.google.android.gms.tasks.OnFailureListener
import com.jallarel.app.model.source.local.entity.GroupUserCount
import com.jallarel.app.model.source.local.entity.GroupUserCountDealership
import com.jallarel.app.model.source.local.entity.HistoryOptions
import com.jallarel.app.view.SplashFragment
import com.jallarel.app.view.account.AccountFragment
import com.jallarel.app.view.account.BankTransferHistoryFragment
import com.jallarel.app.view.account.DealershipHistoryFragment
import com.jallarel.app.view.account.HistoryFragment
import com.jallarel.app.view.account.coins.CoinsHistoryFragment
import com.jallarel.app.view.social.SocialFragment
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import android.app.Dialog
import java.util.function.Function
import androidx.core.view.inputmethod.InputContentInfoCompat
import kotlin.jvm.internal.Ref
import com.google.android.exoplayer2.Format

/**
 * Shared listener implementation; [kind] selects which callback of [target] is invoked.
 */
class DispatchingListener(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : SwipeRefreshLayout.OnRefreshListener, Function<Any?, Any?>, OnClick, Function3<Any?, Any?, Any?, Any?>, OnDialogButtonClickListener,
    BeldeTroCallLogs.OnInfoIconClick, Function2<Any?, Any?, Any?>, BeldeTroSmartReplies.onClose,
    ScopeChangeAdapter.onItemClick, PermissionResultListener, KeyboardVisibilityListener,
    AppLinkData.CompletionHandler, OnFailureListener, AccessibilityManagerCompat.TouchExplorationStateChangeListener {

    /**
     * Replaces the account list with an empty one and redraws while holding the adapter's monitor,
     * so other code synchronized on the same adapter can't interleave with the swap. It then asks
     * the view model for the wallet balance and payment options and stops the spinner. The reloads
     * are requested, not awaited, so the spinner stops before new data arrives.
     */
    private fun refreshAccount() {
        val fragment = target as AccountFragment
        val accountAdapter = fragment.accountAdapter
        synchronized(accountAdapter) {
            accountAdapter.data = ArrayList()
            accountAdapter.notifyDataSetChanged()
        }
        fragment.accountAdapter.notifyDataSetChanged()
        fragment.accountViewModel.loadWalletBalance()
        fragment.accountViewModel.loadAllPaymentOptions()
        (fragment.binding.swipe as SwipeRefreshLayout).isRefreshing = false
    }

    /**
     * Scores a codec for the Format held in target. The score is 1 when the codec's MIME type
     * equals the format's sample MIME type or its alternative codec MIME type, and the codec also
     * reports the format as supported; otherwise it is 0. Example: a codec whose type matches but
     * whose isFormatSupported returns false scores 0. Kind is not consulted.
     */
    fun score(o: Any?): Int {
        val codecInfo = o as MediaCodecInfo
        val format = target as Format
        val mimeType = codecInfo.mimeType
        val mimeMatches = mimeType == format.sampleMimeType || mimeType == MediaCodecUtil.getAlternativeCodecMimeType(format)
        return if (!mimeMatches || !codecInfo.isFormatSupported(format)) 0 else 1
    }

    /**
     * Returns the input unchanged.
     */
    override fun apply(o: Any?): Any? {
        return o
    }

    /**
     * For kind 2 this turns an input method's committed content into a receive-content payload for
     * the target view; any other kind hands the call to BeldeTroEditText. Returns true only when
     * the view takes all of the payload.
     */
    fun onCommitContent(view: InputContentInfoCompat, action: Int, binder: Bundle?): Boolean {
        when (kind) {
            2 -> {
                var extras = binder
                val sdk = Build.VERSION.SDK_INT
                var consumed = false
                // Bit 1 of the flags asks for read permission on the content URI. From API 25 that
                // permission is requested first, and if the request throws, the method returns
                // false without delivering anything. Example: action 1 on API 30 requests
                // permission, while action 0 skips it.
                if (sdk >= 25 && (action and 1) != 0) {
                    try {
                        view.requestPermission()
                    } catch (e: Exception) {
                        Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                        return consumed
                    }
                    val contentInfo = view.unwrap() as Parcelable
                    // Copies the caller's bundle instead of writing into it, so the added key does
                    // not appear in the caller's bundle; a null bundle becomes a new empty one.
                    extras = if (extras == null) Bundle() else Bundle(extras)
                    // Stores the unwrapped platform content info under this key so the receiver
                    // can reach it from the payload extras.
                    extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentInfo)
                }
                val impl = view
                // Wraps the single content URI in a clip described by the content's own
                // description.
                val clip = ClipData(impl.description, ClipData.Item(impl.contentUri))
                val builder: ContentInfoCompat.Builder
                // Source 2 marks the payload as coming from an input method on both API paths.
                if (sdk >= 31) {
                    builder = ContentInfoCompat.Builder(clip, 2)
                } else {
                    val legacyBuilder = ContentInfoCompat.Builder(clip, 2)
                    builder = legacyBuilder
                    legacyBuilder.setClip(clip)
                    legacyBuilder.setSource(2)
                }
                builder.setLinkUri(impl.linkUri)
                builder.setExtras(extras)
                val received = builder.build()
                // performReceiveContent returns the part of the payload the view did not take, so
                // null means everything was consumed; only then is true returned.
                if (ViewCompat.performReceiveContent(target as View, received) == null) {
                    consumed = true
                }
                return consumed
            }
            else -> return BeldeTroEditText.a(target as BeldeTroEditText, view, action, binder)
        }
    }

    /**
     * Handles pull-to-refresh for each screen by kind: 0 for social, 24 for account, 25 for
     * bank-transfer history, 26 for dealership history, 27 for history, and any other kind for
     * coins history. Each history branch resets its page or offset before reloading, so the first
     * page is fetched again.
     */
    override fun onRefresh() {
        when (kind) {
            0 -> {
                val socialFragment = target as SocialFragment
                // Clearing the search text and setting category -1 removes the filters before the
                // reload. The row at position 0 is then given the new category and redrawn so its
                // selection matches.
                socialFragment.searchQuery = ""
                socialFragment.categoryId = -1
                socialFragment.filterAdapter.notifyDataSetChanged()
                socialFragment.loadSocialUpdates()
                val socialAdapter = socialFragment.socialAdapter
                socialAdapter.selectedCategoryId = socialFragment.categoryId
                socialAdapter.notifyItemChanged(0)
            }
            24 -> refreshAccount()
            25 -> {
                val bankTransferHistoryFragment = target as BankTransferHistoryFragment
                // Resetting the count and emptying the adapter makes the reload start from the top
                // instead of appending to the old rows.
                bankTransferHistoryFragment.itemCount = 0
                bankTransferHistoryFragment.codWalletAndTransferHistoryAdapter.clear()
                bankTransferHistoryFragment.codWalletAndTransferHistoryAdapter.notifyDataSetChanged()
                bankTransferHistoryFragment.loadHistory()
                bankTransferHistoryFragment.binding.swipeRefreshLayout.isRefreshing = false
            }
            26 -> {
                val dealershipHistoryFragment = target as DealershipHistoryFragment
                dealershipHistoryFragment.offset = 0
                dealershipHistoryFragment.codWalletAndTransferHistoryAdapter.clear()
                val summaryItems = dealershipHistoryFragment.historyItems
                // The summary row built from the dealership's wallet balance is added only when
                // the list is empty, so repeated refreshes never stack duplicate summary rows.
                if (summaryItems.size == 0) {
                    summaryItems.add(
                        GroupUserCountDealership(
                            dealershipHistoryFragment.dealershipArgs.dealershipDetails.walletBalance.toString()
                        )
                    )
                }
                dealershipHistoryFragment.loadNextPage()
                (dealershipHistoryFragment.binding.refreshLayout as SwipeRefreshLayout).isRefreshing = false
            }
            27 -> {
                val historyFragment = target as HistoryFragment
                historyFragment.page = 0
                historyFragment.codWalletAndTransferHistoryAdapter.clear()
                // Only the WALLET history gets a summary row, built from the wallet amount in the
                // navigation arguments, and again only when the list holds none.
                if (historyFragment.navArgs.historyOptions == HistoryOptions.WALLET) {
                    val summaryItems = historyFragment.summaryItems
                    if (summaryItems.size == 0) {
                        summaryItems.add(GroupUserCount(historyFragment.navArgs.walletAmount.toString()))
                    }
                }
                historyFragment.showProgressBar()
                // Requests page 0, because page was reset above, for the history type chosen in
                // the navigation arguments.
                historyFragment.accountViewModel.loadHistory(historyFragment.page, historyFragment.navArgs.historyOptions)
                historyFragment.binding.swipeRefreshLayout.isRefreshing = false
            }
            else -> {
                val coinsHistoryFragment = target as CoinsHistoryFragment
                coinsHistoryFragment.offset = 0
                coinsHistoryFragment.historyList.clear()
                val adapter = coinsHistoryFragment.codWalletAndTransferHistoryAdapter
                // Empties the adapter's items and redraws under the adapter's monitor, after the
                // fragment's own history list was also cleared, so both start empty before the
                // next page loads.
                synchronized(adapter) {
                    adapter.items.clear()
                    adapter.notifyDataSetChanged()
                }
                coinsHistoryFragment.codWalletAndTransferHistoryAdapter.notifyDataSetChanged()
                coinsHistoryFragment.loadMoreHistory()
                coinsHistoryFragment.binding.swipeRefreshLayout.isRefreshing = false
            }
        }
    }

    /**
     * Forwards a dialog button press, with the target first, to a static helper chosen by kind.
     * Kinds 8 and 6 each use their own target type, and any other kind goes to the
     * message-information view.
     */
    override fun onButtonClick(alertDialog: AlertDialog?, buttonId: Int, buttonType: Int) {
        when (kind) {
            8 -> BeldeTroCallLogs.l(target as BeldeTroCallLogs, alertDialog, buttonId, buttonType)
            6 -> BeldeTroCallButtons.e(target as BeldeTroCallButtons, alertDialog, buttonId, buttonType)
            else -> BeldeTroMessageInformation.f(target as BeldeTroMessageInformation, alertDialog, buttonId, buttonType)
        }
    }

    /**
     * Kind 4 closes the action sheet. Any other kind closes a Dialog.
     */
    override fun onClick() {
        // Any kind other than 4 requires the target to be a Dialog.
        when (kind) {
            4 -> (target as BeldeTroActionSheet).dismiss()
            else -> (target as Dialog).dismiss()
        }
    }

    /**
     * Ignores kind and forwards the chosen member, group and scope to the adapter's static helper.
     */
    override fun onClickItem(groupMember: GroupMember?, group: Group?, scope: String?) {
        GroupMembersAdapter.a(target as GroupMembersAdapter, groupMember, group, scope)
    }

    /**
     * The target here is a HashMap, passed as it is to the decorator's helper together with the
     * closed view.
     */
    override fun onClose(view: View?) {
        SmartRepliesExtensionDecorator.b(target as HashMap<*, *>, view)
    }

    /**
     * The target is a mutable reference cell that receives the deferred link's target URI, or null
     * when no link data came back. Code holding the same cell reads the result after this callback
     * runs.
     */
    override fun onDeferredAppLinkDataFetched(data: AppLinkData?) {
        @Suppress("UNCHECKED_CAST")
        val facebookTargetUrl = target as Ref.ObjectRef<Uri?>
        data?.appLinkData
        facebookTargetUrl.element = data?.targetUri
    }

    /**
     * Prints the failure and still asks the login view model to check login status, so the splash
     * screen carries on even when the task failed.
     */
    override fun onFailure(exception: Exception) {
        val splashFragment = target as SplashFragment
        exception.printStackTrace()
        splashFragment.loginViewModel.checkLoginStatus()
    }

    /**
     * Ignores kind and passes the new keyboard visibility to the threaded-messages view's helper.
     */
    override fun onKeyboardVisibilityChanged(visible: Boolean) {
        BeldeTroThreadedMessages.f(target as BeldeTroThreadedMessages, visible)
    }

    /**
     * The target view can take focus in touch mode exactly while touch exploration is enabled.
     */
    override fun onTouchExplorationStateChanged(enabled: Boolean) {
        (target as View).isFocusableInTouchMode = enabled
    }

    /**
     * Forwards the granted and denied permission lists to the recorder's static helper; either
     * list may be null.
     */
    override fun permissionResult(granted: List<*>?, denied: List<*>?) {
        BeldeTroMediaRecorder.k(target as BeldeTroMediaRecorder, granted, denied)
    }

    /**
     * In the two-argument form, the first argument must be a Context or null. The second must be a
     * Conversation for kind 9 and a BaseMessage otherwise. The helper's result is returned
     * unchanged.
     */
    override fun apply(o: Any?, o1: Any?): Any? {
        val context = o as Context?
        return when (kind) {
            9 -> BeldeTroConversations.n(target as BeldeTroConversations, context, o1 as Conversation?)
            else -> BeldeTroMessageList.c(target as BeldeTroMessageList, context, o1 as BaseMessage?)
        }
    }

    /**
     * Ignores kind and forwards a call-log click, with its context, user, group and log, to the
     * detail view's helper.
     */
    override fun onClick(context: Context?, user: CallUser?, group: CallGroup?, log: CallLog?) {
        BeldeTroCallLogsWithDetails.n(target as BeldeTroCallLogsWithDetails, context, user, group, log)
    }

    /**
     * In the three-argument form, the arguments are cast to Context, BaseMessage and bubble
     * alignment, all nullable. Kind 5, 10, 11 or any other value picks the decorator type whose
     * helper produces the returned result.
     */
    override fun apply(o: Any?, o1: Any?, o2: Any?): Any? {
        val context = o as Context?
        val message = o1 as BaseMessage?
        val alignment = o2 as UIKitConstants.MessageBubbleAlignment?
        return when (kind) {
            5 -> CallingExtensionDecorator.e(target as CallingExtensionDecorator, context, message, alignment)
            10 -> CollaborativeDocumentExtensionDecorator.a(
                target as CollaborativeDocumentExtensionDecorator, context, message, alignment
            )
            11 -> CollaborativeWhiteboardExtensionDecorator.b(
                target as CollaborativeWhiteboardExtensionDecorator, context, message, alignment
            )
            else -> PollsExtensionDecorator.c(target as PollsExtensionDecorator, context, message, alignment)
        }
    }
}
