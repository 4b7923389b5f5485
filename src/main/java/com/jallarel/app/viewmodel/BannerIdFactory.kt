package com.jallarel.app.viewmodel

import androidx.lifecycle.C_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Every call returns a new C_2 built with 0; nothing is shared.
 */
internal object BannerIdFactory : Lambda<C_2>(0), Function0<C_2> {
  override fun invoke(): C_2 = C_2(0)
}
