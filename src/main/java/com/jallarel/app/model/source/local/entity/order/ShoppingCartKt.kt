/*
 * Converts one ordered item of an UplineOrder into a ShoppingCart. JvmName makes Java callers see
 * this top-level function on the class ShoppingCartKt.
 */
@file:JvmName("ShoppingCartKt")

package com.jallarel.app.model.source.local.entity.order

/**
 * pos must be a valid index into orderedItems, and groupId must be non-null or !! throws.
 * orderAmount is passed both as-is and truncated by toInt(), so 199.9 gives 199.
 */
fun orderToShoppingCart(order: UplineOrder, pos: Int, prepaidDiscountApplicable: Int,easyReturn:Int): ShoppingCart{
    return ShoppingCart(order.groupId!!,order.orderedItems[pos].manufacturerName,order.orderedItems[pos].sourceCatalog,
        order.orderedItems[pos].productName,order.orderedItems[pos].productId,order.orderedItems[pos].quantity,false,false,
        order.orderedItems[pos].sizeString,order.orderedItems[pos].imageUrl,order.orderedItems[pos].sourceCatalog,
        order.orderedItems[pos].additionalNotes,-1,0,
        order.orderedItems[pos].sellingPrice+order.orderedItems[pos].shippingAmount+prepaidDiscountApplicable,
        order.orderedItems[pos].orderAmount,order.orderedItems[pos].orderAmount.toInt(),false,easyReturn)
}
