package com.beldetro.chatuikit.messages

import constants.AppConstants

import common.ExoPlayerImpl

import app.res.AppResources.StringIds
import app.res.AppResources.DrawableResources
import app.res.AppResources.LayoutIds
import app.res.AppResources.ViewIds

import android.content.Context
import android.content.Intent
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import com.beldetro.chat.core.BeldeTro
import com.beldetro.chat.core.UsersRequest
import com.beldetro.chat.models.Group
import com.beldetro.chatuikit.shared.resources.utils.BeldeTroSnackBar
import com.beldetro.chatuikit.shared.views.BeldeTroAICard.BeldeTroAICard
import com.beldetro.chatuikit.shared.views.BeldeTroAudioBubble.BeldeTroAudioBubble
import com.beldetro.chatuikit.shared.views.BeldeTroImageBubble.BeldeTroImageBubble
import com.beldetro.chatuikit.users.BeldeTroUsers
import com.facebook.login.DeviceAuthDialog
import com.google.android.exoplayer2.ui.C_2
import com.google.android.exoplayer2.ui.L_2
import com.google.android.exoplayer2.ui.R
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.google.android.exoplayer2.ui.y_2
import com.google.android.material.datepicker.SingleDateSelector
import com.google.android.material.datepicker.n_2
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputEditText
import com.jallarel.app.model.source.local.entity.BankAccount
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.account.HistoryFragment
import com.jallarel.app.view.account.coins.CampaignHistoryFragment
import com.jallarel.app.view.account.coins.CoinsHistoryFragment
import com.jallarel.app.view.account.dialogFragments.TransferToBankDialog
import com.jallarel.app.view.cart.CouponPurchaseFragment
import com.jallarel.app.view.chat.screen.ConversationsFragment
import com.jallarel.app.view.chat.screen.banmembers.BeldeTroBanMemberScreenActivity
import com.jallarel.app.view.chat.screen.groupmemberlist.BeldeTroGroupMemberListScreenActivity

import dialog.DialogController

import navigation.NavControllerHelper

import app.payment.ui.WalletAmountDialogListener

import snackbar.Snackbar

import textfield.PasswordToggleField
import textfield.ClearableField
import textfield.StateHandler

import app.chat.listeners.BlockedUsersAdapter

import utils.BundleUtils

import users.UserListFragment
import users.UserFetchCallback

import groupmembers.GroupMembersFragment

import app.groupadmin.AdminListFragment

import trackselection.TrackSelectionBuilder

import creategroup.CreateGroupFragment
import creategroup.GroupCreateCallback

import app.safety.CrashGuard

import tasks.Task

import navactions.NavAction

import app.viewmodel.support.AccountResultCallback

import schedulers.AndroidSchedulers

import schedulers.RxSchedulers

import alerts.AlertDialogBuilder

/**
 * One click listener shared by many views: kind picks the branch, and target must be the type that
 * branch casts to, or the cast throws ClassCastException. Any kind outside 0..28 falls to the last
 * branch and is treated as a CreateGroupFragment.
 */
