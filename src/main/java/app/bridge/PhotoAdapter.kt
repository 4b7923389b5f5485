package app.bridge

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.res.LayoutIds
import com.bumptech.glide.Glide
import com.jallarel.app.view.collectionUpload.CollectionImage

/**
 * The upload step's images, each with its customer, reseller and WhatsApp price. Typed prices are
 * stored in the photos by the holder's watchers; a tap on an image goes to imageListener.
 */
class PhotoAdapter(
    val context: Context,
    val photos: ArrayList<CollectionImage>,
    val imageListener: AddImageInterface
) : RecyclerView.Adapter<ProductPriceViewHolder>() {

    /** Set once a submit was tried; rows then mark their missing prices. */
    var pricesRequired = false

    override fun getItemCount(): Int = photos.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductPriceViewHolder =
        ProductPriceViewHolder(this, LayoutInflater.from(context).inflate(LayoutIds.rv_collections_image_w_price, parent, false))

    override fun onBindViewHolder(holder: ProductPriceViewHolder, position: Int) {
        val photo = photos[position]
        // The holder's watchers are reused across rows, so each bind points them at this row.
        holder.customerWatcher.priceType = "customer"
        holder.resellerWatcher.priceType = "reseller"
        holder.whatsappWatcher.priceType = "whatsapp"
        holder.customerWatcher.position = position
        holder.resellerWatcher.position = position
        holder.whatsappWatcher.position = position
        holder.customerTitle.text = "Customer Price"
        holder.resellerTitle.text = "Reseller Price"
        holder.whatsappTitle.text = "WhatsApp Price"
        holder.customerSubTitle.text = if (pricesRequired && photo.customerPrice <= 0) "Required" else ""
        holder.resellerSubTitle.text = if (pricesRequired && photo.resellerPrice <= 0) "Required" else ""
        holder.whatsappSubTitle.text = if (pricesRequired && photo.whatsAppPrice <= 0) "Required" else ""
        holder.customerPriceEdit.setText(if (photo.customerPrice > 0) photo.customerPrice.toString() else "")
        holder.resellerPriceEdit.setText(if (photo.resellerPrice > 0) photo.resellerPrice.toString() else "")
        holder.whatsappPriceEdit.setText(if (photo.whatsAppPrice > 0) photo.whatsAppPrice.toString() else "")
        Glide.with(context).load(photo.file).into(holder.image)
        holder.image.setOnClickListener(ItemClickListener(this, holder, position, 1))
    }
}
