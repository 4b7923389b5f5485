package com.jallarel.app.model.source.local.cache

import android.content.Context
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory
import java.io.File

/**
 * A disk cache factory that keeps the cache under a custom name in the external files directory.
 */
class DiskCacheFactory(context: Context, diskCacheName: String, diskCacheSize: Long) :
    DiskLruCacheFactory(
        { File(context.getExternalFilesDir(null), diskCacheName) }
        , diskCacheSize)
