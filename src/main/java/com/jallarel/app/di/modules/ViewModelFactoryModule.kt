/*
 * Maps the graph's ViewModelProvider.Factory type onto ViewModelMapFactory, so requests for the
 * framework type receive that class.
 */
package com.jallarel.app.di.modules

import androidx.annotation.Keep
import androidx.lifecycle.ViewModelProvider
import app.callbacks.ViewModelMapFactory
import dagger.Binds
import dagger.Module

@Module
@Keep
abstract class ViewModelFactoryModule {

    @Binds
    abstract fun bindViewModelFactory(viewModelFactory: ViewModelMapFactory): ViewModelProvider.Factory
}
