package app.navargs

import androidx.recyclerview.widget.RecyclerView
import app.binding.parts.CardViewBinding

/** Row holder of [MixedListAdapter]'s seller coupons (coupon_item), keeping its adapter. */
class CouponViewHolder(val adapter: MixedListAdapter, val binding: CardViewBinding) : RecyclerView.ViewHolder(binding.root)
