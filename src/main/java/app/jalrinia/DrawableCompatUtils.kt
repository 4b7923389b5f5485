/*
 * Collects stateless helpers in a companion object around an abstract base whose open members
 * default to pass-through or no-op behaviour. Drawable helpers branch on API 23. From there they
 * defer to DrawableCompat or to the drawable itself. Below it they wrap, recurse through nested
 * drawables, or reach Drawable's layout-direction methods by reflection, caching the looked-up
 * Method objects in companion fields shared by every caller. Navigation helpers build action
 * objects from entities, filling fixed defaults and letting bits of an int mask override single
 * arguments. The rest bind SQLite arguments by type, throw on null values, adjust typefaces to the
 * configured font weight and persist three credential values to SharedPreferences.
 */
package app.jalrinia

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.InsetDrawable
import android.os.Build
import android.text.InputFilter
import android.text.method.TransformationMethod
import android.util.Log
import app.group.ui.GroupToFacebookShareBottomSheetDirections
import app.group.ui.ActionGroupFragmentToInstaTelegramOtherShareSheet
import app.group.ui.ActionHomeFragmentToCatalogDetailsFragment
import app.group.ui.HomeFragmentToCommonSearchAction
import app.group.ui.VideoAction
import app.group.ui.ViewGroupPageAction
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.graphics.drawable.TintAwareDrawable
import androidx.core.graphics.drawable.WrappedDrawable
import androidx.sqlite.db.SupportSQLiteProgram
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.model.source.local.entity.TopCategories
import com.jallarel.app.model.source.local.entity.collections.Catalog
import com.jallarel.app.model.source.local.entity.order.OrderedItemsItem
import com.facebook.internal.Logger
import injection.ViewModelComponent
import java.lang.reflect.Method

/**
 * Drawable, SQL-binding, null-check and navigation-argument helpers live in the companion;
 * populateItems is left to subclasses (the order list's holders), which keep the other members as
 * they are here.
 */
abstract class DrawableCompatUtils {

    /**
     * The defaults leave the transformation method and input filters untouched, report no support
     * and ignore pressed and checked state, so a subclass overrides only what it changes.
     */
    open fun applyTransformationMethod(transformationMethod: TransformationMethod): TransformationMethod = transformationMethod

    open fun applyInputFilters(inputFilters: Array<InputFilter>): Array<InputFilter> = inputFilters

    open fun isSupported(): Boolean = false

    open fun setPressedState(state: Boolean) {}

    open fun setCheckedState(state: Boolean) {}

    /**
     * This is the only abstract member, so every concrete subclass must supply it.
     */
    abstract fun populateItems(position: Int, products: List<OrderedItemsItem>)

