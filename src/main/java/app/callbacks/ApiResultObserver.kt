package app.callbacks

import androidx.lifecycle.MutableLiveData
import com.jallarel.app.model.source.local.entity.BaseEntity
import com.jallarel.app.model.source.local.entity.SingleBooleanValue
import io.reactivex.observers.DisposableObserver

/**
 * Reports a yes/no answer of the backend to state: true only for an answer without error whose
 * value is true; a failed call reports false.
 */
class ApiResultObserver(
    private val state: MutableLiveData<Boolean>,
    private val kind: Int
) : DisposableObserver<BaseEntity<SingleBooleanValue>>() {

    override fun onNext(result: BaseEntity<SingleBooleanValue>) {
        state.value = !result.error && result.data.value
    }

    override fun onError(e: Throwable) {
        state.value = false
    }

    override fun onComplete() {}
}
