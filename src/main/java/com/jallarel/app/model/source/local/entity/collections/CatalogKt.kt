/*
 * Converts between the local entity forms (Products, Catalogs, NewGroup with Group) and this
 * package's model forms Product and Catalog. A NewGroup becomes a Catalog through
 * catalogsToCatalog, whose products pass through productsToProduct. Going back, catalogToNewGroup
 * builds a NewGroup around a Catalogs made by the Catalog overload, which in turn uses
 * productToProducts. Many target fields have no source on either side and get fixed constants, so
 * a round trip does not restore them; generateDummyCatalogForGroupPopup builds a placeholder
 * instead of converting one.
 */
@file:JvmName("CatalogKt")

package com.jallarel.app.model.source.local.entity.collections

import com.jallarel.app.model.source.local.entity.Catalogs
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.model.source.local.entity.Products

/**
 * Builds a new list in input order, one Product per element, and an empty input gives an empty
 * list. Throws NullPointerException at the first element whose price or imageUrl is null. The 0f,
 * 0 and false arguments are constants not read from Products, so what they fill depends only on
 * Product's constructor order.
 */
fun productsToProduct(products: List<Products>):MutableList<Product>{
    val list = mutableListOf<Product>()
    for(i in products.indices){
        list.add(
            Product(
                products[i].productId,
                products[i].sale_price,
                products[i].price!!,
                products[i].productCode,
                products[i].isOrderable,
                0f,
                products[i].mrp,
                products[i].imageUrl!!,
                0,
                products[i].isVideo,
                false,
                products[i].videoUrl,
                products[i].totalQuantity
            )
        )
    }
    return list
}

/**
 * Carries back the ten values productsToProduct reads, passed in Products' own positional order,
 * which differs from Product's; the constants productsToProduct filled in have no counterpart
 * here. Returns a new list, empty for empty input.
 */
fun productToProducts(products: List<Product>):MutableList<Products>{
    val list = mutableListOf<Products>()
    for(i in products.indices){
        list.add(
            Products(
                products[i].productCode,
                products[i].productId,
                products[i].imageUrl,
                products[i].isVideo,
                products[i].isOrderable,
                products[i].videoUrl,
                products[i].mrp,
                products[i].sale_price,
                products[i].price,
                products[i].totalQuantity
            )
        )
    }
    return list
}

/**
 * maxMrp is truncated by toInt, so 499.9f is stored as 499. The two zeros are positional
 * arguments with no source in Catalog; nor are the commenters' pictures, so their list is empty
 * (GroupViewHolder reads it whenever the catalog has comments or reviews).
 */
fun catalogsToCatalog(catalog: Catalog): Catalogs {
    // Positional arguments follow named ones here, which Kotlin accepts only while each named
    // argument sits at its own declared position, so reordering the named arguments breaks
    // compilation.
    return Catalogs(
        productToProducts(catalog.products),
        catalog.promotionDate,
        catalog.sourceCatalogId,
        catalog.collectionDesc,
        catalog.collectionTitle,
        catalog.startingPrice,
        catalog.maxMrp.toInt(),
        0,0,
        catalog.firstOrder,
        catalog.couponDiscount,
        catalog.couponDiscountApplied,
        dealerDiscount = catalog.dealerDiscount,
        prepaidDiscount = catalog.prepaidDiscount,
        customerPrice = catalog.customerPrice,
        isHidden = catalog.isHidden,
        commentCount = catalog.commentCount,
        emptyList(),
        reviewCount = catalog.reviewCount
    )
}

/**
 * Throws NullPointerException if the nested catalog, its promotedTime, catalogName or catalogDesc,
 * or isHidden is null. Once promotedTime!! passes, the nested catalog is smart-cast non-null, so
 * later reads skip the safe call. maxMrp takes the single mrp value, and so does startingPriceWOSale the
 * starting price.
 */
