/*
 * Shows a mixed list of reseller categories, categories, states, price ranges and FAQs in one
 * RecyclerView, all on the same CategoryItemBinding row layout. getItemViewType picks a view type
 * from each item's class, onCreateViewHolder builds the matching holder, and onBindViewHolder
 * tests the item's class again and casts the holder, so the three must stay in step. Each holder
 * is given this adapter and reaches activity and listener through it. State, price and FAQ rows
 * show a tick and a red divider while their isSelected flag is set, and pass the item and its
 * position to ItemClickListener. Reseller rows report edit or remove through
 * CategoryClickListener3.
 */
package app.feed

import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.binding.parts.CategoryItemBinding
import app.bridge.ItemClickListener
import fonts.FontHelper
import app.res.ColorRes
import app.res.DrawableResources
import app.res.FontRes
import app.ui.helpers.TypefaceSpan
import com.bumptech.glide.Glide
import com.jallarel.app.model.source.local.entity.Faqs
import com.jallarel.app.model.source.local.entity.NewCategories
import com.jallarel.app.model.source.local.entity.NewReSellerCategories
import com.jallarel.app.model.source.local.entity.Prices
import com.jallarel.app.model.source.local.entity.StateNames

/**
 * items holds the rows in display order, activity supplies resources, fonts and the Glide scope,
 * and listener receives reseller edit and remove events through CategoryClickListener3.
 */
