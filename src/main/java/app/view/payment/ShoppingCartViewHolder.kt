package app.view.payment

import androidx.recyclerview.widget.RecyclerView
import com.jallarel.app.databinding.RvItemShoppingCartBinding

/** One cart item row of ShoppingCartAdapter. */
class ShoppingCartViewHolder(val adapter: ShoppingCartAdapter, val binding: RvItemShoppingCartBinding) :
    RecyclerView.ViewHolder(binding.root)
