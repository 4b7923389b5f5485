package app.navargs

import android.app.Application
import analytics.AnalyticsViewModel
import app.catalog.CatalogViewModel
import app.checkout.AddressViewModel
import javax.inject.Provider
import app.group.viewmodel.BulkCouponViewModel
import app.network.NetworkModule
import app.viewmodel.support.CashbackViewModel
import app.viewmodel.support.CoinViewModel
import app.viewmodel.support.GroupViewModel
import com.jallarel.app.model.repository.AccountRepository
import com.jallarel.app.model.repository.AnalyticsRepository
import com.jallarel.app.model.repository.GroupRepository
import com.jallarel.app.model.repository.HelplineRepository
import com.jallarel.app.model.repository.LoginRepository
import com.jallarel.app.model.repository.OrderRepository
import com.jallarel.app.model.repository.PincodeRepository
import com.jallarel.app.model.repository.SocialRepository
import com.jallarel.app.view.profile.ProfileViewModel
import com.jallarel.app.viewmodel.helpline.HelplineViewModel
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient

// switchId selects which dependency this provider creates
class ViewModelProviderFactory(
    val otpInteractor: Provider<*>,
    val sessionManager: Provider<*>,
    val mobileNoValidator: Any,
    val switchId: Int
) : Provider<Any> {

    /**
     * Always passes switchId 10, so get() takes the else branch. That branch builds Retrofit from
     * first, which must give an OkHttpClient, and second, which must give a Moshi.
     */
    constructor(network: NetworkModule, first: Provider<*>, second: Provider<*>) :
            this(first, second, network, 10)


    /**
     * Each branch casts provider results to fixed types in a fixed order, and the order differs
     * per branch. For example, branch 2 expects Moshi first and branch 4 expects Moshi second.
     * Branches 0 to 9 also require mobileNoValidator to be a Provider. A wrong type
     * throws ClassCastException when get() is called.
     */
    override fun get(): Any {
        when (switchId) {
            0 -> {
                return ProfileViewModel(otpInteractor.get() as Application, sessionManager.get() as LoginRepository, (mobileNoValidator as Provider<*>).get() as Moshi)
            }
            1 -> {
                return GroupViewModel(otpInteractor.get() as GroupRepository, sessionManager.get() as LoginRepository, (mobileNoValidator as Provider<*>).get() as Moshi)
            }
            2 -> {
                return CoinViewModel(otpInteractor.get() as Moshi, sessionManager.get() as LoginRepository, (mobileNoValidator as Provider<*>).get() as AccountRepository)
            }
            3 -> {
                return CashbackViewModel(otpInteractor.get() as Moshi, sessionManager.get() as LoginRepository, (mobileNoValidator as Provider<*>).get() as AccountRepository)
            }
            4 -> {
                return AddressViewModel(otpInteractor.get() as OrderRepository, sessionManager.get() as Moshi, (mobileNoValidator as Provider<*>).get() as PincodeRepository)
            }
            5 -> {
                return app.group.viewmodel.GroupViewModel(otpInteractor.get() as GroupRepository, sessionManager.get() as LoginRepository, (mobileNoValidator as Provider<*>).get() as Moshi)
            }
            6 -> {
                return BulkCouponViewModel(otpInteractor.get() as GroupRepository, sessionManager.get() as LoginRepository, (mobileNoValidator as Provider<*>).get() as Moshi)
            }
            7 -> {
                return AnalyticsViewModel(otpInteractor.get() as Application, sessionManager.get() as AnalyticsRepository, (mobileNoValidator as Provider<*>).get() as Moshi)
            }
            8 -> {
                return HelplineViewModel(otpInteractor.get() as Application, sessionManager.get() as Moshi, (mobileNoValidator as Provider<*>).get() as HelplineRepository)
            }
            9 -> {
                return CatalogViewModel(otpInteractor.get() as SocialRepository, sessionManager.get() as GroupRepository, (mobileNoValidator as Provider<*>).get() as Moshi)
            }
            else -> {
                // Builds the Retrofit instance with the Moshi converter and the call adapters
                val okHttpClient = otpInteractor.get() as OkHttpClient
                val moshi = sessionManager.get() as Moshi
                // The secondary constructor hands the NetworkModule in as mobileNoValidator. It builds Retrofit with
                // the Moshi converter and the RxJava2 call adapter on the backend URL setting.
                return (mobileNoValidator as NetworkModule).provideRetrofit(okHttpClient, moshi)
            }
        }
    }
}
