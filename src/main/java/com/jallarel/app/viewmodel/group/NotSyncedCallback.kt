/*
 * Discards the results of a Retrofit call through the Moshi-backed wrapper, on both success and
 * network error.
 */
package com.jallarel.app.viewmodel.group

import com.jallarel.app.model.source.local.entity.BaseEntity
import com.jallarel.app.model.source.local.entity.NetError
import com.jallarel.app.utils.RetrofitCallbackWrapper
import com.squareup.moshi.Moshi

/**
 * This callback simply ignores the call back data
 */
class NotSyncedCallback(moshi: Moshi) : RetrofitCallbackWrapper<Any>(moshi) {
    override fun onSuccess(data: Any) {
        // The cast result is unused; the cast only throws ClassCastException when the payload is
        // not a BaseEntity.
        data as BaseEntity<*>
    }

    override fun onError(e: NetError) {
        // NoOP
    }
}
