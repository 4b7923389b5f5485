package app.cache

import com.bumptech.glide.load.engine.DiskCacheStrategy

/** How the catalog rows cache their images on disk: Glide's own default choice. */
object CacheStrategies {
    val defaultStrategy: DiskCacheStrategy = DiskCacheStrategy.AUTOMATIC
}
