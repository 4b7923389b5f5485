/*
 * Gives repository tests a fresh stub backend for each test, plus app parts that are built lazily
 * on first use. These are NetworkModule's Moshi, OkHttp and Retrofit API, preferences in a "test"
 * file, an in-memory Room database and a LoginRepository. The @Before step starts the backend,
 * sets its URL as the backend.url property and makes RxJava's io work run on the calling thread.
 * The @After step undoes each of these. Subclasses call login to get a logged-in user id.
 */
package com.jallarel.app.model.repository

import android.content.Context
import android.provider.Settings
import androidx.room.Room
import app.network.NetworkModule
import app.ui.helpers.AccountStore
import com.jallarel.app.model.source.local.Database
import com.jallarel.app.model.source.local.Prefs
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend

/** Starts the stub backend and builds the app's network and database as NetworkModule and Room do. */
abstract class StubBackendTest {
    lateinit var backend: StubBackend
    val app by lazy { RuntimeEnvironment.getApplication() }
    val network by lazy { NetworkModule(app) }
    val moshi by lazy { network.provideMoshi() }
    val api by lazy { network.provideApiInterface(network.provideRetrofit(network.provideOkHttpClient(), moshi)) }
    val prefs by lazy { Prefs(app.getSharedPreferences("test", Context.MODE_PRIVATE)) }
    val db by lazy { Room.inMemoryDatabaseBuilder(app, Database::class.java).allowMainThreadQueries().build() }
    val loginRepository by lazy { LoginRepository(app, api, AccountStore(), prefs, moshi) }

    @Before
    fun startBackend() {
        backend = StubBackend.start(0)
        System.setProperty("backend.url", backend.baseUrl())
        // With trampoline, io-scheduled work runs synchronously on the subscribing thread, so
        // blockingFirst needs no background pool to finish.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef") // as on a device
    }

    @After
    fun stopBackend() {
        // Reset first, so the io scheduler handler does not leak into later tests in the same JVM.
        RxJavaPlugins.reset()
        System.clearProperty("backend.url")
        backend.stop()
    }

    /** Logs in through the OTP that the backend issued, as the login screen does. */
    fun login(phone: String): Int {
        // The OTP must be requested first, so the backend has a code for otpFor to return.
        loginRepository.sendOTP(phone).blockingFirst()
        return loginRepository.loginUser(phone, backend.otpFor(phone), "", "", 0).blockingFirst().data.userId
    }
}
