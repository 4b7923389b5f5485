package com.jallarel.app.viewmodel

import androidx.lifecycle.C_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Produces a fresh C_2 constructed with 0 on each call.
 */
internal object SearchTextFactory : Lambda<C_2>(0), Function0<C_2> {
  override fun invoke(): C_2 = C_2(0)
}
