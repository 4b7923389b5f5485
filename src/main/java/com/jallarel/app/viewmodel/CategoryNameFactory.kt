package com.jallarel.app.viewmodel

import androidx.lifecycle.C_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Returns a new C_2(0) per call, so no state is shared.
 */
internal object CategoryNameFactory : Lambda<C_2>(0), Function0<C_2> {
  override fun invoke(): C_2 = C_2(0)
}
