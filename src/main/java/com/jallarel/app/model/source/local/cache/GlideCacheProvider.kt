package com.jallarel.app.model.source.local.cache

import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider

/**
 * A content provider that reports every served file as a JPEG image.
 */
class GlideCacheProvider : FileProvider() {

    // TODO change according to file extension

    override fun getType(uri: Uri): String? {
        // The uri is ignored, so every file gets the MIME type mapped from "jpg".
        return MimeTypeMap
            .getSingleton()
            .getMimeTypeFromExtension("jpg")
    }


}
