/*
 * Drives one RecyclerView adapter for four unrelated lists: notification filter chips, player
 * sub-setting rows, coin purchase plans, and super coin balance and history entries. The mode is
 * fixed by the public constructor used. The untyped context, items and options fields hold
 * different things per mode and are cast back at each use, so each mode's casts must match what
 * its constructor stored. onCreateViewHolder builds the holder for the mode (and, in mode 3, for
 * the view type), and onBindViewHolder fills it. Row clicks go to ItemClickListener or
 * ViewClickListener objects that receive this adapter.
 */
package app.group.ui

import androidx.viewbinding.ViewBindings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ui.SubSettingViewHolder
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.accounts.CashbackBalanceEntity
import com.jallarel.app.model.source.local.entity.accounts.CashbackHistoryEntity
import com.jallarel.app.model.source.local.entity.accounts.CoinPurchaseEntity
import com.jallarel.app.model.source.local.entity.group.NotificationFilters
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.account.coins.PurchaseCoinsFragment
import com.jallarel.app.view.account.supercoins.SuperCoinAdapterOptions
import com.jallarel.app.view.group.GroupEngagementFragment
import app.bridge.ItemClickListener
import app.bridge.ViewClickListener
import app.bridge.EmptyViewHolder
import app.coins.ui.TransactionViewHolder
import app.databinding.ChipItemBinding
import app.supercoins.ui.CashbackBalanceViewHolder
import app.supercoins.ui.CashbackHistoryViewHolder
import util.StringFormatter

class MixedListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    val context: Any
    val items: Any
    val options: Any
    /**
     * Its meaning depends on mode: in mode 0 it is the number shown on the Unreplied chip, and in
     * mode 1 the selected row. In mode 2 it is the default plan, with -1 meaning none yet, and in
     * mode 3 any value above 0 makes row 0 a balance row.
     */
    var selectedPosition = 0

    // 0: notification filter chips, 1: player sub-settings, 2: coin purchase plans, 3: super coin entries
    val mode: Int

    private constructor(mode: Int, context: Any, items: Any, options: Any) {
        this.mode = mode
        this.context = context
        this.items = items
        this.options = options
        // Only coin purchase plans start with no selection, so the first POPULAR plan to be bound
        // can claim it.
        if (mode == 2) this.selectedPosition = -1
    }

    constructor(context: Context, items: ArrayList<out Any?>, fragment: GroupEngagementFragment) : this(0, context, items, fragment)
    constructor(context: FragmentActivity, items: ArrayList<out Any?>, options: SuperCoinAdapterOptions) : this(3, context, items, options)
    constructor(context: FragmentActivity, items: MutableList<Any>, options: SuperCoinAdapterOptions) : this(3, context, items, options)
    constructor(context: Context, items: ArrayList<out Any?>, fragment: PurchaseCoinsFragment) : this(2, context, items, fragment)
    /**
     * Arguments land in different slots here: the labels go into context, the floats into items
     * and the player view into options, which is why mode 1 reads its labels from context.
     */
    constructor(view: StyledPlayerControlView, strings: Array<String>, floats: FloatArray) : this(1, strings, floats, view)

    /**
     * Mode 1 counts labels from context because its items slot holds the floats; every other mode
     * counts items.
     */
    override fun getItemCount(): Int {
        when (mode) {
            0 -> return (items as ArrayList<*>).size
            1 -> return (context as Array<*>).size
            2, 3 -> return (items as List<*>).size
        }
        return (items as List<*>).size
    }

    override fun getItemViewType(position: Int): Int {
        // In mode 3 a row is a balance row when it is row 0 with selectedPosition above 0, or when
        // its item is a CashbackBalanceEntity. Otherwise the row takes the type given by options.
        // For example, with selectedPosition 2, row 0 is a balance row whatever its item.
        if (mode == 3) {
            if (position == 0 && selectedPosition > 0) {
                return SuperCoinAdapterOptions.ADAPTER_CASHBACK_BALANCE.value
            } else if ((items as List<*>)[position] is CashbackBalanceEntity) {
                return SuperCoinAdapterOptions.ADAPTER_CASHBACK_BALANCE.value
            } else {
                return (options as SuperCoinAdapterOptions).value
            }
        } else return super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> {
                val notificationFilterHolder = holder as NotificationFilterViewHolder
                val notificationFilter = (items as ArrayList<*>)[position] as NotificationFilters
                val binding = notificationFilterHolder.binding
                binding.chip.text = notificationFilter.filter
                // The holder was created with this adapter, so ownerAdapter is this adapter and
                // its selectedPosition is the count shown.
                val ownerAdapter = notificationFilterHolder.adapter
                // The counter appears only on the chip whose filter text is exactly Unreplied, and
                // only when the count is positive: with selectedPosition 4 it reads 4, and with 0
                // it is hidden.
                if (notificationFilter.filter == "Unreplied" && ownerAdapter.selectedPosition > 0) {
                    binding.counter.visibility = View.VISIBLE
                    binding.counter.text = ownerAdapter.selectedPosition.toString()
                } else {
                    binding.counter.visibility = View.GONE
                }
                if (notificationFilter.isSelected) {
                    binding.chip.setTextColor((ownerAdapter.context as Context).resources.getColor(R.color.colorPrimary))
                    binding.main.setBackgroundResource(R.drawable.new_chip_hollow_red_stroke)
                } else {
                    binding.chip.setTextColor((ownerAdapter.context as Context).resources.getColor(R.color.colorSecondary))
                    binding.main.setBackgroundResource(R.drawable.new_chip_hollow_neutral_stroke)
                }
                // A new listener is set on every bind, so it always carries the filter and
                // position of the current row.
                binding.main.setOnClickListener(
                    ItemClickListener(ownerAdapter, notificationFilter, position, 3)
                )
            }
            1 -> {
                val subSettingHolder = holder as SubSettingViewHolder
                val strings = context as Array<*>
                // The bounds check leaves the label untouched for positions beyond the end of the
                // label array.
                if (position < strings.size) subSettingHolder.textView.text = strings[position] as String?
                if (position == selectedPosition) {
                    subSettingHolder.itemView.isSelected = true
                    subSettingHolder.checkView.visibility = View.VISIBLE
                } else {
                    subSettingHolder.itemView.isSelected = false
                    // INVISIBLE keeps the check mark's space, so each row has the same layout
                    // whether selected or not.
                    subSettingHolder.checkView.visibility = View.INVISIBLE
                }
                subSettingHolder.itemView.setOnClickListener(
                    ViewClickListener(position, 2, this)
                )
            }
            2 -> {
                val coinPurchaseHandler = holder as TransactionViewHolder
                val coinPurchaseEntity = (items as List<*>)[position] as CoinPurchaseEntity
                coinPurchaseHandler.type.text = coinPurchaseEntity.type
                coinPurchaseHandler.tag.text = coinPurchaseEntity.tag
                coinPurchaseHandler.amount.text = StringFormatter.surround(coinPurchaseEntity.value, "\u20B9", "+GST(18%)")
                val ownerAdapter = coinPurchaseHandler.listener
                // Tags are matched case-sensitively and POPULAR is tested before Save, so a tag
                // containing both gets the amber colour.
                if (coinPurchaseEntity.tag.contains("POPULAR", false)) {
                    // the first popular plan becomes the default selection
                    if (ownerAdapter.selectedPosition == -1) {
                        ownerAdapter.selectedPosition = position
                    }
                    coinPurchaseHandler.tag.setBackgroundColor((ownerAdapter.context as Context).resources.getColor(R.color.amber))
                }
                else if (coinPurchaseEntity.tag.contains("Save", false)) {
                    coinPurchaseHandler.tag.setBackgroundColor((ownerAdapter.context as Context).resources.getColor(R.color.color_accent))
                } else coinPurchaseHandler.tag.setBackgroundColor((ownerAdapter.context as Context).resources.getColor(R.color.tsp))
                // This test runs after the default may have been set above, so the first POPULAR
                // plan is highlighted in the same bind that selects it.
                if (position == ownerAdapter.selectedPosition) coinPurchaseHandler.backCoinPurchase.setBackgroundResource(R.color.amber_light)
                else coinPurchaseHandler.backCoinPurchase.setBackgroundResource(R.color.white)
                coinPurchaseHandler.itemView.setOnClickListener(
                    ItemClickListener(ownerAdapter, position, coinPurchaseEntity, 12)
                )
            }
            // Both branches below bind the same balance text; they differ only in how a row is
            // judged to be a balance row, matching getItemViewType.
            3 -> if (position == 0 && selectedPosition > 0) {
                val cashbackBalanceHolder = holder as CashbackBalanceViewHolder
                val balanceEntity = (items as List<*>)[position] as CashbackBalanceEntity
                cashbackBalanceHolder.amount.text = "\u20B9${balanceEntity.amount}"
            }
            else if ((items as List<*>)[position] is CashbackBalanceEntity) {
                val cashbackBalanceHolder = holder as CashbackBalanceViewHolder
                val balanceEntity = items[position] as CashbackBalanceEntity
                cashbackBalanceHolder.amount.text = "\u20B9${balanceEntity.amount}"
            } else when (options as SuperCoinAdapterOptions) {
                SuperCoinAdapterOptions.ADAPTER_CASHBACK_HISTORY -> {
                    val cashbackHistoryHolder = holder as CashbackHistoryViewHolder
                    val historyEntity = items[position] as CashbackHistoryEntity
                    cashbackHistoryHolder.amount.text = "\u20B9${historyEntity.amount}"
                    cashbackHistoryHolder.narration.text = "For order #${historyEntity.narrationId}"
                    cashbackHistoryHolder.date.text = ViewUtils.relativeTime(7, historyEntity.date, false)
                }
                else -> {}
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (mode) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.chip_item, parent, false)
                // id always holds the last ID looked up, so the exception below names the first
                // required view that was missing.
                var id = R.id.chip
                val chip = ViewBindings.findChildViewById<View>(view, id) as TextView?
                if (chip != null) {
                    id = R.id.counter
                    val counter = ViewBindings.findChildViewById<View>(view, id) as TextView?
                    if (counter != null) {
                        id = R.id.main
                        val main = ViewBindings.findChildViewById<View>(view, id) as LinearLayout?
                        if (main != null) {
                            return NotificationFilterViewHolder(
                                this, ChipItemBinding(view as ConstraintLayout, chip, counter, main)
                            )
                        }
                    }
                }
                // Reached only when the chip, counter or main view is absent from the inflated
                // layout.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            // The inflater uses the context of the player control view stored in options, not the
            // parent's context.
            1 -> return SubSettingViewHolder(
                LayoutInflater.from((options as StyledPlayerControlView).context).inflate(
                    com.google.android.exoplayer2.ui.R.layout.exo_styled_sub_settings_list_item, parent, false
                )
            )
            // The holder gets this adapter as its listener, which is how mode 2 binding reaches
            // selectedPosition and context.
            2 -> return TransactionViewHolder(
                this, LayoutInflater.from(context as Context).inflate(R.layout.rv_coin_purchase, parent, false)
            )
            else -> {
                // The view type from getItemViewType picks the layout: balance rows, history rows,
                // or an empty holder for any other type.
                return if (viewType == SuperCoinAdapterOptions.ADAPTER_CASHBACK_BALANCE.value) {
                    CashbackBalanceViewHolder(
                        LayoutInflater.from(context as Context).inflate(R.layout.rv_super_coin_balance, parent, false)
                    )
                } else if (viewType == SuperCoinAdapterOptions.ADAPTER_CASHBACK_HISTORY.value)
                    CashbackHistoryViewHolder(
                        LayoutInflater.from(context as Context).inflate(R.layout.rv_super_coins_history, parent, false)
                    )
                else EmptyViewHolder(LayoutInflater.from(context as Context).inflate(null, parent, false))
            }
        }
    }
}
