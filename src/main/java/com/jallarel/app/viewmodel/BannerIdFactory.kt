package com.jallarel.app.viewmodel

import androidx.lifecycle.MutableLiveData
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Every call returns a new MutableLiveData built with 0; nothing is shared.
 */
internal object BannerIdFactory : Lambda<MutableLiveData<Any?>>(0), Function0<MutableLiveData<Any?>> {
  override fun invoke(): MutableLiveData<Any?> = MutableLiveData<Any?>(0)
}
