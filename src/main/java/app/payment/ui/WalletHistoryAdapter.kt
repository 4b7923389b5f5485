/*
 * Drives a RecyclerView that mixes wallet summary cards and several kinds of transaction history
 * in one list of Parcelable items. getItemViewType maps each item's runtime class to an integer
 * view type, and onCreateViewHolder turns that type into an inflated row and holder.
 * onBindViewHolder checks the item's class again and casts the holder it expects. The cards read
 * walletAmount and unlockAmount, where -1 marks a value not yet loaded. Items of any other class
 * get a blank row and are not bound.
 */
package app.payment.ui

import android.content.Context
import android.os.Parcelable
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.bridge.EmptyViewHolder
import app.res.AppResources
import com.jallarel.app.model.repository.AccountRepository
import com.jallarel.app.model.repository.LoginRepository
import com.jallarel.app.model.source.local.entity.BankTransferHistory
import com.jallarel.app.model.source.local.entity.BankTransferStatus
import com.jallarel.app.model.source.local.entity.CodHistoryEntity
import com.jallarel.app.model.source.local.entity.DealershipWalletHistoryEntity
import com.jallarel.app.model.source.local.entity.GroupUserCount
import com.jallarel.app.model.source.local.entity.GroupUserCountDealership
import com.jallarel.app.model.source.local.entity.UserStatus
import com.jallarel.app.model.source.local.entity.WalletHistoryEntitiy
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.formatDate
import java.util.ArrayList

/**
 * The items list is held by reference, not copied, so clear() empties the same list the caller
 * passed in.
 */
