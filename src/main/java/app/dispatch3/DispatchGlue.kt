/*
 * Declares callback interfaces, value holders, runnables and providers that an action dispatcher's
 * kinds refer to. The callbacks default to passing insets through, returning false or null, or
 * doing nothing, so an implementer overrides only the calls it handles. TransientBottomBar shifts
 * a view's margins by its insets, starting from the margins it first saw. MenuHoverRunnable opens
 * a hovered item's submenu, and ResponseRunnable closes an OkHttp response. The Provider classes
 * compute their value from their input providers on every get.
 */
package app.dispatch3

import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuItemImpl
import androidx.appcompat.widget.Toolbar
import androidx.core.view.WindowInsetsCompat
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.google.android.material.internal.ViewUtils.RelativePadding
import java.io.File
import javax.inject.Provider

/*
 * The library-internal types that ActionDispatcher's kinds name. Nothing hands an ActionDispatcher to
 * those libraries, so each interface only declares the members that it overrides, with default
 * bodies, and each holder only the members that it reads.
 */

typealias ApiCall = retrofit2.Call<*>
typealias ApiResponse = retrofit2.Response<*>
typealias ResumableContinuation = kotlin.coroutines.Continuation<Any?>

interface InsetsListener {
    // By default the insets come back unchanged, so nothing is consumed or altered.
    fun applyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat? = insets
}

interface PaddingInsetsListener {
    fun applyRailInsets(view: View, insets: WindowInsetsCompat, padding: RelativePadding): WindowInsetsCompat? = insets
}

interface MenuCallback {
    /**
     * The false default reports the selection as not handled.
     */
    fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean = false
    fun onPanelStateChanged(menu: MenuBuilder) {}
}

/** Hover enter (o) and exit (g) on a cascading menu's item. */
interface MenuHoverListener {
    fun o(menu: MenuBuilder, item: MenuItemImpl?) {}
    fun g(menu: MenuBuilder, item: MenuItemImpl) {}
}

interface ApiCallback {
    fun onCallFailure(call: ApiCall, e: Throwable) {}
    fun onCallResponse(call: ApiCall, response: ApiResponse?) {}
}

interface InstanceFactory {
    /**
     * Here, in the next two factories and in the encoder, the defaults mean no job, no loader, no
     * successful encode and no fetcher until a method is overridden.
     */
    fun createLoadJob(): Any? = null
}

interface ModelLoaderFactory {
    fun createRequestHandler(factory: MultiModelLoaderFactory?): ModelLoader? = null
}

interface Encoder {
    fun encodeStreamToFile(data: Any?, file: File?, options: Options?): Boolean = false
}

interface UriFetcherFactory {
    fun createDataFetcher(uri: Uri): DataFetcher<*>? = null
}

interface UriCallback {
    fun onMediaSelected(uri: Uri) {}
}

interface AccessibilityCommand {
    /**
     * The false default reports that the drawer was not opened.
     */
    fun openDrawer(view: View): Boolean = false
}

interface PaymentListener {
    /**
     * Every payment notice is a no-op unless overridden.
     */
    fun notifyPaymentFailed() {}
    fun notifyPaymentError() {}
    fun notifyPaymentCancelled() {}
    fun notifyPaymentFailure() {}
    fun showPaymentFailedToast() {}
}

interface TransactionListener {
    fun onPaymentStatus(bundle: Bundle?) {}
}

interface ModelLoader
interface MultiModelLoaderFactory
interface StateListener
interface Controller {
    fun start()
}

/**
 * These loaders, the registry and the cache only store their constructor values and have no
 * behaviour of their own.
 */
class FactoryModelLoader(val factory: ModelLoaderFactory) : ModelLoader
class LoaderRegistry(val capacity: Int)
class RegistryModelLoader(val registry: LoaderRegistry, val kind: Int) : ModelLoader
class KeyedCache(val capacity: Int)
class MediaStoreLoader(val cache: KeyedCache) : ModelLoader

