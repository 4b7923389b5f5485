/*
 * Routes each click to one of many handlers, chosen by the integer kind given at construction;
 * each handler casts the single stored target to the type it needs and acts through that object's
 * members or a static helper. The listener keeps no state of its own: target and kind never
 * change, and every click reads them afresh. Several handlers change the target's state and then
 * call back into it, such as the conversation list that flips isLoading before refetching, or the
 * bank dialog that posts to its view model's LiveData before subscribing to a transfer. Network
 * work goes through RxJava or the chat SDK's fetchNext callbacks, so onClick returns before any
 * result arrives.
 */
package com.beldetro.chatuikit.messages

import app.res.AppResources.StringIds
import app.res.AppResources.DrawableResources
import app.res.AppResources.LayoutIds
import app.res.AppResources.ViewIds

import android.app.Activity
import android.content.Context
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import com.beldetro.chat.core.BeldeTro
import com.beldetro.chat.core.UsersRequest
import com.beldetro.chat.models.Group
import com.beldetro.chat.models.User
import com.beldetro.chatuikit.shared.resources.utils.BeldeTroSnackBar
import com.beldetro.chatuikit.shared.views.BeldeTroAICard.BeldeTroAICard
import com.beldetro.chatuikit.shared.views.BeldeTroAudioBubble.BeldeTroAudioBubble
import com.beldetro.chatuikit.shared.views.BeldeTroImageBubble.BeldeTroImageBubble
import com.beldetro.chatuikit.users.BeldeTroUsers
import com.facebook.login.DeviceAuthDialog
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.R
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputEditText
import com.jallarel.app.model.source.local.entity.BankAccount
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.account.HistoryFragment
import com.jallarel.app.view.account.coins.CampaignHistoryFragment
import com.jallarel.app.view.account.coins.CoinsHistoryFragment
import com.jallarel.app.view.account.dialogFragments.TransferToBankDialog
import com.jallarel.app.view.cart.CouponPurchaseFragment
import com.jallarel.app.view.chat.screen.ConversationListFragment

import android.content.DialogInterface

import navigation.NavControllerHelper

import app.payment.ui.WalletAmountDialogListener

import com.google.android.material.snackbar.Snackbar

import com.google.android.material.textfield.TextInputLayout

import app.groupadmin.AdminListFragment

import creategroup.CreateGroupFragment
import creategroup.GroupCreateCallback

import app.safety.CrashGuard

import java.util.UUID

import androidx.navigation.ActionOnlyNavDirections

import app.viewmodel.support.AccountResultCallback

import io.reactivex.android.schedulers.AndroidSchedulers

import schedulers.RxSchedulers

import androidx.appcompat.app.AlertDialog

/**
 * One click listener shared by many views: kind picks the branch, and target must be the type that
 * branch casts to, or the cast throws ClassCastException. Any kind outside 0..28 falls to the last
 * branch and is treated as a CreateGroupFragment. The player's and the pickers' kinds reach their
 * views through the libraries' public calls; the chat kit's user and blocked lists are not in the
 * app, and their kinds hand the chat SDK's users to the target, the listener those lists would
 * have been.
 */
