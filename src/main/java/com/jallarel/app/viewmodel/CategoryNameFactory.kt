package com.jallarel.app.viewmodel

import androidx.lifecycle.MutableLiveData
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Returns a new MutableLiveData(0) per call, so no state is shared.
 */
internal object CategoryNameFactory : Lambda<MutableLiveData<Any?>>(0), Function0<MutableLiveData<Any?>> {
  override fun invoke(): MutableLiveData<Any?> = MutableLiveData<Any?>(0)
}
