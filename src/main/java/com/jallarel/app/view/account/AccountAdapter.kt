/*
 * Fills a RecyclerView from a list of PaymentOptions in one of four row styles, chosen by the
 * ordinal of typeOfView: a compact icon grid, a detail list with two text lines, a selectable
 * checkout list with radio marks, or an account management list with enable and status controls.
 * getItemViewType maps each option's accountProvider, through PaymentOptionType, to a TYPE_ code.
 * onCreateViewHolder inflates the matching layout and checks its child views. onBindViewHolder
 * repeats the same ordinal and provider switch to fill the holder it cast. Binding also writes
 * shared state: walletPosition records the wallet row, and walletSeen, once set, hides the
 * recommended chip on online rows bound later, so bind order matters. Selection, highlight,
 * discount and amount fields are set by the owning screen, which must rebind rows after changing
 * them.
 */
package com.jallarel.app.view.account

import androidx.viewbinding.ViewBindings

import android.content.Context
import android.graphics.PorterDuff
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.w1_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.jallarel.app.R
import app.account.AccountFragmentBinding
import app.binding.parts.BannerBinding
import app.bridge.EmptyViewHolder
import com.jallarel.app.bridge.OptionSelectListener
import app.common.StateHolder
import app.crash.events.CatalogItemBinding
import app.databinding.DateStatusRowBinding
import app.databinding.ImageTextBinding
import app.databinding.ImageTextItemBinding
import com.jallarel.app.databinding.RvAccountsBankAccountBinding
import com.jallarel.app.databinding.RvAccountsCodBinding
import com.jallarel.app.databinding.RvAccountsPaymentGatewayBinding
import app.group.ui.GroupActionListener
import com.jallarel.app.model.source.local.cache.GlideApp
import com.jallarel.app.model.source.local.entity.BankAccountPaymentOption
import com.jallarel.app.model.source.local.entity.BhimUPIPaymentOption
import com.jallarel.app.model.source.local.entity.COD
import com.jallarel.app.model.source.local.entity.CODPaymentOption
import com.jallarel.app.model.source.local.entity.CardsPaymentOption
import com.jallarel.app.model.source.local.entity.DealershipPaymentOption
import com.jallarel.app.model.source.local.entity.DealershipWallet
import com.jallarel.app.model.source.local.entity.GooglePayPaymentOption
import com.jallarel.app.model.source.local.entity.GroupOffer
import com.jallarel.app.model.source.local.entity.NetBankingPaymentOption
import com.jallarel.app.model.source.local.entity.PaymentOptionType
import com.jallarel.app.model.source.local.entity.PaymentOptions
import com.jallarel.app.model.source.local.entity.PaytmPaymentOption
import com.jallarel.app.model.source.local.entity.PhonePePaymentOption
import com.jallarel.app.model.source.local.entity.ResellMeWalletPaymentOption
import com.jallarel.app.model.source.local.entity.UserStatus
import com.jallarel.app.model.source.local.entity.isEnabled
import com.jallarel.app.model.source.local.entity.paymentOptionType
import app.payment.ui.AccountActionClickListener
import app.payment.ui.AccountActionViewHolder
import app.payment.ui.AccountClickListener
import app.payment.ui.AccountGroupViewHolder
import app.payment.ui.ConstraintViewHolder
import com.jallarel.app.payment.ui.DateStatusViewHolder
import app.payment.ui.AccountItemViewHolder
import app.payment.ui.PaymentMethodViewHolder
import app.payment.ui.PaymentOptionItemViewHolder
import app.payment.ui.PaymentOptionListener
import app.payment.ui.PaymentOptionViewHolder2
import com.jallarel.app.payment.ui.PaymentOptionViewHolder2Wallet
import app.payment.ui.PaymentOptionViewHolder3
import com.jallarel.app.payment.ui.PaymentOptionViewHolderCod
import com.jallarel.app.payment.ui.PaymentOptionViewHolderCod2
import app.payment.ui.PaymentOptionsCallback
import app.payment.ui.PaymentStatusViewHolder
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.group.catalog.TypeOfView
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * Takes the list it shows plus fixed settings. userStatus is compared with UserStatus.VERIFIED to
 * decide whether discount and COD-charge wording appears, isDiscountHidden suppresses the discount
 * wording, and codCharge is the amount printed on the checkout COD row. The list is stored by
 * reference, so the caller's later changes to it show once the adapter is notified.
 */
