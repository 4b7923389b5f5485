/*
 * Gives AccountAdapter a second set of names for members that already exist on the payment view
 * holders, a StateHolder, PaymentOptionType's companion and ViewUtils. Each extension property or
 * function forwards straight to one existing member, so reading a name here returns that member's
 * current value with no copy or extra state.
 */
package com.jallarel.app.view.account

import android.content.Context
import android.widget.TextView
import app.common.StateHolder
import app.payment.ui.AccountMoreViewHolder
import app.payment.ui.PaymentOptionViewHolder
import app.payment.ui.PaymentOptionViewHolder2
import app.payment.ui.PaymentOptionViewHolder3
import app.payment.ui.PaymentMethodViewHolder
import app.payment.ui.PaymentStatusViewHolder
import app.payment.ui.WalletViewHolder
import com.jallarel.app.model.source.local.entity.PaymentOptionType
import com.jallarel.app.model.source.local.entity.PaymentOptions
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.showGeneralPopup
import com.jallarel.app.model.source.local.entity.isEnabled as optionIsEnabled
import com.jallarel.app.model.source.local.entity.paymentOptionType as optionType

/*
 * AccountAdapter reads its row holders, bindings and helpers under the names below; each one is
 * the member or function that stands for it.
 */
typealias DealershipClickListener = PayNowClickListener

/**
 * Each getter below runs on every read and returns the holder's own member, so a change to that
 * member shows through the alias too.
 */
val PaymentOptionViewHolder2.adapter get() = accountView
val PaymentOptionViewHolder2.detailsClickListener get() = viewDetailsListener
val PaymentStatusViewHolder.adapter get() = accountView
val WalletViewHolder.adapter get() = accountView
val WalletViewHolder.descriptionText get() = amountText
val WalletViewHolder.mainView get() = mainLayout
val PaymentOptionViewHolder.nameText get() = paymentOptionName
val PaymentOptionViewHolder3.nameText get() = paymentOptionName
val PaymentOptionViewHolder3.balanceText get() = walletAmount
val PaymentOptionViewHolder3.radioImage get() = viewMore
val PaymentOptionViewHolder3.mainView get() = mainLayout
val PaymentMethodViewHolder.nameText get() = paymentOptionName
val AccountMoreViewHolder.viewMoreButton get() = viewMoreImage
val AccountMoreViewHolder.viewDetailsButton get() = actionImage
/** The wallet row's balance line (rv_wallet_payment's wallet_amount). */
val StateHolder.balanceText get() = fifth as TextView

/**
 * Read as PaymentOptionType.NetBanking, it returns the existing Netbanking value rather than
 * adding a new one.
 */
val PaymentOptionType.Companion.NetBanking get() = PaymentOptionType.Netbanking

/**
 * The imports are aliased so these same-named wrappers and the entity extensions they call stay
 * distinct names.
 */
fun paymentOptionType(option: PaymentOptions) = option.optionType()
fun isEnabled(option: PaymentOptions) = option.optionIsEnabled()

fun ViewUtils.showInfoPopup(drawableRes: Int, context: Context) = showGeneralPopup(drawableRes, context)
