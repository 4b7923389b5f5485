/*
 * Implements many unrelated callback and factory interfaces in one class, and each method casts
 * the shared target field to the type it needs, so a method only works on an instance whose target
 * holds that type and throws ClassCastException otherwise. The secondary constructors choose
 * target and kind: a payment-parameter map (kind 11), a view group's overlay (kind 0), an emoji
 * helper (kind 25), or a per-kind object built in the kind constructor. kind is also read later by
 * buildLoader to pick a loader. The companion object caches a reflective class lookup that is
 * shared by all instances.
 */
package app.adapter

import accessibility.ViewCommand
import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetManager
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.viewpager2.widget.ViewPager2
import appbar.BarController
import appbar.ChatFragmentHolder
import appbar.ToggleDelegate
import appbar.ToolbarHost
import binding.PagerBinding
import cache.Builder
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.jallarel.app.view.cart.PaymentFragment
import com.jallarel.app.view.chat.ChatThreadFragment
import disposables.DisposableHandle
import emoji.EditTextEmojiHelper
import loader.AssetFetcherFactory
import loader.CompositeLoader
import loader.DataLoader
import loader.LoaderCache
import loader.LoaderFactory
import loader.LoaderRegistry
import loader.UriDataLoader
import loader.UriFetcherFactory
import media.LoadableSource
import menu.MenuCallback
import menu.MenuModel
import nav.NavItemListener
import network.ApiCall
import network.ApiCallback
import network.ApiResponse
import network.CallFuture
import network.Invocation
import network.QueuedCall
import network.ResponseAdapter
import payment.TransactionCallback
import plugins.ErrorReporter
import result.ResultHolder
import rx.Checks
import rx.StreamObserver
import settings.DefaultSettingsTransform
import settings.SettingsData
import settings.SettingsTransform
import support.SettingsV3Transform
import time.Clock
import transition.GhostViewApi
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Method
import java.lang.reflect.Type
import java.util.ArrayDeque
import java.util.HashMap
import io.reactivex.exceptions.CompositeException
import retrofit2.HttpException
import kotlin.KotlinNullPointerException
import androidx.appcompat.widget.Toolbar

