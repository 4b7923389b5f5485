/*
 * Fetches the cart line's group synchronously for the stored user id. On success it stores the
 * group's data in the shared groupRef for a later step to read. The Int argument is ignored, and a
 * failed response leaves groupRef unchanged.
 */
package com.jallarel.app.view.cart

import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.order.ShoppingCart
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class GoToCatalogFetchAction(val cart: ShoppingCart, val fragment: ShoppingCartFragment, val groupRef: Ref.ObjectRef<Group?> ) : Lambda<Unit>(1), Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        val apiCall = fragment.apiInterface.getSingleGroup(
            fragment.prefs.getAsInteger("com.jallarel.app.user_id"), "single", cart.groupId
        )
        // execute() blocks until the response arrives, so this must not run on the main thread.
        val response = apiCall.execute()
        if (response.isSuccessful) {
            val group = response.body()
            groupRef.element = group?.data!!
        }
    }
}
