/*
 * Gathers static helpers for a text and media layer. They adjust TextView spacing and appearance
 * across API levels, build precomputed-text parameters, wrap action-mode callbacks, check ranges
 * and parser conditions, set up Firebase messaging, and turn content Uris into local Files. The
 * abstract class only declares a drawing and lifecycle contract for subclasses, and all the
 * working code sits in the companion object, which callers use statically. getFile is the longest
 * path: it branches on the Uri authority, reads the "_data" column through getDataColumn where it
 * can, and otherwise copies the stream into a file that isWithinDirectory has checked.
 */
package app.text

import android.app.Activity
import android.content.ContentUris
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.method.PasswordTransformationMethod
import android.view.ActionMode
import android.widget.TextView
import androidx.core.util.Preconditions
import com.google.android.exoplayer2.ParserException
import com.google.android.gms.common.util.PlatformVersion
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.jallarel.app.view.chat.utils.TimeFormatter
import android.graphics.Canvas
import navigation.NavControllerHelper
import app.nav.args.DelayedNotificationTask
import kotlin.ranges.IntRange
import textcompat.ActionModeCallbackWrapper
import textcompat.TextLocaleHelper
import textcompat.TextViewApi
import textcompat.TextViewHelper
import androidx.core.text.PrecomputedTextCompat
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * Subclasses must supply drawText, prepare and release, while isSupported and the two change
 * callbacks default to false and no-ops and need overriding only when needed.
 */
abstract class AppViewUtils {
    abstract fun drawText(v: Canvas, l: Float, count: Float)

    open val isSupported = false

    open fun onVisibilityChanged(visibility: Boolean) = Unit

    open fun onEnabledChanged(enabled: Boolean) = Unit
    abstract fun prepare()

    abstract fun release()

    companion object {
        // These companion fields hold one value per process, shared by every caller of the class.
        var currentActivity: Activity? = null
        var pendingUri: Uri? = null
        var fileName: String? = null

        // Raises ParserException.createForMalformedContainer with the given message and no cause
        // whenever condition is false.
        fun checkParserCondition(message: String, condition: Boolean) {
            if (!condition) {
                throw ParserException.createForMalformedContainer(message, null)
            }
        }

        // The bounds test runs before the order test. For example, fromIndex 2, toIndex 5, size 4
        // raises IndexOutOfBoundsException, and fromIndex 3, toIndex 1, size 4 raises
        // IllegalArgumentException. An empty range such as 2..2 passes.
        fun check(fromIndex: Int, toIndex: Int, size: Int) {
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
            }
            if (fromIndex > toIndex) {
                throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
            }
        }

        fun initNotificationDelegation(context: Context) {
            // A stored "proxy_notification_initialized" flag makes the whole routine a no-op.
            if (NavControllerHelper.getPreferences(context).getBoolean("proxy_notification_initialized", false)) {
                return
            }
            // Delegation defaults to enabled and only becomes false when the manifest meta-data
            // key is present and false.
            var enabled = true
            try {
                val appContext = context.applicationContext
                val pm = appContext.packageManager
                if (pm != null) {
                    val appInfo = pm.getApplicationInfo(appContext.packageName, 128)
                    if (appInfo?.metaData != null &&
                        appInfo.metaData.containsKey("firebase_messaging_notification_delegation_enabled")
                    ) {
                        enabled = appInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled")
                    }
                }
            } catch (ex: PackageManager.NameNotFoundException) {
                // If the package lookup fails, the value falls back to the same default of true.
                enabled = true
            }
            // Below Android Q no delegation work is done. On Q and later, DelayedNotificationTask
            // runs at once on the calling thread with the completion source it is given.
            if (!PlatformVersion.isAtLeastQ()) {
                Tasks.forResult(null)
            } else {
                val cs = TaskCompletionSource<Void>()
                DelayedNotificationTask(context, enabled, cs).run()
                cs.getTask()
            }
        }

        // Returns second only when first is strictly greater, so equal inputs return first.
        fun min(first: Float, second: Float): Float =
            if (first > second) second else first