class PagerController(val target: Any?, val kind: Int) :
    View.OnClickListener {
    /**
     * Runs on every click of the view this listener is set on. The clicked view v is read only by
     * kinds 0 to 5, which pass it on, and by kinds 8 and 10, which compare its id; every other
     * kind ignores which view was clicked.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // Kinds 0 to 5 each cast target to one class and pass it, with the clicked view,
                // to a static call on that same class, so the kind must be paired with an instance
                // of exactly that class.
                val cl = target as BeldeTroMessages
                BeldeTroMessages.k(cl, v)
            }
            1 -> {
                val cl = target as Snackbar
                BeldeTroSnackBar.a(cl, v)
            }
            2 -> {
                // This cast is to a nullable type, so a null target passes it and reaches c as
                // null instead of failing at the cast.
                val cl = target as BeldeTroAICard?
                BeldeTroAICard.c(cl, v)
            }
            3 -> {
                val cl = target as BeldeTroAudioBubble
                BeldeTroAudioBubble.c(cl, v)
            }
            4 -> {
                val cl = target as BeldeTroImageBubble
                BeldeTroImageBubble.d(cl, v)
            }
            5 -> {
                val cl = target as BeldeTroUsers
                BeldeTroUsers.f(cl, v)
            }
            6 -> {
                val cl = target as StyledPlayerControlView
                // The full-screen button's own click.
                cl.findViewById<View>(R.id.exo_fullscreen).performClick()
            }
            7 -> {
                val cl = target as StyledPlayerControlView

                // Resets track type 1 (audio) to automatic selection.
                val player = cl.player
                // The tracks change only when a player is present and may set track selection
                // parameters (command 29). Otherwise the click does nothing and the controls stay.
                if (player != null && player.isCommandAvailable(Player.COMMAND_SET_TRACK_SELECTION_PARAMETERS)) {
                    // The current parameters are copied into a builder and the rebuilt object is
                    // assigned back; changing the builder alone would not affect the player.
                    val trackSelectionParameters = player.trackSelectionParameters
                    val builder = trackSelectionParameters.buildUpon()
                    builder.clearOverridesOfType(C.TRACK_TYPE_AUDIO)
                    // Besides dropping any forced audio choice, this re-enables the audio track
                    // type in case it had been disabled, so automatic selection can pick a track
                    // again.
                    builder.setTrackTypeDisabled(C.TRACK_TYPE_AUDIO, false)
                    player.trackSelectionParameters = builder.build()
                    // The settings menu and its "auto" label are the control view's own.
                    cl.hide()
                }
            }
            8 -> {
                val cl = target as StyledPlayerControlView?

                // The settings rows (0 playback speed, 1 audio track) open their menus from the
                // control view's own settings button; any other row only hides the controls.
                val settingsButton = cl!!.findViewById<View>(R.id.exo_settings)
                // Only a click whose view id is the settings list view re-runs the settings
                // button's click; any other view id, including the button itself, hides the
                // controls.
                if (v.id == R.id.exo_settings_listview) {
                    settingsButton.performClick()
                } else {
                    cl.hide()
                }

            }
            9 -> {
                val cl = target as StyledPlayerControlView

                // Clears the overrides of track type 3 (text).
                val player = cl.player
                // Same guard as kind 7: with no player, or without command 29, nothing is cleared
                // and nothing is hidden.
                if (player != null && player.isCommandAvailable(Player.COMMAND_SET_TRACK_SELECTION_PARAMETERS)) {
                    val trackSelectionParameters = player.trackSelectionParameters
                    val builder = trackSelectionParameters.buildUpon()
                    // Unlike kind 7, this does not call setTrackTypeDisabled, so a text track type
                    // that was disabled stays disabled after the overrides are cleared.
                    builder.clearOverridesOfType(C.TRACK_TYPE_TEXT)
                    player.trackSelectionParameters = builder.build()
                    cl.hide()
                }
            }
            10 -> {
                val cl = target as StyledPlayerControlView

                // cl.show() restarts the hide timeout on every click, before either overflow
                // button swaps the basic and extra rows. A view with neither overflow id gets
                // only this call.
                cl.show()
                if ((v.getId()
                        ==
                                R.id.exo_overflow_show)
                ) {
                    // INVISIBLE rather than GONE keeps each row's space in the layout, so swapping
                    // the rows does not resize the control bar.
                    cl.findViewById<View>(R.id.exo_basic_controls).visibility = View.INVISIBLE
                    cl.findViewById<View>(R.id.exo_extra_controls_scroll_view).visibility = View.VISIBLE
                } else if ((v.getId()
                        ==
                                R.id.exo_overflow_hide)
                ) {
                    cl.findViewById<View>(R.id.exo_extra_controls_scroll_view).visibility = View.INVISIBLE
                    cl.findViewById<View>(R.id.exo_basic_controls).visibility = View.VISIBLE
                }
            }
            11 -> {
                val cl = target as MaterialDatePicker<*>
                // Example: with no date chosen, selection is null, enabled stays false and the
                // confirm button is disabled; once a date is picked the next click enables it.
                var enabled = false
                // The button is enabled only when a date is selected.
                if (cl.selection != null) {
                    enabled = true
                }
                val root = cl.requireView()
                root.findViewById<View>(com.google.android.material.R.id.confirm_button).setEnabled(enabled)
                // The header toggle switches between the calendar and text input; the picker swaps
                // its own pages.
                (root.findViewById<View>(com.google.android.material.R.id.mtrl_picker_header_toggle) as android.widget.Checkable).toggle()
            }
            12 -> {
                val cl = target as DialogInterface
                // cancel() rather than dismiss() also fires the dialog's cancel listener, if one
                // is set.
                cl.cancel()
            }
            13 -> {
                val cl = target as HistoryFragment
                // Theme id 0 makes the builder use the alert dialog theme from the fragment's
                // context.
                val AddWalletDialogBuilder =
                    AlertDialog.Builder(cl.requireContext(), 0)
                        .setTitle("Add Amount to your Wallet")
                // The wallet layout is inflated by the dialog when it is shown; the Proceed button
                // hands the click to a WalletAmountDialogListener built with the fragment and 1.
                AddWalletDialogBuilder.setView(LayoutIds.dialog_wallet_addition)
                AddWalletDialogBuilder.setPositiveButton(
                    "Proceed",
                    WalletAmountDialogListener(cl, 1)
                )
                AddWalletDialogBuilder.show()
            }
            14 -> {
                val cl = target as CampaignHistoryFragment
                // Pops back to the parent destination; the boolean result of navigateUp is
                // ignored.
                NavControllerHelper.getNavController(cl).navigateUp()
            }
            15 -> {
                val cl = target as CoinsHistoryFragment
                val controller = NavControllerHelper.getNavController(cl)

                // The move to the purchase screen goes through ViewUtils with an action that
                // carries no arguments.
                ViewUtils.navigate(
                    controller,
                    ActionOnlyNavDirections(ViewIds.action_coinsHistoryFragment_to_purchaseCoinsFragment)
                )
            }
            16 -> {
                val cl = target as TransferToBankDialog
                // navArgs.amount, converted with toInt, picks the mode: a value of zero or more
                // validates the BVN and requests a transfer, while a negative value only saves the
                // bank details.
                if (cl.navArgs.amount.toInt() >= 0) {
                    // The BVN must have at least 11 characters and a 0 at index 4, the fifth
                    // character; substring(4, 5) is reached only after the length test passes, so
                    // it stays in range. Example: 12340567890 passes, 12345678901 shows the error.
                    if ((cl.getBinding().etBvn as TextInputEditText).getText().toString().length < 11) {
                        cl.getBinding().tvBvnError.visibility = View.VISIBLE
                    } else if ((cl.getBinding().etBvn as TextInputEditText).getText().toString()
                            .substring(4, 5) != "0"
                    ) {
                        cl.getBinding().tvBvnError.visibility = View.VISIBLE
                    } else {
                        cl.getBinding().tvBvnError.visibility = View.GONE
                        val vm = cl.accountViewModel

                        val args = cl.navArgs
                        val amount = (cl.getBinding().etAmount as TextInputEditText).getText().toString()
                        val accountNumber = (cl.getBinding().etAccountNumber as TextInputEditText).getText().toString()
                        val accountNumberConfirm =
                            (cl.getBinding().etConfirmAccountNumber as TextInputEditText).getText().toString()
                        val accountName = (cl.getBinding().etAccountName as TextInputEditText).getText().toString()
                        val bvnStr = (cl.getBinding().etBvn as TextInputEditText).getText().toString()

                        val submitting = vm.submitting
                        // submitting is posted true before any check; each failing branch below
                        // posts it back to false, while the transfer branch leaves it true and
                        // nothing here resets it.
                        submitting.postValue(true)
                        val errorsMessage = vm.errorMessage
                        if (accountNumber != accountNumberConfirm) {
                            errorsMessage.postValue("Account numbers does not match")
                            submitting.postValue(false)
                        } else if (accountNumber.length > 2 && accountName.length > 2 && bvnStr.length == 11) {
                            if (amount.toFloatOrNull() == null) {
                                errorsMessage.postValue("Please enter a valid amount to transfer")
                                submitting.postValue(false)
                            } else if (!(amount.toFloat() > args.amount) && !(amount.toFloat() < 10.0f)) {
                                // The model is built from account number, BVN and account name in
                                // that order, followed by two empty strings.
                                val model = BankAccount(
                                    accountNumber,
                                    bvnStr,
                                    accountName,
                                    "",
                                    ""
                                )
                                // The request runs on RxSchedulers.io and its result is delivered
                                // on the Android main thread; nothing is sent until subscribe is
                                // called below.
                                val transferRequest = vm.accountRepository.requestTransfer(amount, model)
                                    .subscribeOn(RxSchedulers.io)
                                    .observeOn(AndroidSchedulers.mainThread())
                                val transferResponse = vm.moshi
                                val callback = AccountResultCallback(vm, transferResponse, 10)
                                transferRequest.subscribe(callback)
                                // The same callback object is both the subscriber and the handle
                                // stored in vm.disposables, so it has to be a Disposable for this
                                // call to compile.
                                vm.disposables.add(callback)
                            } else {
                                errorsMessage.postValue("Please enter a valid amount to transfer")
                                submitting.postValue(false)
                            }
                        } else {
                            errorsMessage.postValue("Please check your account details")
                            submitting.postValue(false)
                        }
                    }
                } else {
                    // In this save-only mode errors appear as Toasts, and the BVN is checked for
                    // length 11 only, with no rule on its fifth character.
                    if ((cl.getBinding().etAccountNumber as TextInputEditText).getText()
                            .toString() != (cl.getBinding().etConfirmAccountNumber as TextInputEditText).getText().toString()
                    ) {
                        Toast.makeText(
                            cl.requireContext(),
                            "Account numbers does not match",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else if ((cl.getBinding().etAccountNumber as TextInputEditText).getText().toString().length > 2 &&
                        (cl.getBinding().etAccountName as TextInputEditText).getText().toString().length > 2 &&
                        (cl.getBinding().etBvn as TextInputEditText).getText().toString().length == 11
                    ) {
                        val vm = cl.accountViewModel

                        val accountNumber = (cl.getBinding().etAccountNumber as TextInputEditText).getText().toString()

                        val accountNumberConfirm =
                            (cl.getBinding().etConfirmAccountNumber as TextInputEditText).getText().toString()

                        val accountName = (cl.getBinding().etAccountName as TextInputEditText).getText().toString()
                        val bvnStr = (cl.getBinding().etBvn as TextInputEditText).getText().toString()


                        val submitting = vm.submitting
                        val errorsMessage = vm.errorMessage
                        // The inner checks read the same fields as the outer condition, so with
                        // unchanged text this path reaches saveAccountDetails.
                        if (accountNumber != accountNumberConfirm) {
                            errorsMessage.postValue("Account numbers does not match")
                            submitting.postValue(false)
                        } else if (accountNumber.length > 2 && accountName.length > 2 && bvnStr.length == 11) {
                            vm.accountRepository.saveAccountDetails(
                                accountNumber,
                                accountName,
                                bvnStr
                            )
                        } else {
                            errorsMessage.postValue("Please check your account details")
                            submitting.postValue(false)
                        }
                        // The Toast and dismiss follow the inner if whichever branch it took, so
                        // the dialog closes after any pass through this block.
                        Toast.makeText(cl.requireContext(), "Bank details saved", Toast.LENGTH_SHORT)
                            .show()
                        cl.dismiss()
                    } else {
                        Toast.makeText(
                            cl.requireContext(),
                            "Please check your account details",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
            17 -> {
                val cl = target as DeviceAuthDialog
                // Dismissing cancels the device login.
                cl.dismiss()
            }
            18 -> {
                val cl = target as Runnable
                // The task is skipped while CrashGuard reports Runnable as crashing. Any Throwable
                // from run() is handed to CrashGuard instead of propagating out of the click.
                if (!CrashGuard.isCrashed(Runnable::class.java)) {
                    try {
                        cl.run()
                    } catch (e: Throwable) {
                        CrashGuard.reportCrash(Runnable::class.java, e)
                    }
                }
            }
            19 -> {
                val cl = target as CouponPurchaseFragment
                NavControllerHelper.getNavController(cl).navigateUp()
            }
            20 -> {
                val cl = target as TextInputLayout
                // With no edit text attached, the click does nothing; otherwise the text is
                // cleared and the end icon redrawn to match the empty field.
                cl.editText?.let {
                    it.text?.clear()
                    cl.refreshEndIconDrawableState()
                }
            }
            21 -> {
                // The cast allows null, but the !! below throws NullPointerException when target
                // is null.
                val cl = target as TextInputLayout?
                cl!!.refreshErrorIconDrawableState()
            }
            22 -> {
                val cl = target as TextInputLayout

                val field = cl.editText
                if (field != null) {
                    // The cursor position is read before the transformation is swapped and set
                    // again afterwards, so the cursor stays where it was; a negative value, as
                    // when there is no selection, is not restored.
                    val selectionEnd = field.selectionEnd
                    // Text shown with PasswordTransformationMethod becomes plain; any other state,
                    // including no transformation at all, becomes masked.
                    if (cl.editText != null && cl.editText!!.transformationMethod is PasswordTransformationMethod) {
                        cl.editText!!.transformationMethod = null
                    } else {
                        cl.editText!!.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selectionEnd >= 0) {
                        cl.editText!!.setSelection(selectionEnd)
                    }
                    cl.refreshEndIconDrawableState()
                }
            }
            23 -> {
                val cl = target as ConversationListFragment

                // isLoading flips on every click: true shows the filter icon and sets it false,
                // false shows the cross icon and sets it true.
                if (cl.isLoading) {

                    (cl._binding.filterButton as FloatingActionButton).setImageResource(DrawableResources.filter_icon)

                    // request is cleared in both branches before fetchConversations runs with the
                    // new isLoading value.
                    cl.request = null
                    cl.isLoading = false
                    cl.fetchConversations()
                } else {
                    (cl._binding.filterButton as FloatingActionButton).setImageResource(DrawableResources.cross_icon)

                    cl.request = null
                    cl.isLoading = true
                    cl.fetchConversations()
                }
            }
            24 -> {
                @Suppress("UNCHECKED_CAST")
                val cl = target as BeldeTro.CallbackListener<List<User>>
                // The search runs again with empty text, as after the field is cleared.
                UsersRequest.UsersRequestBuilder().setSearchKeyword("").build().fetchNext(cl)
            }
            25 -> {
                @Suppress("UNCHECKED_CAST")
                val cl = target as BeldeTro.CallbackListener<List<User>>
                val searchKeyword = ""
                // The keyword is always empty here, as after the field is cleared. The result
                // is at most 100 users, from the first fetchNext of a fresh request.
                val usersRequest = UsersRequest.UsersRequestBuilder()
                    .setSearchKeyword(searchKeyword)
                    .setLimit(100)
                    .build()
                usersRequest.fetchNext(cl)
            }
            26 -> {
                val cl = target as AdminListFragment
                // The chat kit's member-list screen is not in the app: the list pages on through
                // the group's members in place.
                cl.fetchAdmins(cl.guid)
            }
            27 -> {
                val cl = target as AdminListFragment

                // As kind 26: the chat kit's member-list screen is not in the app.
                cl.fetchAdmins(cl.guid)
            }
            28 -> {
                // The chat kit's ban screen is not in the app: any activity goes back.
                val cl = target as Activity?
                cl!!.onBackPressed()
            }
            else -> {
                // The checks run in order: empty group name, then the group type. For public and
                // private the group is created at once; for password both password fields must be
                // non-empty and equal. Any other groupType leaves the click without effect.
                // groupName is read with !!, so a null field throws.
                val cl = target as CreateGroupFragment
                if (cl.groupName!!.getText().toString().length == 0) {
                    // An empty name only marks the field with an error and creates nothing.
                    cl.groupName!!.error = cl.resources.getString(StringIds.fill_this_field)
                } else if (cl.groupType == "public" || cl.groupType == "private") {
                    // The GUID is "group" followed by a random UUID.
                    val GUID = "group" + UUID.randomUUID()
                    // Public and private groups are created with an empty password; the result
                    // goes to a GroupCreateCallback holding the fragment.
                    val group = Group(GUID, cl.groupName!!.getText().toString(), cl.groupType, "")
                    BeldeTro.createGroup(group, GroupCreateCallback(cl))
                } else if (cl.groupType == "password") {
                    // The password field is checked before the confirmation field, so only the
                    // first empty one gets the error on a given click.
                    if (cl.etGroupPassword!!.getText().toString().length == 0) {
                        cl.etGroupPassword!!.error =
                            cl.resources.getString(StringIds.fill_this_field)
                    } else if (cl.etGroupCnfPassword!!.getText().toString().length == 0) {
                        cl.etGroupCnfPassword!!.error =
                            cl.resources.getString(StringIds.fill_this_field)
                    } else if (cl.etGroupPassword!!.getText().toString() == cl.etGroupCnfPassword!!
                            .getText().toString()
                    ) {
                        // A fresh UUID is drawn on each successful click, so creating twice makes
                        // two groups with different GUIDs.
                        val GUID = "group" + UUID.randomUUID()
                        val group = Group(
                            GUID,
                            cl.groupName!!.getText().toString(),
                            cl.groupType,
                            cl.etGroupPassword!!.getText().toString()
                        )
                        BeldeTro.createGroup(group, GroupCreateCallback(cl))
                    } else {
                        // Example: password abc with confirmation abd shows the not-matched
                        // Snackbar on the confirmation field's root view and creates no group.
                        Snackbar.make(
                            cl.etGroupCnfPassword!!.getRootView(),
                            cl.resources.getString(StringIds.password_not_matched), Snackbar.LENGTH_LONG
                        )
                            .show()
                    }
                }
            }
        }
    }
}
