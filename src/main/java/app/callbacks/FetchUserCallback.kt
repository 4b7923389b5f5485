/*
 * Handles login results. For kind FETCH_DETAILS_AT_LOGIN a success starts a user-details fetch,
 * then turns the loader off and flags success; other kinds only turn the loader off. A network
 * error turns the loader off and exposes its message in loginError.
 */
package app.callbacks

import io.reactivex.schedulers.Schedulers
import app.ui.helpers.NetErrorObserver
import com.jallarel.app.model.source.local.entity.BaseEntity
import com.jallarel.app.model.source.local.entity.NetError
import com.jallarel.app.viewmodel.LoginViewModel
import com.squareup.moshi.Moshi
import io.reactivex.android.schedulers.AndroidSchedulers

/**Handles the login request results; after a login it also
 * starts fetching the user details**/
class FetchUserCallback(private val viewModel: LoginViewModel,
                        moshi: Moshi, private val kind: Int) : NetErrorObserver(moshi) {

    companion object {
        const val FETCH_DETAILS_AT_LOGIN = 0
    }

    override fun onSuccess(value: Any) {
        when(kind) {
            FETCH_DETAILS_AT_LOGIN -> {
                (value as BaseEntity<*>)
                // The details request runs on the io scheduler and reports on the main thread to a
                // CatalogUpdateCallback of kind 1, whose errors go unlogged. loginSuccessful is
                // set right away, without waiting for this fetch.
                viewModel.compositeDisposable
                    .add(CatalogUpdateCallback(viewModel.moshi,
                        1).let {
                        viewModel.loginRepository.fetchUserDetails()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(it)
                    })
            viewModel.loginLoader.value = false
            viewModel.loginSuccessful.value = true
            }
            else -> {
                (value as BaseEntity<*>)
                viewModel.loginLoader.value = false
            }
        }
    }

    override fun onNetError(err: NetError) {
        viewModel.loginLoader.value = false
        viewModel.loginError.value = err.message
    }

}
