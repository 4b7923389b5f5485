package app.delegate

import android.database.Cursor
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ContentInfoCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import java.io.Serializable

/*
 * The library-internal types that ObjectDelegate's kinds name. Nothing hands an ObjectDelegate to those
 * libraries, so each interface only declares the members that it overrides, and each holder only the
 * members that it reads.
 */

typealias BreadcrumbLogger = com.google.firebase.crashlytics.FirebaseCrashlytics

/** The size of an extended FAB in one of its states. */
interface FabSize {
    fun getWidth(): Int
    fun getHeight(): Int
    fun getPaddingStart(): Int
    fun getPaddingEnd(): Int
    fun createLayoutParams(): ViewGroup.LayoutParams
}

/** The collapsed (icon-only) size: the icon with the smaller side padding on each side. */
val ExtendedFloatingActionButton.collapsedSize: Int get() = minOf(paddingStart, paddingEnd) * 2 + iconSize
val ExtendedFloatingActionButton.collapsedPadding: Int get() = (collapsedSize - iconSize) / 2

interface TypefaceCallback {
    fun applyTypeface(typeface: Typeface?)
}

interface ContentQuery {
    fun queryFontsProvider(uri: Uri, projection: Array<String>?, selectionArgs: Array<String>?): Cursor?
    fun close()
}

interface ObjectFactory {
    fun newInstanceOrThrow(): Any
}

interface BreadcrumbRegistry {
    fun registerBreadcrumbHandler(handler: BreadcrumbLogger)
}

interface ContentInfoBuilder {
    fun build(): ContentInfoCompat
    fun setExtras(bundle: Bundle?)
    fun setFlags(flags: Int)
    fun setLinkUri(uri: Uri?)
}

interface ProfileResultCallback {
    fun onProfileInstallResult(code: Int, serializable: Serializable?)
    fun logCompressedProfile()
}

interface PaymentCallback {
    fun onPaymentResult(bundle: Bundle?)
    fun onPaymentFailed()
    fun showPaymentError()
    fun onPaymentAborted()
    fun onPaymentInterrupted()
    fun onPaymentNotCompleted()
}

/** Keeps a bottom sheet's content below the status bar once the sheet reaches the top. */
class EdgeToEdgeCallback(private val sheet: View, private val insets: WindowInsetsCompat) :
    BottomSheetBehavior.BottomSheetCallback() {
    private val top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top

    override fun onStateChanged(bottomSheet: View, newState: Int) = pad()

    override fun onSlide(bottomSheet: View, slideOffset: Float) = pad()

    private fun pad() {
        val padding = if (sheet.top < top) top - sheet.top else 0
        sheet.setPadding(sheet.paddingLeft, padding, sheet.paddingRight, sheet.paddingBottom)
    }
}