/** What a load job needs: the disk cache and the pool that it takes jobs from. */
class DecodeJobDependencies(val diskCacheProvider: Any?, val pool: Any?)
/**
 * Holds the same two values as DecodeJobDependencies, though neither class refers to the other.
 */
class LoadJob(val diskCacheProvider: Any?, val pool: Any?)

class FileStore(val rootDir: File?)

class TextViewEmojiHelper(val textView: TextView)

class ListenerHolder(val controller: Controller) {
    /**
     * listener and binding start null and are assigned after construction, while controller is
     * fixed at construction.
     */
    var listener: StateListener? = null
    var binding: ListenerBinding? = null
}

class ListenerCallback
class ListenerBinding(val listener: StateListener?, val callback: ListenerCallback)

class ToolbarActionBar(val toolbar: Toolbar, val windowCallback: Window.Callback)

/** A snackbar's window insets, applied as extra margins. */
class TransientBottomBar(val view: View) {
    /**
     * All insets start at 0, so calling applyInsetMargins before they are set reapplies the view's
     * own margins unchanged.
     */
    var bottomInset = 0
    var leftInset = 0
    var rightInset = 0
    /**
     * Captured on the first call that gets margin params and reused after that, so insets are
     * always added to the original margins and never pile up: a bottom margin of 16 with
     * bottomInset 48 gives 64, and a later call with bottomInset 40 gives 56, not 104.
     */
    private var originalMargins: Rect? = null

    fun applyInsetMargins() {
        // A view whose layout params carry no margins is left alone.
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        val base = originalMargins
            ?: Rect(params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin).also { originalMargins = it }
        // The top margin keeps its original value; only the left, right and bottom margins take
        // insets.
        params.setMargins(base.left + leftInset, base.top, base.right + rightInset, base.bottom + bottomInset)
        // Without this, the changed margins would not be laid out.
        view.requestLayout()
    }
}

class CascadingMenuInfo(val menu: MenuBuilder)

class CascadingMenuPopup {
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread.
     */
    val subMenuHoverHandler = Handler(Looper.getMainLooper())
    val showingMenus = ArrayList<CascadingMenuInfo>()
}

/** Opens the submenu of [item], the hovered item of [menu], once its hover delay is over. */
class MenuHoverRunnable(
    val listener: MenuHoverListener, val next: CascadingMenuInfo?, val item: MenuItemImpl?,
    val menu: MenuBuilder, val kind: Int
) : Runnable {
    override fun run() {
        // Does nothing when there is no item or the item has no submenu.
        if (item != null && item.hasSubMenu()) menu.performItemAction(item, 4)
    }
}

/** Runs on the UI thread after a failed (kind 21) OkHttp call. */
class FailureRunnable(val source: Any?, val kind: Int) : Runnable {
    override fun run() {}
}

class ResponseRunnable(val source: Any?, val response: okhttp3.Response, val kind: Int, val flag: Boolean) : Runnable {
    override fun run() {
        // Closes the response without reading it, which releases its body and connection.
        response.close()
    }
}

/** Providers of one dependency chain, each giving what its inputs give. */
class ComponentSource
class SourceInstance(val source: ComponentSource) : Provider<Any?> {
    /**
     * Returns the source object itself on every call.
     */
    override fun get(): Any? = source
}

class IndexedFactory(val source: Provider<*>, val index: Int) : Provider<Any?> {
    /**
     * Nothing is cached, so each get asks the source again.
     */
    override fun get(): Any? = source.get()
}

class KindFactory(val kind: Int, val first: Provider<*>, val second: Provider<*>) : Provider<Any?> {
    /**
     * Builds a new list on each call, with the first provider's value before the second's.
     */
    override fun get(): Any? = listOf(first.get(), second.get())
}

class CombinedFactory(val first: Provider<*>, val second: Provider<*>, val third: Provider<*>, val kind: Int) : Provider<Any?> {
    /**
     * Works like KindFactory but with three values, kept in argument order.
     */
    override fun get(): Any? = listOf(first.get(), second.get(), third.get())
}

class WrappingFactory(val source: Provider<*>) : Provider<Any?> {
    override fun get(): Any? = source.get()
}
