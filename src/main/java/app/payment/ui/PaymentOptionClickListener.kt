/*
 * Serves four click roles chosen by kind: enabling a payment option, showing its details, opening
 * an edit/disable popup menu and running a text-input dialog. View holders create the first three
 * with an AccountAdapter as owner, and these need setPaymentOption before a click does anything,
 * because onClick reads paymentOption and paymentOptionType. The dialog constructor instead builds
 * and shows an AlertDialog, stores it in owner and routes all three dialog buttons back to this
 * same listener. onClick tells those buttons apart by view id, which the constructor sets to the
 * DialogInterface button constants.
 */
package app.payment.ui

import androidx.appcompat.app.AlertDialog

import alert.OnAlertDialogButtonClick
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.widget.PopupMenu
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.BankAccountPaymentOption
import com.jallarel.app.model.source.local.entity.BhimUPIPaymentOption
import com.jallarel.app.model.source.local.entity.CODPaymentOption
import com.jallarel.app.model.source.local.entity.GooglePayPaymentOption
import com.jallarel.app.model.source.local.entity.PaymentOptionType
import com.jallarel.app.model.source.local.entity.PaymentOptions
import com.jallarel.app.model.source.local.entity.PaytmPaymentOption
import com.jallarel.app.model.source.local.entity.PhonePePaymentOption
import com.jallarel.app.model.source.local.entity.toStr
import com.jallarel.app.model.source.local.entity.toStrGroup
import com.jallarel.app.view.account.AccountAdapter
import com.jallarel.app.view.chat.screen.unified.BeldeTroUnified

// Click kinds handled by PaymentOptionClickListener
const val ENABLE_CLICK = 0
const val DETAILS_CLICK = 1
const val MORE_CLICK = 2
/**
 * DIALOGUE, or any unknown kind, lands in onClick's else branch, which expects the dialog state
 * set by the secondary constructor.
 */
const val DIALOGUE = 3

/**
 * accountAdapter is null only on the DIALOGUE path; the other kinds cast owner to AccountAdapter
 * inside onClick.
 */
class PaymentOptionClickListener(accountAdapter: AccountAdapter?, val kind: Int) : View.OnClickListener {

    // The account adapter, or the shown dialog for DIALOGUE
    var owner: Any? = accountAdapter

    /**
     * Stays null until setPaymentOption; ENABLE_CLICK then ignores clicks, while getPaymentOption
     * throws.
     */
    private var paymentOption: PaymentOptions? = null
    /**
     * MORE_CLICK reads it without a check, but DETAILS_CLICK tests isInitialized first and does
     * nothing when unset.
     */
    private lateinit var paymentOptionType: PaymentOptionType
    var dialogView: View? = null
    var onAlertDialogButtonClick: OnAlertDialogButtonClick? = null

    /**
     * Gives callers a non-null option or throws the same exception a lateinit read would.
     */
    fun getPaymentOption(): PaymentOptions =
            paymentOption ?: throw UninitializedPropertyAccessException(
                    "lateinit property paymentOption has not been initialized")

    /**
     * Every kind stores the same pair, so the result does not depend on kind; a null option still
     * sets the type.
     */
    fun setPaymentOption(option: PaymentOptions?, optionType: PaymentOptionType) {
        when(kind) {
            ENABLE_CLICK -> { paymentOption = option; paymentOptionType = optionType }
            DETAILS_CLICK -> { paymentOption = option; paymentOptionType = optionType }
            else -> { paymentOption = option; paymentOptionType = optionType }
        }
    }