class CategoryAdapter2(@JvmField val activity: FragmentActivity, val items:ArrayList<Any>, val listener: CategoryActionListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Each view type code must map to exactly one holder class in onCreateViewHolder, because
     * onBindViewHolder casts the holder according to the item's class.
     */
    val viewTypeReseller = 1
    val viewTypeCategory = 2
    val viewTypeState = 3
    val viewTypePrice = 4
    val viewTypeFaq = 5
    var query = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = if (viewType == viewTypeReseller) {
            ReSellerCategoryViewHolder(
                this,
                CategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent)
            )
        } else if (viewType == viewTypeCategory) {
            CategoryViewHolder(
                this,
                CategoryItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent
                )
            )
        } else if (viewType == viewTypeState) {
            // State rows use CategoryFooterViewHolder, and onBindViewHolder casts to this class
            // for StateNames items.
            CategoryFooterViewHolder(
                this,
                CategoryItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent
                )
            )
        } else if (viewType == viewTypePrice) {
            // Price rows use CategoryHeaderViewHolder, and onBindViewHolder casts to this class
            // for Prices items.
            CategoryHeaderViewHolder(
                this,
                CategoryItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent
                )
            )
        } else if (viewType == viewTypeFaq) {
            // FAQ rows use SubCategoryViewHolder, and onBindViewHolder casts to this class for
            // Faqs items.
            SubCategoryViewHolder(
                this,
                CategoryItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent
                )
            )
        } else {
            // An unknown view type falls back to CategoryViewHolder, the same class used for
            // viewTypeCategory.
            CategoryViewHolder(
                this,
                CategoryItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent
                )
            )

        }
        return binding
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The branches test the item's class in the same order as getItemViewType, so each cast
        // below matches the holder that onCreateViewHolder built.
        if (items[position] is NewReSellerCategories) {
            val resellerCategoryViewHolder = holder as ReSellerCategoryViewHolder
            val category = items[position] as NewReSellerCategories
            val binding = resellerCategoryViewHolder.binding
            binding.title.text = category.categoryName

            val subs = category.childCategories
            val arrow = binding.icon


            // Only null counts as having no children, so an empty childCategories list still shows
            // the arrow and wires the edit form of CategoryClickListener3. A null list hides the
            // arrow and wires the remove form.
            if (subs != null) {
                arrow.visibility = View.VISIBLE
                holder.itemView.setOnClickListener(
                    CategoryClickListener3(
                        resellerCategoryViewHolder.adapter,
                        category,
                        position
                    )
                )
            } else {
                arrow.visibility = View.GONE
                holder.itemView.setOnClickListener(
                    CategoryClickListener3(
                        resellerCategoryViewHolder.adapter,
                        category
                    )
                )
            }

            // Visibility is set in both branches because a recycled row keeps the previous item's
            // state. Glide.with on the activity ties the load to that activity's lifecycle.
            if (category.imageUrl != null){
                binding.image.visibility = View.VISIBLE
                Glide.with(resellerCategoryViewHolder.adapter.activity).load(category.imageUrl)
                    .into(binding.image)
            }else binding.image.visibility = View.GONE
        } else if(items[position] is NewCategories){
            val categoryHolder = holder as CategoryViewHolder
            categoryHolder.bind(items[position] as NewCategories , position)
        }
        else if(items[position] is StateNames){
            val stateHolder = holder as CategoryFooterViewHolder
            val state = items[position] as StateNames
            val binding = stateHolder.binding
            binding.title.text = state.state
            binding.image.visibility = View.GONE
            binding.icon.setImageResource(DrawableResources.tick_icon_new_red)

            // Both branches set text colour, background and icon visibility, so a recycled row
            // never keeps another row's highlight.
            if (state.isSelected){
                binding.title.setTextColor(stateHolder.adapter.activity.resources.getColor(ColorRes.colorPrimary))
                binding.root.setBackgroundResource(DrawableResources.top_bottom_red_divider)
                binding.icon.visibility = View.VISIBLE
            }else{
                binding.title.setTextColor(stateHolder.adapter.activity.resources.getColor(ColorRes.colorSecondary))
                binding.root.setBackgroundResource(ColorRes.white)
                binding.icon.visibility = View.GONE
            }
            // Each item kind passes its own code to ItemClickListener: 9 here, 8 for prices and 7
            // for FAQs.
            holder.itemView.setOnClickListener(ItemClickListener(stateHolder.adapter,state,position,9))
        }
        else if(items[position] is Prices){
            val priceViewHolder = holder as CategoryHeaderViewHolder
            val priceObject = items[position] as Prices
            // For example, a min of 100 and a max of 500 give "₹100 - ₹500".
            val title = "₹${priceObject.min_amount} - ₹${priceObject.max_amount}"

            var spannableString = SpannableString(title)
            // Only a min_amount that parses as the integer 0 switches the text to "Below ₹max", so
            // "0" with 500 gives "Below ₹500". A blank, decimal or non-numeric min keeps the range
            // text.
            if (priceObject.min_amount?.toIntOrNull() != null){
                if (priceObject.min_amount?.toIntOrNull()  == 0){
                    val text = "Below ₹${priceObject.max_amount}"
                    spannableString = SpannableString(text)
                }
            }
                //setting custom font into spannable string
                val fontFamily = FontHelper.loadFont(FontRes.inter_regular, priceViewHolder.adapter.activity)

                // The span runs from 0 to the chosen string's length, so it covers whichever of
                // the two texts was picked.
                spannableString.setSpan(
                    TypefaceSpan(fontFamily),
                    0,
                    spannableString.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )


            priceViewHolder.binding.title.text = spannableString

            priceViewHolder.binding.image.visibility = View.GONE
            priceViewHolder.binding.icon.setImageResource(DrawableResources.tick_icon_new_red)

            if (priceObject.isSelected){
                priceViewHolder.binding.title.setTextColor(priceViewHolder.adapter.activity.resources.getColor(ColorRes.colorPrimary))
                priceViewHolder.binding.root.setBackgroundResource(DrawableResources.top_bottom_red_divider)
                priceViewHolder.binding.icon.visibility = View.VISIBLE
            }else{
                priceViewHolder.binding.title.setTextColor(priceViewHolder.adapter.activity.resources.getColor(ColorRes.colorSecondary))
                priceViewHolder.binding.root.setBackgroundResource(ColorRes.white)
                priceViewHolder.binding.icon.visibility = View.GONE
            }
            holder.itemView.setOnClickListener(ItemClickListener(priceViewHolder.adapter,priceObject,position,8))
        }
        else if(items[position] is Faqs){
            val subCategoryViewHolder = holder as SubCategoryViewHolder
            val faq = items[position] as Faqs
            val binding = subCategoryViewHolder.binding


            // FAQ rows take their title from faq.state and are styled and wired like state rows.
            binding.title.text = faq.state
            binding.image.visibility = View.GONE
            binding.icon.setImageResource(DrawableResources.tick_icon_new_red)

            if (faq.isSelected){
                binding.title.setTextColor(subCategoryViewHolder.adapter.activity.resources.getColor(ColorRes.colorPrimary))
                binding.root.setBackgroundResource(DrawableResources.top_bottom_red_divider)
                binding.icon.visibility = View.VISIBLE
            }else{
                binding.title.setTextColor(subCategoryViewHolder.adapter.activity.resources.getColor(ColorRes.colorSecondary))
                binding.root.setBackgroundResource(ColorRes.white)
                binding.icon.visibility = View.GONE
            }

            holder.itemView.setOnClickListener(ItemClickListener(subCategoryViewHolder.adapter,faq,position,7))
        }
        else{
            // Items of any other class also get viewTypeCategory, so this fallback casts the
            // holder to CategoryViewHolder and binds the item as NewCategories.
            val categoryVH = holder as CategoryViewHolder
            categoryVH.bind(items[position] as NewCategories , position)
        }


    }

    /**
     * Any item class not matched here gets viewTypeCategory, which onCreateViewHolder and the bind
     * fallback both treat as a category row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is NewReSellerCategories -> viewTypeReseller
            is NewCategories -> viewTypeCategory
            is StateNames -> viewTypeState
            is Prices -> viewTypePrice
            is Faqs -> viewTypeFaq
            else -> viewTypeCategory
        }
    }
}
