package com.jallarel.app.view.group.catalog

import navigation.NavControllerHelper

import androidx.appcompat.app.AlertDialog

import app.catalog.adapter.ActionToCatalogDetails
import app.catalog.adapter.CatalogAdapter
import app.catalog.adapter.CatalogDetailsClickListener
import app.catalog.adapter.CatalogDetailsRunnable
import app.catalog.adapter.CatalogDetailsToZoomImageAction
import adapter.CatalogItemListener
import app.catalog.adapter.MultiViewAdapter
import app.catalog.adapter.SearchActions
import app.catalog.adapter.SizeAdapter
import app.catalog.adapter.SnapPositionCallback
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.o1_2
import androidx.fragment.app.Fragment
import app.bridge.AddImageInterface
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.CatalogOffers
import com.jallarel.app.model.source.local.entity.GroupOffer
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.model.source.local.entity.SearchListReels
import com.jallarel.app.model.source.local.entity.SearchListStories
import com.jallarel.app.model.source.local.entity.TopCategories
import com.jallarel.app.model.source.local.entity.UserStatus
import com.jallarel.app.model.source.local.entity.collections.Catalog
import com.jallarel.app.model.source.local.entity.collections.ProductSizeInfo
import com.jallarel.app.model.source.local.entity.collections.SizeInfo
import com.jallarel.app.model.source.local.entity.myGroupToGroup
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import app.weights.ConversationState
import app.databinding.TabbedHomeBinding
import injection.FragmentInjector
import app.feed.CommentsActionListener
import app.shake.AppHelpers
import kotlin.math.roundToInt
import player.PlayerCache
import player.PlayerStateCallback
import util.format

