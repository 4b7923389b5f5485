/*
 * Adapts a single stored object, `target`, to many unrelated callback, factory and builder
 * interfaces; each override casts `target` to the type it needs (a menu presenter, a platform
 * ContentInfo.Builder, a payment fragment, a view model, a floating action button, a reflective
 * constructor, a DI component, a provider client, a set) and forwards the call. Which methods work
 * depends on what the instance was built with, and a call whose cast does not match the held
 * object fails with ClassCastException. `target` is mutable: registerBreadcrumbHandler replaces
 * it, so onResult only logs after that call. The only other shared state is `sheetCallback`, which
 * onApplyWindowInsets swaps on every insets pass.
 */
package app.delegate

import callback.BundleResultCallback

import android.content.ClipData
import android.content.ContentProviderClient
import android.database.Cursor
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Toast

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import androidx.appcompat.view.menu.SubMenuBuilder
import androidx.appcompat.widget.ActionMenuView
import androidx.core.view.ContentInfoCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.profileinstaller.ProfileInstallReceiver

import com.android.installreferrer.api.InstallReferrerStateListener
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.internal.CollapsingTextHelper
import com.jallarel.app.model.repository.LoginRepository_Factory
import com.jallarel.app.model.repository.LoginRepository_MembersInjector
import com.jallarel.app.model.source.local.Prefs
import com.jallarel.app.notifications.NotificationActionReceiver
import com.jallarel.app.view.group.DealershipDetailsFragment
import com.jallarel.app.viewmodel.LoginViewModel

import app.di.AppComponentImpl

import androidx.appcompat.view.menu.BaseMenuPresenter
import androidx.lifecycle.viewmodel.ViewModelInitializer
import injection.ViewModelComponent

import java.io.Serializable
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.Collections

import kotlin.reflect.KClass

import org.json.JSONException
import org.json.JSONObject

import com.google.android.material.bottomsheet.BottomSheetDialog