class PagerController(val target: Any?, val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val cl = target as BeldeTroMessages
                BeldeTroMessages.k(cl, v)
            }
            1 -> {
                val cl = target as Snackbar
                BeldeTroSnackBar.a(cl, v)
            }
            2 -> {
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
                StyledPlayerControlView.a(cl)
            }
            7 -> {
                val cl = target as y_2

                // Resets track type 1 to automatic selection.
                val player = cl.r.v0
                // The tracks change only when a player is present and isCommandAvailable(29)
                // holds. Otherwise the click does nothing and cl.r.y is not dismissed.
                if (player != null && (player as ExoPlayerImpl).isCommandAvailable(29)) {
                    val trackSelectionParameters = cl.r.v0
                        .getTrackParams()
                    val currentPlayer = cl.r.v0
                    val apiLevel = AppConstants.apiLevel
                    val builder = TrackSelectionBuilder(trackSelectionParameters)
                    builder.setTrackType(1)
                    builder.setGroupIndex(1)
                    currentPlayer.setTrackParams(builder.build())
                    // Writes the exo_track_selection_auto string into slot 1 of cl.r.t.p, the same
                    // index as the track type set above.
                    cl.r.t.p[1] =
                        cl.r.resources.getString(R.string.exo_track_selection_auto)
                    cl.r.y.dismiss()
                }
            }
            8 -> {
                val cl = target as C_2?

                val adapterPosition = cl!!.adapterPosition
                val settingsButton = cl.r.N
                // Positions 0 and 1 each pass their own member (cl.r.u or cl.r.w) together with
                // cl.r.N to cl.r.e. Any other position only dismisses cl.r.y.
                if(adapterPosition == 0) {
                    cl.r.e(cl.r.u, settingsButton)
                } else if(adapterPosition == 1) {
                    cl.r.e(cl.r.w, settingsButton)
                }else{
                    cl.r.y.dismiss()
                }

            }
            9 -> {
                val cl = target as y_2

                // Clears the overrides of track type 3.
                val player = cl.r.v0
                // Same guard as kind 7: with no player, or without command 29, nothing is cleared
                // and nothing is dismissed.
                if (player != null && (player as ExoPlayerImpl).isCommandAvailable(29)) {
                    val trackSelectionParameters = cl.r.v0
                        .getTrackParams()
                    val currentPlayer = cl.r.v0
                    val builder = TrackSelectionBuilder(trackSelectionParameters)
                    builder.setTrackType(3)
                    builder.clearOverride()
                    currentPlayer.setTrackParams(builder.build())
                    cl.r.y.dismiss()
                }
            }
            10 -> {
                val cl = target as L_2

                // cl.g() runs on every click, before either animation starts. A view whose id is
                // neither overflow button gets only this call.
                cl.g()
                if ((v.getId()
                        ==
                                R.id.exo_overflow_show)
                ) {
                    cl.q
                        .start()
                } else if ((v.getId()
                        ==
                                R.id.exo_overflow_hide)
                ) {
                    cl.r
                        .start()
                }
            }
            11 -> {
                val cl = target as n_2
                var enabled = false
                // The button is enabled only when the selector's c is non-null.
                if ((cl.B1() as SingleDateSelector).c != null) {
                    enabled = true
                }
                cl.N.setEnabled(enabled)
                cl.L.toggle()
                // cl.A alternates between 0 and 1. Any value other than 1 becomes 1.
                cl.A = if (cl.A == 1) 0 else 1
                cl.H1(cl.L)
                cl.F1()
            }
            12 -> {
                val cl = target as DialogController
                cl.cancel()
            }
            13 -> {
                val cl = target as HistoryFragment
                val AddWalletDialogBuilder =
                    AlertDialogBuilder(cl.requireContext(), 0)
                        .setTitle("Add Amount to your Wallet")
                AddWalletDialogBuilder.setView(LayoutIds.dialog_wallet_addition)
                AddWalletDialogBuilder.setPositiveButton(
                    "Proceed",
                    WalletAmountDialogListener(cl, 1)
                )
                AddWalletDialogBuilder.show()
            }
            14 -> {
                val cl = target as CampaignHistoryFragment
                NavControllerHelper.getNavController(cl).r()
            }
            15 -> {
                val cl = target as CoinsHistoryFragment
                val controller = NavControllerHelper.getNavController(cl)

                ViewUtils.navigate(
                    controller,
                    NavAction(ViewIds.action_coinsHistoryFragment_to_purchaseCoinsFragment)
                )
            }
            16 -> {
                val cl = target as TransferToBankDialog
                // The sign of the navigation amount picks the mode: zero or more runs a transfer,
                // while a negative amount only saves the entered bank details and dismisses the
                // dialog. toInt() truncates, so an amount such as -0.5 becomes 0 and takes the
                // transfer path.
                if (cl.navArgs.value.amount.toInt() >= 0) {
                    // The BVN must be at least 11 characters and its fifth character (index 4)
                    // must be "0". Because the length is checked first, substring(4, 5) never runs
                    // on a shorter string. For example, "12340678901" passes and "12345678901"
                    // shows the error.
                    if ((cl.getBinding().etBvn as TextInputEditText).getText().toString().length < 11) {
                        cl.getBinding().tvBvnError.visibility = View.VISIBLE
                    } else if ((cl.getBinding().etBvn as TextInputEditText).getText().toString()
                            .substring(4, 5) != "0"
                    ) {
                        cl.getBinding().tvBvnError.visibility = View.VISIBLE
                    } else {
                        cl.getBinding().tvBvnError.visibility = View.GONE
                        val vm = cl.accountViewModel

                        val args = cl.navArgs.value
                        val amount = (cl.getBinding().etAmount as TextInputEditText).getText().toString()
                        val accountNumber = (cl.getBinding().etAccountNumber as TextInputEditText).getText().toString()
                        val accountNumberConfirm =
                            (cl.getBinding().etConfirmAccountNumber as TextInputEditText).getText().toString()
                        val accountName = (cl.getBinding().etAccountName as TextInputEditText).getText().toString()
                        val bvnStr = (cl.getBinding().etBvn as TextInputEditText).getText().toString()

                        val submitting = vm.submitting
                        // submitting is raised before validation, and every rejecting path lowers
                        // it again. On the path that sends the request, this method leaves it
                        // raised.
                        submitting.j(true)
                        val errorsMessage = vm.errorMessage
                        if (accountNumber != accountNumberConfirm) {
                            errorsMessage.j("Account numbers does not match")
                            submitting.j(false)
                        } else if (accountNumber.length > 2 && accountName.length > 2 && bvnStr.length == 11) {
                            if (amount.length == 0) {
                                errorsMessage.j("Please enter a valid amount to transfer")
                                submitting.j(false)
                            } else if (!(amount.toFloat() > args.amount) && !(amount.toFloat() < 10.0f)) {
                                val model = BankAccount(
                                    accountNumber,
                                    bvnStr,
                                    accountName,
                                    "",
                                    ""
                                )
                                // The request is subscribed on the io scheduler and observed on
                                // the Android main thread, so the callback is delivered on the
                                // main thread.
                                val transferRequest = vm.accountRepository.requestTransfer(amount, model)
                                    .subscribeOn(RxSchedulers.io)
                                    .observeOn(AndroidSchedulers.mainThread())
                                val transferResponse = vm.transferResponse
                                val callback = AccountResultCallback(vm, transferResponse, 10)
                                transferRequest.subscribe(callback)
                                // The callback is added to vm.disposables alongside the view
                                // model's other subscriptions.
                                vm.disposables.add(callback)
                            } else {
                                errorsMessage.j("Please enter a valid amount to transfer")
                                submitting.j(false)
                            }
                        } else {
                            errorsMessage.j("Please check your account details")
                            submitting.j(false)
                        }
                    }
                } else {
                    // The save-only path: mismatches and short fields are reported by toast here.
                    // The dialog is dismissed only after these checks pass.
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
                        if (accountNumber != accountNumberConfirm) {
                            errorsMessage.j("Account numbers does not match")
                            submitting.j(false)
                        } else if (accountNumber.length > 2 && accountName.length > 2 && bvnStr.length == 11) {
                            vm.accountRepository.saveAccountDetails(
                                accountNumber,
                                accountName,
                                bvnStr
                            )
                        } else {
                            errorsMessage.j("Please check your account details")
                            submitting.j(false)
                        }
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
                cl.E1()
            }
            18 -> {
                val cl = target as Task
                // The task is skipped while CrashGuard reports Task as crashing. Any Throwable
                // from run() is handed to CrashGuard instead of propagating out of the click.
                if (!CrashGuard.isCrashing(Task::class.java)) {
                    try {
                        cl.run()
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(Task::class.java, e)
                    }
                }
            }
            19 -> {
                val cl = target as CouponPurchaseFragment
                NavControllerHelper.getNavController(cl).r()
            }
            20 -> {
                val cl = target as ClearableField
                // Clearing and the onCleared notice happen only when an edit text is attached.
                cl.editText?.let {
                    it.text?.clear()
                    cl.onCleared()
                }
            }
            21 -> {
                val cl = target as StateHandler?
                cl!!.refresh()
            }
            22 -> {
                val cl = target as PasswordToggleField

                val field = cl.editText
                if (field != null) {
                    // selectionEnd is read before the transformation method is swapped and put
                    // back afterwards, so the caret keeps its place. A value of -1, meaning no
                    // selection, is not restored.
                    val selectionEnd = field.selectionEnd
                    if (cl.editText != null && cl.editText!!.transformationMethod is PasswordTransformationMethod) {
                        cl.editText!!.transformationMethod = null
                    } else {
                        cl.editText!!.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selectionEnd >= 0) {
                        cl.editText!!.setSelection(selectionEnd)
                    }
                    cl.refreshIcon()
                }
            }
            23 -> {
                val cl = target as ConversationsFragment

                // isLoading doubles as the filter toggle: true shows the cross icon, false shows
                // the filter icon. Both paths clear request and flip the flag before
                // fetchConversations, so the fetch runs with the new state.
                if (cl.isLoading) {

                    (cl._binding.fabFilter as FloatingActionButton).setImageResource(DrawableResources.filter_icon)

                    cl.request = null
                    cl.isLoading = false
                    cl.fetchConversations()
                } else {
                    (cl._binding.fabFilter as FloatingActionButton).setImageResource(DrawableResources.cross_icon)

                    cl.request = null
                    cl.isLoading = true
                    cl.fetchConversations()
                }
            }
            24 -> {
                val cl = target as BlockedUsersAdapter
                cl.etSearch.setText("")
                cl.clearSearch.setVisibility(View.GONE)
                // The search runs again with the now-empty text after the field is cleared.
                cl.onSearch(cl.etSearch.getText().toString())
                (cl.requireContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(cl.etSearch.getWindowToken(), 0)
            }
            25 -> {
                val cl = target as UserListFragment
                cl.etSearch.setText("")
                cl.clearSearch.setVisibility(View.GONE)
                val searchKeyword = cl.etSearch.getText().toString()
                // The keyword is always empty here, since the field was just cleared. The result
                // is at most 100 users, from the first fetchNext of a fresh request.
                val usersRequest = UsersRequest.UsersRequestBuilder()
                    .setSearchKeyword(searchKeyword)
                    .setLimit(100)
                    .build()
                usersRequest.fetchNext(UserFetchCallback(cl))
                (cl.requireContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(cl.etSearch.getWindowToken(), 0)
            }
            26 -> {
                val cl = target as GroupMembersFragment

                val intent = Intent(cl.context, BeldeTroGroupMemberListScreenActivity::class.java)
                // The extra keys "guid" and "is_moderator" must match the names the member-list
                // activity reads.
                intent.putExtra("guid", cl.guid)
                intent.putExtra("is_moderator", cl.isModerator)
                cl.startActivity(intent)
            }
            27 -> {
                val cl = target as AdminListFragment

                val intent = Intent(cl.getContext(), BeldeTroGroupMemberListScreenActivity::class.java)
                // Unlike kind 26, no "is_moderator" extra is sent.
                intent.putExtra("guid", cl.guid)
                cl.startActivity(intent)
            }
            28 -> {
                val cl = target as BeldeTroBanMemberScreenActivity?

                BeldeTroBanMemberScreenActivity.flags
                cl!!.onBackPressed()
            }
            else -> {
                val cl = target as CreateGroupFragment
                // The group name is required. "public" and "private" groups are created with an
                // empty password. A "password" group needs both password fields filled and equal.
                // Any other groupType makes the click do nothing.
                if (cl.groupName!!.getText().toString().length == 0) {
                    cl.groupName!!.error = cl.resources.getString(StringIds.fill_this_field)
                } else if (cl.groupType == "public" || cl.groupType == "private") {
                    // The GUID is "group" followed by BundleUtils.generateId().
                    val GUID = "group" + BundleUtils.generateId()
                    val group = Group(GUID, cl.groupName!!.getText().toString(), cl.groupType, "")
                    BeldeTro.createGroup(group, GroupCreateCallback(cl))
                } else if (cl.groupType == "password") {
                    if (cl.etGroupPassword!!.getText().toString().length == 0) {
                        cl.etGroupPassword!!.error =
                            cl.resources.getString(StringIds.fill_this_field)
                    } else if (cl.etGroupCnfPassword!!.getText().toString().length == 0) {
                        cl.etGroupCnfPassword!!.error =
                            cl.resources.getString(StringIds.fill_this_field)
                    } else if (cl.etGroupPassword!!.getText().toString() == cl.etGroupCnfPassword!!
                            .getText().toString()
                    ) {
                        val GUID = "group" + BundleUtils.generateId()
                        val group = Group(
                            GUID,
                            cl.groupName!!.getText().toString(),
                            cl.groupType,
                            cl.etGroupPassword!!.getText().toString()
                        )
                        // The password group is created only when both entries match. A mismatch
                        // shows a snackbar on the confirm field's root view.
                        BeldeTro.createGroup(group, GroupCreateCallback(cl))
                    } else {
                        Snackbar.make(
                            cl.etGroupCnfPassword!!.getRootView(),
                            cl.resources.getString(StringIds.password_not_matched), 0
                        )
                            .show()
                    }
                }
            }
        }
    }
}
