/*
 * Returns the file of a FileAndUri by rebuilding it from its file and uri.
 */
package com.jallarel.app.view.chat

import com.jallarel.app.utils.FileAndUri
import java.io.File

internal object FileAndUriToFile : (FileAndUri) -> File {
    override fun invoke(p1: FileAndUri): File {
        return FileAndUri(p1.file, p1.uri).file

    }
}
