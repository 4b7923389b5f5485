/*
 * Routes one dialog button click to one of four actions chosen by kind, reading its three untyped
 * fields as different types in each branch. Kinds 0 and 1 copy a wallet checkbox into a shared
 * Ref.BooleanRef, then choose a wallet or a regular payment path on the owning fragment. Kind 2
 * sets a group member's scope to participant. Any other kind unblocks one user. Both of these pass
 * a callback built from the fragment, the target and a View. Fields whose runtime types do not
 * match the kind fail with ClassCastException at click time.
 */
package app.group.ui

import android.content.DialogInterface
import android.view.View
import com.beldetro.chat.core.BeldeTro
import com.beldetro.chat.models.GroupMember
import com.beldetro.chat.models.User
import com.google.android.material.checkbox.MaterialCheckBox
import com.jallarel.app.model.source.local.entity.PaymentOptions
import com.jallarel.app.view.cart.CouponPurchaseFragment
import com.jallarel.app.view.group.DealershipDetailsFragment
import app.groupadmin.AdminListFragment
import app.groupadmin.MemberRemoveCallback
import com.jallarel.app.view.blocked.BlockedUsersFragment
import com.jallarel.app.view.blocked.UnblockCallback
import app.res.R
import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.Ref
import java.util.ArrayList

// One listener shared by several dialogs; kind selects which dialog's action runs
class MultiDialogClickListener(
    private val walletSelected: Any, private val owner: Any, private val paymentOptions: Any,
    private val kind: Int
) : DialogInterface.OnClickListener {

    /**
     * Builds the kind 1 listener for a coupon purchase screen. owner and walletSelected come in
     * the opposite order from the primary constructor.
     */
    constructor(owner: CouponPurchaseFragment, walletSelected: Ref.BooleanRef,
                paymentOptions: PaymentOptions) : this(walletSelected, owner, paymentOptions, 1)

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                val walletSelected = walletSelected as Ref.BooleanRef
                val fragment = owner as DealershipDetailsFragment
                val paymentOptions = paymentOptions as PaymentOptions
                // The checkbox state overwrites the shared flag only when the dialog is an
                // AlertDialog containing is_wallet_used. Otherwise the flag keeps its earlier
                // value.
                val d = (dialog as? AlertDialog)?.findViewById<MaterialCheckBox>(
                        R.id.is_wallet_used)?.isChecked
                // walletSelected is a reference shared with whoever created the listener. Writing
                // the checkbox state here changes the value that caller sees and the value any
                // later click starts from.
                d?.let{ walletSelected.element = it }
                if (walletSelected.element) {
                    val walletAmount: Float = fragment.accountAdapter.groupOffer?.offerAmount?.toFloat() ?: 0.0f
                    // With the wallet chosen, a balance that covers the payable amount pays
                    // entirely from the wallet. For example, balance 500 against payable 300 calls
                    // payFromWallet. Balance 200 goes to placeDealershipOrder, the same call as
                    // the unselected case.
                    if (fragment.accountAdapter.walletBalance >= fragment.accountAdapter.payableAmount) {
                        fragment.payFromWallet()
                    } else {
                        fragment.placeDealershipOrder(paymentOptions)
                    }
                } else {
                    fragment.placeDealershipOrder(paymentOptions)
                }
                dialog?.dismiss()
            }
            1 -> {
                val  fragment = (owner as CouponPurchaseFragment)
                val walletSelected = (walletSelected as Ref.BooleanRef)
                val paymentOptions = (paymentOptions as PaymentOptions)
                val d = (dialog as? AlertDialog)?.findViewById<MaterialCheckBox>(
                    R.id.is_wallet_used)?.isChecked
                d?.let { walletSelected.element = it }
                val dealershipBalance = fragment.accountInfo.groupOffer?.offerAmount ?: 0F
                if (walletSelected.element) {
                    // A covering balance places a wallet-only order. Otherwise the whole balance
                    // goes in as the wallet share: balance 120 against 300 calls placeOrder(120f,
                    // …). An unselected wallet passes 0.
                    if (fragment.accountInfo.walletBalance >= fragment.payableAmount().amount) {
                        fragment.placeFullWalletOrder()
                    } else {
                        fragment.placeOrder(fragment.accountInfo.walletBalance, paymentOptions)
                    }
                } else {
                    fragment.placeOrder(0.0f, paymentOptions)
                }
            }
            2 -> {
                val listFragment = walletSelected as AdminListFragment
                val member = owner as GroupMember
                // guid is force-unwrapped, so a list fragment whose guid is null throws
                // NullPointerException before any request is made.
                BeldeTro.updateGroupMemberScope(member.uid, listFragment.guid!!,
                    "participant", MemberRemoveCallback(
                        listFragment, member, paymentOptions as View
                    )
                )
            }
            else -> {
                val fragment = walletSelected as BlockedUsersFragment
                val user = owner as User
                // The unblock call takes a list, so the single user's uid is wrapped in a
                // one-element ArrayList.
                val userList = ArrayList<String>()
                userList.add(user.uid)
                BeldeTro.unblockUsers(userList, UnblockCallback(
                    fragment, user, paymentOptions as View)
                )
            }
        }
    }
}
