/*
 * Handles three fetches chosen by kind: the tracking banner flag, the tracking URL statement, and
 * a SingleBooleanValue sent to notificationCount. Network errors are dropped for every kind. The
 * URL statement is stored as JSON in preferences.
 */
package app.callbacks

import app.ui.helpers.NetErrorObserver
import com.jallarel.app.model.source.local.entity.BaseEntity
import com.jallarel.app.model.source.local.entity.NetError
import com.jallarel.app.model.source.local.entity.SingleBooleanValue
import com.jallarel.app.model.source.local.entity.order.TrackingUrlStatement
import com.jallarel.app.viewmodel.MainActivityViewModel
import com.squareup.moshi.Moshi

class TrackingStatementCallback(private val viewModel: MainActivityViewModel,
                                moshi: Moshi,
                                private val kind: Int) : NetErrorObserver(moshi) {

    companion object {
        const val FETCH_TRACK_BANNER        = 0
        const val FETCH_TRACK_URL_STATEMENT = 1
        const val FETCH_CONTACT_INFO    = 2
    }

    override fun onNetError(err: NetError) {
        when(kind) {
            FETCH_CONTACT_INFO -> return
            FETCH_TRACK_BANNER -> return
            FETCH_TRACK_URL_STATEMENT -> return
        }
    }

    override fun onSuccess(value: Any) {
        when(kind) {
            FETCH_TRACK_BANNER -> {
                (value as BaseEntity<*>)
                viewModel.bannerState.value = value.error
            }
            FETCH_TRACK_URL_STATEMENT -> {
                (value as BaseEntity<*>)
                // Only an error-free result is written, so a failed fetch leaves any earlier
                // statement under com.jallarel.app.TRACK_URL_STATEMENT in place.
                if (!value.error) {
                    viewModel.loginRepository.prefs
                        .writeStr(moshi.adapter(TrackingUrlStatement::class.java)
                            .toJson(value.data as TrackingUrlStatement?), "com.jallarel.app.TRACK_URL_STATEMENT")
                }
            }
            else -> {
                (value as BaseEntity<*>)
                // Reached by FETCH_CONTACT_INFO and any unlisted kind. The posted boolean arrives
                // after the immediate null write, so it is the last value observers see.
                viewModel.notificationCount.postValue(
                    (value.data as SingleBooleanValue).value)
                viewModel.notificationCount.value = null
            }
        }
    }

}
