/*
 * Holds a shimmer row with a single view-more image and wires that image to click listeners built
 * from the adapter, so the adapter can react to taps on the row.
 */
package app.payment.ui

import androidx.recyclerview.widget.RecyclerView
import app.shimmer.ShimmerBinding
import com.jallarel.app.view.account.AccountAdapter

class AccountMoreViewHolder constructor(adapter:AccountAdapter,binding:ShimmerBinding):RecyclerView.ViewHolder(binding.root){
    val viewMoreImage=binding.viewMore

    /**
     * actionImage is the same view object as viewMoreImage, not a second view.
     */
    val actionImage=viewMoreImage

    val detailsClickListener=PaymentOptionClickListener(adapter,1)
    val moreClickListener=PaymentOptionClickListener(adapter,2)
    val statusClickListener=PaymentOptionClickListener(adapter,0)

    init{
        actionImage.setOnClickListener(detailsClickListener)
        actionImage.setOnClickListener(moreClickListener)
    }
}
