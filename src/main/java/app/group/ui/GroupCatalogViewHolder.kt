/*
 * Binds one group-and-catalog pair into a row built from a WalletHistoryBinding, whose generated
 * fields are cast to the image and text views the row actually uses. bindCatalog loads the group
 * logo, picks a subtitle from the adapter's selection flag, shows the trimmed and unescaped
 * catalog title, and shows zero to three product thumbnails depending on the product count. The
 * row click is set to a mode-0 GroupActionListener, which passes group and catalog to the
 * adapter's listener. One Glide request manager, tied to the adapter's context, is created per
 * holder and reused for every load.
 */
package app.group.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.WalletHistoryBinding
import app.res.AppResources.DrawableResources
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.jallarel.app.model.source.local.cache.GlideApp
import com.jallarel.app.model.source.local.cache.GlideRequests
import com.jallarel.app.model.source.local.entity.GroupAndCatalog
import com.jallarel.app.view.ViewUtils
import org.apache.commons.text.StringEscapeUtils

class GroupCatalogViewHolder(
    val adapter: GroupsAdapter,
    val binding: WalletHistoryBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The binding field names do not match the roles here. Each cast assumes the layout's view
     * type, and a mismatch throws when the holder is constructed.
     */
    val groupLogo: ImageView = binding.refreshLayout as ImageView
    val postedTime: TextView = binding.imageGroup as TextView
    val catalogTitle: TextView = binding.custom_toolbar as TextView
    val catalogPrice: TextView = binding.title
    val catalogOffer: TextView = binding.balance
    val image1: ImageView = binding.cartView as ImageView
    val image2: ImageView = binding.recyclerView as ImageView
    val image3: ImageView = binding.statusView as ImageView
    val isVerified: ImageView = binding.toolbar as ImageView
    /**
     * Created once per holder, so loads are tied to the adapter's context rather than to the row
     * view.
     */
    val glideRequests: GlideRequests = GlideApp.with(adapter.context)


    fun bindCatalog(groupAndCatalog: GroupAndCatalog) {
        val catalog = groupAndCatalog.catalog
        val group = groupAndCatalog.group
        val category = group.dpUrl
        // dontAnimate stops the logo from fading in on every rebind; the light group icon shows
        // while the image loads.
        glideRequests.load(category).apply(RequestOptions.circleCropTransform()).placeholder(DrawableResources.ic_group_24dp_light).dontAnimate().into(groupLogo)

        // While selection is active the subtitle names the source group; otherwise it shows the
        // catalog's promotion time as relative text.
        if (adapter.selectionActive) {
            postedTime.text = "Shared from " + group.groupName
        } else {
            postedTime.text = ViewUtils.relativeTime(7, catalog.promotionDate, false)
        }

        var v = catalog.collectionTitle.trim()
        // Turns Java escape sequences in the stored title, such as a backslash-n or a backslash-u
        // code, into the real characters.
        v = StringEscapeUtils.unescapeJava(v)
        catalogTitle.text = v

        isVerified.setVisibility(View.GONE)
        // INVISIBLE keeps the price's space in the layout, while GONE on the badge and offer
        // removes theirs.
        catalogPrice.setVisibility(View.INVISIBLE)
        catalogOffer.setVisibility(View.GONE)

        val products = catalog.products

        // The product count picks the layout: 0 hides all thumbnails, 1 and 2 show that many, and
        // 3 or more show the first three products and ignore the rest.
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

                // Each thumbnail is centre-cropped, then given 8dp rounded corners, and
                // cross-fades in when loaded.
                glideRequests.load(products[0].imageUrl).apply(RequestOptions().transform(com.bumptech.glide.load.resource.bitmap.CenterCrop(), com.bumptech.glide.load.resource.bitmap.RoundedCorners(ViewUtils.dpToPx(8)))).transition(DrawableTransitionOptions.withCrossFade()).into(image1)
            }


            2 -> {
                image1.setVisibility(View.VISIBLE)
                image2.setVisibility(View.VISIBLE)
                image3.setVisibility(View.GONE)

                glideRequests.load(products[0].imageUrl).apply(RequestOptions().transform(com.bumptech.glide.load.resource.bitmap.CenterCrop(), com.bumptech.glide.load.resource.bitmap.RoundedCorners(ViewUtils.dpToPx(8)))).transition(DrawableTransitionOptions.withCrossFade()).into(image1)
                glideRequests.load(products[1].imageUrl).apply(RequestOptions().transform(com.bumptech.glide.load.resource.bitmap.CenterCrop(), com.bumptech.glide.load.resource.bitmap.RoundedCorners(ViewUtils.dpToPx(8)))).transition(DrawableTransitionOptions.withCrossFade()).into(image2)
            }
            else -> {

                image1.setVisibility(View.VISIBLE)
                image2.setVisibility(View.VISIBLE)
                image3.setVisibility(View.VISIBLE)

                glideRequests.load(products[0].imageUrl).apply(RequestOptions().transform(com.bumptech.glide.load.resource.bitmap.CenterCrop(), com.bumptech.glide.load.resource.bitmap.RoundedCorners(ViewUtils.dpToPx(8)))).transition(DrawableTransitionOptions.withCrossFade()).into(image1)
                glideRequests.load(products[2].imageUrl).apply(RequestOptions().transform(com.bumptech.glide.load.resource.bitmap.CenterCrop(), com.bumptech.glide.load.resource.bitmap.RoundedCorners(ViewUtils.dpToPx(8)))).transition(DrawableTransitionOptions.withCrossFade()).into(image3)
                glideRequests.load(products[1].imageUrl).apply(RequestOptions().transform(com.bumptech.glide.load.resource.bitmap.CenterCrop(), com.bumptech.glide.load.resource.bitmap.RoundedCorners(ViewUtils.dpToPx(8)))).transition(DrawableTransitionOptions.withCrossFade()).into(image2)

            }
        }


        (binding.root as ConstraintLayout).setOnClickListener(GroupActionListener(adapter, group, catalog, 0))

    }
}
