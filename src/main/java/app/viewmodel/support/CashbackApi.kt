package app.viewmodel.support

import com.jallarel.app.model.repository.AccountRepository
import io.reactivex.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable

/** The account repository's cashback history as an RxJava 3 stream, for the screens that observe it so. */
class CashbackApi(private val accountRepository: AccountRepository) {
    fun getCashbackHistory(offset: Int): Observable<Any> =
        Flowable.fromPublisher(accountRepository.getCashbackHistory(offset).toFlowable(BackpressureStrategy.BUFFER))
            .toObservable().map { it as Any }
}