class ObjectDelegate(var target: Any?) : ViewModelProvider.Factory, FabSize,
OnApplyWindowInsetsListener, TypefaceCallback, ContentQuery, ObjectFactory, BundleResultCallback,
BreadcrumbRegistry, ContentInfoBuilder, InstallReferrerStateListener,
ProfileResultCallback, ViewModelComponent, MenuPresenter.Callback, MenuBuilder.Callback, PaymentCallback {

    // 21 leaves the target empty; any other kind backs it with a set
    constructor(kind: Int) : this(
        when (kind) {
            21 -> null
            else -> HashSet<Any?>()
        }
    )

    /**
     * Wraps the clip and source in a platform builder; setFlags, setLinkUri and setExtras then
     * mutate it, and build() converts the finished value to the compat type.
     */
    constructor(data: ClipData, source: Int) : this(ContentInfo.Builder(data, source))

    constructor() : this(null)

    override fun onMenuModeChange(menu: MenuBuilder) {
    }

    /**
     * Overwrites whatever `target` held, so from here on onResult forwards events to this handler;
     * the debug line is written only when the tag is loggable at DEBUG.
     */
    override fun registerBreadcrumbHandler(handler: BreadcrumbLogger) {
        target = handler
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    /**
     * Expects `target` to be an array of initializers; the spread passes them to Factory.from,
     * which builds a fresh factory on each call and lets it pick the initializer registered for
     * modelClass.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        @Suppress("UNCHECKED_CAST")
        return ViewModelProvider.Factory.from(*(target as Array<ViewModelInitializer<*>>)).create(modelClass, extras)
    }

    override fun applyTypeface(typeface: Typeface?) {
        val helper = target as CollapsingTextHelper
        helper.setCollapsedTypeface(typeface)
    }

    override fun onOpenSubMenu(menu: MenuBuilder): Boolean {
        val presenter = target as BaseMenuPresenter
        // Plain menus are not handled here; only submenus reach the presenter's callback, and a
        // missing callback also yields false.
        if (menu !is SubMenuBuilder) {
            return false
        }
        return presenter.callback?.onOpenSubMenu(menu) ?: false
    }

    override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
        // For a submenu the root menu is closed too, with false so other open menus are left
        // alone; the presenter's callback is told in every case.
        if (menu is SubMenuBuilder) {
            menu.rootMenu.close(false)
        }
        (target as BaseMenuPresenter).callback?.onCloseMenu(menu, allMenusAreClosing)
    }

    /**
     * The setup response code is passed to the view model unchanged.
     */
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        (target as LoginViewModel).storeInstallReferrer(responseCode)
    }

    /**
     * Always throws; only the CreationExtras overloads can build a view model.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        throw UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. " +
                "You may need to override the method and provide a custom implementation. " +
                "Note that using `Factory.create(String)` is not supported and considered an error.")
    }

    /**
     * A null target means there is no client to release, so nothing happens.
     */
    override fun close() {
        (target as ContentProviderClient?)?.release()
    }

    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        return super.create(modelClass, extras)
    }

    override fun onPaymentResult(bundle: Bundle?) {
        // The bundle must be non-null; RESPCODE must equal "01" exactly, so "1", a different case
        // or a missing key (null compares false) all take the failure branch and show the toast.
        // postValue lets success be reported from a background thread.
        if (bundle!!.getString("RESPCODE").equals("01", false)){
            target.let {
                (it as DealershipDetailsFragment).orderViewModel.booleanResult.postValue(true)
            }
        }else{
            target.let {
                Toast.makeText((it as DealershipDetailsFragment).requireContext(),"Payment Failed, Please try again",
                    Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onPaymentFailed() {
        target.let {
            Toast.makeText((it as DealershipDetailsFragment).requireContext(),"Payment Failed, Please try again",
                Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * A lost connection is stored as response code 1 through the same path as a finished setup.
     */
    override fun onInstallReferrerServiceDisconnected() {
        (target as LoginViewModel).storeInstallReferrer(1)
    }

    override fun onMenuItemSelected(
        menu: MenuBuilder,
        item: MenuItem
    ): Boolean {
        // With no listener the selection is reported as not handled.
        val listener = target as ActionMenuView.OnMenuItemClickListener?
        return if (listener != null) {
            listener.onMenuItemClick(item)
        } else {
            false
        }
    }

    override fun build(): ContentInfoCompat {
        val info = (target as ContentInfo.Builder).build()
        // Copies clip, source, flags, link URI and extras from the platform value into a compat
        // builder, so settings made through the setters survive the conversion.
        return ContentInfoCompat.Builder(info.clip, info.source).setFlags(info.flags).setLinkUri(info.linkUri).setExtras(info.extras).build()
    }

    override fun setExtras(bundle: Bundle?) {
        (target as ContentInfo.Builder).setExtras(bundle)
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val dialog = target as BottomSheetDialog
        // Removes the callback added on the previous pass so only one EdgeToEdgeCallback stays
        // attached; the bottom sheet view must exist or the !! throws. The insets are returned
        // unconsumed.
        sheetCallback?.let { dialog.behavior.removeBottomSheetCallback(it) }
        val callback = EdgeToEdgeCallback(dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet)!!, insets)
        dialog.behavior.addBottomSheetCallback(callback)
        sheetCallback = callback
        return insets
    }

    /**
     * The callback most recently attached by onApplyWindowInsets; null until the first insets
     * arrive.
     */
    private var sheetCallback: EdgeToEdgeCallback? = null

    override fun onProfileInstallResult(code: Int, serializable: Serializable?) {
        // Codes outside the table, such as 9, map to an empty message but still reach the log and
        // the receiver.
        val message = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> {
                ""
            }
        }
        // Codes 6, 7 and 8 are logged as errors with `serializable` as the throwable, so it must
        // be a Throwable or null there; for example 7 logs "RESULT_IO_EXCEPTION" at error level
        // while 2 logs "RESULT_ALREADY_INSTALLED" at debug.
        if ((code != 6) && (code != 7) && code != 8) Log.d("ProfileInstaller", message) else Log.e("ProfileInstaller", message, serializable as Throwable?)
        (target as ProfileInstallReceiver).resultCode = code
    }

    override fun onResult(bundle: Bundle, name: String) {
        // Before registerBreadcrumbHandler sets a handler, `target` may be null and the event is
        // dropped silently.
        val handler: BreadcrumbLogger? = target as BreadcrumbLogger?
        if (handler != null) {
            try {
                // The escaped dollars make the prefix the literal text "$A$:" ahead of the JSON; a
                // serialization failure only logs a warning and the event is lost.
                handler.log("\$A\$:${eventToJson(bundle, name)}")
            } catch (e: JSONException) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
            }
        }
    }

    companion object {
        /**
         * Volatile so a value written by one thread is seen by others without locking.
         */
        @Volatile
        @JvmField
        var instance: ObjectDelegate? = null

        @JvmStatic
        @Throws(JSONException::class)
        fun eventToJson(bundle: Bundle, name: String): String {
            // Builds a string such as {"name":"buy","parameters":{"item":5}} for name "buy" and a
            // bundle holding item=5; every bundle key is copied with its raw value.
            val event = JSONObject()
            val parameters = JSONObject()
            for (key in bundle.keySet()) {
                parameters.put(key, bundle.get(key))
            }
            event.put("name", name)
            event.put("parameters", parameters)
            return event.toString()
        }

        @JvmStatic
        fun createCollectionInfo(
            rowCount: Int,
            columnCount: Int,
            selectionMode: Int,
            hierarchical: Boolean
        ): ObjectDelegate {
            // obtain takes hierarchical before selectionMode, so the arguments are reordered here;
            // the result becomes the new instance's target.
            return ObjectDelegate(AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, hierarchical, selectionMode))
        }
    }

    override fun logCompressedProfile() {
        // Only writes a diagnostic line; no state changes.
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun setFlags(flags: Int) {
        (target as ContentInfo.Builder).setFlags(flags)
    }

    override fun showPaymentError() {
        target.let {
            Toast.makeText((it as DealershipDetailsFragment).requireContext(),"Payment Failed, Please try again",
                Toast.LENGTH_SHORT).show()
        }
    }

    override fun onPaymentAborted() {
        target.let {
            Toast.makeText((it as DealershipDetailsFragment).requireContext(),"Payment Failed, Please try again",
                Toast.LENGTH_SHORT).show()
        }
    }

    override fun onPaymentInterrupted() {
        target.let {
            Toast.makeText((it as DealershipDetailsFragment).requireContext(),"Payment Failed, Please try again",
                Toast.LENGTH_SHORT).show()
        }
    }

    override fun getPaddingEnd(): Int {
        // Padding and height read straight from the button; height uses the measured value, so it
        // is meaningful only after a measure pass.
        return (target as ExtendedFloatingActionButton).paddingEnd
    }

    override fun getPaddingStart(): Int {
        return (target as ExtendedFloatingActionButton).paddingStart
    }

    override fun getHeight(): Int {
        return (target as ExtendedFloatingActionButton).measuredHeight
    }

    override fun getWidth(): Int {
        return with(target as ExtendedFloatingActionButton){
            // Example: measured width 200, collapsed padding 16, start and end padding 20 each
            // gives 200 - 32 + 20 + 20 = 208.
            measuredWidth - (collapsedPadding * 2) + paddingStart + paddingEnd
        }
    }

    override fun newInstanceOrThrow(): Any {
        val constructor = target as Constructor<*>
        // Only a no-argument constructor can be used. Instantiation failures and exceptions thrown
        // inside the constructor become RuntimeException, the latter carrying the constructor's
        // own exception as cause; an access failure becomes AssertionError.
        return try {
            constructor.newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException("Failed to invoke $constructor with no args", e)
        } catch (e: InvocationTargetException) {
            throw RuntimeException("Failed to invoke $constructor with no args", e.targetException)
        } catch (e: IllegalAccessException) {
            throw AssertionError(e)
        }
    }

    override fun injectMembers(instance: Any) {
        val receiver = instance as NotificationActionReceiver
        val appComponentImpl: AppComponentImpl = target as AppComponentImpl
        // Each call builds a new repository from the component's providers, wrapping the shared
        // preferences in Prefs, and injects the events logger before handing it to the receiver,
        // which must be a NotificationActionReceiver.
        val repository = LoginRepository_Factory.newInstance(
            appComponentImpl.application.get(),
            appComponentImpl.apiInterface.get(),
            appComponentImpl.accountStore.get(),
            Prefs(appComponentImpl.sharedPreferences.get()),
            appComponentImpl.moshi.get()
        )
        LoginRepository_MembersInjector.injectAppEventsLogger(
            repository,
            appComponentImpl.appEventsLogger.get()
        )
        receiver.loginRepository = repository
    }

    override fun onPaymentNotCompleted() {
        target.let {
            Toast.makeText((it as DealershipDetailsFragment).requireContext(),"Payment Failed, Please try again",
                Toast.LENGTH_SHORT).show()
        }
    }

    override fun queryFontsProvider(
        uri: Uri,
        projection: Array<String>?,
        selectionArgs: Array<String>?
    ): Cursor? {
        // No client gives no cursor. The selection has one placeholder filled from selectionArgs;
        // sort order and cancellation signal are left null, and a RemoteException is logged and
        // turned into null.
        val client = target as ContentProviderClient? ?: return null
        return try {
            client.query(uri, projection, "query = ?", selectionArgs, null, null)
        } catch (e: RemoteException) {
            Log.w("FontsProvider", "Unable to query the content provider", e)
            null
        }
    }

    override fun createLayoutParams(): ViewGroup.LayoutParams {
        // Both dimensions wrap their content.
        return ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun setLinkUri(uri: Uri?) {
        (target as ContentInfo.Builder).setLinkUri(uri)
    }

    fun snapshot(): Set<Any?> {
        // Requires `target` to be the set made by the Int constructor; the lock covers only the
        // wrapping, and the result is a read-only view backed by the same set, so later changes
        // show through it.
        synchronized(target as HashSet<Any?>) {
            return Collections.unmodifiableSet(target as HashSet<Any?>)
        }
    }

}
