@file:JvmName("DataWTextKt")

package com.jallarel.app.model.source.local.entity.analytics

// Using a when statement through this property turns it into an expression, so it must be exhaustive.
internal val <T> T.exhaustive: T
    get() = this
