/*
 * Shows each saved cart row in a RecyclerView. A row's price comes from live product details
 * looked up by product id and size, while its title, seller, size, quantity, notes and image come
 * from the row itself. The quantity, notes and remove buttons each get a listener with its own
 * action code, and the product image opens the catalog details. The public update methods save a
 * change through the view model's repository on the IO scheduler, handle the result on the main
 * thread, and keep the subscription in the view model's disposables, then redraw or reload.
 * Nothing here writes to the live details map, so a row shows a price only once something else
 * fills in its key.
 */
package app.view.payment

import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import androidx.recyclerview.widget.RecyclerView
import app.checkout.CartQuantityObserver
import com.jallarel.app.R
import com.jallarel.app.databinding.RvItemShoppingCartBinding
import com.jallarel.app.model.source.local.cache.GlideApp
import com.jallarel.app.model.source.local.entity.UserStatus
import com.jallarel.app.model.source.local.entity.order.ProductLiveDetails
import com.jallarel.app.model.source.local.entity.order.ShoppingCart
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.cart.CartItemClickListener
import com.jallarel.app.view.cart.CatalogDetailsClickListener
import com.jallarel.app.view.cart.ShoppingCartFragment
import util.NumberUtils

class ShoppingCartAdapter (
    val data: ArrayList<ShoppingCart>,
    val shoppingCartAction: ShoppingCartFragment,
    val easyReturnEnabled: Boolean,
    val userStatus: Int
): RecyclerView.Adapter<ShoppingCartViewHolder>() {
    // Live product details, keyed by "<productId>_<size>"
    val productDetailsByKey: HashMap<String, ProductLiveDetails> = HashMap()
    /**
     * Subtracted per unit, before multiplying by quantity, in the two discounted price branches; 0
     * leaves prices unchanged.
     */
    var discount:Int = 0
    val isActive = true
    /** The rows, under the name the cart screen and its observers read them by. */
    val items get() = data
    /** The fragment the rows report to (the cart screen). */
    val fragment get() = shoppingCartAction
    /** False once a row asks for more than its live details have available. */
    val allInStock get() = data.all { item ->
        productDetailsByKey["${item.productId}_${item.size}"]?.let { it.availableQuantity >= item.quantity } ?: true
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShoppingCartViewHolder{
        val layoutInflater = LayoutInflater.from(parent.context)
        // Inflated without attaching to the parent, because the RecyclerView attaches the row
        // itself.
        val binding = RvItemShoppingCartBinding.inflate(layoutInflater, parent, false)
        return ShoppingCartViewHolder(this, binding)
    }



    override fun onBindViewHolder(holder: ShoppingCartViewHolder, position:Int){
        val item: Any? = data[position]
        val cartItem: ShoppingCart = item as ShoppingCart
        // Same key format as the live details map and allInStock; for example, product 42 in size
        // M gives "42_M".
        val key = "${cartItem.productId}_${cartItem.size}"

        // Without live details for this key, this bind clears the price text and the quantity
        // click listener.
        if (productDetailsByKey.containsKey(key)) {
            // The map lookup returns a nullable value in Kotlin even after containsKey, hence the
            // let.
            productDetailsByKey[key]?.let { details ->
                when {
                    // The discount is applied only when easy return is enabled or the user is verified
                    !easyReturnEnabled && userStatus != UserStatus.VERIFIED.value -> {
                        // No discount in this case. For example, price 500, easy return 50 and
                        // quantity 2 show ₹1100; without easy return they show ₹1000.
                        val updatedPrice = NumberUtils.parsePrice(details.price) + if (cartItem.easyReturnSelected) cartItem.easyReturnAmount else 0
                        holder.binding.price.text = "₹${updatedPrice * cartItem.quantity}"
                    }
                    cartItem.easyReturnSelected -> {
                        // For example, price 500, easy return 50, discount 20 and quantity 2 give
                        // (500 + 50 − 20) × 2 = ₹1060.
                        val updatedPrice = NumberUtils.parsePrice(details.price) + cartItem.easyReturnAmount - discount
                        holder.binding.price.text = "₹${updatedPrice * cartItem.quantity}"
                    }
                    else -> {
                        // For example, price 500, discount 20 and quantity 3 give (500 − 20) × 3 =
                        // ₹1440.
                        val updatedPrice = NumberUtils.parsePrice(details.price) - discount
                        holder.binding.price.text = "₹${updatedPrice * cartItem.quantity}"
                    }
                }

                // Code 0 wires the quantity tap. The else branch clears the listener so that a
                // recycled row cannot keep one bound to another item.
                holder.binding.quantity.setOnClickListener(
                    CartItemClickListener(
                        this,
                        cartItem,
                        position,
                        0
                    )
                )
            }
        } else {
            holder.binding.price.text = ""
            holder.binding.quantity.setOnClickListener(null)
        }
        // Both branches set the text and the icon, so a recycled row never keeps another row's
        // notes or icon. Saved notes use the regular font and the added icon; an empty note shows
        // the prompt in semibold with the add icon.
        if (cartItem.additionalNotes.isNotEmpty()) {
            val additionalNotesGettingAdded = SpannableString(cartItem.additionalNotes)
            ViewUtils.applyFont(additionalNotesGettingAdded, holder.itemView.context, cartItem.additionalNotes, R.font.poppins_regular, true)
            holder.binding.additionalNotes.text = additionalNotesGettingAdded
            holder.binding.additionalNotes.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.added_icon_new_,
                0,
                0,
                0
            )
        } else {
            val additionalNotesAdding = SpannableString("Add Instructions")
            ViewUtils.applyFont(additionalNotesAdding, holder.itemView.context, "Add Instructions", R.font.poppins_semibold, true)
            holder.binding.additionalNotes.text = additionalNotesAdding
            holder.binding.additionalNotes.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.add_icon_2_new,
                0,
                0,
                0
            )

        }
        val collectionTitle = ViewUtils.nullToEmpty(cartItem.collectionTitle)
        holder.binding.catalogName.text = collectionTitle

        val sellerName = ViewUtils.nullToEmpty(cartItem.groupName)
        holder.binding.sellerName.text = sellerName


        // The size, with its leading space, and the quantity are passed to applyFont in semibold.
        // For example, size M and quantity 2 give "Size: M  Quantity: 2".
        val sizeText = "Size: ${cartItem.size}  Quantity: ${cartItem.quantity}"
        val sizeQuantitySpannable = SpannableString(sizeText)
        ViewUtils.applyFont(sizeQuantitySpannable, holder.itemView.context, " ${cartItem.size}", R.font.poppins_semibold, true)
        ViewUtils.applyFont(sizeQuantitySpannable, holder.itemView.context, "${cartItem.quantity}", R.font.poppins_semibold, true)
        holder.binding.sizeQuantity.text = sizeQuantitySpannable

        val quantitySpannable = "Quantity: ${cartItem.quantity}"
        val quantitySpannable1 = SpannableString(quantitySpannable)
        ViewUtils.applyFont(quantitySpannable1, holder.itemView.context, "${cartItem.quantity}", R.font.poppins_semibold, true)
        holder.binding.quantity.text = quantitySpannable1

        // Code 1 is the notes tap. Like the others, this listener captures the row's item and
        // position at bind time, so rows must be rebound after the list changes; the update
        // methods below do this by redrawing or reloading.
        val additionalNotesClickClass = CartItemClickListener(this, cartItem, position, 1)
        holder.binding.additionalNotes.setOnClickListener(additionalNotesClickClass)

        val catalogDetailsClickClass = CatalogDetailsClickListener(this, cartItem, position)
        holder.binding.productImage.setOnClickListener(catalogDetailsClickClass)

        // Centre-cropped, with the placeholder shown until the image arrives. Loading into the
        // same view replaces any earlier pending load, which matters for recycled rows.
        GlideApp.with(holder.itemView.context)
            .load(cartItem.imageUrl)
            .centerCrop()
            .placeholder(R.drawable.ic_home_list_collection_small)
            .into(holder.binding.productImage)

        // Code 2 is the remove tap, for this row's item and position.
        val removeOnclickClass = CartItemClickListener(this, cartItem, position, 2)
        holder.binding.removeProduct.setOnClickListener(removeOnclickClass)
    }

    /** Saves a row's new instructions to the saved cart, then redraws the rows. */
    fun onInstructionsChanged(view: View?, cart: ShoppingCart) {
        // The notes already stored on the passed cart are saved as they are, so the caller sets
        // them first. Success redraws the rows, and a failure posts the error's message to
        // errorMessage.
        val viewModel = fragment.shoppingCartViewModel
        viewModel.disposables.add(
            viewModel.shoppingCartRepository.updateNotes(cart.productId, cart.size, cart.additionalNotes)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ notifyDataSetChanged() }, { viewModel.errorMessage.value = it.message })
        )
    }

    /** Saves the quantity the change-quantity sheet set on a row, then redraws the rows. */
    fun onUpdateQuantity(cart: ShoppingCart) {
        val viewModel = fragment.shoppingCartViewModel
        // The cart must already carry the new quantity. The redraw at the end runs right after
        // subscribing, before the save finishes, so it shows the in-memory value while the
        // observer handles the result.
        viewModel.submitting.value = true
        val observer = CartQuantityObserver(viewModel, 1)
        viewModel.shoppingCartRepository.updateQuantity(cart.productId, cart.size, cart.quantity)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
        viewModel.disposables.add(observer)
        notifyDataSetChanged()
    }

    /**
     * Saves the size the change-size sheet set on a row, then reads the cart back from the
     * database, so the rows show the saved size and group.
     */
    fun onUpdateSize(cart: ShoppingCart) {
        // fetchCart runs only on success. On failure the message goes to errorMessage and the rows
        // keep showing their previous state.
        val viewModel = fragment.shoppingCartViewModel
        viewModel.disposables.add(
            viewModel.shoppingCartRepository.updateSize(cart.productId, cart.size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ viewModel.fetchCart() }, { viewModel.errorMessage.value = it.message })
        )
    }

    override fun getItemCount(): Int{
        // Counts every row, including those still waiting for live details.
        return data.size
    }

}