class DelegatingHandler(

    @JvmField var target: Any?,
    @JvmField val kind: Int

) : MenuCallback, GhostViewApi, ResponseAdapter, ApiCallback, StreamObserver, ToggleDelegate, Toolbar.OnMenuItemClickListener,
    LoaderFactory, AssetFetcherFactory, UriFetcherFactory, ViewCommand, LoadableSource, TransactionCallback,
    Continuation<Any?, Any?>
{

    /**
     * Keeps advancing the loaders that are due until a round makes no progress.
     */
    override fun advanceTo(pos: Long): Boolean
    {
        // Loops in rounds, with target read as an array of child sources, and returns true if any
        // child advanced in any round.
        var changed = false
        do {
            // The aggregate minimum is recomputed each round because advancing children moves
            // their positions; MIN_VALUE means no child has a position, so the loop stops.
            val pending = getMinPosition()
            if (pending == Long.Companion.MIN_VALUE) {
                return changed
            }

            var round = false
            for (ch in (target as Array<LoadableSource>)) {
                val min = ch.getMinPosition()
                // A child is advanced if it holds the overall minimum even when that minimum is
                // past pos, or if its own valid minimum is at or before pos; with pos 3 and
                // children at 5 and 2, pending is 2, and only the second child is advanced in that
                // round.
                if (min == pending || min != kotlin.Long.Companion.MIN_VALUE && min <= pos)
                    round = round or ch.advanceTo(pos)
            }

            changed = changed or round
        } while (round)

        return changed
    }


    override fun seekTo(position: Long) {
        // Forwards the same position to every child with no aggregation.
        for (item in target as Array<LoadableSource>) item.seekTo(position)
    }


    override fun getMinDelay(): Long {
        // MAX_VALUE is a sentinel for no value seen, and children that report MIN_VALUE are
        // skipped; for delays [7, MIN_VALUE, 3] the result is 3.
        var min = Long.Companion.MAX_VALUE
        for (ch in target as Array<LoadableSource>) {
            val d = ch.getMinDelay()
            if (d != kotlin.Long.Companion.MIN_VALUE) min = kotlin.math.min(min, d)
        }
        // With an empty array or only MIN_VALUE children, the result is MIN_VALUE, which matches
        // the children's own meaning of nothing pending.
        return if (min == Long.Companion.MAX_VALUE) kotlin.Long.Companion.MIN_VALUE else min
    }

    /**
     * Uses the same scheme as getMinDelay, and advanceTo depends on its MIN_VALUE result to end
     * the loop.
     */
    override fun getMinPosition(): Long {
        var min = Long.Companion.MAX_VALUE
        for (ch in target as Array<LoadableSource>) {
            val d = ch.getMinPosition()
            if (d != kotlin.Long.Companion.MIN_VALUE) min = kotlin.math.min(min, d)
        }
        return if (min == Long.Companion.MAX_VALUE) kotlin.Long.Companion.MIN_VALUE else min
    }


      override fun setProgressAlpha(alpha: Int) {
          (target as ChatFragmentHolder).ensureInitialized()
          val p: BarController? = (target as ChatFragmentHolder).current
          p?.setFlag(alpha)
      }

    override fun restorePaymentState(bundle: Bundle?) {
        val fragment = target as PaymentFragment
        fragment.shoppingCartViewModel.clearCart()
        // A null bundle on a fragment that is not added falls through to the else branch, where
        // status is null and the result is still failure.
        if (bundle == null && fragment.isAdded) {
            fragment.onPaymentFailed()
        } else {
            val status = bundle?.getString("STATUS")
            // Only the three exact status strings are recognised, and any other value or a missing
            // STATUS reports failure; the cart is cleared before any outcome.
            if (status == "TXN_SUCCESS") {
                fragment.onPaymentSuccess()
            } else if (status == "TXN_FAILURE") {
                fragment.onPaymentFailed()
            } else if (status == "PENDING") {
                fragment.onPaymentPending()
            } else {
                fragment.onPaymentFailed()
            }
        }
    }

     override fun buildLoader(registry: LoaderRegistry): DataLoader {
         // kind 13 builds an asset-backed loader that uses this instance as its fetcher factory,
         // and kind 15 wraps the registry's Uri-to-InputStream loader with resources; any other
         // kind gets a Uri loader fed by this instance.
         return when (kind ) {
             13 -> CompositeLoader(0, target as android.content.res.AssetManager, this)
             15 -> {
                 val uriLoader = registry.build(Uri::class.java, InputStream::class.java)
                 CompositeLoader(target as android.content.res.Resources, uriLoader)
             }
             else -> UriDataLoader(this)
         }
    }

    override fun buildFetcher(manager: AssetManager, path: String): com.bumptech.glide.load.data.DataFetcher<*> {
        return com.bumptech.glide.load.data.StreamAssetPathFetcher(manager, path)
    }

    override fun buildFetcher(uri: Uri): com.bumptech.glide.load.data.DataFetcher<*> {
        // Requires target to be a ContentResolver, unlike the asset overload, which uses only its
        // argument.
        return com.bumptech.glide.load.data.StreamLocalUriFetcher(target as ContentResolver, uri)
    }

    fun putJsonInt(value: Int, key: String) {
        try {
            (target as org.json.JSONObject).put(key, value)
        } catch (e2: org.json.JSONException) {
            // The checked JSONException is turned into an unchecked exception that names the key
            // and value, so callers such as the kind 18 constructor need no try block.
            throw java.lang.RuntimeException("Illegal JSON value $key: $value")
        }
    }


    override fun setDrawableAndFlag(value: Drawable?, index: Int) {
        (target as ChatFragmentHolder).ensureInitialized()
        val p: BarController? = (target as ChatFragmentHolder).current
        // Sets both the drawable and the flag, or neither when no controller exists yet.
        if (p != null) {
            p.setDrawable(value)
            p.setFlag(index)
        }
    }

    override fun setVisibility(value: Int) {
        (target as android.view.View).visibility = value
    }

    override fun moveToPreviousPage(view: android.view.View): Boolean {
        // The new index is one below the item of the view passed in, not of the bound pager, so
        // the two must show the same pager for this to step back one page.
        val next: Int = (view as androidx.viewpager2.widget.ViewPager2).currentItem - 1
        val pager = (target as PagerBinding).viewPager as androidx.viewpager2.widget.ViewPager2
        if (pager.F) {
            pager.d(next, true)
        }
        // Returns true whether or not the pager was moved.
        return true
    }

    @Throws(JSONException::class)
    fun parseSettings(obj: org.json.JSONObject): SettingsData {
        val version = obj.getInt("settings_version")
        // Only version 3 has a specific transform; any other version, including newer ones, logs
        // an error and falls back to default values.
        val result: SettingsTransform = if (version != 3) {
            android.util.Log.e(
                "FirebaseCrashlytics",
                "Could not determine SettingsJsonTransform for settings version $version. Using default settings values."
            )
            DefaultSettingsTransform()
        } else {
            SettingsV3Transform(1)
        }
        // The target Clock is passed to the transform along with the raw JSON.
        return result.parse(target as Clock, obj)
    }

    override fun onMenuDismissed(b: MenuModel?) {
    }


    override fun getType(): Type {
        return target as Type
    }

    override fun onRetry() {
        (target as com.jallarel.app.view.cart.PaymentFragment).onPaymentFailed()
    }


    override fun hasFlag(): Boolean {
        (target as ChatFragmentHolder).ensureInitialized()
        val p: BarController? = (target as ChatFragmentHolder).current
        // Tests bit value 4 of the controller's flags: flags 6 gives true and flags 3 gives false,
        // and a missing controller gives false.
        return p != null && (p.flags() and 4) != 0
    }

    fun updateMicSendIcons(hasText: Boolean) {
        val target = target as ChatThreadFragment
        // Typed text shows the send icon; with no text, an active recording still shows send and
        // hides the mic, and only the idle empty state shows the mic.
        if (hasText) {
            target.showSendIcon()
            target._binding.composeBox.ivMic.visibility = android.view.View.GONE
            target._binding.composeBox.ivSend.visibility = android.view.View.VISIBLE
        } else if (target.isRecording) {
            target._binding.composeBox.ivMic.visibility = android.view.View.GONE
            target._binding.composeBox.ivSend.visibility = android.view.View.VISIBLE
        } else {
            target._binding.composeBox.ivMic.visibility = android.view.View.VISIBLE
            target._binding.composeBox.ivSend.visibility = android.view.View.GONE
        }
    }


    override fun then(task: Task<Any?>): Any? {
        // getResult with IOException rethrows a task failure of that type directly, and a null
        // bundle is reported as service unavailable.
        val bundle = task.getResult(java.io.IOException::class.java) as Bundle?
            ?: throw IOException("SERVICE_NOT_AVAILABLE")
        // A registration id takes precedence, then an unregistered value; only when both are
        // missing is the error field used to choose which IOException to throw.
        val string = bundle.getString("registration_id")
        return if (string == null) {
            val string2 = bundle.getString("unregistered")
            if (string2 == null) {
                val str = bundle.getString("error")
                // The RST error code has its own reset message, other error strings are rethrown
                // as they are, and a bundle with none of the three keys is logged with a stack
                // trace.
                if ("RST" == str) {
                    throw IOException("INSTANCE_ID_RESET")
                } else if (str != null) {
                    throw IOException(str)
                } else {
                    Log.w("FirebaseInstanceId", "Unexpected response: ${bundle.toString()}", Throwable())
                    throw IOException("SERVICE_NOT_AVAILABLE")
                }
            }
            string2
        } else {
            string
        }
    }

    override fun onSubscribe(disposable: DisposableHandle?) {
        (target as StreamObserver).onSubscribe(disposable)
    }

    override fun onNext(value: Any?) {
        // A null response is rejected before anything is forwarded, and a non-null one is wrapped
        // in a ResultHolder for the downstream observer.
        if ((value as ApiResponse?) == null) {
            throw NullPointerException("response == null")
        }
        (target as StreamObserver).onNext(ResultHolder(0, value))
    }

    override fun onError(e: Throwable?) {
        val observer = target as StreamObserver
        // A non-null error is passed on as an item followed by completion, while a null error or a
        // throw from onNext is sent to the observer's onError instead.
        try {
            if (e == null) throw java.lang.NullPointerException("error == null")
            observer.onNext(ResultHolder(0))
        } catch (t: Throwable) {
            try {
                observer.onError(t)
            } catch (inner: Throwable) {
                // If the observer's own onError throws, fatal errors are rethrown and any other
                // failure is reported together with the original cause, and onComplete is skipped.
                io.reactivex.exceptions.Exceptions.throwIfFatal(inner)
                ErrorReporter.report(CompositeException(t, inner))
            }
            return
        }
        observer.onComplete()
    }

    override fun onClose() {
    (target as com.jallarel.app.view.cart.PaymentFragment).onPaymentFailed()
    }

    override fun onComplete() {
       (target as StreamObserver).onComplete()
    }

    override fun context(): Context = (target as ChatFragmentHolder).context()

    constructor(key: String?, id: String?, token: String?, amount: String?, callbackUrl: String?): this(null, 11) {

            // Order id, mid, token and callback URL must be non-empty, but amount is not checked
            // and may be null or empty.
            require(!TextUtils.isEmpty(key)) { "Invalid orderId" }
            require(!TextUtils.isEmpty(id)) { "Invalid mid" }
            require(!TextUtils.isEmpty(token)) { "Invalid txnToken" }
            require(!TextUtils.isEmpty(callbackUrl)) { "Invalid callbackurl" }

            // The map is built only after every check passes, so a failed require leaves no
            // partial parameters behind.
            target = HashMap<String, String?>()
            (target as HashMap<String, String?>)["ORDER_ID"] = key
            (target as HashMap<String, String?>)["TXN_AMOUNT"] = amount
            (target as HashMap<String, String?>)["MID"] = id
            (target as HashMap<String, String?>)["TXN_TOKEN"] = token
            (target as HashMap<String, String?>)["CALLBACK_URL"] = callbackUrl
    }




    override fun onCancel() {
        (target as PaymentFragment).onPaymentFailed()
    }


    /**
     * Stores the group's overlay as target with kind 0.
     */
    constructor(vg :android.view.ViewGroup): this(vg.getOverlay(), 0){

    }



    constructor(editText: EditText?): this(null, 25) {
        // Rejects a null EditText before the helper is created.
        Checks.checkNotNull(editText, "editText cannot be null")
        target = EditTextEmojiHelper(editText)
    }

    fun obtainBuilder(): Builder {
        // Takes a pooled Builder while holding the deque's lock and creates a new one when the
        // pool is empty.
        return (target as ArrayDeque<Builder>).let { pool ->
            synchronized(pool) { pool.poll() } ?: Builder()
        }
    }

    fun recycleBuilder(builder: Builder) {
        (target as ArrayDeque<Builder>).let { pool ->
            synchronized(pool) {
                // Once the pool holds MAX_POOL_SIZE builders, further returned builders are
                // dropped rather than queued.
                if (pool.size < MAX_POOL_SIZE) pool.offer(builder)
            }
        }
    }

    // Sets up the backing object that belongs to the given kind.
    constructor(kind: Int): this(null, kind) {
        // kind 14 gets a cache and kind 24 an empty Bundle, while kind 20 leaves target null;
        // every kind not listed, including 0, gets an empty builder pool.
        when (kind) {
            14 -> target = LoaderCache(500L)
            18 -> {
                // target must be assigned the JSONObject before putJsonInt runs, because
                // putJsonInt casts target on each call.
                target = JSONObject  ()
                putJsonInt(0, "autoplay")
                putJsonInt(0, "mute")
                putJsonInt(0, "controls")
                putJsonInt(1, "enablejsapi")
                putJsonInt(0, "fs")
                try {
                    (target as JSONObject).put("origin", "https://www.youtube.com")
                } catch (e2: org.json.JSONException) {
                    throw java.lang.RuntimeException("Illegal JSON value origin: https://www.youtube.com")
                }
                putJsonInt(0, "rel")
                putJsonInt(0, "showinfo")
                putJsonInt(3, "iv_load_policy")
                putJsonInt(1, "modestbranding")
                putJsonInt(0, "cc_load_policy")
            }
            20 -> {
            }
            24 -> target = Bundle()
            else -> target = ArrayDeque<Builder>()
        }
    }

    override fun hasPending(): Boolean {
        // Returns true as soon as one child has pending work, and false for an empty array.
        return (target as Array<LoadableSource>).any { it.hasPending() }
    }

    override fun adapt(call: QueuedCall): Any {
        // The future is returned right away and completes later through the enqueued callback.
        val future = CallFuture(call)
        call.enqueue(ResponseCallback(future, 6))
        return future
    }

    override fun onResponse(call: ApiCall, response: ApiResponse) {
        // Success comes from the raw response status, so a non-success status becomes an
        // HttpException even when a body is present.
        val successful = response.raw.isSuccessful
        val continuation = target as kotlin.coroutines.Continuation<Any?>
        if (successful) {
            val body = response.body
            if (body == null) {
                // For a null body on a successful call, the request's Invocation tag supplies the
                // declaring class and method name for the error message.
                val invocation = call.request().tag(Invocation::class.java)!!
                val method = invocation.method
                val declaringClass = method.declaringClass
                val message = "Response from " + declaringClass.name + "." + method.name +
                    " was null but response body type was declared as non-null"
                continuation.resumeWith(Result.failure(KotlinNullPointerException(message)))
            } else {
                continuation.resumeWith(Result.success(body))
            }
        } else {
            val httpException =
                retrofit2.HttpException(response)
            continuation.resumeWith(Result.failure(httpException))
        }
    }

    override fun onFailure(call: ApiCall, t: Throwable) {
        (target as kotlin.coroutines.Continuation<Any?>).resumeWith(Result.failure(t))

    }

     override fun onResume() {
         (target as PaymentFragment).onPaymentFailed()
     }

     override fun onDismiss() {
         (target as PaymentFragment).onPaymentFailed()
     }

     override fun onMenuItemClick(item: MenuItem?): Boolean {
        // Forwards the click to the host's window callback with 0 as the first argument.
        return (target as ToolbarHost).windowCallback.onMenuItemSelected(0, item)
    }

    override fun onNavItemSelected(menu: MenuModel?, item: MenuItem?): Boolean {
         val view = target as NavigationBarView
         val listener: NavItemListener? = view.s
         // Without a listener, or when the listener does not handle it, the selection is not consumed here.
         return listener != null && !listener.onNavigationItemSelected(item)
      }

    override fun onChildAttached(parent: android.view.ViewGroup?, child: android.view.View?) {

    }

    companion object {
        /**
         * Upper bound on idle builders kept by recycleBuilder.
         */
        private const val MAX_POOL_SIZE = 10

        /**
         * Each looked-up flag pairs with the cached value below it, so a lookup runs at most once
         * even when it finds nothing.
         */
        @JvmField
        var ghostViewLookedUp = false
        @JvmField
        var ghostViewClass: Class<*>? = null

        @JvmField
        var ghostViewAddLookedUp = false
        @JvmField
        var ghostViewAddMethod: Method? = null

        @JvmField
        var ghostViewRemoveLookedUp = false
        @JvmField
        var ghostViewRemoveMethod: Method? = null

        @JvmStatic
        fun loadGhostViewClass() {
            // The flag is set even after ClassNotFoundException, so a failed lookup is not retried
            // and ghostViewClass stays null.
            if (!ghostViewLookedUp) {
                try {
                    ghostViewClass = Class.forName("android.view.GhostView")
                } catch (e: java.lang.ClassNotFoundException) {
                    Log.i("GhostViewApi21", "Failed to retrieve GhostView class", e)
                }
                ghostViewLookedUp = true
            }
        }
    }
}
