/*
 * Handles the server reply to a catalog edit request and applies the edit to the local Catalog
 * object. kind picks the field: 0 changes the sale percentage and recomputes the price, 1 changes
 * collectionDesc, and any other value changes collectionTitle, with newValue as the new content
 * each time. Each success path forwards the server's boolean to successfulDialog and stops if it
 * is not true. Otherwise it publishes the changed catalog with its list position through
 * tempCatalog. Network failures reported to onNetError show err.message through loadingState.
 */
package app.catalog.callback

import app.ui.helpers.NetErrorObserver
import com.jallarel.app.model.source.local.entity.BaseEntity
import com.jallarel.app.model.source.local.entity.NetError
import com.jallarel.app.model.source.local.entity.SingleBooleanValue
import com.jallarel.app.model.source.local.entity.collections.Catalog
import com.jallarel.app.model.source.local.entity.collections.CatalogWPos
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.viewmodel.group.catalog.CatalogViewModel
import com.squareup.moshi.Moshi

class CatalogEditCallback(
    private val viewModel:CatalogViewModel,
    private val catalog:Catalog,
    private val newValue:String,
    private val position:Int,
    parser:Moshi,
    private val kind:Int
):
    NetErrorObserver(parser)
{

    /**
     * All three kind branches run the same steps. loadingDialog is closed first, then the message
     * is posted and the field set to "" at once, so the posted message arrives last.
     */
    override fun onNetError(err: NetError) {
        when(kind){
            0->{
                viewModel.loadingDialog.value = false
                viewModel.loadingState.postValue(err.message)
                viewModel.loadingState.value = ""
            }
            1->{
                viewModel.loadingDialog.value = false
                viewModel.loadingState.postValue(err.message)
                viewModel.loadingState.value = ""
            }
            else->{
                viewModel.loadingDialog.value = false
                viewModel.loadingState.postValue(err.message)
                viewModel.loadingState.value = ""
            }
        }
    }

    override fun onSuccess(t: Any) {
        when(kind){
            0->{
                // The server's boolean is forwarded. The local catalog is updated below only
                // when it is true.
                val success = (((t as BaseEntity<*>).data) as SingleBooleanValue).value
                // successfulDialog gets the result and then false straight away, both with value=,
                // so it works as a one-shot signal rather than lasting state.
                viewModel.successfulDialog.value = success
                viewModel.successfulDialog.value = false
                // Anything other than true leaves the catalog untouched and only closes the
                // loading dialog.
                if (success != true) {
                    viewModel.loadingDialog.value = false
                    return
                }
                // price before the old discount was applied
                val temp =
                    ViewUtils.roundOff(
                        2,
                        (((100 * catalog.startingPrice) / (100 - catalog.salePer)).toFloat())
                    )
                // toFloat throws NumberFormatException on non-numeric input, after the dialog has
                // already been set.
                catalog.salePer = newValue.toFloat()
                // A new percentage of 0 marks the item as not on sale, and any other value,
                // negative included, marks it on sale.
                catalog.isOnSale =  catalog.salePer != 0F
                // Multiplier that keeps the part of the price left after the new discount, for
                // example newValue "25" gives 1 - 0.25 = 0.75.
                val tempNewPrice =  (1f - (newValue.toFloat() * 0.01)).toFloat()
                // Worked example: old startingPrice 80 with salePer 20 gives temp = 8000 / 80 =
                // 100 before rounding. With newValue "25" the new price is 100 times roundOff(2,
                // 0.75).
                catalog.startingPrice = temp * ViewUtils.roundOff(2, tempNewPrice)
                // catalog is changed in place, so any other holder of this same object also sees
                // the new fields. Null is posted after it so tempCatalog is cleared once observers
                // have received the change.
                viewModel.tempCatalog.value = CatalogWPos(catalog, position)
                viewModel.tempCatalog.postValue(null)
                viewModel.loadingDialog.value = false
            }
            1->{
                // This local t shadows the parameter t for the rest of the branch.
                val t = (t as BaseEntity<*>).data as SingleBooleanValue
                viewModel.successfulDialog.value = t.value
                viewModel.successfulDialog.value = false
                if (t.value != true) {
                    viewModel.loadingDialog.value = false
                    return
                }
                catalog.collectionDesc = newValue
                viewModel.tempCatalog.value = CatalogWPos(catalog, position)
                viewModel.tempCatalog.postValue(null)
                viewModel.loadingDialog.value = false
            }
            else->{
                viewModel.successfulDialog.value =
                    (((t as BaseEntity<*>).data) as SingleBooleanValue).value
                viewModel.successfulDialog.value = false
                // The cast in the statement above smart-casts the parameter t to BaseEntity, which
                // is what allows t.data to be read here without another cast.
                if ((t.data as SingleBooleanValue).value != true) {
                    viewModel.loadingDialog.value = false
                    return
                }
                catalog.collectionTitle = newValue
                viewModel.tempCatalog.value = CatalogWPos(catalog, position)
                viewModel.tempCatalog.postValue(null)
                viewModel.loadingDialog.value = false
            }
        }


    }

}
