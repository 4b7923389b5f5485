package app.catalog.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.databinding.RvSellerTopGroupBinding
import app.res.AppResources

/*
 * The brand header's views under the names that GroupCatalogAdapter.bindThree reads; each is the view
 * of rv_seller_top_group_new that GroupPopupViewHolder binds for the same thing (the info targets by
 * their BrandInfoClickListener kind: 14 support, 15-18 as 5-8).
 */
val RvSellerTopGroupBinding.categoryName: TextView get() = brandInfo
val RvSellerTopGroupBinding.city: TextView get() = brandLocation
val RvSellerTopGroupBinding.ownerBanner: Any get() = manuDetailsLay
val RvSellerTopGroupBinding.shortInfo: TextView get() = groupDesc
val RvSellerTopGroupBinding.connections: View get() = groupResellers
val RvSellerTopGroupBinding.rating: TextView get() = groupRating
val RvSellerTopGroupBinding.numRatings: TextView get() = groupRatingNumbers
val RvSellerTopGroupBinding.analyticsLayout: View get() = stats
val RvSellerTopGroupBinding.catalogsCount: TextView get() = catalogCount
val RvSellerTopGroupBinding.ordersDelivered: View get() = ordersCount
val RvSellerTopGroupBinding.groupDp: ImageView get() = profilePic
val RvSellerTopGroupBinding.deliveryInfo: View get() = freeShipping
val RvSellerTopGroupBinding.dispatchInfo: View get() = factoryPrice
val RvSellerTopGroupBinding.catalogsInfo: View get() = cod
val RvSellerTopGroupBinding.responseInfo: View get() = returns
val RvSellerTopGroupBinding.marketingInfo: View get() = rootView.findViewById(AppResources.ViewIds.info)
val RvSellerTopGroupBinding.marketingCredits: View get() = rootView.findViewById(AppResources.ViewIds.status)
