package a

import android.content.Context
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File

/**
 * The one video cache that ExoPlayerCache reads and writes: SimpleCache allows a single instance
 * per folder, so it is created once for the process.
 */
object StateListHolder {
    private var cache: Cache? = null

    @JvmStatic
    @Synchronized
    fun requestHolder(context: Context): Cache =
        cache ?: SimpleCache(
            File(context.applicationContext.cacheDir, "media"),
            LeastRecentlyUsedCacheEvictor(100L * 1024 * 1024),
            StandaloneDatabaseProvider(context.applicationContext)
        ).also { cache = it }
}
