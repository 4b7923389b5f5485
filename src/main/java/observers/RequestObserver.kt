package observers

import androidx.lifecycle.MutableLiveData
import com.jallarel.app.model.source.local.entity.BaseEntity
import com.jallarel.app.viewmodel.group.GroupActionViewModel
import io.reactivex.observers.DisposableObserver

/**
 * Ends [viewModel]'s loading when a request answers: an answer without its error flag sets
 * [result], and an answer with it, or a failed request, goes to the view model's error. kind tells
 * the call sites apart.
 */
class RequestObserver(
    val viewModel: GroupActionViewModel,
    val result: MutableLiveData<Boolean>,
    val kind: Int
) : DisposableObserver<BaseEntity<*>>() {
    override fun onNext(t: BaseEntity<*>) {
        viewModel.isLoading.value = false
        if (t.error) viewModel.error.value = t.message else result.value = true
    }

    override fun onError(e: Throwable) {
        viewModel.isLoading.value = false
        viewModel.error.value = e.message
    }

    override fun onComplete() {}
}