        fun setBottomSpacing(view: TextView, spacing: Int) {
            Preconditions.checkArgumentNonnegative(spacing)
            val metrics = view.paint.fontMetricsInt
            // Measures from the bottom metric when font padding is included and from descent
            // otherwise, matching the line the view actually draws to.
            val currentBottom = if (view.includeFontPadding) metrics.bottom else metrics.descent
            // Padding is only raised, never lowered. For example, a bottom of 8 and a spacing of
            // 20 give a bottom padding of 12, while a spacing of 6 leaves the padding as it is.
            if (spacing > Math.abs(currentBottom)) {
                view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, spacing - currentBottom)
            }
        }

        fun setLineHeight(view: TextView, spacing: Int) {
            Preconditions.checkArgumentNonnegative(spacing)
            // getFontMetricsInt(null) returns the font's default line spacing in pixels, so the
            // difference is added as extra spacing. For example, a spacing of 24 against 19 adds
            // 5.0 with multiplier 1.0.
            val metrics = view.paint.getFontMetricsInt(null)
            if (spacing != metrics) {
                val delta = (spacing - metrics).toFloat()
                view.setLineSpacing(delta, 1.0f)
            }
        }

        fun setTextAppearanceCompat(view: TextView, resId: Int) {
            // The single-argument setTextAppearance exists from API 23, and older devices need the
            // context form.
            if (Build.VERSION.SDK_INT >= 23) {
                view.setTextAppearance(resId)
            } else {
                view.setTextAppearance(view.context, resId)
            }
        }

        fun setTopSpacing(view: TextView, spacing: Int) {
            Preconditions.checkArgumentNonnegative(spacing)
            // API 28 and later can set the first baseline distance directly, and older versions
            // emulate it with top padding.
            if (Build.VERSION.SDK_INT >= 28) {
                TextViewApi.setFirstBaselineToTopHeight(view, spacing)
            } else {
                val metrics = view.paint.fontMetricsInt
                // Top and ascent are negative, so adding them subtracts the font's own height. For
                // example, a top of -30 and a spacing of 40 give a top padding of 10.
                val currentTop = if (view.includeFontPadding) metrics.top else metrics.ascent
                if (spacing > Math.abs(currentTop)) {
                    view.setPadding(view.paddingLeft, spacing + currentTop, view.paddingRight, view.paddingBottom)
                }
            }
        }

        fun subscribeUserTopic(uid: String) {
            // The singleton is fetched while locked on the FirebaseMessaging class.
            val instance = synchronized(FirebaseMessaging::class.java) {
                FirebaseMessaging.getInstance()
            }
            // The topic is the fixed prefix plus the uid, so uid "42" subscribes to
            // "APP_ID_user_42".
            val topic = "APP_ID_user_" + uid
            instance.subscribeToTopic(topic)
        }

        fun getFile(context: Context, fileUri: Uri): File? {
            var inputStream: InputStream? = null
            var outputStream: OutputStream? = null
            val uriAuthority = fileUri.authority!!
            // Uris from this authority are always copied into the root of external storage under
            // the name TimeFormatter reports, and the other branches look for an existing path
            // first.
            return if (uriAuthority.contains("com.google.android.apps.docs.storage")) {
                var copiedFile: File? = null
                try {
                    val resolver = context.contentResolver
                    val `is` = resolver.openInputStream(fileUri)!!.also { inputStream = it }
                    val size = `is`.available()
                    val fileName = TimeFormatter.getFileName(context, fileUri)
                    val rootPath = Environment.getExternalStorageDirectory().absolutePath
                    val file = File(rootPath, fileName)
                    // The name comes from the provider, so the resolved file is rejected if its
                    // canonical path falls outside the storage root.
                    if (!isWithinDirectory(File(rootPath), file)) {
                        throw IOException("File name leaves the target directory")
                    }
                    val bis = BufferedInputStream(`is`)
                    val bos = BufferedOutputStream(FileOutputStream(file, false)).also { outputStream = it }
                    // available() only estimates the stream size, so it sets the buffer size but
                    // not the copy length. The loop reads until -1, with a 1024-byte buffer when
                    // the estimate is 0.
                    val buf = ByteArray(if (size > 0) size else 1024)
                    var count = bis.read(buf)
                    while (count != -1) {
                        bos.write(buf, 0, count)
                        count = bis.read(buf)
                    }
                    bos.flush()
                    bos.close()
                    bis.close()
                    copiedFile = file
                } catch (er: IOException) {
                    // a failed copy yields no file
                } finally {
                    // Closing again here covers the case where an IOException skipped the closes
                    // inside the try. Close errors are ignored, and copiedFile stays null after
                    // any failure.
                    try {
                        inputStream?.close()
                        outputStream?.close()
                    } catch (e: IOException) {
                    }
                }
                copiedFile
            } else {
                val path: String? = when {
                    // Non-document Uris resolve by scheme: a content Uri from the photos authority
                    // yields its last path segment, other content Uris go through the "_data"
                    // query, "file" yields the raw path, and anything else yields null.
                    !DocumentsContract.isDocumentUri(context, fileUri) -> {
                        if ("content".equals(fileUri.scheme, ignoreCase = true)) {
                            if ("com.google.android.apps.photos.content" == fileUri.authority) {
                                fileUri.lastPathSegment
                            } else {
                                getDataColumn(context, fileUri, null, null)
                            }
                        } else if ("file".equals(fileUri.scheme, ignoreCase = true)) {
                            fileUri.path
                        } else {
                            null
                        }
                    }

                    "com.android.externalstorage.documents" == fileUri.authority -> {
                        // A document id such as "primary:Download/a.pdf" maps to the external
                        // storage root plus "/Download/a.pdf", and any volume other than primary
                        // yields null.
                        val split = DocumentsContract.getDocumentId(fileUri)!!.split(":", ignoreCase = false).toTypedArray()
                        if ("primary".equals(split[0], ignoreCase = true)) Environment.getExternalStorageDirectory().toString() + "/" + split[1] else null
                    }

                    "com.android.providers.downloads.documents" == fileUri.authority -> {
                        var idStr = DocumentsContract.getDocumentId(fileUri)
                        // A "raw:" id already carries a filesystem path after its four-character
                        // prefix. An "msf:" prefix is stripped so the rest can be used as a
                        // numeric id.
                        if (idStr != null && idStr.startsWith("raw:")) {
                            idStr.substring(4)
                        } else {
                            if (idStr != null && idStr.startsWith("msf:")) {
                                idStr = idStr.substring(4)
                            }
                            var result: String? = null
                            run {
                                val contentUris = arrayOf(
                                    "content://downloads/public_downloads",
                                    "content://downloads/my_downloads"
                                )
                                // Each downloads table is tried in turn, and the first non-null
                                // "_data" value wins. Query failures are swallowed so the next
                                // table still gets a try.
                                for (contentUri in contentUris) {
                                    val contentUriResult = ContentUris.withAppendedId(
                                        Uri.parse(contentUri), java.lang.Long.valueOf(idStr))
                                    try {
                                        result = getDataColumn(context, contentUriResult, null, null)
                                        if (result != null) {
                                            break
                                        }
                                    } catch (ex: Exception) {
                                    }
                                }
                            }
                            if (result == null) {
                                // no indexed path: copy the document into the cache
                                val fileName = TimeFormatter.getFileName(context, fileUri)
                                // Without an indexed path, the document is copied into a
                                // "documents" folder under the app cache, which is created if
                                // absent.
                                val cacheDir = File(context.cacheDir, "documents")
                                if (!cacheDir.exists()) {
                                    cacheDir.mkdirs()
                                }
                                val file = TimeFormatter.createFile(fileName, cacheDir)
                                // The copy only happens when createFile returns a file inside the
                                // cache folder, and otherwise the result stays null.
                                if (file != null && isWithinDirectory(cacheDir, file)) {
                                    val path = file.absolutePath
                                    result = path
                                    var fos: FileOutputStream? = null
                                    try {
                                        inputStream = context.contentResolver.openInputStream(fileUri)
                                        fos = FileOutputStream(path, false)
                                        outputStream = BufferedOutputStream(fos)
                                        val buf = ByteArray(1024)
                                        var count = inputStream!!.read(buf)
                                        while (count != -1) {
                                            outputStream.write(buf, 0, count)
                                            count = inputStream.read(buf)
                                        }
                                    } catch (e: IOException) {
                                        e.printStackTrace()
                                        // The path was stored before the copy began, so it is
                                        // cleared here and a partly written file is never
                                        // returned.
                                        result = null
                                    } finally {
                                        try {
                                            inputStream?.close()
                                            outputStream?.close()
                                        } catch (e: IOException) {
                                            e.printStackTrace()
                                        }

                                    }
                                } else {
                                    result = null
                                }
                            }
                            result
                        }
                    }

                    "com.android.providers.media.documents" == fileUri.authority -> {
                        val docId = DocumentsContract.getDocumentId(fileUri)!!
                        // Media document ids have the form type:id. For example, "image:42"
                        // queries the images table with _id=42, and a type other than image, video
                        // or audio yields null.
                        val split = docId.split(":", ignoreCase = false).toTypedArray()
                        val type = split[0]
                        var contentUri: Uri? = null
                        contentUri = when (type) {
                            "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                            "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                            else -> null
                        }
                        val selector = "_id=?"
                        val selectionArgs = arrayOf(split[1])
                        if (contentUri == null) null else getDataColumn(context, contentUri, selector, selectionArgs)
                    }

                    else -> null
                }
                // Every branch except the first produces a path string or null, and only a
                // non-null path becomes a File. That File is not checked for existence.
                path?.let { File(it) }
            }
        }

        // Paths are compared in canonical form, so ".." and links are resolved first. The
        // separator suffix stops "/cache/documents2" from counting as inside "/cache/documents",
        // and any IOException counts as outside.
        private fun isWithinDirectory(base: File, file: File): Boolean =
            try {
                val basePath = base.canonicalPath
                val filePath = file.canonicalPath
                filePath == basePath || filePath.startsWith(basePath + File.separator)
            } catch (e: IOException) {
                false
            }

        // Queries only the "_data" column and returns its value from the first row. It returns
        // null when the resolver gives no cursor or no rows. The cursor is closed in every case,
        // and other query exceptions reach the caller.
        fun getDataColumn(context: Context, uri: Uri?, selection: String?, selectionArgs: Array<String>?): String? {
            var cursor: Cursor? = null
            val column = "_data"
            val projection = arrayOf<String?>(column)
            try {
                cursor = context.contentResolver
                    .query(uri!!, projection, selection, selectionArgs, null)
                if (cursor != null && cursor.moveToFirst()) {
                    val columnIndex = cursor.getColumnIndexOrThrow(column)
                    return cursor.getString(columnIndex)
                }
            } finally {
                cursor?.close()
            }
            return null
        }

        // Converts an exclusive end to IntRange's inclusive form, so (3, 7) gives 3..6. An end of
        // Int.MIN_VALUE returns EMPTY because subtracting 1 would wrap around to Int.MAX_VALUE.
        fun createIntRange(start: Int, endExclusive: Int): IntRange =
            if (endExclusive <= Integer.MIN_VALUE) IntRange.EMPTY else IntRange(start, endExclusive - 1)

        fun getTextParams(view: TextView): PrecomputedTextCompat.Params =
            if (Build.VERSION.SDK_INT >= 28) {
                // API 28 and later take the parameters straight from the view's own text metrics.
                PrecomputedTextCompat.Params(TextViewApi.getTextMetricsParams(view))
            } else {
                // The paint is copied so the builder does not share the view's instance.
                val paint = TextPaint(view.paint)
                var lineBreakStyle: Int
                var lineBreakWordStyle: Int
                if (Build.VERSION.SDK_INT >= 23) {
                    lineBreakStyle = 1
                    lineBreakWordStyle = 1
                } else {
                    lineBreakStyle = 0
                    lineBreakWordStyle = 0
                }
                val textDir = TextDirectionHeuristics.FIRSTSTRONG_LTR
                if (Build.VERSION.SDK_INT >= 23) {
                    // On API 23 and later, the view's actual break strategy and hyphenation
                    // frequency replace the defaults set above.
                    lineBreakStyle = TextViewHelper.getBreakStrategy(view)
                    lineBreakWordStyle = TextViewHelper.getHyphenationFrequency(view)
                }
                // Password fields are always measured left to right, whatever the view's direction
                // settings.
                val textDir1 = if (view.transformationMethod is PasswordTransformationMethod) {
                    TextDirectionHeuristics.LTR
                } else if (Build.VERSION.SDK_INT >= 28 && (view.inputType and 15) == 3) {
                    val directionality = Character.getDirectionality(TextViewApi.getDigitStrings(TextLocaleHelper.getDecimalFormatSymbols(view.textLocale))[0].codePointAt(0)).toInt()
                    if (directionality != 1 && directionality != 2) TextDirectionHeuristics.LTR else TextDirectionHeuristics.RTL
                } else {
                    val isRtl = view.layoutDirection == 1
                    // Explicit textDirection values 2 to 7 map to their fixed heuristics. Any
                    // other value falls back to first-strong detection, defaulting to RTL when the
                    // layout direction is 1 and to LTR otherwise.
                    when (view.textDirection) {
                        2 -> TextDirectionHeuristics.ANYRTL_LTR
                        3 -> TextDirectionHeuristics.LTR
                        4 -> TextDirectionHeuristics.RTL
                        5 -> TextDirectionHeuristics.LOCALE
                        6 -> TextDirectionHeuristics.FIRSTSTRONG_LTR
                        7 -> TextDirectionHeuristics.FIRSTSTRONG_RTL
                        else -> if (isRtl) TextDirectionHeuristics.FIRSTSTRONG_RTL else TextDirectionHeuristics.FIRSTSTRONG_LTR
                    }
                }
                PrecomputedTextCompat.Params.Builder(paint).setTextDirection(textDir1).setBreakStrategy(lineBreakStyle)
                    .setHyphenationFrequency(lineBreakWordStyle).build()
            }

        // Wrappers are only unwrapped on API 26 and later, and any other callback is returned
        // unchanged.
        fun unwrapCallback(callback: ActionMode.Callback?): ActionMode.Callback? =
            if (callback !is ActionModeCallbackWrapper || Build.VERSION.SDK_INT < 26) {
                callback
            } else {
                callback.wrappedCallback
            }

        // Wrapping happens only on API 26 and 27, and only for a non-null callback that is not
        // already a wrapper, so repeated calls never nest wrappers.
        fun wrapCallback(callback: ActionMode.Callback?, textView: TextView): ActionMode.Callback? =
            if (Build.VERSION.SDK_INT < 26 || Build.VERSION.SDK_INT > 27 || callback is ActionModeCallbackWrapper || callback == null) {
                callback
            } else {
                ActionModeCallbackWrapper(callback, textView)
            }

    }
}
