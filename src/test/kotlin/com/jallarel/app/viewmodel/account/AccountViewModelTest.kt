/*
 * Builds AccountViewModel by hand on the stub backend's repositories and runs its wallet load with
 * Rx work forced onto the calling thread. It then drains the main looper and reads the LiveData
 * values that the screens observe.
 */
package com.jallarel.app.viewmodel.account

import android.app.Application
import android.os.Looper
import com.jallarel.app.model.repository.AccountRepository
import com.jallarel.app.model.repository.StubBackendTest
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The wallet balance that the account and payment screens show. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountViewModelTest : StubBackendTest() {

    @Test
    fun walletBalanceReachesTheLiveDataTheScreensRead() {
        login("9100000003")
        // Trampoline runs work scheduled on new threads or on the Android main thread in place, so
        // the load completes inside this call.
        RxJavaPlugins.setNewThreadSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        try {
            val viewModel = AccountViewModel(app, moshi, loginRepository,
                AccountRepository(loginRepository, api, prefs, loginRepository.utils))
            viewModel.loadWalletBalance()
            shadowOf(Looper.getMainLooper()).idle()
            // The stub's wallet answer writes a whole amount without a fraction: 500.0 gives 500,
            // while 500.5 would give 500.50.
            assertEquals("500", viewModel.walletBalance.value)
            assertEquals(false, viewModel.loading.value)
        } finally {
            RxAndroidPlugins.reset()
        }
    }
}
