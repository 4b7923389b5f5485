/*
 * Routes a click to one of the add-to-cart fragment's actions, chosen by a fixed integer kind.
 * Kinds 0, 1, 3, 5 and 10 select easy return. Kinds 2, 4, 6, 8 and 12 select genuine return. Kind
 * 13 dismisses. Kinds 7, 9 and 11 only wire up the two option containers, and any other value,
 * including negatives, calls handleClick.
 */
package app.view.payment

import android.view.View
import com.jallarel.app.view.cart.AddToCartFragment

// One listener class for several fragment actions; kind picks the action.
class AddToCartClickListener(
    val fragment: AddToCartFragment,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> fragment.selectEasyReturn()
            1 -> fragment.selectEasyReturn()
            2 -> fragment.selectGenuineReturn()
            3 -> fragment.selectEasyReturn()
            4 -> fragment.selectGenuineReturn()
            5 -> fragment.selectEasyReturn()
            6 -> fragment.selectGenuineReturn()
            // This kind selects nothing when clicked. It replaces whatever listeners both
            // containers had, so a later tap on contentContainer selects easy return and a tap on
            // actionContainer selects genuine return.
            7 -> {
                // Attach the click handlers of both option containers
                fragment.binding.contentContainer.setOnClickListener{fragment.selectEasyReturn()}
                fragment.binding.actionContainer.setOnClickListener{fragment.selectGenuineReturn()}
            }
            8 -> fragment.selectGenuineReturn()
            9 -> {
                fragment.binding.contentContainer.setOnClickListener{fragment.selectEasyReturn()}
                fragment.binding.actionContainer.setOnClickListener{fragment.selectGenuineReturn()}
            }
            10 -> fragment.selectEasyReturn()
            11 -> {
                fragment.binding.contentContainer.setOnClickListener{fragment.selectEasyReturn()}
                fragment.binding.actionContainer.setOnClickListener{fragment.selectGenuineReturn()}
            }
            12 -> fragment.selectGenuineReturn()
            13 -> fragment.dismiss()
            else -> fragment.handleClick()
        }
    }
}
