package app.nav.args

import android.view.View
import android.widget.EditText
import navigation.NavControllerHelper
import com.jallarel.app.view.order.CouponsAvailableFragment

class CouponsAvailableClickListener(
    private val fragment: CouponsAvailableFragment,
    private val clickType: Int,
) : View.OnClickListener {
    /**
     * clickType 0 pops the fragment's nav controller. Any other value verifies the coupon
     * text, which is read from the field at click time.
     */
    override fun onClick(view: View) {
        when (clickType) {
            0 -> {
                NavControllerHelper.findNavController(fragment).popBackStack()
            }

            else -> {
                // The binding's c view must be an EditText, or the cast throws.
                fragment.catalogViewModel.verifyCoupon(
                    fragment.args.groupId,
                    fragment.args.productJson,
                    (fragment._binding.c as EditText).text.toString(),
                )
            }
        }
    }
}
