/*
 * Lets one class serve many callback roles. It covers window insets, Glide loaders and encoders,
 * menu hover and panel events, API and HTTP responses, payment results, a drawer opener and
 * Crashlytics settings reads. Each instance keeps one object in target, and each method casts
 * target to the type it needs. Only the matching methods may be called on an instance; any other
 * call throws ClassCastException. Some methods also branch on kind, which the secondary
 * constructors set together with target.
 */
package app.dispatch3

import android.app.Activity
import android.app.Application
import android.content.ContentResolver
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import androidx.core.util.Preconditions
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.StreamLocalUriFetcher
import com.facebook.FacebookSdk
import com.facebook.internal.CustomTab
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.navigation.NavigationView
import com.google.android.material.navigationrail.NavigationRailView
import com.jallarel.app.view.cart.CODPaymentFragment
import com.jallarel.app.view.chat.ChatMediaHandler
import com.paytm.pgsdk.PaytmWebView
import com.bumptech.glide.load.Options
import dagger.internal.DoubleCheck
import com.google.firebase.encoders.json.JsonDataEncoderBuilder
import com.google.android.material.internal.ViewUtils.RelativePadding
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuItemImpl
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject
import com.google.android.material.internal.ViewUtils
import androidx.core.view.WindowInsetsCompat
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.StringWriter
import java.util.ArrayList
import java.util.Objects
import java.util.concurrent.CompletableFuture

/**
 * Shared callback whose behaviour is selected by [kind]; [target] holds the object it acts on.
 */
