/*
 * On a tap, shows the return policy that returnPolicyEnum names, in the given context.
 */
package app.catalog.adapter

import android.content.Context
import android.view.View
import com.jallarel.app.model.source.local.entity.ReturnPolicyEnum
import com.jallarel.app.view.showReturnPolicy

class ReturnPolicyClickListener(private val context: Context) : View.OnClickListener {

    /**
     * Set this before the first tap, or onClick throws.
     */
    lateinit var returnPolicyEnum: ReturnPolicyEnum

    override fun onClick(v: View?) {
        showReturnPolicy(context, returnPolicyEnum)
    }

}
