package com.jallarel.app

import android.app.Application
import android.util.Log
import androidx.annotation.Keep
import androidx.appcompat.widget.VectorEnabledTintResources
import androidx.work.Configuration
import com.google.firebase.FirebaseApp
import com.facebook.FacebookSdk
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.adapter.ActivityResultValue
import app.di.AppComponentImpl
import app.dispatch3.ActionDispatcher
import app.network.NetworkModule
import app.res.NoOpCallbackListener
import com.beldetro.chat.core.AppSettings
import com.beldetro.chat.core.BeldeTro
import com.jallarel.app.utils.CatalogUpdateWorker
import holder.DatabaseHolder
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import injection.ViewModelComponent
import onDismissClicked.MainViewModel

@Keep
class ResellMeApp : Application(), HasAndroidInjector, Configuration.Provider {

    /**
     * Set only when BeldeTro.init returns without throwing; otherwise it stays false.
     */
    private var isBeldetroLaunched = false

    override fun onCreate() {
        super.onCreate()

        // Runs first in onCreate, ahead of BeldeTro setup and the shared view model.
        AppComponentImpl(ActionDispatcher(this@ResellMeApp), NetworkModule(this@ResellMeApp)).inject(this)
        // Firebase starts from its settings in resources, as its init provider does before onCreate on a device.
        FirebaseApp.initializeApp(this)
        // The Facebook SDK likewise, as its init provider does, with its app settings from resources.
        FacebookSdk.setApplicationId(getString(R.string.facebook_app_id))
        FacebookSdk.setClientToken(getString(R.string.facebook_client_token))
        FacebookSdk.sdkInitialize(this)

        launchBeldetro()
        val activityResultValue = ActivityResultValue(this)
        // Creates the shared instance once, guarded by its lock
        if (MainViewModel.instance == null) {
            synchronized(MainViewModel.lock) {
                if (MainViewModel.instance == null) {
                    MainViewModel.instance = MainViewModel(activityResultValue)
                }
            }
        }
        // Static reads whose values are not used
        val database = DatabaseHolder.database
        val appCompatFlag = VectorEnabledTintResources.isCompatVectorFromResourcesEnabled()
        launchCatalogActionSync()
    }

    private fun launchBeldetro() {
        val appSettings = AppSettings.AppSettingsBuilder().subscribePresenceForAllUsers()
            .setRegion("us").build()
        // An init failure is only printed, so startup carries on without chat and
        // isBeldetroLaunched stays false.
        try {
            BeldeTro.init(this@ResellMeApp, "YOUR_BELDETRO_APP_ID", appSettings, NoOpCallbackListener())
            isBeldetroLaunched = true
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
    /**
     * activityInjector is lateinit; calling this before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    override fun androidInjector(): AndroidInjector<Any> {
        return activityInjector
    }

    lateinit var activityInjector: ViewModelComponent

    /** WorkManager's settings when it starts on first use, where no init provider has started it: the defaults. */
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    /**
     * Builds and enqueues a periodic CatalogUpdateWorker request on every onCreate, so once per
     * process start.
     */
    private fun launchCatalogActionSync(){
        var mBuilder = OneTimeWorkRequest.Builder(CatalogUpdateWorker::class.java)
        val myWork = mBuilder.build()
        WorkManager.getInstance(this@ResellMeApp).enqueue(myWork)
        Log.d("CatalogUpdateWorker", "Scheduled periodic work")
    }
}
