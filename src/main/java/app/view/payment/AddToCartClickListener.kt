package app.view.payment

import android.view.View
import com.jallarel.app.view.cart.AddToCartFragment

// One listener class for several fragment actions; kind picks the action.
class AddToCartClickListener(
    val fragment: AddToCartFragment,
    val kind: Int
) : View.OnClickListener {
    /**
     * kind selects the action: 0 to 13 are mapped below, and any other value calls handleClick.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> fragment.onContentContainerClick()
            1 -> fragment.onContentContainerClick()
            2 -> fragment.onActionContainerClick()
            3 -> fragment.onContentContainerClick()
            4 -> fragment.onActionContainerClick()
            5 -> fragment.onContentContainerClick()
            6 -> fragment.onActionContainerClick()
            // Kinds 7, 9 and 11 run no action on this click; they only install handlers on both
            // containers, so those actions fire on later taps of those views.
            7 -> {
                // Attach the click handlers of both option containers
                fragment._binding.contentContainer.setOnClickListener{fragment.onContentContainerClick()}
                fragment._binding.actionContainer.setOnClickListener{fragment.onActionContainerClick()}
            }
            8 -> fragment.onActionContainerClick()
            9 -> {
                fragment._binding.contentContainer.setOnClickListener{fragment.onContentContainerClick()}
                fragment._binding.actionContainer.setOnClickListener{fragment.onActionContainerClick()}
            }
            10 -> fragment.onContentContainerClick()
            11 -> {
                fragment._binding.contentContainer.setOnClickListener{fragment.onContentContainerClick()}
                fragment._binding.actionContainer.setOnClickListener{fragment.onActionContainerClick()}
            }
            12 -> fragment.onActionContainerClick()
            // Kind 13 is the only kind that closes the fragment.
            13 -> fragment.dismiss()
            else -> fragment.handleClick()
        }
    }
}