@SuppressLint("SetTextI18n")
class CatalogDetailsFragment : Fragment(), o1_2, CommentsActionListener, CatalogItemListener,
    PlayerStateCallback, SnapPositionCallback, AddImageInterface, SearchActions {

    lateinit var catalogImageAdapter: CatalogAdapter
    var detailsAdapter: MultiViewAdapter? = null
    lateinit var sizeAdapter: SizeAdapter
    lateinit var dialog: AlertDialog
    lateinit var _binding: TabbedHomeBinding
    lateinit var catalogDetails: Catalog
    lateinit var catalogOffers: CatalogOffers
    var groupOffer: GroupOffer? = null
    var selectedProductIndex = 0
    val items = ArrayList<Any>()
    val sizeInfoMap = HashMap<Int, ProductSizeInfo>()
    var selectedPosition = -1
    var label = ""
    var enabled = false
    var lastIndex = 0

    private fun updatePriceLabels() {
        // Nothing is updated until catalogDetails has been assigned.
        if (::catalogDetails.isInitialized) {
            val product = catalogDetails.products[selectedProductIndex]
            // mrp must be non-null here, or the assertion throws.
            val productMrp = product.mrp!!
            // sale_price wins over price when present. The group offer amount is then subtracted
            // after toInt.
            var productMsp = if (product.sale_price == null) product.price else product.sale_price!!

            groupOffer?.offerAmount?.let { productMsp -= it.toInt() }
            if (::catalogOffers.isInitialized) {
                // A positive firstOrder amount takes precedence over the applied coupon discount.
                val mCouponAmount = if (catalogOffers.firstOrder > 0) {
                    catalogOffers.firstOrder
                } else {
                    catalogOffers.couponDiscountApplied
                }

                // New users and verified owners fall through to the offer-based pricing below.
                if (!loginRepository.getIsNewUser() && accountRepository.getOwnerStatus() != UserStatus.VERIFIED.value) {
                    // Existing, unverified users see the plain price and its discount on the MRP
                    val mspInt = productMsp.toInt()
                    _binding.hintText.text = "₹$mspInt"
                    val mrpInt = productMrp.toInt()
                    val difference = mrpInt - mspInt
                    if (mrpInt > 0) {
                        // Integer division truncates, so MRP 1000 and price 667 give 333 * 100 /
                        // 1000 = "33% OFF". With a zero MRP the text stays as it was.
                        _binding.countText.text = "${difference * 100 / mrpInt}% OFF"
                    }
                } else if (::catalogOffers.isInitialized) {
                    _binding.hintText.text = "₹${product.price.roundToInt() - catalogDetails.prepaidDiscount}"

                    if (catalogOffers.offerJson.size > 0) {
                        // Strike through the prepaid price and show the best coupon price below it
                        _binding.hintText.paintFlags = _binding.hintText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        _binding.labelText.visibility = View.VISIBLE
                        // Only the first offer's couponAmount is used. For example, price 999.6
                        // rounds to 1000, and subtracting coupon 100 and prepaid 50 shows "₹850
                        // with N offers".
                        val offerPrice = product.price.roundToInt() -
                            (catalogOffers.offerJson!![0].couponAmount + catalogDetails.prepaidDiscount)
                        _binding.labelText.text = "₹$offerPrice with ${catalogOffers.offerJson!!.size} offers"
                    } else {
                        _binding.labelText.visibility = View.GONE
                        _binding.hintText.setTextColor(requireContext().resources.getColor(R.color.colorPrimary))
                    }

                    // Worked example: mrp 1000, price 800, prepaid discount 50 and coupon 100 give
                    // an effective 650, a discount of 350 and "35% OFF". This figure starts from
                    // price, not from sale_price or the group offer.
                    val discount = product.mrp!! - (product.price - (catalogDetails.prepaidDiscount + mCouponAmount))
                    _binding.countText.text = "${(discount * 100 / product.mrp!!).roundToInt()}% OFF"
                }
            }
        }
    }

    private fun updateSizeList() {
        if (::catalogDetails.isInitialized) {
            // Products with no entry in sizeInfoMap leave the size views as they were.
            if (sizeInfoMap.containsKey(catalogDetails.products[selectedProductIndex].productId)) {
                val builder = StringBuilder("Sizes Available: ")
                sizeInfoMap[catalogDetails.products[selectedProductIndex].productId]?.let { info ->
                    if (info.askForAvailability) {
                        _binding.bannerList.visibility = View.GONE
                        _binding.sectionText.visibility = View.GONE
                        _binding.sizeDivider.visibility = View.GONE
                        builder.setLength(0)
                    } else {
                        _binding.bannerList.visibility = View.VISIBLE
                        _binding.sectionText.visibility = View.VISIBLE
                        _binding.sizeDivider.visibility = View.VISIBLE
                        val arr = ArrayList<SizeInfo>()
                        val sizeInfo = info.sizeInfo
                        if (sizeInfo != null) {
                            var num = 0
                            sizeInfo.forEach {
                                arr.add(it)
                                // Every size goes to the adapter, but only sizes in stock are
                                // listed in the summary.
                                if (it.quantityAvl > 0) {
                                    builder.append(it.size).append(", ")
                                }
                                num += it.quantityAvl
                            }

                            val mLayoutManager = LinearLayoutSmoothManager(0, false)

                            _binding.bannerList.layoutManager = mLayoutManager
                            // A lone size is preselected.
                            if (arr.size == 1) arr[0].selected = true
                            sizeAdapter = SizeAdapter(requireContext(), arr, null, this)
                            _binding.bannerList.adapter = sizeAdapter
                            sizeAdapter.notifyDataSetChanged()
                            // num is the total stock across all sizes. A total of zero appends
                            // "Out of stock" after the prefix.
                            if (num == 0) {
                                builder.append("Out of stock")
                            } else {
                                builder.deleteCharAt(builder.length - 1)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onStoryClicked(stories: SearchListStories?, position: Int, name: String) {
        TODO("Not yet implemented")
    }

    override fun onImageClicked(position: Int, imageView: ImageView, isFirst: Boolean) {
        if (isFirst) {
            _binding.listView.k0(position)
        } else {
            // This rewrites every "normal" to "large" and every ".jpg" to "_large.jpg", so
            // ".../normal/a.jpg" becomes ".../large/a_large.jpg". The adapter's source must be a
            // Catalog and productCode non-null, or this throws.
            val imageUrl = (catalogImageAdapter.source as Catalog).products[position].imageUrl.replace(
                "normal",
                "large"
            ).replace(".jpg", "_large.jpg")
            ViewUtils.navigate(
                NavControllerHelper.findNavController(this),
                CatalogDetailsToZoomImageAction(
                    (catalogImageAdapter.source as Catalog).products[position].productCode!!,
                    Uri.parse(imageUrl),
                    position,
                    (catalogImageAdapter.source as Catalog).products[position].productId
                )
            )
        }
    }

    override fun onItemSelected(position: Int) {
    }

    override fun onStateChanged(state: ConversationState?) {
    }

    override fun onDataChanged() {
        // This always runs on the main looper 100 ms later, whatever thread calls it. Repeated
        // calls each post their own runnable.
        Handler(Looper.getMainLooper()).postDelayed(
            CatalogDetailsRunnable(
                this,
                1
            ),
            100
        )
    }

    override fun onReelClicked(reels: SearchListReels?, position: Int, name: String) {
        TODO("Not yet implemented")
    }

    override fun onMediaClicked(position: Int, mediaId: Int, tuId: String?, id: String?) {
        ViewUtils.navigate(
            NavControllerHelper.findNavController(this),
            com.bumptech.glide.c_2.d(null, tuId, false, position, mediaId, id, tuId, null, 256)
        )
    }

    override fun onRefresh() {
    }

    override fun onGroupClicked(position: Int, group: NewGroup, source: String?) {
        val mActivity = (requireActivity() as MainActivity)
        val groupId = group.groupId.toString()
        val catalog = group.catalog

        // The event is sent before navigation. With a null catalog the event is still tracked, and
        // then group.catalog!! below throws.
        mActivity.sendTrackingEvent(
            source,
            "CTLIMG",
            (catalog?.catalogId).format(),
            groupId,
            position = position.toString()
        )

        ViewUtils.navigate(
            NavControllerHelper.findNavController(this),
            ActionToCatalogDetails(
                myGroupToGroup(group),
                group.catalog!!.catalogId,
                0,
                "position = $position, discover",
                source,
                ""
            )
        )
    }

    override fun onCategoryClicked(categories: TopCategories?, q: String?, sectionId: String) {
        TODO("Not yet implemented")
    }

    override fun onLoadMore() {
    }

    override fun onProductSelected(position: Int) {

        // The new item is flagged before the previous one is cleared. lastIndex is range-checked
        // against the current list, but position is not.
        catalogDetails.products[position].selected = true
        if (lastIndex >= 0 && lastIndex < catalogDetails.products.size) {
            catalogDetails.products[lastIndex].selected = false
        }

        _binding.itemsList.k0(position)
        detailsAdapter?.notifyDataSetChanged()

        // This must be set before the two update calls below, which both read the product at this
        // index.
        selectedProductIndex = position

        // isVideo and isOrderable must be non-null. Non-video, orderable products release the
        // player and get listener codes 14 and 0. Every other product gets 12 and 13.
        if (!catalogDetails.products[selectedProductIndex].isVideo!!
            && catalogDetails.products[selectedProductIndex].isOrderable!!
        ) {
            PlayerCache.cache
            AppHelpers.releasePlayer()
            _binding.primaryAction.setOnClickListener(
                CatalogDetailsClickListener(
                    this,
                    14
                )
            )
            _binding.secondaryAction.setOnClickListener(
                CatalogDetailsClickListener(
                    this@CatalogDetailsFragment,
                    0
                )
            )
        } else {
            _binding.primaryAction.setOnClickListener(
                CatalogDetailsClickListener(
                    this,
                    12
                )
            )
            _binding.secondaryAction.setOnClickListener(
                CatalogDetailsClickListener(
                    this@CatalogDetailsFragment,
                    13
                )
            )
        }

        updatePriceLabels()
        updateSizeList()
        if (selectedProductIndex >= catalogDetails.products.size) selectedProductIndex = 0
        // This is recorded last so the next selection clears this item's flag.
        lastIndex = position
    }

    override fun onBindViewHolder(state: ConversationState?, binding: i1.a_2?) {
    }

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach, so injected members are set before any later
        // lifecycle callback uses them.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments
    }
}
