/*
 * Map key for Dagger multibindings that tags each view model binding with its class.
 */
package com.jallarel.app.di.annotations

import androidx.annotation.Keep
import androidx.lifecycle.ViewModel
import dagger.MapKey
import kotlin.reflect.KClass

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
@Keep
@MapKey
annotation class ViewModelKey(val value: KClass<out ViewModel>)
