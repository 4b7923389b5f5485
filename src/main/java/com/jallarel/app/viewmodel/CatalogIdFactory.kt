package com.jallarel.app.viewmodel

import androidx.lifecycle.MutableLiveData
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Each invocation builds a separate MutableLiveData from 0, never reused.
 */
internal object CatalogIdFactory : Lambda<MutableLiveData<Any?>>(0), Function0<MutableLiveData<Any?>> {
  override fun invoke(): MutableLiveData<Any?> = MutableLiveData<Any?>(0)
}
