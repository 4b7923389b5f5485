/*
 * On click, asks the loyalty box fragment's catalogViewModel to download and save the single image
 * at uri. The image is wrapped in a one-item Product list tagged with the group's id and passed
 * along with the fragment's rxPermissions.
 */
package app.group.ui

import android.view.View
import com.jallarel.app.model.source.local.entity.collections.Product
import com.jallarel.app.view.group.LoyaltyBoxFragment

class ProductUriClickListener(
    val loyaltyBoxFragment: LoyaltyBoxFragment,
    val uri: String,
    val clickType: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Both branches build the same Product and make the same call, so clickType does not
        // change what happens.
        when (clickType) {
            0 -> {
                loyaltyBoxFragment.catalogViewModel.downloadAndSaveImages(
                    arrayListOf(
                        Product(
                            loyaltyBoxFragment.navArgs.group.groupId, 0f, 0f, "", true, 0f, 0f, uri, 0
                        )
                    ), loyaltyBoxFragment.rxPermissions
                )
            }

            else -> {
                loyaltyBoxFragment.catalogViewModel.downloadAndSaveImages(
                    arrayListOf(
                        Product(loyaltyBoxFragment.navArgs.group.groupId, 0f, 0f, "", true, 0f, 0f, uri, 0
                        )
                    ), loyaltyBoxFragment.rxPermissions
                )

            }

        }
    }

}
