package analytics

import android.os.Parcelable
import com.jallarel.app.model.source.local.entity.BaseEntityWList
import com.jallarel.app.model.source.local.entity.NetError
import com.jallarel.app.model.source.local.entity.UserAbuse
import com.jallarel.app.model.source.local.entity.analytics.DataWText
import com.jallarel.app.utils.RetrofitCallbackWrapper
import com.squareup.moshi.Moshi

/**
 * Takes one list of a group's growth tools: the promotion (kind 0) or sale (kind 1) details go to
 * promotionItems, the open abuse reports (kind 2) to abuses.
 */
class AnalyticsObserver(val viewModel: AnalyticsViewModel, moshi: Moshi, val kind: Int) :
    RetrofitCallbackWrapper<BaseEntityWList<out Parcelable>>(moshi) {

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(value: BaseEntityWList<out Parcelable>) {
        viewModel.loading.postValue(false)
        when (kind) {
            0, 1 -> viewModel.promotionItems.postValue(value.data as List<DataWText>)
            else -> viewModel.abuses.postValue(value.data as List<UserAbuse>)
        }
    }

    override fun onError(error: NetError) {
        viewModel.loading.postValue(false)
        viewModel.errorMessage.postValue(error.message)
    }
}
