package loader

import android.content.res.AssetManager
import android.content.res.Resources
import android.net.Uri
import com.bumptech.glide.load.data.DataFetcher

/*
 * Library-internal types that DelegatingHandler names from this package (DataLoader, LoaderRegistry, LoaderFactory, CompositeLoader, UriDataLoader, AssetFetcherFactory, UriFetcherFactory, LoaderCache); see DelegatingHandlerGlue.kt.
 */

interface DataLoader

interface LoaderRegistry {
    fun build(model: Class<*>, data: Class<*>): DataLoader
}

interface LoaderFactory {
    fun buildLoader(registry: LoaderRegistry): DataLoader
}

/** Loads assets through [factory], or resources through [uriLoader]. */
class CompositeLoader private constructor(val resources: Any?, val uriLoader: DataLoader?, val factory: Any?) : DataLoader {
    constructor(kind: Int, assets: AssetManager, factory: Any) : this(assets, null, factory)

    constructor(resources: Resources, uriLoader: DataLoader) : this(resources, uriLoader, null)
}

/** Loads URIs through [factory]. */
class UriDataLoader(val factory: Any) : DataLoader

interface AssetFetcherFactory {
    fun buildFetcher(manager: AssetManager, path: String): DataFetcher<*>
}

interface UriFetcherFactory {
    fun buildFetcher(uri: Uri): DataFetcher<*>
}

/** The cache of loaded models, kept for [timeoutMs]. */
class LoaderCache(val timeoutMs: Long)
