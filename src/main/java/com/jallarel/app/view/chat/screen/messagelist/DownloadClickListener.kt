/*
 * On a tap, asks through the dialog's downloader for storage write permission, counting Android 13
 * and later as granted either way. When granted, the system DownloadManager saves the dialog's url
 * into the public Downloads folder and posts a notification when done; otherwise a toast explains
 * why nothing happens. The subscription goes into the dialog's compositeDisposable so it is tied
 * to the dialog.
 */
package com.jallarel.app.view.chat.screen.messagelist

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.view.View
import android.widget.Toast
import app.ui.ZoomImageDialog

/**
 * Saves the zoomed chat image to Downloads once storage permission is granted, where the platform still requires it.
 */
class DownloadClickListener(private val dialog: ZoomImageDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        val disposable = dialog.downloader.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .map { granted -> granted || Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU }
            .subscribe { granted ->
                if (granted) {
                    // The saved file is named after the url's last path segment, e.g.
                    // …/img/photo.jpg is saved as photo.jpg.
                    val request = DownloadManager.Request(Uri.parse(dialog.url))
                        .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, Uri.parse(dialog.url).lastPathSegment)
                        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    val manager = dialog.requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                    manager.enqueue(request)
                    Toast.makeText(dialog.requireContext(), "Downloading…", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(dialog.requireContext(), "Storage permission is needed to save the image", Toast.LENGTH_SHORT).show()
                }
            }
        dialog.compositeDisposable.add(disposable)
    }
}
