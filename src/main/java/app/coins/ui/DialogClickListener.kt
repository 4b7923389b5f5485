/*
 * Routes a dialog button click to one action chosen by kind, casting target to the type that
 * action needs. Kind 0 starts a promotion request from the fragment's selected group and entered
 * day count. Kind 1 swaps the dialog's content view. Kind 2 clears the signed-in session. Every
 * other kind re-enables the call buttons and dismisses the dialog. The clicked button index i is
 * never read, so every button of a dialog triggers the same action.
 */
package app.coins.ui

import io.reactivex.android.schedulers.AndroidSchedulers

import android.content.DialogInterface
import com.google.android.material.textfield.TextInputEditText
import com.jallarel.app.view.account.coins.RunPromotionFragment
import com.beldetro.chatuikit.calls.callbutton.BeldeTroCallButtons
import identity.IdentityTokenStore
import logout.LogoutHandler
import observers.RequestObserver
import app.safety.CrashGuard
import schedulers.RxSchedulers
import session.AccessTokenStore
import session.ProfileStore

class DialogClickListener (
    val target: Any,
    val kind: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        when (kind) {
            0 -> { (target as RunPromotionFragment).run {
                val viewModel = groupActionViewModel
                // selectedPosition must be a valid index into myGroupList; an out-of-range value
                // throws before loading is set.
                val groupId = myGroupList[singleGroupSelectionAdapter.selectedPosition].groupId
                // toInt throws NumberFormatException for empty or non-numeric text, so no request
                // is started in that case.
                val days = (_binding.c as TextInputEditText).text.toString().toInt()
                viewModel.loading.setValue(true)
                val disposables = viewModel.compositeDisposable
                val request = viewModel.repository.runCampaign(groupId, days)
                    .subscribeOn(RxSchedulers.io)
                    .observeOn(AndroidSchedulers.mainThread())
                val observer = RequestObserver(viewModel, viewModel.campaignResult, 1)
                request.subscribe(observer)
                // Adding the observer to the view model's CompositeDisposable lets this
                // subscription be disposed together with the view model's other subscriptions.
                disposables.add(observer)
            } }
            1 -> { (target as DeviceAuthDialog).run {
                val view = D1(false)
                dialog?.setContentView(view)

                y?.let {
                    K1(it)
                }
            } }
            2 -> { (target as LoginManager).run {
                // The whole reset is skipped while CrashGuard reports LogoutHandler as crashing,
                // and any throwable inside it goes to CrashGuard instead of escaping the click.
                if (!CrashGuard.isCrashing(LogoutHandler::class.java)) {
                    try {
                        AccessTokenStore.getInstance().setCurrentAccessToken(null, true)
                        IdentityTokenStore.setCurrentToken(null)
                        ProfileStore.getInstance().setCurrentProfile(null, true)
                        val editor = c.edit()
                        editor.putBoolean("express_login_allowed", false)
                        editor.apply()
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(LogoutHandler::class.java, e)
                    }
                }
            } }
            else -> { (target as BeldeTroCallButtons).run {
                callBtn.isEnabled = true
                vidoeCallBtn.isEnabled = true
                // di!! throws if the callback receives a null dialog.
                di!!.dismiss()
            } }
        }
    }
}
