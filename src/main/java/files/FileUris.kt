package files

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.File

/**
 * The file behind a file uri (an image picker's result) or a MediaStore uri, read from its data
 * column; null when the uri has no path.
 */
fun getFileFromUri(context: Context, uri: Uri): File? = if (uri.scheme == "file") File(uri.path!!) else
    context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
        if (it.moveToFirst() && !it.isNull(0)) File(it.getString(0)) else null
    }