class AccountAdapter(
    val context: Context,
    var data: ArrayList<PaymentOptions>,
    val listener: PaymentOptionListener?,
    val typeOfView: TypeOfView,
    val optionsCallback: PaymentOptionsCallback?,
    val isDiscountHidden: Boolean,
    val userStatus: Int,
    val codCharge: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /** A screen whose list also holds rows of its own (the group payment options) passes it as is. */
    @Suppress("UNCHECKED_CAST")
    constructor(context: Context, data: MutableList<Any>, listener: PaymentOptionListener?, typeOfView: TypeOfView, optionsCallback: PaymentOptionsCallback?,
                isDiscountHidden: Boolean, userStatus: Int, codCharge: Int) :
        this(context, data as ArrayList<PaymentOptions>, listener, typeOfView, optionsCallback, isDiscountHidden, userStatus, codCharge)

    // The group payment options screen's names for accountStatus and isInteractive.
    var ownerStatus: Int
        get() = accountStatus
        set(value) { accountStatus = value }
    /**
     * Stores nothing itself: it reads and writes isInteractive, just as ownerStatus reads and
     * writes accountStatus, so a screen may set either name and the other sees the change.
     */
    var editable: Boolean
        get() = isInteractive
        set(value) { isInteractive = value }

    // Set by the catalog details screen that shows the payment options.
    var groupOwnerStatus = 0
    var showSelection = true

    /**
     * View-type codes shared by getItemViewType and onCreateViewHolder. Each number must lead to
     * the same layout in both and must stay distinct; two row kinds sharing a code would get one
     * holder class, and the casts in onBindViewHolder would then throw.
     */
    val TYPE_BANNER = 1
    val TYPE_GATEWAY = 2
    val TYPE_UPI = 3
    val TYPE_BANK = 4
    val TYPE_COD_ACC = 5
    /**
     * Catch-all for providers that none of the when branches name. onCreateViewHolder has no
     * branch for 6, so such a row gets the blank View at its end, and the else branches of
     * onBindViewHolder leave it unbound.
     */
    val TYPE_OTHER = 6
    val TYPE_GENERIC = 7
    val TYPE_COD = 8
    val TYPE_RESELL_ME = 9
    val TYPE_OFFLINE = 10
    val TYPE_ONLINE = 11
    val TYPE_WALLET = 14
    val TYPE_DEALERSHIP = 13
    val TYPE_GENERIC_DETAILS = 12
    /**
     * Turned true when a checkout wallet row is bound and never reset in this class. Online rows
     * bound after that hide their recommended chip, so whether the chip shows depends on the order
     * in which rows were bound, not only on list position.
     */
    var walletSeen = false
    /**
     * Index of the wallet row, written on every bind of that row in either list style. It is null
     * until such a row has been bound once. amountPosition exposes it, so a screen can refresh
     * just that row.
     */
    var walletPosition: Int? = null
    /**
     * Balance that the checkout wallet row compares orderAmount against and prints. The owner sets
     * it and then has to rebind the wallet row, because nothing here redraws.
     */
    var walletBalance = 0.0f
    /**
     * Amount to pay. The checkout wallet and dealership rows call a balance insufficient only when
     * this is strictly greater, so equal values count as enough: 500.0 against a balance of 500.0
     * passes, 500.5 does not.
     */
    var orderAmount = 0.0f
    /** The purchase screens' name for the amount to pay (coupon purchase, dealership deposit). */
    var payableAmount: Float
        get() = orderAmount
        set(value) { orderAmount = value }
    /** The order's COD margin still to be added (CodMarginDismissListener reads it). */
    var marginAmount = 0.0f
    /** The deposit screen's names: the applied offer, the owner's status, and whether the wallet row offers to add money. */
    val selectedOffer get() = groupOffer
    /**
     * A third name over accountStatus, alongside ownerStatus; all three refer to one stored value.
     */
    var ownerGroupStatus: Int
        get() = accountStatus
        set(value) { accountStatus = value }
    var showAddWalletText = true
    /** The coupon purchase's name for the applied offer. */
    val appliedOffer get() = groupOffer
    /** Set while a payment is being confirmed (PaymentClickListener). */
    var showLoader = false
    /**
     * Read back only through selectedOffer and appliedOffer; the binding code does not consult it.
     */
    var groupOffer: GroupOffer? = null
    /**
     * When true, online checkout rows paint their root with the highlight colour and set mainView
     * transparent. That step runs after the selection styling, so it also replaces the selected
     * row's outline background.
     */
    var isHighlighted = false
    var isInteractive = false
    /**
     * Rupee discount shown on online and wallet checkout rows. It adds text only when it is above
     * zero, isDiscountHidden is false and userStatus is not VERIFIED. With 50, a card row reads
     * Extra ₹50 off on Debit or Credit card.
     */
    var extraDiscount = 0
    /**
     * Row that shows a filled radio mark and the outline background; -1 selects none, because no
     * adapter position is negative. Online rows compare it with the bind index, while COD and
     * wallet rows compare it with holder.position. Changing it redraws nothing until the owner
     * notifies the adapter.
     */
    var selectedPosition = -1
    /** The coin purchase's names (ItemClickListener): the wallet row to refresh when the amount changes, and the highlight a pick clears. */
    val amountPosition get() = walletPosition
    var isInitialSelection: Boolean
        get() = isHighlighted
        set(value) { isHighlighted = value }
    /**
     * Mutable status that the checkout wallet row and the account-list gateway row check against
     * VERIFIED. It is separate from the constructor's userStatus, which the discount checks use,
     * and the two can differ.
     */
    var accountStatus = UserStatus.OK.value
    /** The wallet balance the wallet row's tap reports to the listener (AccountClickListener). */
    val accountData get() = walletBalance

    companion object {
        /** The COD rows' details action: the COD popup. */
        @JvmStatic fun acOpenCod(adapter: AccountAdapter, cod: COD) = adapter.showPopupForCOD(cod)

        /** The online option rows' tap: the online payment info popup. */
        @JvmStatic fun handleItemClick(adapter: AccountAdapter) = adapter.showOnlineInfo()
    }

    /**
     * Opens a dialog with the cod_popup_w_details layout, a CLOSE label and a click handler that
     * does nothing. The COD is passed in as the dialog's item, and updateCODPopupView is passed as
     * the hook that receives the dialog and that item.
     */
    fun showPopupForCOD(cod: COD) {
        ViewUtils.showAlertDialog(
            cod,
            R.layout.cod_popup_w_details,
            "CLOSE",
            "",
            "",
            "",
            context,
            { _, _ -> },
            ::updateCODPopupView
        )
    }

    private fun updateCODPopupView(dialog: AlertDialog, item: Any?) {
    }

    /**
     * Shows ViewUtils' info popup with the online_info drawable in the adapter's context; the
     * adapter keeps no reference to the popup.
     */
    fun showOnlineInfo() {
        ViewUtils.showInfoPopup(R.drawable.online_info, context)
    }

    /**
     * One row per list entry, with no extra header or footer rows. data is a var, so swapping in a
     * new list also needs a notify call before the RecyclerView sees the new count.
     */
    override fun getItemCount(): Int {
        return data.size
    }

    // Positions 0 and 3 of TypeOfView use one layout each, position 1 is the order view, the rest the account view.
    override fun getItemViewType(position: Int): Int {
        // Switches on the enum's ordinal rather than its constants, so reordering TypeOfView's
        // entries would change which layout each screen gets.
        return when (typeOfView.ordinal) {
            0 -> TYPE_GENERIC
            3 -> TYPE_GENERIC_DETAILS
            // Checkout list. accountProvider is turned into an Int and mapped to
            // PaymentOptionType; for example, a provider that maps to Cards gives TYPE_ONLINE
            // (11), so cards, net banking and every UPI-style provider share one online layout.
            1 -> when (PaymentOptionType.Companion.valueOf(data[position].accountProvider.toInt())) {
                PaymentOptionType.BankAccount -> TYPE_OFFLINE
                PaymentOptionType.BhimUPI, PaymentOptionType.PhonePe, PaymentOptionType.PayTM, PaymentOptionType.GooglePay, PaymentOptionType.Cards, PaymentOptionType.NetBanking -> TYPE_ONLINE
                PaymentOptionType.COD -> TYPE_COD
                PaymentOptionType.ResellMeWallet -> TYPE_RESELL_ME
                // The dealership option gets the wallet-payment layout here, but TYPE_WALLET in
                // the account list below, where it is shown with the banner layout.
                PaymentOptionType.Dealership -> TYPE_DEALERSHIP
                else -> TYPE_OTHER
            }
            else -> when (PaymentOptionType.Companion.valueOf(data[position].accountProvider.toInt())) {
                // Account list. Each provider group gets its own management layout: bank,
                // UPI-style, gateway (cards and net banking), COD, the wallet banner and the
                // dealership wallet.
                PaymentOptionType.BankAccount -> TYPE_BANK
                PaymentOptionType.BhimUPI, PaymentOptionType.PhonePe, PaymentOptionType.PayTM, PaymentOptionType.GooglePay -> TYPE_UPI
                PaymentOptionType.Cards, PaymentOptionType.NetBanking -> TYPE_GATEWAY
                PaymentOptionType.COD -> TYPE_COD_ACC
                PaymentOptionType.ResellMeWallet -> TYPE_BANNER
                PaymentOptionType.Dealership -> TYPE_WALLET
                else -> TYPE_OTHER
            }
        }
    }

    /**
     * Repeats getItemViewType's switch so that each cast names the holder class onCreateViewHolder
     * built for that type; if the two switches disagree for a row, the cast throws
     * ClassCastException at bind time. Every holder is created with this adapter, so
     * holder.adapter below is this same instance.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        when (typeOfView.ordinal) {
            0 -> {
                // Compact grid: each option gets a circular icon decoded at 300 by 300 and a short
                // label. Taps go to AccountActionClickListener (codes 0, 1 and 2 for COD, bank and
                // dealership) or to AccountClickListener (codes 1 to 5). Those listeners receive
                // these codes, so changing one changes which action the tap reports.
                val holder = viewHolder as AccountItemViewHolder
                val paymentOption = data[i]
                val adapter = holder.adapter
                val binding = holder.binding
                if (paymentOption is CODPaymentOption) {
                    // circleCrop and the 300 by 300 override fix the shape and decode size of the
                    // icon; dontAnimate turns off any Glide transition when the image lands.
                    GlideApp.with(adapter.context).load(R.drawable.ic_cod).apply(RequestOptions().circleCrop()).dontAnimate()
                        .override(300, 300).into(binding.accountsImage)
                    binding.paymentOptionName.text = "COD"
                    binding.accountsImage.setOnClickListener(AccountActionClickListener(adapter, paymentOption, 0))
                } else if (paymentOption is BankAccountPaymentOption) {
                    GlideApp.with(adapter.context).load(R.drawable.ic_bank).apply(RequestOptions().circleCrop()).dontAnimate()
                        .override(300, 300).into(binding.accountsImage)
                    // The line break stacks the two words under the icon.
                    binding.paymentOptionName.text = "Payment\nScreenshot"
                    binding.accountsImage.setOnClickListener(AccountActionClickListener(adapter, paymentOption, 1))
                } else if (paymentOption is BhimUPIPaymentOption) {
                    GlideApp.with(adapter.context).load(R.drawable.ic_upi).apply(RequestOptions().circleCrop()).dontAnimate()
                        .override(300, 300).into(binding.accountsImage)
                    binding.paymentOptionName.text = "UPI"
                    binding.accountsImage.setOnClickListener(AccountClickListener(adapter, 1))
                } else if (paymentOption is DealershipPaymentOption) {
                    GlideApp.with(adapter.context).load(R.drawable.ic_account_balance_wallet_black_24dp)
                        .apply(RequestOptions().circleCrop()).dontAnimate().override(300, 300).into(binding.accountsImage)
                    binding.paymentOptionName.text = "Dealership\nWallet"
                    binding.accountsImage.setOnClickListener(AccountActionClickListener(adapter, paymentOption, 2))
                } else if (paymentOption is GooglePayPaymentOption) {
                    GlideApp.with(adapter.context).load(R.drawable.ic_gpay).apply(RequestOptions().circleCrop()).dontAnimate()
                        .override(300, 300).into(binding.accountsImage)
                    binding.paymentOptionName.text = "Google\nPay"
                    binding.accountsImage.setOnClickListener(AccountClickListener(adapter, 2))
                } else if (paymentOption is PaytmPaymentOption) {
                    GlideApp.with(adapter.context).load(R.drawable.ic_paytm).apply(RequestOptions().circleCrop()).dontAnimate()
                        .override(300, 300).into(binding.accountsImage)
                    binding.paymentOptionName.text = "PayTM"
                    binding.accountsImage.setOnClickListener(AccountClickListener(adapter, 3))
                } else if (paymentOption is PhonePePaymentOption) {
                    GlideApp.with(adapter.context).load(R.drawable.ic_phonepe).apply(RequestOptions().circleCrop()).dontAnimate()
                        .override(300, 300).into(binding.accountsImage)
                    binding.paymentOptionName.text = "PhonePe"
                    binding.accountsImage.setOnClickListener(AccountClickListener(adapter, 4))
                } else if (paymentOption is CardsPaymentOption) {
                    // Card option: the whole row takes the tap (code 5), not just the image. Its
                    // logo skips Glide's memory and disk caches, so it is decoded again on every
                    // bind, at 200 by 200 instead of 300.
                    binding.paymentOptionName.text = "Online Payment"
                    holder.itemView.setOnClickListener(AccountClickListener(adapter, 5))
                    Glide.with(adapter.context).load(R.drawable.paysafelogo).skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE).override(200, 200).apply(RequestOptions().circleCrop()).dontAnimate()
                        .into(binding.accountsImage)
                }
            }
            3 -> {
                // Detail list: each option gets an icon, a name and two lines of text, with a
                // divider between rows.
                val holder = viewHolder as DateStatusViewHolder
                val paymentOption = data[i]
                val adapter = holder.adapter
                // Index of the last row. Example: with four options size is 3, so rows 0 to 2 show
                // the divider and row 3 hides it. Both branches set visibility, because a recycled
                // view may have been the last row before.
                val size = adapter.data.size - 1
                val binding = holder.binding
                if (i == size) {
                    binding.divider.visibility = View.GONE
                } else {
                    binding.divider.visibility = View.VISIBLE
                }
                val context = adapter.context
                // The action codes here (3 and 4 for AccountActionClickListener, 6 to 11 for
                // AccountClickListener) do not overlap the grid's, so each listener class sees a
                // different code for each list and option.
                if (paymentOption is CODPaymentOption) {
                    GlideApp.with(context).load(R.drawable.ic_cod).dontAnimate().override(300, 300).into(binding.accountsImage)
                    binding.paymentOptionName.text = "COD"
                    binding.text1.text = "Get your customers to pay at the time of order delivery."
                    binding.text2.text = "Your margin gets credited to your ResellMe wallet!"
                    holder.itemView.setOnClickListener(AccountActionClickListener(adapter, paymentOption, 3))
                } else if (paymentOption is BankAccountPaymentOption) {
                    GlideApp.with(context).load(R.drawable.ic_bank).dontAnimate().override(300, 300).into(binding.accountsImage)
                    binding.paymentOptionName.text = "Bank Transfer"
                    binding.text1.text = "Transfer money directly to supplier."
                    binding.text2.text = "While placing order, you need to upload payment screenshot!"
                    holder.itemView.setOnClickListener(AccountActionClickListener(adapter, paymentOption, 4))
                } else if (paymentOption is BhimUPIPaymentOption) {
                    GlideApp.with(context).load(R.drawable.ic_upi).dontAnimate().override(300, 300).into(binding.accountsImage)
                    binding.paymentOptionName.text = "UPI"
                    binding.text1.text = "You can pay using your UPI account!."
                    // text2 is set to an empty string rather than skipped, so a recycled COD or
                    // bank row does not keep its second line.
                    binding.text2.text = ""
                    holder.itemView.setOnClickListener(AccountClickListener(adapter, 6))
                } else if (paymentOption is DealershipPaymentOption) {
                    GlideApp.with(context).load(R.drawable.ic_account_balance_wallet_black_24dp).dontAnimate()
                        .override(300, 300).into(binding.accountsImage)
                    binding.paymentOptionName.text = "Dealership Wallet"
                    binding.text1.text = "You can pay using your Dealership wallet!."
                    binding.text2.text = ""
                    holder.itemView.setOnClickListener(AccountClickListener(adapter, 7))
                } else if (paymentOption is GooglePayPaymentOption) {
                    GlideApp.with(context).load(R.drawable.ic_gpay).dontAnimate().override(300, 300).into(binding.accountsImage)
                    binding.paymentOptionName.text = "Google Pay"
                    binding.text1.text = "You can pay using your Google Pay account!."
                    binding.text2.text = ""
                    holder.itemView.setOnClickListener(AccountClickListener(adapter, 8))
                } else if (paymentOption is PaytmPaymentOption) {
                    GlideApp.with(context).load(R.drawable.ic_paytm).dontAnimate().override(300, 300).into(binding.accountsImage)
                    binding.paymentOptionName.text = "PayTM"
                    binding.text1.text = "You can pay using your PayTM wallet!."
                    binding.text2.text = ""
                    holder.itemView.setOnClickListener(AccountClickListener(adapter, 9))
                } else if (paymentOption is PhonePePaymentOption) {
                    GlideApp.with(context).load(R.drawable.ic_phonepe).dontAnimate().override(300, 300).into(binding.accountsImage)
                    binding.paymentOptionName.text = "PhonePe"
                    binding.text1.text = "You can pay using your PhonePe account!"
                    binding.text2.text = ""
                    holder.itemView.setOnClickListener(AccountClickListener(adapter, 10))
                } else if (paymentOption is CardsPaymentOption) {
                    binding.paymentOptionName.text = "Netbanking & Credit/Debit Cards"
                    binding.text1.text = "Pay using Netbanking, Debit Card or Credit Card"
                    binding.text2.text = ""
                    Glide.with(context).load(R.drawable.paysafelogo).skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE).override(200, 200).dontAnimate().into(binding.accountsImage)
                    holder.itemView.setOnClickListener(AccountClickListener(adapter, 11))
                }
            }
            1 -> {
                // Checkout list: each provider has a selectable row, and the branch reads the
                // provider again to pick the holder class onCreateViewHolder made.
                when (PaymentOptionType.Companion.valueOf(data[i].accountProvider.toInt())) {
                    PaymentOptionType.BankAccount -> {
                        // Bank transfer row. The details listener receives the option together
                        // with its type, and the whole row's tap goes to the two-argument
                        // AccountActionClickListener, which takes no action code.
                        val holder = viewHolder as PaymentOptionViewHolder2
                        val paymentOption = data[i]
                        if (paymentOption is BankAccountPaymentOption) {
                            val adapter = holder.adapter
                            val drawable = adapter.context.resources.getDrawable(R.drawable.ic_bank)
                            holder.iconImage.setImageDrawable(drawable)
                            holder.nameText.text = "Payment Screenshot"
                            holder.detailsClickListener.setPaymentOption(paymentOption, PaymentOptionType.BankAccount)
                            holder.itemView.setOnClickListener(AccountActionClickListener(paymentOption, adapter))
                        }
                    }
                    PaymentOptionType.BhimUPI, PaymentOptionType.PhonePe, PaymentOptionType.PayTM, PaymentOptionType.GooglePay, PaymentOptionType.Cards, PaymentOptionType.NetBanking -> {
                        // Online row: the icon, name and description come from the option's
                        // subclass. The name is set first because the discount text below reads it
                        // back.
                        val holder = viewHolder as PaymentOptionViewHolder2Wallet
                        val paymentOption = data[i]
                        val iconImage = holder.iconImage
                        val descriptionText = holder.descriptionText
                        val nameText = holder.nameText
                        if (paymentOption is BhimUPIPaymentOption) {
                            iconImage.setImageResource(R.drawable.upi_icon_new)
                            nameText.text = "UPI"
                            descriptionText.text = "Use any UPI app on your device"
                        } else if (paymentOption is PhonePePaymentOption) {
                            iconImage.setImageResource(R.drawable.phone_pe_icon_new)
                            nameText.text = "PhonePe"
                            descriptionText.text = "Use your PhonePe account"
                        } else if (paymentOption is PaytmPaymentOption) {
                            nameText.text = "Paytm"
                            descriptionText.text = "Pay using Your PayTM Account"
                            iconImage.setImageResource(R.drawable.paytm_icon_new_style)
                        } else if (paymentOption is GooglePayPaymentOption) {
                            nameText.text = "Google Pay"
                            descriptionText.text = "Use your Google Pay account"
                            iconImage.setImageResource(R.drawable.gpay_icon_new)
                        } else if (paymentOption is CardsPaymentOption) {
                            nameText.text = "Card"
                            descriptionText.text = "Pay using Debit or Credit Card"
                            iconImage.setImageResource(R.drawable.card_icon_new)
                        } else if (paymentOption is NetBankingPaymentOption) {
                            nameText.text = "Net Banking"
                            descriptionText.text = "Pay using Internet Banking"
                            iconImage.setImageResource(R.drawable.bank_icon_new)
                        }
                        val binding = holder.binding
                        val adapter = holder.adapter
                        // The header shows only on the first option of a group
                        if (i > 0) {
                            // The neighbour check goes by view type. For rows wallet (9), UPI
                            // (11), card (11), row 1 shows the header because 9 differs from 11,
                            // and row 2 hides it. The chip appears only while walletSeen is still
                            // false, that is, before any wallet row has been bound.
                            if (adapter.getItemViewType(i - 1) != adapter.getItemViewType(i)) {
                                binding.header.visibility = View.VISIBLE
                                if (adapter.walletSeen) {
                                    binding.chipRecommended.visibility = View.GONE
                                } else {
                                    binding.chipRecommended.visibility = View.VISIBLE
                                }
                            } else {
                                binding.header.visibility = View.GONE
                                binding.chipRecommended.visibility = View.GONE
                            }
                        } else {
                            // Row 0 has no row above it, so it always gets the header, with the
                            // chip under the same walletSeen rule.
                            binding.header.visibility = View.VISIBLE
                            if (adapter.walletSeen) {
                                binding.chipRecommended.visibility = View.GONE
                            } else {
                                binding.chipRecommended.visibility = View.VISIBLE
                            }
                        }
                        val context = adapter.context
                        // Discount wording. With extraDiscount 30 and the name UPI, the
                        // description becomes Extra ₹30 off on UPI, with ₹30 set in the semibold
                        // font. When discounts are hidden or userStatus is VERIFIED, the
                        // description is reassigned as a plain String, which drops any spans it
                        // held.
                        if (adapter.extraDiscount > 0) {
                            if (!adapter.isDiscountHidden) {
                                if (adapter.userStatus != UserStatus.VERIFIED.value) {
                                    // Compares against the label set above, so renaming the Card
                                    // label would send cards to the generic wording.
                                    if (nameText.text.toString() == "Card") {
                                        val string = SpannableString("Extra ₹" + adapter.extraDiscount + " off on Debit or Credit card")
                                        ViewUtils.applySpan(string, context, "₹" + adapter.extraDiscount, R.font.inter_semibold, true)
                                        descriptionText.text = string
                                    } else {
                                        val string = SpannableString("Extra ₹" + adapter.extraDiscount + " off on " + nameText.text)
                                        ViewUtils.applySpan(string, context, "₹" + adapter.extraDiscount, R.font.inter_semibold, true)
                                        descriptionText.text = string
                                    }
                                } else {
                                    descriptionText.text = descriptionText.text.toString()
                                }
                            } else {
                                descriptionText.text = descriptionText.text.toString()
                            }
                        }
                        val mainView = holder.mainView
                        // Selection uses the bind index i, so after changing selectedPosition the
                        // owner has to rebind both the old and the new row. Unselected rows are
                        // set back to white because the view may be recycled.
                        if (i == adapter.selectedPosition) {
                            binding.viewMore.setImageResource(R.drawable.radio_button_selected)
                            mainView.setBackgroundResource(R.drawable.up_and_down_line)
                            nameText.setTextColor(context.resources.getColor(R.color.colorPrimary))
                        } else {
                            binding.viewMore.setImageResource(R.drawable.radio_button_unselected)
                            mainView.setBackgroundResource(R.color.white)
                            nameText.setTextColor(context.resources.getColor(R.color.colorSecondary))
                        }
                        // Runs after the selection styling, so the highlight wins: mainView turns
                        // transparent even on the selected row, and the root's highlight colour
                        // shows through.
                        if (adapter.isHighlighted) {
                            binding.root.setBackgroundResource(R.color.backBlueHighlight)
                            mainView.setBackgroundResource(R.color.transparent)
                        } else {
                            binding.root.setBackgroundResource(R.color.white)
                        }
                        // The listener captures i at bind time, together with code 11, so if rows
                        // move without a rebind it reports the old index.
                        mainView.setOnClickListener(OptionSelectListener(adapter, i, paymentOption, 11))
                    }
                    PaymentOptionType.COD -> {
                        // COD checkout row. walletAmount is forced visible and then filled with
                        // either the charge or a plain label.
                        val holder = viewHolder as PaymentOptionViewHolderCod2
                        val paymentOption = data[i]
                        if (paymentOption is CODPaymentOption) {
                            val binding = holder.binding
                            binding.walletAmount.visibility = View.VISIBLE
                            val adapter = holder.adapter
                            val walletAmount = binding.walletAmount
                            val context = adapter.context
                            // The reverse of the discount condition. While discounts are shown and
                            // userStatus is not VERIFIED, the row just says Cash on Delivery.
                            // Otherwise it states codCharge; for example, 40 gives Extra ₹40
                            // charge for COD orders, with ₹40 in semibold.
                            if (!adapter.isDiscountHidden && adapter.userStatus != UserStatus.VERIFIED.value) {
                                walletAmount.text = "Cash on Delivery"
                            } else {
                                val charge = adapter.codCharge
                                val string = SpannableString("Extra ₹" + charge + " charge for COD orders")
                                ViewUtils.applySpan(string, context, "₹" + charge, R.font.inter_semibold, true)
                                walletAmount.text = string
                            }
                            // Reads the position from the holder through RecyclerView's position
                            // accessor, where the online rows use the bind index.
                            val position = holder.position
                            val radioImage = binding.viewMore
                            val mainView = binding.main
                            val nameText = holder.nameText
                            if (position == adapter.selectedPosition) {
                                radioImage.setImageResource(R.drawable.radio_button_selected)
                                mainView.setBackgroundResource(R.drawable.up_and_down_line)
                                nameText.setTextColor(context.resources.getColor(R.color.colorPrimary))
                            } else {
                                nameText.setTextColor(context.resources.getColor(R.color.colorSecondary))
                                radioImage.setImageResource(R.drawable.radio_button_unselected)
                                mainView.setBackgroundResource(R.color.white)
                            }
                            // GroupActionListener receives the holder rather than a fixed index,
                            // plus code 14 for COD.
                            mainView.setOnClickListener(GroupActionListener(adapter, holder, paymentOption, 14))
                        }
                    }
                    PaymentOptionType.ResellMeWallet -> {
                        // Recorded before the class check below, so any row whose provider maps to
                        // the wallet updates walletPosition.
                        walletPosition = i
                        val holder = viewHolder as PaymentOptionViewHolder3
                        val paymentOption = data[i]
                        // Snapshot of walletBalance at bind time; a later change shows only after
                        // this row is rebound.
                        val balance = walletBalance
                        if (paymentOption is ResellMeWalletPaymentOption) {
                            val adapter = holder.adapter
                            val status = UserStatus.VERIFIED
                            val context = adapter.context
                            val nameText = holder.nameText
                            val balanceText = holder.balanceText
                            // Verified accounts (by accountStatus) get the name label. If
                            // orderAmount exceeds the balance, the icon is greyed with a MULTIPLY
                            // filter and the balance text is recoloured.
                            if (adapter.accountStatus == status.value) {
                                nameText.text = "ResellMe Wallet"
                                if (adapter.orderAmount > balance) {
                                    balanceText.text = "Insufficient Wallet Balance"
                                    val color = ContextCompat.getColor(context, R.color.gray_variant)
                                    val mode = PorterDuff.Mode.MULTIPLY
                                    holder.iconImage.setColorFilter(color, mode)
                                    balanceText.setTextColor(context.resources.getColor(R.color.color_primary))
                                } else {
                                    // Clears any grey filter a recycled holder may carry from an
                                    // earlier insufficient bind.
                                    holder.iconImage.clearColorFilter()
                                    holder.itemView.isEnabled = true
                                    // toInt drops the fraction of whatever
                                    // ViewUtils.roundToDecimals returns, so the row shows whole
                                    // rupees; a returned 1234.9 prints as ₹1234.
                                    val string = SpannableString("Balance: ₹" + ViewUtils.roundToDecimals(2, balance).toInt())
                                    // The same rupee amount gets two spans in turn, the semibold
                                    // font and then the light blue colour. The last argument
                                    // differs between the two calls.
                                    ViewUtils.applySpan(
                                        string, context,
                                        "₹" + ViewUtils.roundToDecimals(2, balance).toInt(),
                                        R.font.inter_semibold, true
                                    )
                                    ViewUtils.applySpan(
                                        string, context,
                                        "₹" + ViewUtils.roundToDecimals(2, balance).toInt(),
                                        R.color.color_blue_light, false
                                    )
                                    balanceText.text = string
                                    // Checks the constructor's userStatus, not accountStatus, so a
                                    // row can pass the VERIFIED accountStatus test above and still
                                    // show the discount. When extraDiscount is 0, the plain
                                    // balance text set just above stays.
                                    if (!adapter.isDiscountHidden && adapter.userStatus != status.value) {
                                        if (adapter.extraDiscount > 0) {
                                            val discountString = SpannableString(
                                                "Extra ₹" + adapter.extraDiscount + " off on ResellMe Wallet \nBalance: ₹" +
                                                    ViewUtils.roundToDecimals(2, balance).toInt()
                                            )
                                            ViewUtils.applySpan(
                                                discountString, context,
                                                "₹" + ViewUtils.roundToDecimals(2, balance).toInt(),
                                                R.font.inter_semibold, true
                                            )
                                            ViewUtils.applySpan(
                                                discountString, context,
                                                "₹" + ViewUtils.roundToDecimals(2, balance).toInt(),
                                                R.color.color_blue_light, false
                                            )
                                            // Third span: the discount amount in semibold, so both
                                            // rupee figures stand out. The line break puts the
                                            // balance under the offer.
                                            ViewUtils.applySpan(discountString, context, "₹" + adapter.extraDiscount, R.font.inter_semibold, true)
                                            balanceText.text = discountString
                                        }
                                    } else {
                                        // When discounts are hidden or userStatus is VERIFIED, the
                                        // plain balance line is built again and replaces the one
                                        // set above.
                                        val balanceString = SpannableString("Balance: ₹" + ViewUtils.roundToDecimals(2, balance).toInt())
                                        ViewUtils.applySpan(
                                            balanceString, context,
                                            "₹" + ViewUtils.roundToDecimals(2, balance).toInt(),
                                            R.font.inter_semibold, true
                                        )
                                        ViewUtils.applySpan(
                                            balanceString, context,
                                            "₹" + ViewUtils.roundToDecimals(2, balance).toInt(),
                                            R.color.color_blue_light, false
                                        )
                                        balanceText.text = balanceString
                                    }
                                }
                            } else if (adapter.orderAmount > balance) {
                                // Account not VERIFIED by accountStatus: this branch does not
                                // touch the name label or the icon filter; only the balance line
                                // changes.
                                balanceText.text = "Insufficient Wallet Balance"
                            } else {
                                // Same balance and discount text as the verified branch, but
                                // without clearing the icon filter.
                                holder.itemView.isEnabled = true
                                val string = SpannableString("Balance: ₹" + ViewUtils.roundToDecimals(2, balance).toInt())
                                ViewUtils.applySpan(
                                    string, context,
                                    "₹" + ViewUtils.roundToDecimals(2, balance).toInt(),
                                    R.font.inter_semibold, true
                                )
                                ViewUtils.applySpan(
                                    string, context,
                                    "₹" + ViewUtils.roundToDecimals(2, balance).toInt(),
                                    R.color.color_blue_light, false
                                )
                                balanceText.text = string
                                if (!adapter.isDiscountHidden && adapter.userStatus != status.value) {
                                    if (adapter.extraDiscount > 0) {
                                        val discountString = SpannableString(
                                            "Extra ₹" + adapter.extraDiscount + " off on ResellMe Wallet \nBalance: ₹" +
                                                ViewUtils.roundToDecimals(2, balance).toInt()
                                        )
                                        ViewUtils.applySpan(
                                            discountString, context,
                                            "₹" + ViewUtils.roundToDecimals(2, balance).toInt(),
                                            R.font.inter_semibold, true
                                        )
                                        ViewUtils.applySpan(
                                            discountString, context,
                                            "₹" + ViewUtils.roundToDecimals(2, balance).toInt(),
                                            R.color.color_blue_light, false
                                        )
                                        ViewUtils.applySpan(discountString, context, "₹" + adapter.extraDiscount, R.font.inter_semibold, true)
                                        balanceText.text = discountString
                                    }
                                } else {
                                    val balanceString = SpannableString("Balance: ₹" + ViewUtils.roundToDecimals(2, balance).toInt())
                                    ViewUtils.applySpan(
                                        balanceString, context,
                                        "₹" + ViewUtils.roundToDecimals(2, balance).toInt(),
                                        R.font.inter_semibold, true
                                    )
                                    ViewUtils.applySpan(
                                        balanceString, context,
                                        "₹" + ViewUtils.roundToDecimals(2, balance).toInt(),
                                        R.color.color_blue_light, false
                                    )
                                    balanceText.text = balanceString
                                }
                            }
                            // Selection check by holder.position, as in the COD row.
                            val position = holder.position
                            val radioImage = holder.radioImage
                            val mainView = holder.mainView
                            if (position == adapter.selectedPosition) {
                                radioImage.setImageResource(R.drawable.radio_button_selected)
                                mainView.setBackgroundResource(R.drawable.up_and_down_line)
                                nameText.setTextColor(context.resources.getColor(R.color.colorPrimary))
                            } else {
                                radioImage.setImageResource(R.drawable.radio_button_unselected)
                                mainView.setBackgroundResource(R.color.white)
                                nameText.setTextColor(context.resources.getColor(R.color.colorSecondary))
                            }
                            // Code 15 marks the wallet for GroupActionListener, next to 14 for
                            // COD.
                            mainView.setOnClickListener(GroupActionListener(adapter, holder, paymentOption, 15))
                            // Set only after a row holding the wallet class has been bound. If the
                            // wallet row binds before a UPI row, that UPI row's header shows no
                            // chip.
                            adapter.walletSeen = true
                        }
                    }
                    // Dealership checkout row. Its balance comes from the option's own
                    // dealershipWallet, not from walletBalance. A missing wallet counts as 0.0, so
                    // any positive orderAmount is insufficient.
                    PaymentOptionType.Dealership -> {
                        val holder = viewHolder as PaymentMethodViewHolder
                        val paymentOption = data[i]
                        if (paymentOption is DealershipPaymentOption) {
                            val nameText = holder.nameText
                            nameText.text = "Dealership Wallet"
                            val adapter = holder.adapter
                            val amount = adapter.orderAmount
                            val dealershipWallet: DealershipWallet? = paymentOption.dealershipWallet
                            val balance = if (dealershipWallet != null) dealershipWallet.walletBalance else 0.0f
                            val context = adapter.context
                            val iconImage = holder.iconImage
                            val binding = holder.binding
                            // Strict comparison, so an amount equal to the balance counts as
                            // enough. With a missing wallet and orderAmount 0, the row shows a
                            // balance of 0.
                            if (amount > balance) {
                                binding.balanceText.text = "Insufficient Dealership Wallet Balance"
                                iconImage.setColorFilter(ContextCompat.getColor(context, R.color.gray_variant), PorterDuff.Mode.MULTIPLY)
                            } else {
                                nameText.setTextColor(context.resources.getColor(R.color.color_primary))
                                iconImage.setColorFilter(ContextCompat.getColor(context, R.color.color_accent), PorterDuff.Mode.MULTIPLY)
                                holder.itemView.isEnabled = true
                                val currentWallet: DealershipWallet? = paymentOption.dealershipWallet
                                // Unlike the wallet row, the rounded value is printed without
                                // toInt, so any fraction it keeps is shown.
                                binding.balanceText.text = "Dealership Wallet Balance: ₹" + ViewUtils.roundToDecimals(
                                    2,
                                    if (currentWallet != null) currentWallet.walletBalance else 0.0f
                                )
                            }
                            // The whole row's tap goes to DealershipClickListener, which receives
                            // the adapter.
                            holder.itemView.setOnClickListener(DealershipClickListener(adapter))
                        }
                    }
                    else -> {
                    }
                }
            }
            else -> {
                // Account management list: each row shows its option's enabled state and the
                // actions for it.
                when (PaymentOptionType.Companion.valueOf(data[i].accountProvider.toInt())) {
                    PaymentOptionType.BankAccount -> {
                        // Bank row: the details, status and more listeners all receive the option
                        // and BankAccount, so whichever one is tapped knows what to act on.
                        val holder = viewHolder as AccountActionViewHolder
                        val paymentOption = data[i]
                        if (paymentOption is BankAccountPaymentOption) {
                            val type = PaymentOptionType.BankAccount
                            holder.detailsClickListener.setPaymentOption(paymentOption, type)
                            val statusClickListener = holder.statusClickListener
                            statusClickListener.setPaymentOption(paymentOption, type)
                            holder.moreClickListener.setPaymentOption(paymentOption, type)
                            val isUsable = paymentOption.isEnabled
                            val moreButton = holder.viewMoreButton
                            val detailsButton = holder.viewDetailsButton
                            val enableButton = holder.enableButton
                            val statusText = holder.statusText
                            // Enabled rows show details and more and hide enable; disabled rows do
                            // the reverse. Only the disabled case wires the enable button to the
                            // status listener, and in the enabled case that button is hidden.
                            if (isUsable) {
                                detailsButton.visibility = View.VISIBLE
                                moreButton.visibility = View.VISIBLE
                                enableButton.visibility = View.GONE
                                statusText.text = "Enabled"
                                statusText.setTextColor(holder.greenColor)
                            } else {
                                detailsButton.visibility = View.GONE
                                moreButton.visibility = View.GONE
                                enableButton.visibility = View.VISIBLE
                                statusText.text = "Not enabled currently"
                                statusText.setTextColor(holder.primaryColor)
                                enableButton.setOnClickListener(statusClickListener)
                            }
                        }
                    }
                    PaymentOptionType.BhimUPI, PaymentOptionType.PhonePe, PaymentOptionType.PayTM, PaymentOptionType.GooglePay -> {
                        // One holder class serves the four UPI-style providers. Each branch passes
                        // the matching PaymentOptionType to the three listeners and sets that
                        // provider's name and icon.
                        val holder = viewHolder as PaymentOptionItemViewHolder
                        val paymentOption = data[i]
                        if (paymentOption is BhimUPIPaymentOption || paymentOption is PhonePePaymentOption ||
                            paymentOption is GooglePayPaymentOption || paymentOption is PaytmPaymentOption
                        ) {
                            val logo = holder.iconImage
                            val name = holder.nameText
                            val enableListener = holder.enableListener
                            val moreListener = holder.moreListener
                            val detailsListener = holder.detailsListener
                            // Declared without a value; every branch below assigns it, as Kotlin
                            // requires before the read further down.
                            val isUsable: Boolean
                            if (paymentOption is BhimUPIPaymentOption) {
                                val type = PaymentOptionType.BhimUPI
                                detailsListener.setPaymentOption(paymentOption, type)
                                moreListener.setPaymentOption(paymentOption, type)
                                enableListener.setPaymentOption(paymentOption, type)
                                isUsable = paymentOption.isEnabled
                                name.text = "Bhim UPI"
                                logo.setImageResource(R.drawable.ic_upi)
                            } else if (paymentOption is PhonePePaymentOption) {
                                val type = PaymentOptionType.PhonePe
                                detailsListener.setPaymentOption(paymentOption, type)
                                moreListener.setPaymentOption(paymentOption, type)
                                enableListener.setPaymentOption(paymentOption, type)
                                isUsable = paymentOption.isEnabled
                                name.text = "PhonePe"
                                logo.setImageResource(R.drawable.ic_phonepe)
                            } else if (paymentOption is PaytmPaymentOption) {
                                val type = PaymentOptionType.PayTM
                                detailsListener.setPaymentOption(paymentOption, type)
                                moreListener.setPaymentOption(paymentOption, type)
                                enableListener.setPaymentOption(paymentOption, type)
                                isUsable = paymentOption.isEnabled
                                name.text = "PayTM"
                                logo.setImageResource(R.drawable.ic_paytm)
                            } else if (paymentOption is GooglePayPaymentOption) {
                                val type = PaymentOptionType.GooglePay
                                detailsListener.setPaymentOption(paymentOption, type)
                                moreListener.setPaymentOption(paymentOption, type)
                                enableListener.setPaymentOption(paymentOption, type)
                                isUsable = paymentOption.isEnabled
                                name.text = "Google Pay"
                                logo.setImageResource(R.drawable.ic_gpay)
                            } else {
                                isUsable = false
                            }
                            val enableButton = holder.enableButton
                            val detailsImage = holder.detailsImage
                            val moreImage = holder.moreImage
                            val statusText = holder.statusText
                            // Same enabled and disabled rule as the bank row; no click listener is
                            // attached to the enable button here.
                            if (isUsable) {
                                moreImage.visibility = View.VISIBLE
                                detailsImage.visibility = View.VISIBLE
                                enableButton.visibility = View.GONE
                                statusText.text = "Enabled"
                                statusText.setTextColor(holder.greenColor)
                            } else {
                                moreImage.visibility = View.GONE
                                detailsImage.visibility = View.GONE
                                enableButton.visibility = View.VISIBLE
                                statusText.text = "Not enabled currently"
                                statusText.setTextColor(holder.primaryColor)
                            }
                        }
                    }
                    PaymentOptionType.Cards, PaymentOptionType.NetBanking -> {
                        // Gateway row for cards and net banking. The type comes from
                        // paymentOptionType(paymentOption) rather than from the outer when, and
                        // the click listener is loaded with it.
                        val holder = viewHolder as PaymentStatusViewHolder
                        val paymentOption = data[i]
                        val type = paymentOptionType(paymentOption)
                        val clickListener = holder.clickListener
                        clickListener.setPaymentOption(paymentOption, type)
                        val adapter = holder.adapter
                        val context = adapter.context
                        val logo = holder.iconImage
                        val enableButton = holder.enableButton
                        // Verified accounts (by accountStatus) get the Online Payment label and
                        // the enable button hidden; others keep the layout's label and show the
                        // button. In both cases the logo is drawn circular at 300 by 300.
                        if (adapter.accountStatus == UserStatus.VERIFIED.value) {
                            val request = Glide.with(context).load(R.drawable.paysafelogo).override(300, 300).dontAnimate()
                                .apply(RequestOptions.circleCropTransform())
                            request.into(logo)
                            holder.nameText.text = "Online Payment"
                            enableButton.visibility = View.GONE
                        } else {
                            val requestManager = Glide.with(context)
                            requestManager.load(R.drawable.paysafelogo).override(300, 300).dontAnimate()
                                .apply(RequestOptions.circleCropTransform()).into(logo)
                            enableButton.visibility = View.VISIBLE
                        }
                        // Outcome by case: enabled and verified leaves the button hidden, though
                        // it is set up as Disable with code 6. Enabled but not verified shows
                        // Disable. Not enabled always shows Enable Now, because that branch forces
                        // the button visible again.
                        val isUsable = isEnabled(paymentOption)
                        val primaryColor = holder.primaryColor
                        val enabledColor = holder.enabledColor
                        val statusText = holder.statusText
                        if (isUsable) {
                            statusText.text = "Enabled"
                            statusText.setTextColor(enabledColor)
                            enableButton.text = "Disable"
                            enableButton.setTextColor(primaryColor)
                            enableButton.background =
                                holder.itemView.context.resources.getDrawable(R.drawable.text_view_outline_small)
                            enableButton.setOnClickListener(AccountActionClickListener(adapter, paymentOption, 6))
                        } else {
                            enableButton.visibility = View.VISIBLE
                            statusText.text = "Not enabled currently"
                            statusText.setTextColor(primaryColor)
                            enableButton.text = "Enable Now"
                            enableButton.setTextColor(enabledColor)
                            enableButton.background =
                                holder.itemView.context.resources.getDrawable(R.drawable.outline_green)
                            enableButton.setOnClickListener(clickListener)
                        }
                    }
                    PaymentOptionType.COD -> {
                        // COD management row: its listeners receive the option and COD, and only
                        // the details and more buttons change with the enabled state.
                        val holder = viewHolder as PaymentOptionViewHolderCod
                        val paymentOption = data[i]
                        if (paymentOption is CODPaymentOption) {
                            val type = PaymentOptionType.COD
                            holder.detailsClickListener.setPaymentOption(paymentOption, type)
                            holder.statusClickListener.setPaymentOption(paymentOption, type)
                            holder.moreClickListener.setPaymentOption(paymentOption, type)
                            val isUsable = paymentOption.isEnabled
                            val moreButton = holder.viewMoreButton
                            val detailsButton = holder.viewDetailsButton
                            if (isUsable) {
                                detailsButton.visibility = View.VISIBLE
                                moreButton.visibility = View.VISIBLE
                            } else {
                                detailsButton.visibility = View.GONE
                                moreButton.visibility = View.GONE
                            }
                        }
                    }
                    PaymentOptionType.ResellMeWallet -> {
                        // Wallet banner in the account list. It also records walletPosition and
                        // prints the balance after ₹ and a space, without toInt.
                        walletPosition = i
                        val holder = viewHolder as ConstraintViewHolder
                        val paymentOption = data[i]
                        val balance = walletBalance
                        if (paymentOption is ResellMeWalletPaymentOption) {
                            holder.binding.walletAmount.text = "₹ " + ViewUtils.roundToDecimals(2, balance)
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Each layout branch inflates with attachToRoot false and looks up its required children in a
     * fixed order. missingId always holds the id being looked up, so the thrown
     * NullPointerException names the first child the layout lacks. Those branches return directly;
     * only TYPE_BANNER, TYPE_WALLET, TYPE_DEALERSHIP, TYPE_RESELL_ME and the fallback set
     * viewHolder and reach the end.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if (i == TYPE_BANNER) {
            // Banner rows get a ConstraintViewHolder on the binding, and the account-list bind
            // writes the wallet balance into it.
            val binding = BannerBinding.inflate(LayoutInflater.from(parent.context), parent)
            viewHolder = ConstraintViewHolder(this, binding)
        } else if (i == TYPE_WALLET) {
            val binding = BannerBinding.inflate(LayoutInflater.from(parent.context), parent)
            // TYPE_WALLET reuses the banner layout inside a plain EmptyViewHolder, and its tap
            // (code 0) is wired here at creation. The account-list bind has no Dealership case, so
            // this row gets no content on bind.
            viewHolder = EmptyViewHolder(binding.root)
            viewHolder.itemView.setOnClickListener(AccountClickListener(this, 0))
        } else {
            if (i == TYPE_COD_ACC) {
                // COD account row. icon_img, payment_option_name and wallet_amount are only
                // checked for; view_more is the only found child passed to the binding.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_accounts_cod, parent, false)
                var missingId = R.id.icon_img
                if ((ViewBindings.findChildViewById<View>(view, missingId) as ImageView?) != null) {
                    missingId = R.id.payment_option_name
                    if ((ViewBindings.findChildViewById<View>(view, missingId) as TextView?) != null) {
                        missingId = R.id.view_more
                        val viewMore = ViewBindings.findChildViewById<View>(view, missingId) as ImageView?
                        if (viewMore != null) {
                            missingId = R.id.wallet_amount
                            if ((ViewBindings.findChildViewById<View>(view, missingId) as TextView?) != null) {
                                val layout = view as ConstraintLayout
                                val binding = RvAccountsCodBinding(9, layout, viewMore)
                                return PaymentOptionViewHolderCod(this, binding)
                            }
                        }
                    }
                }
                // Reached when any lookup above fails; getResourceName turns missingId into the
                // id's resource name for the message.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            if (i == TYPE_BANK) {
                // Bank account row: all seven ids must be present, but icon_img,
                // payment_option_name and R.id.view are checked and not passed on.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_accounts_bank_account, parent, false)
                var missingId = R.id.btn_enable
                val btnEnable = ViewBindings.findChildViewById<View>(view, missingId) as TextView?
                if (btnEnable != null) {
                    missingId = R.id.icon_img
                    if ((ViewBindings.findChildViewById<View>(view, missingId) as ImageView?) != null) {
                        missingId = R.id.payment_option_name
                        if ((ViewBindings.findChildViewById<View>(view, missingId) as TextView?) != null) {
                            missingId = R.id.status
                            val status = ViewBindings.findChildViewById<View>(view, missingId) as TextView?
                            if (status != null) {
                                missingId = R.id.view
                                if (ViewBindings.findChildViewById<View>(view, missingId) != null) {
                                    missingId = R.id.view_details
                                    val viewDetails = ViewBindings.findChildViewById<View>(view, missingId) as ImageView?
                                    if (viewDetails != null) {
                                        missingId = R.id.view_more
                                        val viewMore = ViewBindings.findChildViewById<View>(view, missingId) as ImageView?
                                        if (viewMore != null) {
                                            val layout = view as ConstraintLayout
                                            val binding = RvAccountsBankAccountBinding(layout, btnEnable, status, viewDetails, viewMore)
                                            return AccountActionViewHolder(this, binding)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            if (i == TYPE_GATEWAY) {
                // Gateway row: five lookups, and every found view except R.id.view goes into
                // RvAccountsPaymentGatewayBinding.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_accounts_payment_gateway, parent, false)
                var missingId = R.id.btn_enable
                val btnEnable = ViewBindings.findChildViewById<View>(view, missingId) as TextView?
                if (btnEnable != null) {
                    missingId = R.id.icon_img
                    val iconImg = ViewBindings.findChildViewById<View>(view, missingId) as ImageView?
                    if (iconImg != null) {
                        missingId = R.id.payment_option_name
                        val paymentOptionName = ViewBindings.findChildViewById<View>(view, missingId) as TextView?
                        if (paymentOptionName != null) {
                            missingId = R.id.status
                            val status = ViewBindings.findChildViewById<View>(view, missingId) as TextView?
                            if (status != null) {
                                missingId = R.id.view
                                if (ViewBindings.findChildViewById<View>(view, missingId) != null) {
                                    val layout = view as ConstraintLayout
                                    val binding = RvAccountsPaymentGatewayBinding(layout, btnEnable, iconImg, paymentOptionName, status)
                                    return PaymentStatusViewHolder(this, binding)
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            if (i == TYPE_UPI) {
                // UPI row: the same seven ids as the bank row, but here all six found views other
                // than R.id.view go into w1_2.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_accounts_upi, parent, false)
                var missingId = R.id.btn_enable
                val btnEnable = ViewBindings.findChildViewById<View>(view, missingId) as TextView?
                if (btnEnable != null) {
                    missingId = R.id.icon_img
                    val iconImg = ViewBindings.findChildViewById<View>(view, missingId) as ImageView?
                    if (iconImg != null) {
                        missingId = R.id.payment_option_name
                        val paymentOptionName = ViewBindings.findChildViewById<View>(view, missingId) as TextView?
                        if (paymentOptionName != null) {
                            missingId = R.id.status
                            val status = ViewBindings.findChildViewById<View>(view, missingId) as TextView?
                            if (status != null) {
                                missingId = R.id.view
                                if (ViewBindings.findChildViewById<View>(view, missingId) != null) {
                                    missingId = R.id.view_details
                                    val viewDetails = ViewBindings.findChildViewById<View>(view, missingId) as ImageView?
                                    if (viewDetails != null) {
                                        missingId = R.id.view_more
                                        val viewMore = ViewBindings.findChildViewById<View>(view, missingId) as ImageView?
                                        if (viewMore != null) {
                                            val layout = view as ConstraintLayout
                                            val binding = w1_2(layout, btnEnable, iconImg, paymentOptionName, status, viewDetails, viewMore)
                                            return PaymentOptionItemViewHolder(this, binding)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            if (i == TYPE_OFFLINE) {
                // Checkout bank row: move_forward, payment_option_note and R.id.view must exist
                // but are not passed to ImageTextItemBinding.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_offline_payment, parent, false)
                var missingId = R.id.icon_img
                val iconImg = ViewBindings.findChildViewById<View>(view, missingId) as ImageView?
                if (iconImg != null) {
                    missingId = R.id.move_forward
                    if ((ViewBindings.findChildViewById<View>(view, missingId) as ImageView?) != null) {
                        missingId = R.id.payment_option_name
                        val paymentOptionName = ViewBindings.findChildViewById<View>(view, missingId) as TextView?
                        if (paymentOptionName != null) {
                            missingId = R.id.payment_option_note
                            if ((ViewBindings.findChildViewById<View>(view, missingId) as TextView?) != null) {
                                missingId = R.id.view
                                if (ViewBindings.findChildViewById<View>(view, missingId) != null) {
                                    missingId = R.id.view_details
                                    val viewDetails = ViewBindings.findChildViewById<View>(view, missingId) as ImageView?
                                    if (viewDetails != null) {
                                        val layout = view as ConstraintLayout
                                        val binding = ImageTextItemBinding(layout, iconImg, paymentOptionName, viewDetails)
                                        return PaymentOptionViewHolder2(this, binding)
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            if (i == TYPE_DEALERSHIP) {
                // Dealership and wallet checkout rows share one layout inflated by
                // StateHolder.inflateWalletPayment and differ only in holder class; no id checks
                // happen here.
                val binding = StateHolder.inflateWalletPayment(LayoutInflater.from(parent.context), parent)
                viewHolder = PaymentMethodViewHolder(this, binding)
            } else if (i == TYPE_RESELL_ME) {
                val binding = StateHolder.inflateWalletPayment(LayoutInflater.from(parent.context), parent)
                viewHolder = PaymentOptionViewHolder3(this, binding)
            } else {
                if (i == TYPE_ONLINE) {
                    // Online checkout row: all seven children are required, and all go into
                    // AccountFragmentBinding, including the header and chip that the bind step
                    // toggles.
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_online_payment, parent, false)
                    var missingId = R.id.chipRecommended
                    val chipRecommended = ViewBindings.findChildViewById<View>(view, missingId) as TextView?
                    if (chipRecommended != null) {
                        missingId = R.id.header
                        val header = ViewBindings.findChildViewById<View>(view, missingId) as TextView?
                        if (header != null) {
                            missingId = R.id.icon_img
                            val iconImg = ViewBindings.findChildViewById<View>(view, missingId) as ImageView?
                            if (iconImg != null) {
                                missingId = R.id.main
                                val main = ViewBindings.findChildViewById<View>(view, missingId) as ConstraintLayout?
                                if (main != null) {
                                    missingId = R.id.payment_option_name
                                    val paymentOptionName = ViewBindings.findChildViewById<View>(view, missingId) as TextView?
                                    if (paymentOptionName != null) {
                                        missingId = R.id.view_more
                                        val viewMore = ViewBindings.findChildViewById<View>(view, missingId) as ImageView?
                                        if (viewMore != null) {
                                            missingId = R.id.wallet_amount
                                            val walletAmount = ViewBindings.findChildViewById<View>(view, missingId) as TextView?
                                            if (walletAmount != null) {
                                                val layout = view as ConstraintLayout
                                                val binding = AccountFragmentBinding(
                                                    layout, chipRecommended, header, iconImg, main,
                                                    paymentOptionName, viewMore, walletAmount
                                                )
                                                return PaymentOptionViewHolder2Wallet(this, binding)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
                }
                if (i == TYPE_COD) {
                    // COD checkout row: the header must exist but is not passed on; the other five
                    // views go into CatalogItemBinding.
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_cod_payment, parent, false)
                    var missingId = R.id.header
                    if ((ViewBindings.findChildViewById<View>(view, missingId) as TextView?) != null) {
                        missingId = R.id.icon_img
                        val iconImg = ViewBindings.findChildViewById<View>(view, missingId) as ImageView?
                        if (iconImg != null) {
                            missingId = R.id.main
                            val main = ViewBindings.findChildViewById<View>(view, missingId) as ConstraintLayout?
                            if (main != null) {
                                missingId = R.id.payment_option_name
                                val paymentOptionName = ViewBindings.findChildViewById<View>(view, missingId) as TextView?
                                if (paymentOptionName != null) {
                                    missingId = R.id.view_more
                                    val viewMore = ViewBindings.findChildViewById<View>(view, missingId) as ImageView?
                                    if (viewMore != null) {
                                        missingId = R.id.wallet_amount
                                        val walletAmount = ViewBindings.findChildViewById<View>(view, missingId) as TextView?
                                        if (walletAmount != null) {
                                            val layout = view as ConstraintLayout
                                            val binding = CatalogItemBinding(layout, iconImg, main, paymentOptionName, viewMore, walletAmount)
                                            return PaymentOptionViewHolderCod2(this, binding)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
                }
                if (i == TYPE_GENERIC_DETAILS) {
                    // Detail-list row: all five children are required, including the divider the
                    // bind step shows or hides.
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_accounts_generic_details, parent, false)
                    var missingId = R.id.accounts_image
                    val accountsImage = ViewBindings.findChildViewById<View>(view, missingId) as ImageView?
                    if (accountsImage != null) {
                        missingId = R.id.divider
                        val divider = ViewBindings.findChildViewById<View>(view, missingId)
                        if (divider != null) {
                            missingId = R.id.payment_option_name
                            val paymentOptionName = ViewBindings.findChildViewById<View>(view, missingId) as TextView?
                            if (paymentOptionName != null) {
                                missingId = R.id.text_1
                                val text1 = ViewBindings.findChildViewById<View>(view, missingId) as TextView?
                                if (text1 != null) {
                                    missingId = R.id.text_2
                                    val text2 = ViewBindings.findChildViewById<View>(view, missingId) as TextView?
                                    if (text2 != null) {
                                        val layout = view as ConstraintLayout
                                        val binding = DateStatusRowBinding(layout, accountsImage, divider, paymentOptionName, text1, text2)
                                        return DateStatusViewHolder(this, binding)
                                    }
                                }
                            }
                        }
                    }
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
                }
                if (i == TYPE_GENERIC) {
                    // Grid row: accounts_image_frame must exist, but only the image and the name
                    // reach ImageTextBinding.
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_accounts_generic, parent, false)
                    var missingId = R.id.accounts_image
                    val accountsImage = ViewBindings.findChildViewById<View>(view, missingId) as ImageView?
                    if (accountsImage != null) {
                        missingId = R.id.accounts_image_frame
                        if ((ViewBindings.findChildViewById<View>(view, missingId) as FrameLayout?) != null) {
                            missingId = R.id.payment_option_name
                            val paymentOptionName = ViewBindings.findChildViewById<View>(view, missingId) as TextView?
                            if (paymentOptionName != null) {
                                val layout = view as ConstraintLayout
                                val binding = ImageTextBinding(layout, accountsImage, paymentOptionName)
                                return AccountItemViewHolder(this, binding)
                            }
                        }
                    }
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
                }
                // Fallback for any code without a branch, such as TYPE_OTHER (6): a bare View
                // inside an EmptyViewHolder, which the bind step leaves alone.
                val view = View(context)
                viewHolder = EmptyViewHolder(view)
            }
        }
        return viewHolder
    }

    /** The group's own options, shown read-only (the group chat screen): COD details show as text. */
    val isGroup get() = typeOfView == TypeOfView.TYPE_READ_ONLY_DETAILS

    /**
     * The option's menu (menu_accounts_edit_disable). The account screen's listener opens the edit
     * dialog from onPaymentOptionDeleted and the disable confirmation from onPaymentOptionEdited,
     * so each item goes to the one that does its job.
     */
    fun onOptionMenuItemClick(item: MenuItem, option: PaymentOptions, optionType: PaymentOptionType): Boolean {
        // Returns true for the two known ids even when listener is null, so the menu treats the
        // click as handled; any other id returns false and is left to other handlers.
        when (item.itemId) {
            R.id.edit -> listener?.onPaymentOptionDeleted(option, optionType)
            R.id.disable_account -> listener?.onPaymentOptionEdited(option, optionType)
            else -> return false
        }
        return true
    }
}