fun catalogsToCatalog(catalog: NewGroup): Catalog {
    // isOnSale is derived, not copied: salePer 0f gives false, 12.5f gives true. collectionId and
    // sourceCatalogId both receive catalogId, planNo is always 1, isGroupPopup is false, and the
    // shipping chart is a placeholder with only for1 set, to 0.
    return Catalog(
        groupOwnerId = catalog.ownerId,
        isCodAvailable = catalog.isCodAvailable,
        isCodFree = catalog.isCodFree,
        salePer = catalog.salePer,
        groupId = catalog.groupId,
        promotionDate = catalog.catalog?.promotedTime!!,
        startingPrice = catalog.catalog.startingPrice,
        startingPriceWOSale = catalog.catalog.startingPrice,
        maxMrp = catalog.catalog.mrp.toFloat(),
        dispatchTime = null,
        numLikes = catalog.catalog.likes,
        collectionTitle = catalog.catalog.catalogName!!,
        collectionDesc = catalog.catalog.catalogDesc!!,
        isHidden = catalog.isHidden!!,
        products = productsToProduct(catalog.catalog.products),
        groupName = catalog.groupName,
        numShares = catalog.catalog.shares,
        collectionShippingChart = CollectionShippingChart(null,null,0,null,null),
        isOnSale = catalog.salePer != 0f,
        collectionId = catalog.catalog.catalogId,
        sourceCatalogId = catalog.catalog.catalogId,
        maxMargin = catalog.maxMargin,
        isGroupPopup = false,
        maxCashbackPerOrder = catalog.maxCashbackPerOrder,
        planNo = CatalogPlanType.PLAN_1_75_HALF_KG.value,
        isBrandCat = false,
        firstOrder = catalog.catalog.firstOrder,
        couponDiscount = catalog.catalog.couponDiscount,
        couponDiscountApplied = catalog.catalog.couponDiscountApplied,
        dealerDiscount = catalog.catalog.dealerDiscount,
        prepaidDiscount = catalog.catalog.prepaidDiscount,
        customerPrice = catalog.catalog.customerPrice,
        commentCount = catalog.catalog.commentCount,
        reviewCount = catalog.catalog.reviewCount
    )
}

/**
 * Every argument is positional, so the order must match NewGroup's constructor exactly; swapping
 * two parameters of the same type would still compile. Only isOwner, dpUrl, ownerDp, city and
 * categoryName come from Group, and only group id and name, promotion date, owner id, salePer,
 * isHidden, categoryId and the converted catalog come from Catalog; everything else is a constant.
 */
fun catalogToNewGroup(catalog: Catalog,group: Group): NewGroup {
    return NewGroup(
        0.0f,
        0,
        "",
        0,
        group.isOwner,
        group.dpUrl,
        false,
        0,
        catalog.groupId,
        catalog.groupName,
        group.ownerDp,
        group.city,
        group.categoryName,
        "",
        0,
        catalog.promotionDate,
        "",
        "",
        "",
        false,
        catalog.groupOwnerId,
        "",
        catalogsToCatalog(catalog),
        null,
        3,
        1,
        "",
        0,
        true,
        true,
        catalog.salePer,
        true,
        "",
        "",
        0.0f,
        0,
        0,
        false,
        false,
        "",
        true,
        catalog.isHidden,
        listOf(),
        catalog.categoryId
    )
}

// The verification type and group plan travel in the ownerId and groupId fields of the placeholder catalog.
fun generateDummyCatalogForGroupPopup(verificationType:Int,isOwner:Boolean,groupPlan:Int): Catalog {
    // isGroupPopup is true only here, which separates this placeholder from catalogs converted
    // from a NewGroup; reviewCount is not passed, so Catalog's default for it applies.
    return Catalog(
        groupOwnerId = verificationType,
        isCodAvailable = false,
        isCodFree = false,
        salePer = 0f,
        groupId = groupPlan,
        promotionDate = "",
        startingPrice = 0f,
        startingPriceWOSale = 0f,
        maxMrp = 0f,
        dispatchTime = null,
        numLikes = 0,
        collectionTitle = "",
        collectionDesc = "",
        isHidden = false,
        products = arrayListOf<Product>(),
        groupName = "",
        numShares = 0,
        collectionShippingChart = CollectionShippingChart(null,null,0,null, null),
        isOnSale = false,
        collectionId = 0,
        sourceCatalogId = 0,
        maxMargin = 0f,
        isGroupPopup = true,
        maxCashbackPerOrder = 0,
        planNo = CatalogPlanType.PLAN_1_75_HALF_KG.value,
        isBrandCat = false,
        firstOrder = 0,
        couponDiscount = 0,
        couponDiscountApplied = 0,
        dealerDiscount = 0,
        prepaidDiscount = 0,
        customerPrice = 0,
        commentCount = 0
    )
}

// The receiver forms that most callers use.
@JvmName("catalogsToCatalogOf") fun NewGroup.catalogsToCatalog(): Catalog = catalogsToCatalog(this)
/**
 * Like the line above, each receiver form compiles to a static method with the same JVM signature
 * as the top-level function it wraps, so the distinct JvmName is needed to avoid a clash.
 */
@JvmName("catalogToCatalogsOf") fun Catalog.catalogsToCatalog(): Catalogs = catalogsToCatalog(this)
@JvmName("catalogToNewGroupOf") fun Catalog.catalogToNewGroup(group: Group): NewGroup = catalogToNewGroup(this, group)
@JvmName("productsToProductOf") fun List<Products>.productsToProduct(): MutableList<Product> = productsToProduct(this)
