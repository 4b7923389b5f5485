/*
 * Dagger component built from four module classes, two of which ResellMeApp also constructs at
 * startup; its single method fills the application's injectable members.
 */
package com.jallarel.app.di.component

import androidx.annotation.Keep
import app.dispatch3.ActionDispatcher
import app.network.NetworkModule
import com.jallarel.app.ResellMeApp
import com.jallarel.app.di.modules.ViewModelFactoryModule
import com.jallarel.app.di.modules.viewModelModules.ViewModelModules
import dagger.Component
import javax.inject.Singleton

@Keep
@Component(modules = arrayOf(ViewModelFactoryModule::class, ActionDispatcher::class, NetworkModule::class, ViewModelModules::class))
@Singleton
interface AppComponent {

    /**
     * Dagger sets only members that ResellMeApp marks for injection, so this must run before
     * onCreate reads any of them.
     */
    fun inject(app: ResellMeApp)

}
