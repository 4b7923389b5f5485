package analytics

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jallarel.app.model.repository.AnalyticsRepository
import com.jallarel.app.model.source.local.entity.BaseEntity
import com.jallarel.app.model.source.local.entity.NetError
import com.jallarel.app.model.source.local.entity.UserAbuse
import com.jallarel.app.model.source.local.entity.analytics.DataWText
import com.jallarel.app.model.source.local.entity.analytics.TypeOfAnalytics
import com.jallarel.app.utils.RetrofitCallbackWrapper
import com.squareup.moshi.Moshi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The growth tools of a group: its analytics summaries, the promotion and sale details, and its
 * open abuse reports. The screens start the detail and abuse requests themselves through
 * [repository] and hold them in [disposables].
 */
class AnalyticsViewModel(
    val app: Application,
    val repository: AnalyticsRepository,
    val moshi: Moshi
) : ViewModel() {

    val disposables = CompositeDisposable()
    val loading = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String?>()
    val analyticsData = MutableLiveData<DataWText?>()
    val promotionItems = MutableLiveData<List<DataWText>?>()
    val abuses = MutableLiveData<List<UserAbuse>?>()

    /**
     * Each type is its own request; its summary reaches analyticsData tagged with its typeOfData.
     */
    fun loadAnalytics(groupId: Int, type: TypeOfAnalytics) {
        val observer = object : RetrofitCallbackWrapper<BaseEntity<DataWText>>(moshi) {
            override fun onSuccess(value: BaseEntity<DataWText>) {
                // Set, not posted: on the main thread already, and summaries posted together would
                // reach the screen as the last one only.
                analyticsData.value = value.data
            }

            override fun onError(error: NetError) {
                errorMessage.postValue(error.message)
            }
        }
        repository.getData(groupId, type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
        disposables.add(observer)
    }

    override fun onCleared() {
        disposables.dispose()
    }
}
