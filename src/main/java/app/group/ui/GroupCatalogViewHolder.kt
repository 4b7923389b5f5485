package app.group.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.WalletHistoryBinding
import app.res.AppResources.DrawableResources
import com.bumptech.glide.request.RequestOptions
import com.jallarel.app.model.source.local.cache.GlideApp
import com.jallarel.app.model.source.local.cache.GlideRequests
import com.jallarel.app.model.source.local.entity.GroupAndCatalog
import com.jallarel.app.view.ViewUtils
import org.apache.commons.text.StringEscapeUtils

/**
 * Binds one shared catalog row: group logo, date or source group, title, and up to three product
 * thumbnails.
 */
class GroupCatalogViewHolder(
    val adapter: GroupsAdapter,
    val binding: WalletHistoryBinding
) : RecyclerView.ViewHolder(binding.root) {

    val groupLogo: ImageView = binding.groupLogo
    val postedTime: TextView = binding.postedTime
    val catalogTitle: TextView = binding.catalogTitle
    val catalogPrice: TextView = binding.catalogPrice
    val catalogOffer: TextView = binding.catalogOffer
    val image1: ImageView = binding.image1
    val image2: ImageView = binding.image2
    val image3: ImageView = binding.image3
    val isVerified: ImageView = binding.isVerified
    /**
     * Created once per holder from the adapter's context and reused on every bind.
     */
    val glideRequests: GlideRequests = GlideApp.with(adapter.context)


    fun bindCatalog(groupAndCatalog: GroupAndCatalog) {
        val catalog = groupAndCatalog.catalog
        val group = groupAndCatalog.group
        val category = group.dpUrl
        glideRequests.load(category).apply(RequestOptions.circleCropTransform()).placeholder(DrawableResources.ic_group_24dp_light).dontAnimate().into(groupLogo)

        // In selection mode the row names the source group instead of showing the promotion date.
        if (adapter.selectionActive) {
            postedTime.text = "Shared from " + group.groupName
        } else {
            postedTime.text = ViewUtils.formatDate(7, catalog.getPromotionDate(), false)
        }

        var v = kotlin.text.b_2.c(catalog.getCollectionTitle())
        // Java escape sequences in the title are turned into real characters, e.g. a backslash
        // followed by n becomes a newline.
        v = StringEscapeUtils.unescapeJava(v)
        catalogTitle.text = v

        // Reset on every bind because holders are recycled; verified badge, price and offer are
        // always hidden in this row.
        isVerified.setVisibility(View.GONE)
        catalogPrice.setVisibility(View.INVISIBLE)
        catalogOffer.setVisibility(View.GONE)

        val products = catalog.getProducts()

        // Only the first three products are shown; with none, all image slots are hidden.
        when (products.size) {

            0 -> {
                image1.setVisibility(View.GONE)
                image2.setVisibility(View.GONE)
                image3.setVisibility(View.GONE)
            }

            1 -> {
                image1.setVisibility(View.VISIBLE)
                image2.setVisibility(View.GONE)
                image3.setVisibility(View.GONE)

                glideRequests.load(products[0].getImageUrl()).apply(RequestOptions().transform(com.bumptech.glide.load.resource.bitmap.CenterCrop(), com.bumptech.glide.load.resource.bitmap.RoundedCorners(ViewUtils.dpToPx(8)))).transition(q2.b_2.b()).into(image1)
            }


            2 -> {
                image1.setVisibility(View.VISIBLE)
                image2.setVisibility(View.VISIBLE)
                image3.setVisibility(View.GONE)

                glideRequests.load(products[0].getImageUrl()).apply(RequestOptions().transform(com.bumptech.glide.load.resource.bitmap.CenterCrop(), com.bumptech.glide.load.resource.bitmap.RoundedCorners(ViewUtils.dpToPx(8)))).transition(q2.b_2.b()).into(image1)
                glideRequests.load(products[1].getImageUrl()).apply(RequestOptions().transform(com.bumptech.glide.load.resource.bitmap.CenterCrop(), com.bumptech.glide.load.resource.bitmap.RoundedCorners(ViewUtils.dpToPx(8)))).transition(q2.b_2.b()).into(image2)
            }
            else -> {

                image1.setVisibility(View.VISIBLE)
                image2.setVisibility(View.VISIBLE)
                image3.setVisibility(View.VISIBLE)

                glideRequests.load(products[0].getImageUrl()).apply(RequestOptions().transform(com.bumptech.glide.load.resource.bitmap.CenterCrop(), com.bumptech.glide.load.resource.bitmap.RoundedCorners(ViewUtils.dpToPx(8)))).transition(q2.b_2.b()).into(image1)
                // Loaded out of index order, but each view still receives its matching product: 0,
                // 1 and 2 go to image1, image2 and image3.
                glideRequests.load(products[2].getImageUrl()).apply(RequestOptions().transform(com.bumptech.glide.load.resource.bitmap.CenterCrop(), com.bumptech.glide.load.resource.bitmap.RoundedCorners(ViewUtils.dpToPx(8)))).transition(q2.b_2.b()).into(image3)
                glideRequests.load(products[1].getImageUrl()).apply(RequestOptions().transform(com.bumptech.glide.load.resource.bitmap.CenterCrop(), com.bumptech.glide.load.resource.bitmap.RoundedCorners(ViewUtils.dpToPx(8)))).transition(q2.b_2.b()).into(image2)

            }
        }


        (binding.root as ConstraintLayout).setOnClickListener(GroupActionListener(adapter, group, catalog, 0))

    }
}
