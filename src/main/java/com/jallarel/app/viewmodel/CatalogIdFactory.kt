package com.jallarel.app.viewmodel

import androidx.lifecycle.C_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Each invocation builds a separate C_2 from 0, never reused.
 */
internal object CatalogIdFactory : Lambda<C_2>(0), Function0<C_2> {
  override fun invoke(): C_2 = C_2(0)
}
