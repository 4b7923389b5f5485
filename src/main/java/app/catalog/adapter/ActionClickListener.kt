/*
 * Runs one of three click actions, chosen by a type code that the constructor sets: Context alone
 * gives 1, Context with a policy gives 0, and CatalogActions gives 2. Types 0 and 1 show the
 * ReturnPolicyEnum held in payload. Any other type casts payload to a Catalog and passes it to
 * onCatalogLongClicked on the target.
 */
package app.catalog.adapter

import android.content.Context
import android.view.View
import com.jallarel.app.model.source.local.entity.ReturnPolicyEnum
import com.jallarel.app.model.source.local.entity.collections.Catalog
import com.jallarel.app.view.ViewUtils

/**
 * Click listener for various actions
 */
class ActionClickListener : View.OnClickListener {
    val type: Int
    /**
     * This is mutable so a caller can attach the policy or Catalog after construction. Types 1 and
     * 2 throw UninitializedPropertyAccessException on click while it is still null.
     */
    var payload: Any?
    val target: Any

    constructor(context: Context) {
        type = 1
        target = context
        payload = null
    }

    constructor(context: Context, policy: ReturnPolicyEnum?) {
        type = 0
        target = context
        payload = policy
    }

    constructor(catalogClickListeners: CatalogActions) {
        type = 2
        target = catalogClickListeners
        payload = null
    }

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                ViewUtils.showReturnPolicy(target as Context, payload as ReturnPolicyEnum)
            }
            1 -> {
                // The policy is assigned after construction for this type
                val policy = payload as ReturnPolicyEnum?
                    ?: throw UninitializedPropertyAccessException("lateinit property returnPolicyEnum has not been initialized")
                ViewUtils.showReturnPolicy(target as Context, policy)
            }
            else -> {
                val catalog = payload as Catalog?
                    ?: throw UninitializedPropertyAccessException("lateinit property catalog has not been initialized")
                (target as CatalogActions).onCatalogLongClicked(catalog)
            }
        }
    }
}