class ActionDispatcher(
    var target: Any?,
    val kind: Int
) : InsetsListener, MenuCallback, PaddingInsetsListener, ApiCallback, InstanceFactory, Callback,
    ModelLoaderFactory, Encoder, UriFetcherFactory, MenuHoverListener, UriCallback, AccessibilityCommand,
    PaymentListener, TransactionListener {

    /**
     * Keeps the application as target with kind 1; no method here branches on kind 1.
     */
    constructor(app: Application) : this(app, 1)

    /** The app bar's insets that kind 2 last applied. */
    private var lastInsets: WindowInsetsCompat? = null

    /**
     * A null bundle becomes empty. Any s, null included, gets the dialog authority with the Graph
     * API version as prefix, as in "<version>/dialog/s".
     */
    constructor(s: String?, bundle0: Bundle?) : this(null, 3) {
        val bundle = bundle0 ?: Bundle()
        // Replaces the null target passed to the primary constructor with the built Uri.
        target = CustomTab.getURIForAction("$s", bundle)
    }

    /**
     * The kind picks the starting target: 17 gets KeyedCache(14), 26 an empty Bundle, and any
     * other value LoaderRegistry(7). For example, kind 13 gets a LoaderRegistry, which
     * createRequestHandler casts back in its 13 branch.
     */
    constructor(kind: Int) : this(
        when (kind) {
            17 -> KeyedCache(14)
            26 -> Bundle()
            else -> LoaderRegistry(7)
        }, kind
    )

    /**
     * The settings file under the store's root dir becomes target, and readCachedSettings reads
     * it.
     */
    constructor(store: FileStore) : this(File(store.rootDir, "com.crashlytics.settings.json"), 0)

    /**
     * Each factory is built from the ones before it, so the order is fixed. DoubleCheck.provider
     * caches the first value a factory returns, so every wrapped factory runs at most once. The
     * last cached provider becomes target.
     */
    constructor(p: ComponentSource) : this(null, 28) {
        val p1 = SourceInstance(p)
        val p2 = DoubleCheck.provider(IndexedFactory(p1, 1))
        val p3 = KindFactory(11, p1, p2)
        val p4 = DoubleCheck.provider(p3)
        val p5 = IndexedFactory(p1, 0)
        val p6 = DoubleCheck.provider(p5)
        val p7 = CombinedFactory(p4, p6, p1, 8)
        val p8 = DoubleCheck.provider(p7)
        this.target = DoubleCheck.provider(WrappingFactory(p8))
    }

    constructor(view: TextView) : this(null, 29) {
        Preconditions.checkNotNull(view, "textView cannot be null")
        // Any TextView method called later goes through this helper, not the raw view.
        target = TextViewEmojiHelper(view)
    }

    /**
     * Target must be a ListenerHolder. The binding reads p.listener only after it is set, so it
     * pairs the new listener with a fresh callback, and the controller is started last, once the
     * binding exists.
     */
    fun attachListener(listener: StateListener?) {
        val p: ListenerHolder = this.target as ListenerHolder
        p.listener = listener
        val c1 = p.listener
        val b = ListenerCallback()
        p.binding = ListenerBinding(c1, b)
        p.controller.start()
    }

    override fun applyRailInsets(
        view: View, insets: WindowInsetsCompat, padding: RelativePadding
    ): WindowInsetsCompat? {
        val c = insets.getInsets(7)
        // Top, bottom and start padding each grow by the matching inset only when the rail fits
        // system windows; end padding stays as given. Example: LTR, left inset 24 and start
        // padding 8 give start 32, while in RTL the right inset is added instead.
        val p = target as NavigationRailView
        var z: Boolean? = null
        if (z == null) {
            z = p.fitsSystemWindows
        }
        if (z) {
            padding.top += c.top
        }
        var z2: Boolean? = null
        if (z2 == null) {
            z2 = p.fitsSystemWindows
        }
        if (z2) {
            padding.bottom += c.bottom
        }
        var z3: Boolean? = null
        if (z3 == null) {
            z3 = p.fitsSystemWindows
        }
        if (z3) {
            padding.start += if (ViewUtils.isLayoutRtl(view)) c.right else c.left
        }
        view.setPaddingRelative(padding.start, padding.top, padding.end, padding.bottom)
        return insets
    }

    override fun applyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat? {
        // Kind 2 treats target as an AppBarLayout; any other kind treats it as a
        // TransientBottomBar. Both paths return the insets unchanged.
        var f01: WindowInsetsCompat? = null
        when (kind) {
            2 -> {
                val p2 = target as AppBarLayout
                // f01 stays null unless the app bar fits system windows, so a non-fitting bar
                // compares null with the last value.
                if (p2.fitsSystemWindows) {
                    f01 = insets
                }
                // The app bar redraws and relayouts only when the insets differ from the last ones
                // stored.
                if (!Objects.equals(
                        lastInsets,
                        f01
                    )
                ) {
                    lastInsets = f01
                    // Drawing is turned on only with a status bar foreground and a top inset above
                    // 0. For example, a foreground with top inset 48 calls setWillNotDraw(false).
                    p2.setWillNotDraw(!(p2.statusBarForeground != null && (f01?.systemWindowInsetTop ?: 0) > 0))
                    p2.requestLayout()
                }
                return insets
            }

            else -> {
                // Only the bottom, left and right insets are stored; applyInsetMargins then
                // applies them.
                val a1 = insets.getSystemWindowInsetBottom()
                val win = target as TransientBottomBar
                win.bottomInset = a1
                win.leftInset = insets.getSystemWindowInsetLeft()
                win.rightInset = insets.getSystemWindowInsetRight()
                win.applyInsetMargins()
                return insets
            }
        }
    }

    override fun createDataFetcher(uri: Uri): DataFetcher<*> {
        // Target must be the ContentResolver that the fetcher will open the uri with.
        return StreamLocalUriFetcher(target as ContentResolver, uri)
    }

    override fun createLoadJob(): Any? {
        val p: DecodeJobDependencies = target as DecodeJobDependencies
        return LoadJob(p.diskCacheProvider, p.pool)
    }

    /**
     * Kind 15 passes this dispatcher itself, kind 13 the registry made by the kind constructor,
     * and any other kind the KeyedCache that kind 17 creates.
     */
    override fun createRequestHandler(factory: MultiModelLoaderFactory?): ModelLoader {
        val kind = kind
        return when (kind) {
            15 -> FactoryModelLoader(this)
            13 -> RegistryModelLoader(
                this.target as LoaderRegistry,
                1
            )

            else -> MediaStoreLoader(this.target as KeyedCache)
        }
    }

    override fun encodeStreamToFile(data: Any?, file: File?, options: Options?): Boolean {
        // Data must be an InputStream, and this method does not close it.
        val inputStream = data as InputStream
        val c = ByteArray::class.java
        val p = target as ArrayPool
        // Borrows a 65536-byte buffer from the pool, and the finally block returns it on both the
        // success and the failure path.
        val bs = p.get(65536, c) as ByteArray
        var fileOutputStream: FileOutputStream? = null
        var success: Boolean = false

        try {
            fileOutputStream = FileOutputStream(file);
            while (true) {
                val read: Int = inputStream.read(bs);
                // Copies in chunks until read returns -1, and success becomes true only after that
                // close succeeds.
                if (read != -1) {
                    fileOutputStream.write(bs, 0, read);
                } else {
                    fileOutputStream.close();
                    success = true;
                    break;
                }
            }
        } catch (e: IOException) {
            // An IOException is only logged, and only if debug logging is on, so the caller sees
            // just the false result.
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (ignored: IOException) {
                }
            }
            p.put(bs);
        }
        return success;
    }

    /**
     * This and the other payment notices show the same toast, and only while the fragment is added
     * and not detached, so requireContext has a context to return.
     */
    override fun notifyPaymentFailed() {
        val p = target as CODPaymentFragment
        if (p.isAdded && !p.isDetached) {
            Toast.makeText(
                p.requireContext(),
                "Payment Failed, Please try again",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Same guard and message as notifyPaymentFailed.
     */
    override fun notifyPaymentError() {
        val p = target as CODPaymentFragment
        if (p.isAdded && !p.isDetached) {
            Toast.makeText(
                p.requireContext(),
                "Payment Failed, Please try again",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * A cancel shows the same failure toast.
     */
    override fun notifyPaymentCancelled() {
        val p = target as CODPaymentFragment
        if (p.isAdded && !p.isDetached) {
            Toast.makeText(
                p.requireContext(),
                "Payment Failed, Please try again",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Same guard and message as notifyPaymentFailed.
     */
    override fun notifyPaymentFailure() {
        val p = target as CODPaymentFragment
        if (p.isAdded && !p.isDetached) {
            Toast.makeText(
                p.requireContext(),
                "Payment Failed, Please try again",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Kind 6 fails a CompletableFuture, and any other kind resumes a continuation with the error.
     */
    override fun onCallFailure(call: ApiCall, e: Throwable) {
        val kind = kind
        when (kind) {
            6 -> {
                (target as CompletableFuture<*>).completeExceptionally(e)
                return
            }

            else -> {
                (target as ResumableContinuation).resumeWith(Result.failure(e))
                return
            }
        }
    }

    /**
     * Mirrors onCallFailure and passes the response through as is, even when it is null.
     */
    override fun onCallResponse(
        call: ApiCall, response: ApiResponse?
    ) {
        val kind = kind
        when (kind) {
            6 -> {
                @Suppress("UNCHECKED_CAST")
                (target as CompletableFuture<Any?>).complete(response)
                return
            }

            else -> {
                (target as ResumableContinuation).resumeWith(Result.success(response))
                return
            }
        }
    }

    /**
     * OkHttp runs callbacks off the main thread, so the web view's context must be an Activity
     * that can post this runnable to the UI thread.
     */
    override fun onFailure(call: Call, e: IOException) {
        (((target as PaytmWebView).context) as Activity).runOnUiThread(FailureRunnable(this, 21))
    }

    override fun onMediaSelected(uri: Uri) {
        (target as ChatMediaHandler).handleSelectedUri(uri)
    }

    /**
     * Returns false for every kind, so no item is reported as handled; kind 4 only casts target,
     * which throws if it is not a NavigationView.
     */
    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        when (kind) {
            4 -> {
                target as NavigationView
                return false
            }

            else -> return false
        }
    }

    override fun onPaymentStatus(bundle: Bundle?) {
        val p = target as CODPaymentFragment
        val cartViewModel = p.shoppingCartViewModel
        var status: String? = null
        // The cart is cleared before the status is read, so every outcome, failure included,
        // leaves it empty.
        cartViewModel.clearCart()

        // A null bundle ends early only when the fragment is added; otherwise status stays null
        // and reaches the final else.
        if (bundle == null && p.isAdded) {
            p.onPaymentFailed()
            return
        }

        if (bundle != null) {
            status = bundle.getString("STATUS")
        }

        // The match is case-sensitive, since ignoreCase is false. For example, "txn_success", a
        // null status or any unknown value all lead to onPaymentFailed.
        if (status.equals("TXN_SUCCESS", false)) {
            p.onPaymentSuccess()
        } else if (status.equals("TXN_FAILURE", false)) {
            p.onPaymentFailed()
        } else if (status.equals("PENDING", false)) {
            p.onPaymentPending()
        } else {
            p.onPaymentFailed()
        }
    }

    override fun onPanelStateChanged(menu: MenuBuilder) {
        // Kind 4 ignores the event. Otherwise a showing overflow menu is reported closed, and a
        // hidden one is reported opened only if onPreparePanel agrees.
        when (kind) {
            4 -> ignore(menu)
            else -> {
                val p: ToolbarActionBar = target as ToolbarActionBar
                val p1 = p.toolbar.isOverflowMenuShowing()
                val b: Window.Callback = p.windowCallback
                if (p1) {
                    b.onPanelClosed(108, menu)
                } else if (b.onPreparePanel(0, null, menu)) {
                    b.onMenuOpened(108, menu)
                }
            }
        }
    }

    override fun onResponse(call: Call, response: Response) {
        (((target as PaytmWebView).context) as Activity)
            .runOnUiThread(ResponseRunnable(this, response, 15, false))
    }

    private fun ignore(menu: MenuBuilder?) {}

    /**
     * Only views whose gravity, resolved by layout direction, has a horizontal part count as
     * drawers. For example, START in RTL becomes RIGHT. A drawer locked closed is left alone;
     * otherwise it opens with animation and the method returns true.
     */
    override fun openDrawer(view: View): Boolean {
        val p = target as DrawerLayout
        val gravity = (view.layoutParams as DrawerLayout.LayoutParams).gravity
        val isDrawerView = (GravityCompat.getAbsoluteGravity(gravity, view.layoutDirection) and Gravity.HORIZONTAL_GRAVITY_MASK) != 0
        return if (isDrawerView && p.getDrawerLockMode(view) != DrawerLayout.LOCK_MODE_LOCKED_CLOSED) {
            p.openDrawer(view, true)
            true
        } else {
            false
        }
    }

    /** Posts the hover action for the menu that follows [menu] after 200 ms. */
    override fun o(menu: MenuBuilder, item: MenuItemImpl?) {
        // Removing with a null token drops every pending hover callback, not just this menu's.
        val p = target as CascadingMenuPopup
        val h = p.subMenuHoverHandler
        h.removeCallbacksAndMessages(null)
        val w = p.showingMenus
        val size = w.size
        var indexOfKey = -1
        var i1 = 0

        // Finds menu by identity in the showing list. If it is absent, nothing is posted.
        while (true) {
            if (i1 >= size) {
                break
            } else {
                if (menu === w[i1].menu) {
                    indexOfKey = i1
                    break
                }
                ++i1
            }
        }

        if (indexOfKey != -1) {
            val i2 = indexOfKey + 1
            var d1: CascadingMenuInfo? = null
            // When menu is the last one showing, the runnable gets null for the next menu.
            if (i2 < w.size) {
                d1 = w[i2];
            }
            val k1 = MenuHoverRunnable(this, d1, item, menu, 1)
            val l = SystemClock.uptimeMillis() + 200L
            // Menu is the token here, so g can later cancel just this post.
            p.subMenuHoverHandler.postAtTime(k1, menu, l)
        }
        return
    }

    /**
     * Returns null when the file is missing, unreadable or not valid JSON; errors are logged,
     * never thrown.
     */
    fun readCachedSettings(): JSONObject? {
        var obj: JSONObject? = null
        var b: Boolean
        b = Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)

        if (b) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null as Throwable?)
        }

        var inputStream: FileInputStream? = null

        try {
            val p = this.target as File
            if (!p.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null as Throwable?)
                }
            } else {
                inputStream = FileInputStream(p)
                val str = (inputStream as InputStream).bufferedReader().readText()
                obj = JSONObject(str)
            }
        } catch (e2: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e2 as Throwable?)
        } finally {
            // The stream is closed whether or not reading succeeded, and a close error is only
            // logged.
            try { inputStream?.close() } catch (e3: IOException) { Log.e("FirebaseCrashlytics", "Error while closing settings cache file.", e3) }
        }
        return obj
    }

    override fun g(menu: MenuBuilder, item: MenuItemImpl) {
        val p = target as CascadingMenuPopup
        val h = p.subMenuHoverHandler
        // Removes only callbacks posted with this menu as token, as o does.
        h.removeCallbacksAndMessages(menu)
        return
    }

    fun serializeToString(`object`: Any?): String {
        val stringWriter = StringWriter()

        try {
            val p = this.target as JsonDataEncoderBuilder
            // A null object throws NullPointerException at !!, which the IOException catch does
            // not stop. An IOException leaves whatever text was already written, which is then
            // returned.
            p.build().encode(`object`!!, stringWriter)
        } catch (ignored: IOException) {
        }
        return stringWriter.toString()
    }

    override fun showPaymentFailedToast() {
        val p = target as CODPaymentFragment
        // Same guard and message as the notify methods above.
        if (p.isAdded && !p.isDetached) {
            val p1 = p.requireContext()
            Toast.makeText(p1, "Payment Failed, Please try again", Toast.LENGTH_SHORT).show()
        }
    }
}
