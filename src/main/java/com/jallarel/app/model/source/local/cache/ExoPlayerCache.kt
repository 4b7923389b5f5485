package com.jallarel.app.model.source.local.cache

import A4.A_2
import A4.B_2
import A4.k_2
import A4.l_2
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import B4.b_2
import B4.c_2
import B4.d_2
import a.StateListHolder
import android.content.Context

class ExoPlayerCache constructor(
    // context needed for create cache
    val context: Context,

    eventListener: c_2?
) : k_2 {

    private var eventListener: c_2? = eventListener

    // one instance, reuse
    private val defaultDatasourceFactory: B_2 = DefaultHttpDataSource.Factory()
        .setConnectTimeoutMs(8000)
        .setReadTimeoutMs(8000)
    // file size to cache, 50 MB = 50 * 1024 * 1024 Byte
    private val maxFileSize = (50 * 1024 * 1024).toLong()

    /**
     * A new data source is built on every call. Only defaultDatasourceFactory is shared between
     * them.
     */
    override fun createDataSource(): l_2 {

        return run {
            d_2(
                StateListHolder.requestHolder(context),
                defaultDatasourceFactory.createDataSource(),
                A_2(),
                context.let { it1 ->
                    StateListHolder.requestHolder(it1).let {
                        // Gets a holder from the same context as the first argument, plus
                        // maxFileSize.
                        b_2(
                            it,
                            maxFileSize)
                    }
                },
                d_2.FLAG_BLOCK_ON_CACHE or d_2.FLAG_IGNORE_CACHE_ON_ERROR,
                eventListener
            )
        }
    }
}
