/*
 * Binds a notification-style row in an account list. It reads two colours once from the adapter's
 * context and keeps references to the row's buttons and status text from the binding. It also
 * builds click listeners that each carry the adapter and a fixed integer code, so one listener
 * type can tell the actions apart.
 */
package app.payment.ui

import androidx.recyclerview.widget.RecyclerView
import app.res.AppResources
import com.jallarel.app.view.account.AccountAdapter
import app.databinding.ItemNotificationBinding

class AccountActionViewHolder constructor(adapter:AccountAdapter,binding:ItemNotificationBinding):
    RecyclerView.ViewHolder(binding.root){

    val greenColor=adapter.context.getResources().getColor(AppResources.ColorRes.green_rating)
    val primaryColor=adapter.context.getResources().getColor(AppResources.ColorRes.color_primary)

    val viewMoreButton=binding.viewMore
    val viewDetailsButton=binding.viewDetails
    val enableButton=binding.btnEnable
    val statusText=binding.status

    /**
     * The codes 1, 2 and 0 are passed unchanged to PaymentOptionClickListener, and that class
     * decides what each one means.
     */
    val detailsClickListener=PaymentOptionClickListener(adapter,1)
    val moreClickListener=PaymentOptionClickListener(adapter,2)
    val statusClickListener=PaymentOptionClickListener(adapter,0)

    init{


        // Listeners are attached once, when the holder is created, so each one stays with this
        // holder across every row it is reused for.
        viewDetailsButton.setOnClickListener(detailsClickListener)
        viewMoreButton.setOnClickListener(moreClickListener)

    }
}
