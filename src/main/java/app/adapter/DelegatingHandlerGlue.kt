package app.adapter

import android.content.Context
import android.content.res.AssetManager
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import androidx.appcompat.view.menu.MenuBuilder
import com.bumptech.glide.load.data.DataFetcher
import io.reactivex.disposables.Disposable
import java.util.concurrent.CompletableFuture

/*
 * The library-internal types that DelegatingHandler's kinds name (a loader's sub-loaders, a drawer
 * toggle's bar, menu and navigation relays, call and stream adapters, image loaders, a ghost view,
 * the settings parser, the emoji text helper). Nothing hands a DelegatingHandler to those libraries,
 * so each interface only declares the members that it overrides or reads, and each class only holds
 * what it is given.
 */

typealias ApiCall = retrofit2.Call<*>
typealias ApiResponse = retrofit2.Response<*>
typealias Invocation = retrofit2.Invocation
typealias MenuModel = MenuBuilder
typealias DisposableHandle = Disposable

interface MenuCallback {
    fun onMenuDismissed(b: MenuModel?) {}
    fun onNavItemSelected(menu: MenuModel?, item: MenuItem?): Boolean = false
}

interface GhostViewApi {
    fun setVisibility(value: Int) {}
    fun onChildAttached(parent: ViewGroup?, child: View?) {}
}

interface QueuedCall {
    fun enqueue(callback: ApiCallback)
}

interface ResponseAdapter {
    fun getType(): java.lang.reflect.Type
    fun adapt(call: QueuedCall): Any
}

interface ApiCallback {
    fun onResponse(call: ApiCall, response: ApiResponse) {}
    fun onFailure(call: ApiCall, t: Throwable) {}
}

/** The future of a queued call's response. */
class CallFuture(val call: QueuedCall) : CompletableFuture<Any?>()

/** Completes [future] with the call's response, or with its failure. */
class ResponseCallback(val future: CallFuture, val kind: Int) : ApiCallback {
    override fun onResponse(call: ApiCall, response: ApiResponse) {
        future.complete(response)
    }

    override fun onFailure(call: ApiCall, t: Throwable) {
        future.completeExceptionally(t)
    }
}

interface StreamObserver {
    fun onSubscribe(disposable: DisposableHandle?) {}
    fun onNext(value: Any?) {}
    fun onError(e: Throwable?) {}
    fun onComplete() {}
}

/** The stream item that stands for one response. */
class ResultHolder(val kind: Int)

interface BarController {
    fun setFlag(flag: Int)
    fun setDrawable(drawable: Drawable?)
    fun flags(): Int
}

interface ChatFragmentHolder {
    val current: BarController?
    fun ensureInitialized()
    fun context(): Context
}

interface ToggleDelegate {
    fun setProgressAlpha(alpha: Int) {}
    fun setDrawableAndFlag(value: Drawable?, index: Int) {}
    fun hasFlag(): Boolean = false
    fun context(): Context
}

interface ToolbarHost {
    val windowCallback: Window.Callback
}

interface NavItemListener {
    fun onNavigationItemSelected(item: MenuItem?): Boolean
}

/** A bottom navigation bar and the listener of its selections (s). */
abstract class NavigationBarView {
    abstract val s: NavItemListener?
}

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

interface ViewCommand {
    fun moveToPreviousPage(view: View): Boolean
}

interface PagerBinding {
    val viewPager: Any
}

interface LoadableSource {
    fun advanceTo(pos: Long): Boolean
    fun seekTo(position: Long) {}
    fun getMinDelay(): Long
    fun getMinPosition(): Long
    fun hasPending(): Boolean
}

interface Clock

interface SettingsData

interface SettingsTransform {
    fun parse(clock: Clock, json: org.json.JSONObject): SettingsData
}

/** Reads no settings: the defaults stand. */
class DefaultSettingsTransform : SettingsTransform {
    override fun parse(clock: Clock, json: org.json.JSONObject): SettingsData = object : SettingsData {}
}

/** Reads version [version] of the settings. */
class SettingsV3Transform(val version: Int) : SettingsTransform {
    override fun parse(clock: Clock, json: org.json.JSONObject): SettingsData = object : SettingsData {}
}

/** The emoji support of one edit text. */
class EditTextEmojiHelper(val editText: EditText?)

/** A pooled builder. */
class Builder

/** The cache of loaded models, kept for [timeoutMs]. */
class LoaderCache(val timeoutMs: Long)
