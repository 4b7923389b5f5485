/*
 * Navigates from the cart to catalog details for the group held in groupRef, passing the line's
 * sourceCatalogId and fixed values for the remaining arguments. groupRef must be filled before
 * this runs. While it is null nothing happens. The Unit argument carries no data.
 */
package com.jallarel.app.view.cart

import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.order.ShoppingCart
import com.jallarel.app.view.ViewUtils
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import navigation.NavControllerHelper
import app.view.payment.ActionShoppingCartToCatalogDetails

class GoToCatalogNavAction(val cart: ShoppingCart, val fragment: ShoppingCartFragment, val groupRef: Ref.ObjectRef<Group?> ) : Lambda<Unit>(1), Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        if (groupRef.element != null) {
            val navController = NavControllerHelper.getNavController(fragment.run { this })
            ViewUtils.navigate(
                navController,
                ActionShoppingCartToCatalogDetails(
                    groupRef.element!!
                    , cart.sourceCatalogId, 0, "", "", ""
                )
            )
        }
    }
}
