/*
 * Turns a finished media scan into a callback that always reports true with the absolute path of
 * the file given at construction. The path and uri the scanner passes are not used.
 */
package app.nav

import android.media.MediaScannerConnection
import android.net.Uri
import java.io.File

class MediaScanListener(
    val callback: (isSaved: Boolean, uniqueFileName: String) -> Unit,
    val file: File
) : MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String?, uri: Uri?) {
        callback(true, file.absolutePath)
    }
}
