/*
 * Asks the media scanner to index one file. The connection opens on construction, the scan starts
 * when the connected callback arrives, and the connection closes once the scan reports completion.
 */
package app.ui.helpers

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.webkit.MimeTypeMap

import java.io.File

class MediaScanHelper(context:Context, val file:File) : MediaScannerConnection.MediaScannerConnectionClient{

    val connection:MediaScannerConnection = MediaScannerConnection(context,this)

    init{
        connection.connect()
    }

    override fun onMediaScannerConnected(){
        try{
            val extension=MimeTypeMap.getFileExtensionFromUrl(file.absolutePath)
            connection.scanFile(file.absolutePath,MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension))
        }catch(e:Exception){
            connection.scanFile(file.absolutePath,null)
        }
    }

    override fun onScanCompleted(path:String, uri:Uri?){
        connection.disconnect()
    }
}
