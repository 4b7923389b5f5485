package databinding

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** Binding of dialog_group_buying, whose views CheckGroupBuyingOffer checks itself. */
class CheckGroupBuyingOfferBinding(private val rootView: ConstraintLayout, val kind: Int) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