    companion object {
        var enabled: Boolean = false

        // Rejects zero and negatives with IllegalArgumentException; size 0 with description
        // "count" gives the message "count > 0 required but it was 0".
        fun requirePositive(size: Int, description: String) {
            if (size <= 0) {
                throw IllegalArgumentException("$description > 0 required but it was $size")
            }
        }

        // From API 23 the drawable comes back unchanged, and so does one that is already a
        // TintAwareDrawable; only older, non-tint-aware drawables get a wrapper around them.
        fun wrapDrawable(drawable: Drawable): Drawable {
            if (Build.VERSION.SDK_INT >= 23) {
                return drawable
            }
            return if (drawable !is TintAwareDrawable) DrawableCompat.wrap(drawable) else drawable
        }

        // The third argument is fixed at 0 and the last at the empty string; only catalog, group
        // and the boolean come from the caller.
        fun createCatalogItemsQuery(catalog: Catalog, group: Group, parentDetectedOrder: Boolean): GroupToFacebookShareBottomSheetDirections {
            return GroupToFacebookShareBottomSheetDirections(catalog, group, 0, parentDetectedOrder, "")
        }

        fun createCatalogGroupSummary(group: Group, catalog: Catalog): ActionGroupFragmentToInstaTelegramOtherShareSheet {
            return ActionGroupFragmentToInstaTelegramOtherShareSheet(catalog, group, 0, "")
        }

        // The third slot is fixed at null, and the source "home" is followed by two empty strings
        // after the interest values.
        fun createGroupPageRequest(group: Group, interestTagId: Int, interestTagModelType: Int): ActionHomeFragmentToCatalogDetailsFragment {
            return ActionHomeFragmentToCatalogDetailsFragment(group, interestTagId, null, interestTagModelType, "home", "", "")
        }

        // Bit 4 of reqCode forces the boolean to false: reqCode 4 or 6 drops fieldName, while
        // reqCode 2 keeps it. Both numeric slots are always 0 and the source is always "home".
        fun createTopCategoryRequest(topCategories: TopCategories?, query: String?, fieldName: Boolean, section: String, reqCode: Int): HomeFragmentToCommonSearchAction {
            return HomeFragmentToCommonSearchAction(topCategories, query, if (reqCode and 4 != 0) false else fieldName, 0, 0, "home", "", section, "")
        }

        // Bit 16 of flags replaces the group string with an empty string, so flags 16 or 17 send
        // "" while flags 1 sends group unchanged.
        fun createGroupDetailRequest(flags: Int, home: NewGroup, group: String): VideoAction {
            return VideoAction(home, if (flags and 16 != 0) "" else group, "", "")
        }

        // Each set bit of reqCode swaps one argument for a fixed value: 8 nulls initIx, 16 sets
        // initViewRect to -1, 32 forces initCatalogIxInSvPane false, 64 forces isOrderHistory
        // true, 128 nulls itemPosition, and 512 and 1024 empty carouselName and bundleName. For
        // example, reqCode 24 (8+16) sends null and -1 and keeps the rest. carouselType is always
        // passed as given, and the second and third arguments are fixed at null and false.
        fun createGroupSearchRequest(group: Group, initIx: Catalog?, initViewRect: Int, initCatalogIxInSvPane: Boolean, isOrderHistory: Boolean, itemPosition: String?, carouselType: String, carouselName: String, bundleName: String, reqCode: Int): ViewGroupPageAction {
            return ViewGroupPageAction(group, null, false, if (reqCode and 8 != 0) null else initIx, if (reqCode and 16 != 0) -1 else initViewRect, if (reqCode and 32 != 0) false else initCatalogIxInSvPane, if (reqCode and 64 != 0) true else isOrderHistory, if (reqCode and 128 != 0) null else itemPosition, carouselType, if (reqCode and 512 != 0) "" else carouselName, if (reqCode and 1024 != 0) "" else bundleName)
        }

        /** The group page, in the form the home screen calls it; names follow its callers. */
        fun groupCatalogNavigate(group: Group, catalog: Catalog? = null, position: Int = -1, isBottomSheet: Boolean = false, fromHome: Boolean = true, query: String? = null, flag: String? = "", commentId: String? = "", searchText: String? = ""): ViewGroupPageAction {
            return ViewGroupPageAction(group, null, false, catalog, position, isBottomSheet, fromHome, query, flag, commentId, searchText)
        }

        /** The search screen from the home search bar; threeD opens it as an image search. */
        fun searchHomeNavigate(image: String, threeD: Boolean): HomeFragmentToCommonSearchAction {
            // Leaves topCategories null and query empty, puts image in the slot the other home
            // helpers fill with "home", and zeros both numeric slots.
            return HomeFragmentToCommonSearchAction(null, "", threeD, 0, 0, image, "", "", "")
        }

        // Binds each element to its 1-based SQLite parameter index, so args[0] goes to ?1; a null
        // array binds nothing. Floats widen to double, all integer types to long, and a Boolean
        // becomes 1 or 0 via compareTo(false). An unsupported type throws
        // IllegalArgumentException, with the earlier elements already bound.
        fun bindArguments(program: SupportSQLiteProgram, args: Array<Any?>?) {
            if (args == null) return
            args.forEachIndexed { index: Int, arg: Any? ->
                val index1 = index + 1
                when {
                    arg == null -> program.bindNull(index1)
                    arg is ByteArray -> program.bindBlob(index1, arg)
                    arg is Float -> program.bindDouble(index1, arg.toDouble())
                    arg is Double -> program.bindDouble(index1, arg)
                    arg is Long -> program.bindLong(index1, arg)
                    arg is Int -> program.bindLong(index1, arg.toLong())
                    arg is Short -> program.bindLong(index1, arg.toLong())
                    arg is Byte -> program.bindLong(index1, arg.toLong())
                    arg is String -> program.bindString(index1, arg)
                    arg is Boolean -> program.bindLong(index1, arg.compareTo(false).toLong())
                    else -> {
                        throw IllegalArgumentException(
                                "Cannot bind $arg at index $index1 Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String"
                        )
                    }
                }
            }
        }

        // Throws NullPointerException carrying the caller's message; any non-null value passes,
        // and nothing is returned.
        fun requireNotNull(value: Any?, message: String) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        // The template is checked only when value is null. It must hold exactly one "%s", or
        // require throws IllegalArgumentException. That placeholder becomes the type's canonical
        // name, so "%s missing" with String gives "java.lang.String missing".
        fun requireNotNullOfType(value: ViewModelComponent?, errorMessageTemplate: String, type: Class<*>) {
            if (value == null) {
                require(errorMessageTemplate.contains("%s")) { "errorMessageTemplate has no format specifiers" }
                require(errorMessageTemplate.indexOf("%s") == errorMessageTemplate.lastIndexOf("%s")) { "errorMessageTemplate has more than one format specifier" }
                throw NullPointerException(errorMessageTemplate.replace("%s", type.canonicalName))
            }
        }

        // Same null check, but with a fixed message about @Provides methods.
        fun requireNotNullProvision(obj: Any?) {
            if (obj == null) {
                throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
        }

        // From API 23 only the outer drawable is cleared. Below it, the filter is also cleared on
        // the drawable inside an InsetDrawable or WrappedDrawable and on every non-null child of a
        // DrawableContainer, recursing to any depth. The !! makes a wrapper with no inner drawable
        // throw.
        fun clearColorFilterRecursively(drawable: Drawable) {
            if (Build.VERSION.SDK_INT >= 23) {
                drawable.clearColorFilter()
                return
            }
            drawable.clearColorFilter()
            if (drawable is InsetDrawable) {
                clearColorFilterRecursively(drawable.drawable!!)
            } else if (drawable is WrappedDrawable) {
                clearColorFilterRecursively(drawable.wrappedDrawable!!)
            } else if (drawable is DrawableContainer) {
                (drawable.constantState as DrawableContainer.DrawableContainerState?)?.also {
                    for (it2 in 0 until it.childCount) {
                        val d: Drawable? = it.getChild(it2)
                        if (d != null) {
                            clearColorFilterRecursively(d)
                        }
                    }
                }
            }
        }

        fun getLayoutDirection2(drawable: Drawable): Int {
            if (Build.VERSION.SDK_INT >= 23) return DrawableCompat.getLayoutDirection(drawable)
            // The reflective lookup runs once per process. A missing method is logged and the flag
            // is still set, so later calls go straight to the 0 fallback.
            if (!getLayoutDirectionLookupDone) {
                try {
                    getLayoutDirectionMethod = Drawable::class.java.getDeclaredMethod("getLayoutDirection")
                    getLayoutDirectionMethod?.setAccessible(true)
                } catch (e: NoSuchMethodException) {
                    Log.i("DrawableCompat", "Failed to retrieve getLayoutDirection() method", e)
                }
                getLayoutDirectionLookupDone = true
            }
            if (getLayoutDirectionMethod != null) {
                try {
                    // A failed invoke clears the cached Method while the lookup flag stays true,
                    // so the lookup is never retried and every later call returns 0.
                    return getLayoutDirectionMethod?.invoke(drawable) as Int
                } catch (e2: Exception) {
                    Log.i("DrawableCompat", "Failed to invoke getLayoutDirection() via reflection", e2)
                    getLayoutDirectionMethod = null
                }
            }
            // 0, the left-to-right value, comes back whenever no direction could be read.
            return 0
        }

        // A non-null context that is not an Activity, such as the application context, counts as
        // alive. An Activity counts as dead once it is destroyed or finishing.
        fun isContextAlive(context: Context?): Boolean {
            // Null check: there is no context.
            if (context == null) return false

            // Lifecycle check: Activity is already destroyed or is being removed.
            if (context is Activity) {
                if (context.isDestroyed || context.isFinishing) {
                    return false
                }
            }
            return true
        }

        fun createAdjustedTypeface(configuration: Configuration, typeface: Typeface?): Typeface? {
            // Returns null when there is no adjusted face to make: below API 31, when the
            // adjustment is 0 or Int.MAX_VALUE (the undefined value), or when there is no
            // typeface.
            return if (Build.VERSION.SDK_INT < 31 || configuration.fontWeightAdjustment in intArrayOf(
                            Int.MAX_VALUE, 0
                    )
                    || typeface == null
            ) null
            else {
                // Adds the adjustment to the current weight and clamps the sum to 1..1000, keeping
                // italic. Weight 400 with +300 gives 700; weight 900 with +300 is clamped to 1000.
                Typeface.create(typeface, (configuration.fontWeightAdjustment + typeface.weight).coerceIn(1, 1000), typeface.isItalic)
            }
        }

        fun requireNotNullOrThrow(obj: Any?, message: String) {
            if (obj == null) {
                throw NullPointerException(message)
            }
        }

        // Reflection cache for the pre-23 getter, shared by every call. The flag records that the
        // lookup was tried, whether or not it found the method.
        var getLayoutDirectionMethod: Method? = null
        var getLayoutDirectionLookupDone: Boolean = false

        fun setLayoutDirection2(drawable: Drawable, layoutDirection: Int): Boolean {
            // Returns true only when the call got through: the DrawableCompat result on API 23+,
            // or a successful reflective invoke below it. A failed invoke drops the cached Method,
            // so later calls return false without retrying.
            if (Build.VERSION.SDK_INT >= 23) return DrawableCompat.setLayoutDirection(drawable, layoutDirection)
            if (!setLayoutDirectionLookupDone) {
                try {
                    setLayoutDirectionMethod = Drawable::class.java.getDeclaredMethod("setLayoutDirection", Int::class.javaPrimitiveType)
                    setLayoutDirectionMethod?.setAccessible(true)
                } catch (e: NoSuchMethodException) {
                    Log.i("DrawableCompat", "Failed to retrieve setLayoutDirection(int) method", e)
                }
                setLayoutDirectionLookupDone = true
            }
            if (setLayoutDirectionMethod != null) {
                try {
                    setLayoutDirectionMethod?.invoke(drawable, layoutDirection)
                    return true
                } catch (e: Exception) {
                    Log.i("DrawableCompat", "Failed to invoke setLayoutDirection(int) via reflection", e)
                    setLayoutDirectionMethod = null
                }
            }
            return false
        }

        // The setter has its own cache and flag, kept apart from the getter's, so each method is
        // looked up independently.
        var setLayoutDirectionMethod: Method? = null
        var setLayoutDirectionLookupDone: Boolean = false

        // Nothing is written unless dataset_id, endpoint and access_key are all present and
        // non-null. Each value is stored through toString, so a non-string value lands as its
        // text. apply writes asynchronously.
        fun saveJalriNiaCredentials(credentials: java.util.HashMap<String, Any?>) {
            val sharedPreferences: SharedPreferences? =
                    FacebookSdk.getApplicationContext()
                            .getSharedPreferences("com.facebook.sdk.JalriNiaSavedCredentials", Context.MODE_PRIVATE)

            if (sharedPreferences == null) {
                return
            } else {
                val datasetID = credentials.get("dataset_id")
                val url = credentials.get("endpoint")
                val accessKey = credentials.get("access_key")

                if (datasetID == null || url == null || accessKey == null) return

                val editor = sharedPreferences.edit()

                editor.putString("dataset_id", datasetID.toString())
                editor.putString("endpoint", url.toString())
                editor.putString("access_key", accessKey.toString())

                editor.apply()

                // The access key itself is not written to the log.
                Logger.Companion.log(
                        LoggingBehavior.APP_EVENTS,
                        "P2.a",
                        " \n\nSaving Jalrinia settings from saved Prefs: \n================\n DATASETID: %s\n URL: %s \n ACCESSKEY: %s \n\n ",
                        datasetID,
                        url,
                        "****",
                )
            }
        }

        // These three forward straight to DrawableCompat.
        fun setTint(drawable: Drawable, color: Int) {
            DrawableCompat.setTint(drawable, color)
        }

        fun setTintList(drawable: Drawable, list: ColorStateList) {
            DrawableCompat.setTintList(drawable, list)
        }

        fun setTintMode(drawable: Drawable, mode: PorterDuff.Mode) {
            DrawableCompat.setTintMode(drawable, mode)
        }

        // Returns the inner drawable of a WrappedDrawable, which may be null, and any other
        // drawable unchanged, undoing wrapDrawable's pre-23 wrapping.
        fun unwrapDrawable(drawable: Drawable): Drawable? {
            if (drawable is WrappedDrawable) {
                return drawable.wrappedDrawable
            }
            return drawable
        }
    }

}
