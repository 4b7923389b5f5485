/*
 * Builds media data sources that play from a local cache and fill it from HTTP. One HTTP factory
 * is shared across calls, while each createDataSource call assembles a fresh CacheDataSource from
 * it, a file reader and a cache sink.
 */
package com.jallarel.app.model.source.local.cache

import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSink
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import a.StateListHolder
import android.content.Context

class ExoPlayerCache constructor(
    // context needed for create cache
    val context: Context,

    eventListener: CacheDataSource.EventListener?
) : DataSource.Factory {

    private var eventListener: CacheDataSource.EventListener? = eventListener

    // one instance, reuse
    private val defaultDatasourceFactory: DataSource.Factory = DefaultHttpDataSource.Factory()
        .setConnectTimeoutMs(8000)
        .setReadTimeoutMs(8000)
    // file size to cache, 50 MB = 50 * 1024 * 1024 Byte
    private val maxFileSize = (50 * 1024 * 1024).toLong()

    override fun createDataSource(): DataSource {

        return run {
            // FLAG_BLOCK_ON_CACHE makes a read wait while another reader holds the same cache
            // span, and FLAG_IGNORE_CACHE_ON_ERROR falls back to the network after a cache error.
            CacheDataSource(
                StateListHolder.requestHolder(context),
                defaultDatasourceFactory.createDataSource(),
                FileDataSource(),
                context.let { it1 ->
                    StateListHolder.requestHolder(it1).let {
                        // maxFileSize is the sink's fragment size, so larger downloads are split
                        // across several cache files of at most 50 MB each.
                        CacheDataSink(
                            it,
                            maxFileSize)
                    }
                },
                CacheDataSource.FLAG_BLOCK_ON_CACHE or CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR,
                eventListener
            )
        }
    }
}