class WalletHistoryAdapter constructor(context1:FragmentActivity,val items:ArrayList<Parcelable>,
    val historyFragmentOptions:AmountCallback,
    val loginRepository: LoginRepository,val accountRepository: AccountRepository
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val context: Context = context1

    @Synchronized
    fun clear(){
        items.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Each class handled in getItemViewType has its own code here, and onCreateViewHolder must
     * build a matching holder for that code, or the holder cast in onBindViewHolder throws
     * ClassCastException.
     */
    val walletViewType=1
    val codViewType=2
    val bankViewType=3

    val groupUserViewType=4

    val defaultViewType=5
    val dealershipGroupViewType=6
    val dealershipWalletViewType=7

    /**
     * The first matching is check wins, so the order only matters if one entity class extends
     * another; anything unmatched falls to defaultViewType.
     */
    override fun getItemViewType(position: Int): Int {
        return when(items[position]){
            is WalletHistoryEntitiy->{
                walletViewType
            }
            is CodHistoryEntity->{
                codViewType
            }
            is BankTransferHistory->{
                bankViewType
            }
            is GroupUserCount->{
                groupUserViewType
            }
            is GroupUserCountDealership->{
                dealershipGroupViewType
            }
            is DealershipWalletHistoryEntity->{
                dealershipWalletViewType
            }
            else-> defaultViewType
        }
    }

    /**
     * Each branch finds the type from the item again instead of from the holder, so its cast of
     * holder relies on getItemViewType and onCreateViewHolder agreeing for that class.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(items[position]){
            is WalletHistoryEntitiy->{
                val vh=holder as TransactionViewHolder
                val entity=items[position] as WalletHistoryEntitiy
                val t_date=vh.date
                // A narration containing "marketing credits" (case-sensitive) is shown with a
                // minus sign in the blue-light colour whatever isCredit says; otherwise isCredit
                // picks a plus in green or a minus in the primary colour.
                val isMarketingCredit=entity.narration.contains("marketing credits")
                val t_amount=vh.walletAmount
                if(isMarketingCredit){
                    t_amount.setText("-${ViewUtils.formatAmount(2, entity.amount)}")
                    t_amount.setTextColor(vh.blueLightColor)
                }
                else if(entity.isCredit){
                    t_amount.setText("+${ViewUtils.formatAmount(2, entity.amount)}")
                    t_amount.setTextColor(vh.greenColor)
                }
                else{
                    t_amount.setText("-${ViewUtils.formatAmount(2, entity.amount)}")
                    t_amount.setTextColor(vh.primaryColor)
                }
                // Any exception from formatting the date is caught, and the row then shows NA
                // instead of failing the bind.
                try{
                    var t_d="${entity.date.formatDate()}"
                    t_date.setText(t_d)
                }
                catch(e:Exception){
                    t_date.setText("NA")
                }
                if(entity.isLocked){
                    // Html.fromHtml turns the <br> into a line break, so the unlock hint appears
                    // on its own line under the narration.
                    vh.narration.setText(Html.fromHtml("${entity.narration} <br>(Dispatch the order to unlock this amount)"))
                }
                else{
                    vh.narration.setText(entity.narration)
                    vh.itemView.setOnClickListener(null)
                }
            }
            is BankTransferHistory->{
                val vh=holder as StatusTransactionViewHolder
                val entity=items[position] as BankTransferHistory
                val t_amount=vh.walletAmount
                // The amount is shown in its default string form after the rupee sign, without the
                // two-digit formatAmount used for wallet rows.
                val amount="\u20b9${entity.amount}"

                t_amount.setText(amount)
                val status=vh.status
                // status is turned into a label by BankTransferStatus, while statusText is shown
                // exactly as the entity holds it.
                status.setText(BankTransferStatus.getText(entity.status))
                val statusText=vh.statusText
                statusText.setText(entity.statusText)


                val t_date=vh.date
                val date="${entity.date.formatDate()}"
                t_date.setText(date)

                val t_request_id=vh.requestId
                val requestId="Request #${entity.requestId}"
                t_request_id.setText(requestId)
            }
            is GroupUserCount->{
                val vh=holder as WalletOptionsViewHolder
                val entity=items[position] as GroupUserCount

                // The history button shows only for a user who is not new and whose owner status
                // is not VERIFIED; every other case hides it.
                val isNewUser= vh.screen.loginRepository.getIsNewUser()
                val is_need_verification=vh.screen.accountRepository.getOwnerStatus()!= UserStatus.VERIFIED.value

                val history_button=vh.historyButton

                if(!isNewUser && is_need_verification){
                    history_button.visibility=View.VISIBLE
                }
                else{
                    history_button.visibility=View.GONE
                }
                val wallet_amount=vh.screen.walletAmount
                val wallet_button=vh.walletAmount
                val the_context=vh.screen.context
                val amount_text="Wallet Amount: "
                // Exactly -1.0f is treated as not loaded. Any other negative is a real balance
                // shown with its sign split off, e.g. -250.5 gives "Wallet Amount: - ₹250.5" in
                // colorPrimary; zero or more is shown in green_600.
                if(wallet_amount==-1.0f)
                    wallet_button.setText("Wallet Amount: loading")
                else{
                    if(wallet_amount<0){
                        wallet_button.setText("${amount_text}- \u20b9${wallet_amount*-1}")
                        wallet_button.setTextColor(
                            the_context
                                .getResources().getColor(
                            AppResources.ColorRes.colorPrimary)
                        )
                    }
                    else{
                        wallet_button.setText("${amount_text}\u20b9${wallet_amount}")
                        wallet_button.setTextColor(
                            the_context
                                .getResources().getColor(
                                AppResources.ColorRes.green_600)
                        )
                    }
                }
                val unlockAmount=vh.screen.unlockAmount
                val lockedAmount=vh.lockedWallet
                // A negative unlockAmount hides the hint; zero or more shows it, so even 0
                // displays the unlock message.
                if(unlockAmount<0){
                    lockedAmount.visibility=View.GONE
                }
                else {
                    lockedAmount.visibility=View.VISIBLE
                    lockedAmount.setText("*Unlock \u20b9${vh.screen.unlockAmount} extra by dispatching pending orders")
                }

                // Listeners are set again on every bind, replacing those of a recycled row;
                // AccountClickListener2 gets code 0 for the history button and 1 for the transfer
                // button.
                history_button.setOnClickListener(
                    AccountClickListener2(vh.screen,0)
                )

                val topUpClicklistener=AccountClickListener2(vh.screen,
                    1
                )
                vh.transferButton.setOnClickListener(topUpClicklistener)
            }
            is GroupUserCountDealership->{
                val vh=holder as WalletOptionsCardViewHolder
                val entity=items[position] as GroupUserCountDealership
                val wallet_amount=vh.screen.walletAmount
                val wallet_button=vh.walletAmount

                val amount_text="Wallet Amount: "
                // Here any negative balance, not only -1, reads as loading, and this card always
                // hides the locked-amount text and both buttons.
                if(wallet_amount<0.0f)
                    wallet_button.setText("Wallet Amount: loading")
                else
                    wallet_button.setText("${amount_text}\u20b9${wallet_amount}")

                vh.lockedWallet.visibility=View.GONE
                vh.historyButton.visibility=View.GONE
                vh.transferButton.visibility=View.GONE
            }
            is DealershipWalletHistoryEntity->{
                val vh=holder as CompactTransactionViewHolder
                val entity=items[position] as DealershipWalletHistoryEntity
                val t_date=vh.date

                val t_amount=vh.walletAmount
                if(entity.isCredit){
                    t_amount.setText("+${ViewUtils.formatAmount(2, entity.amount)}")
                    t_amount.setTextColor(vh.greenColor)
                }
                else{
                    t_amount.setText("-${ViewUtils.formatAmount(2, entity.amount)}")
                    t_amount.setTextColor(vh.primaryColor)
                }
                try{
                    var t_d="${entity.date.formatDate()}"
                    t_date.setText(t_d)
                }
                catch(e:Exception){
                    t_date.setText("NA")
                }
                vh.narration.setText(entity.narration)
            }
        }
    }

    /**
     * Wallet and dealership-wallet rows share rv_wallet_transfer, and both summary cards share
     * rv_wallet_summary, with only the holder class differing. Passing attachToRoot false lets
     * RecyclerView add the view itself while the parent still supplies layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val c=context
        val v:View

        return when(viewType){
            dealershipWalletViewType->{
                v=LayoutInflater.from(c)
                    .inflate(
                        AppResources.LayoutIds.rv_wallet_transfer,
                        parent,
                        false
                    )
                CompactTransactionViewHolder(v)
            }
            walletViewType->{
                v=LayoutInflater.from(c)
                    .inflate(
                        AppResources.LayoutIds.rv_wallet_transfer,
                        parent,
                        false
                    )
                TransactionViewHolder(v)
            }
            dealershipGroupViewType->{
                v=LayoutInflater.from(c)
                    .inflate(
                        AppResources.LayoutIds.rv_wallet_summary,
                        parent,
                        false
                    )
                WalletOptionsCardViewHolder(this,v)
            }
            groupUserViewType->{
                v=LayoutInflater.from(c)
                    .inflate(
                        AppResources.LayoutIds.rv_wallet_summary,
                        parent,
                        false
                    )
                WalletOptionsViewHolder(this,v)
            }
            bankViewType->{
                v=LayoutInflater.from(c)
                    .inflate(
                        AppResources.LayoutIds.rv_bank_transfer,
                        parent,
                        false
                    )
                StatusTransactionViewHolder(v)
            }
            else->{
                // Unknown types get a plain empty View, and onBindViewHolder has no branch for
                // them, so such rows show nothing.
                v=View(c)
                EmptyViewHolder(v)
            }
        }
    }

    /**
     * Both start at -1.0f; a wallet amount of exactly -1.0f is what the summary card binds as
     * loading.
     */
    var walletAmount=-1.0f
    var unlockAmount=-1.0f
}
