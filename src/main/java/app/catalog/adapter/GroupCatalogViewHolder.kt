/*
 * Caches the views of one catalog card from its CardLayoutBinding and builds the card's click and
 * touch listeners from the owning adapter's shared catalogClickListeners. The adapter's context,
 * brandView, group and resellmeShareVisible are read once, when the holder is constructed. Holders
 * created earlier therefore keep the settings that applied at their creation. In init, each button
 * frame is wired to its listener, the action popup is shown or hidden, and the resell-me share
 * frame is toggled. No listener holds a card position here, so the bound item is not fixed at this
 * point.
 */
package app.catalog.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardLayoutBinding
import com.jallarel.app.model.source.local.entity.ReturnPolicyEnum

class GroupCatalogViewHolder(val adapter: GroupCatalogAdapter, val binding: CardLayoutBinding):
    RecyclerView.ViewHolder(binding.root) {

    val groupLogo: ImageView = binding.groupLogo
    val postedTime: TextView = binding.postedTime
    val catalogTitle: TextView = binding.catalogTitle
    val catalogPrice: TextView = binding.catalogPrice
    val brandCatDiscountDetails: TextView = binding.brandCatDiscountDetails
    val dispatchTime: TextView = binding.dispatchTime
    val firstOrderVoucher: TextView = binding.firstOrderVoucher
    val codFreeShipping: TextView = binding.codFreeShipping
    val catalogOffer: TextView = binding.catalogOffer
    val visibilityLabel: TextView = binding.isVisible
    val catalogImages: RecyclerView = binding.catalogImages
    val numLikes = binding.numLikes
    val numShares = binding.numShares
    val likeImage = binding.likeImg
    val prepaidDiscount = binding.prepaidDiscount
    val actionPopup = binding.actionPopup
    val returnsAccepted = binding.returnsAccepted
    val dealershipDetails = binding.dealershipDetails

    /**
     * The menu listener gets brandView, the same flag that sets whether the actionPopup it is
     * attached to is visible in init.
     */
    val popupClickListener = CatalogMenuListener(adapter.catalogClickListeners, adapter.context, adapter.brandView)
    /**
     * Created with 1 as its second argument, whereas every listener built in init gets 0.
     */
    val shareResellmeListener = CatalogClickListener3(adapter.catalogClickListeners, 1)
    val viewStatsListener = CatalogTouchListener(adapter.context, adapter.catalogClickListeners)
    val viewMoreListener = ActionClickListener(adapter.catalogClickListeners)
    /** Opens the bound catalog from its title. */
    val detailsListener = CatalogOpenListener(adapter.catalogClickListeners).also { binding.catalogTitle.setOnClickListener(it) }
    /**
     * These six properties have no initializer, so Kotlin requires init to assign each one exactly
     * once before construction finishes.
     */
    val likeListener: CatalogClickListener3
    val shareBtnListener: CatalogClickListener3
    val downloadListener: CatalogClickListener3
    val shareLinkListener: CatalogClickListener3
    val shareFacebookListener: CatalogClickListener3
    val shareOtherListener: CatalogClickListener3
    init {
        val likeBtnFrame = binding.likeBtnFrame
        val shareBtnFrame = binding.shareBtnFrame
        val downloadBtnFrame = binding.downloadBtnFrame
        val shareResellmeFrame = binding.shareResellmeFrame
        val shareOtherFrame = binding.shareOtherFrame
        val shareFacebookFrame = binding.shareFacebookFrame
        val viewReturnPopup = binding.viewReturnPopup
        likeListener = CatalogClickListener3(adapter.catalogClickListeners, 0)
        shareBtnListener = CatalogClickListener3(adapter.catalogClickListeners, 0)
        downloadListener = CatalogClickListener3(adapter.catalogClickListeners, 0)
        shareLinkListener = CatalogClickListener3(adapter.catalogClickListeners, 0)
        shareFacebookListener = CatalogClickListener3(adapter.catalogClickListeners, 0)
        shareOtherListener = CatalogClickListener3(adapter.catalogClickListeners, 0)


        // The return-policy lookup is forced with !!, so construction throws if valueOf yields
        // null for the adapter group's returnPolicyNum.
        viewReturnPopup.setOnClickListener(ActionClickListener(adapter.context, ReturnPolicyEnum.valueOf(adapter.group.returnPolicyNum)!!))
        actionPopup.visibility = if(adapter.brandView) View.VISIBLE else View.GONE
        actionPopup.setOnClickListener(popupClickListener)
        shareBtnFrame.setOnClickListener(shareBtnListener)
        shareFacebookFrame.setOnClickListener(shareFacebookListener)
        shareOtherFrame.setOnClickListener(shareOtherListener)
        likeBtnFrame.setOnClickListener(likeListener)
        downloadBtnFrame.setOnClickListener(downloadListener)
        binding.btnViewMore.setOnClickListener(viewMoreListener)
        // The resell-me frame gets its listener only when it is shown. When it is hidden, no
        // listener is attached at all.
        if(adapter.resellmeShareVisible){
            shareResellmeFrame.setOnClickListener(shareResellmeListener)
            shareResellmeFrame.visibility = View.VISIBLE
        }else{
            shareResellmeFrame.visibility = View.GONE
        }

    }
}
