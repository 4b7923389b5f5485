package com.jallarel.app.viewmodel

import androidx.lifecycle.MutableLiveData
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Produces a fresh MutableLiveData constructed with 0 on each call.
 */
internal object SearchTextFactory : Lambda<MutableLiveData<Any?>>(0), Function0<MutableLiveData<Any?>> {
  override fun invoke(): MutableLiveData<Any?> = MutableLiveData<Any?>(0)
}
