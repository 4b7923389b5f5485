package app.catalog.adapter

import android.graphics.Paint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.NewCatalogBinding
import app.helpline.HelplineBinding
import com.jallarel.app.model.source.local.cache.GlideApp
import com.jallarel.app.model.source.local.entity.catalog.ActionType
import com.jallarel.app.model.source.local.entity.collections.Catalog
import kotlin.math.roundToInt

/** The image strip of a group catalog card: CatalogAdapter in its catalog mode. */
typealias CatalogImageListAdapter = CatalogAdapter

/** The product strip of a brand catalog row: CatalogListAdapter. */
typealias CatalogImageAdapter = CatalogListAdapter

/** A catalog card in brand view; its listeners are set once when GroupCatalogAdapter builds it. */
class BrandViewHolder(view: View) : RecyclerView.ViewHolder(view)

/** The group's helpline card; GroupCatalogAdapter.bindFour fills it. */
class HelplineViewHolder(val adapter: GroupCatalogAdapter, val binding: HelplineBinding) : RecyclerView.ViewHolder(binding.root)

/** A read-only catalog row: title, first image, price, MRP, likes and shares. */
class NewCatalogViewHolder(val adapter: GroupCatalogAdapter, val binding: NewCatalogBinding) : RecyclerView.ViewHolder(binding.root) {

    val likeListener = CatalogClickListener3(adapter.catalogClickListeners, 0)
    val shareListener = CatalogClickListener3(adapter.catalogClickListeners, 0)

    init {
        binding.like.setOnClickListener(likeListener)
        binding.share.setOnClickListener(shareListener)
    }

    fun bind(catalog: Catalog, position: Int) {
        binding.catalogName.text = catalog.collectionTitle
        if (catalog.products.isNotEmpty()) {
            GlideApp.with(binding.root.context).load(catalog.products[0].imageUrl).centerCrop().into(binding.imageView)
        }
        binding.mrp.text = "\u20B9" + catalog.startingPrice.roundToInt()
        binding.mrpCut.text = "\u20B9" + catalog.maxMrp.roundToInt()
        binding.mrpCut.paintFlags = binding.mrpCut.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.totalLike.text = catalog.numLikes.toString()
        binding.totalShare.text = catalog.numShares.toString()
        likeListener.setAction(position, ActionType.USER_GROUP_ACTIVITY_LIKE, catalog, adapter.group)
        shareListener.setAction(position, ActionType.USER_GROUP_ACTIVITY_SHARE_WA, catalog, adapter.group)
    }
}

/** The group promotion card: its coin balance, status and today's offer (StateHolder kind 14). */
class PromotionCardViewHolder(val adapter: GroupCatalogAdapter, val binding: app.common.StateHolder) : RecyclerView.ViewHolder(binding.root)

/** Opens the catalog that the card binds last; GroupCatalogAdapter.bindCatalog sets its fields. */
class CatalogOpenListener(val listener: CatalogActions) : View.OnClickListener {
    lateinit var catalog: Catalog
    lateinit var group: com.jallarel.app.model.source.local.entity.Group
    var position = -1

    override fun onClick(v: View?) {
        listener.onCatalogItemClicked(catalog, position)
    }
}
