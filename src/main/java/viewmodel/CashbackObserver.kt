package viewmodel

import app.viewmodel.support.CashbackViewModel
import com.jallarel.app.model.source.local.entity.BaseEntityWList
import com.squareup.moshi.Moshi
import io.reactivex.rxjava3.observers.DisposableObserver

/**
 * A page of cashback history (kind 1) for the view model: the entries go to cashbackHistory, an
 * error's message to error, and loading ends either way. It is also an RxJava 2 Disposable, so
 * the view model's disposables hold it.
 */
class CashbackObserver(
    val cashbackViewModel: CashbackViewModel,
    val moshi: Moshi,
    val kind: Int
) : DisposableObserver<Any>(), io.reactivex.disposables.Disposable {
    override fun onNext(o: Any) {
        cashbackViewModel.loading.postValue(false)
        @Suppress("UNCHECKED_CAST")
        cashbackViewModel.cashbackHistory.value = (o as BaseEntityWList<*>).data
        cashbackViewModel.cashbackHistory.postValue(null)
    }

    override fun onError(e: Throwable) {
        cashbackViewModel.loading.postValue(false)
        cashbackViewModel.error.value = e.message
        cashbackViewModel.error.postValue(null)
    }

    override fun onComplete() {
    }
}