    /**
     * Builds and shows the dialog for DIALOGUE mode, and an empty title or button text leaves that
     * part out. The listener must be a BeldeTroUnified and view must hold an EditText
     * edittextDialogueInput, because onClick casts both on any button press.
     */
    constructor(context: Context, title: String, view: View?, firstButtonText: String, secondButtonText: String,
                listener: OnAlertDialogButtonClick) : this(null, DIALOGUE) {
        dialogView = view
        onAlertDialogButtonClick = listener
        val builder = AlertDialog.Builder(context)
        val color = context.resources.getColor(R.color.colorPrimaryDark)
        builder.setView(view)
        // Back press and outside touches cannot close it, so only the negative button or accepted
        // positive input dismisses it.
        builder.setCancelable(false)
        if(title != "") { builder.setTitle(title) }
        // The handlers are null here because real listeners are attached after show; they replace
        // the default auto-dismiss, so the dialog stays open when input is rejected.
        if(firstButtonText != "") { builder.setPositiveButton(firstButtonText, null) }
        if(secondButtonText != "") { builder.setNegativeButton(secondButtonText, null) }
        if("" != "") {
            builder.setNeutralButton("", null)
        }
        val dialog = builder.create()
        owner = dialog
        // show must come before getButton, because the buttons are only set up once the dialog is
        // shown.
        dialog.show()
        val positiveButton: Button = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        // The id is replaced with the DialogInterface constant so that onClick can match view.id
        // against it.
        positiveButton.setId(DialogInterface.BUTTON_POSITIVE); positiveButton.setTextColor(color)
        positiveButton.setOnClickListener(this)
        val negativeButton: Button = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
        negativeButton.setId(DialogInterface.BUTTON_NEGATIVE); negativeButton.setTextColor(color)
        negativeButton.setOnClickListener(this)
        val neutralButton: Button = dialog.getButton(DialogInterface.BUTTON_NEUTRAL)
        neutralButton.setId(DialogInterface.BUTTON_NEUTRAL); neutralButton.setTextColor(color)
        // The neutral id matches neither branch in onClick, so a neutral click runs only the
        // casts.
        neutralButton.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when(kind) {

            ENABLE_CLICK -> {
                val option = paymentOption
                // Passes the type stored alongside the option, not one derived from the option.
                if(option != null) {
                    (owner as AccountAdapter).listener?.onPaymentOptionSelected(
                        option, paymentOptionType)
                }
            }
            DETAILS_CLICK -> {
                // Guards only the type; if it was set together with a null option,
                // getPaymentOption still throws.
                if(::paymentOptionType.isInitialized) {
                    val detailText: String? = when(paymentOptionType) {
                        PaymentOptionType.BankAccount -> { (getPaymentOption() as BankAccountPaymentOption).bankAccount?.toStr() }
                        PaymentOptionType.COD -> {
                            val r = owner as AccountAdapter
                            // Group adapters show the cod group text in a dialog, while others
                            // open the adapter's COD view and yield null, so no dialog appears.
                            if (r.isGroup) (getPaymentOption() as CODPaymentOption).cod?.toStrGroup()
                            else { AccountAdapter.acOpenCod(r, (getPaymentOption() as CODPaymentOption).cod!!); null }
                        }
                        PaymentOptionType.GooglePay -> { (getPaymentOption() as GooglePayPaymentOption).googlePay?.toStr() }
                        PaymentOptionType.PayTM -> { (getPaymentOption() as PaytmPaymentOption).payTM?.toStr() }
                        PaymentOptionType.BhimUPI -> { (getPaymentOption() as BhimUPIPaymentOption).bhimUPI?.toStr() }
                        PaymentOptionType.PhonePe -> { (getPaymentOption() as PhonePePaymentOption).phonePe?.toStr() }
                        else -> { "" }
                    }
                    // Null or empty text shows nothing, e.g. a BankAccount option with null
                    // bankAccount, or a type the when does not list, which maps to "".
                    if(detailText != null && detailText.length > 0) {
                        val context: Context? = view?.context
                        // context!! throws if the click arrives with a null view.
                        val builder = MaterialAlertDialogBuilder(context!!, 0).setTitle("Payment Option Details")
                        builder.setMessage(detailText)
                        builder.setPositiveButton("Close") { dialog, _ -> dialog.dismiss() }
                        builder.show()
                    }
                }
            }
            MORE_CLICK -> {
                val anchor = view!!
                // Captured at click time, so the menu callback uses these values even if
                // setPaymentOption runs again before an item is chosen.
                val option = getPaymentOption(); val optionType = paymentOptionType
                val r = owner as AccountAdapter
                val context = anchor.context
                val popup = PopupMenu(context, anchor)
                popup.menuInflater.inflate(R.menu.menu_accounts_edit_disable, popup.menu)
                // The Boolean from onOptionMenuItemClick becomes the menu's handled flag.
                popup.setOnMenuItemClickListener { item -> r.onOptionMenuItemClick(item, option, optionType) }
                popup.show()
            }
            else -> {
                val id = view!!.id
                val chat = onAlertDialogButtonClick as BeldeTroUnified
                val inputView = dialogView?.findViewById<View>(R.id.edittextDialogueInput)
                val input = inputView as EditText
                // owner holds the dialog the constructor stored; the nullable cast lets dismiss be
                // skipped when it is null.
                val dialog = owner as AlertDialog?
                when(id) {
                    DialogInterface.BUTTON_NEGATIVE -> {
                        dialog?.dismiss()
                    }
                    DialogInterface.BUTTON_POSITIVE -> {
                        try {
                            val text = input.text.toString()
                            // Set before validation, so an empty entry is still written to chat.
                            chat.enteredText = text
                            // Empty input keeps the dialog open and shows the incorrect string as
                            // the field error. Whitespace-only text has length above zero and
                            // passes.
                            if(text.length == 0) { input.setText(""); input.error = chat.resources.getString(R.string.incorrect) }
                            else {
                                try {
                                    // Dismissing first leaves the dialog closed even if
                                    // handleEnteredText throws; that exception is only printed.
                                    dialog?.dismiss()
                                    chat.handleEnteredText(chat.inputTarget)
                                }
                                catch (ex: Exception) { ex.printStackTrace() }
                            }
                        }
                        catch (ex: Exception) { ex.printStackTrace() }
                    }
                }
            }
        }
    }
}
