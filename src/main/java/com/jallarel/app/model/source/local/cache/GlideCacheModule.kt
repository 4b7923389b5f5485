/*
 * Points Glide's disk cache at a "PImg" folder in external files storage.
 */
package com.jallarel.app.model.source.local.cache

import android.content.Context
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.module.AppGlideModule

class GlideCacheModule : AppGlideModule() {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        builder.setDiskCache(DiskCacheFactory(context, "PImg", IMAGE_CACHE_SIZE.toLong()))
    }

    companion object {
        /**
         * 250 * 3000000 = 750,000,000 bytes, which still fits in an Int.
         */
        private const val IMAGE_CACHE_SIZE = 250 * 3000000
    }
}
