/*
 * Prepares a video file for sharing from the chat fragment. A file below 10 MB goes to shareFile
 * unchanged. A larger file is re-encoded with FFmpeg at 2 Mbit/s into a "compression" folder under
 * the app's external files directory, and it is shared from there when the session's p is 0. Every
 * path returns 2.
 */
package com.jallarel.app.view.chat

import android.net.Uri
import android.widget.Toast
import com.arthenica.ffmpegkit.FFmpegKitConfig
import h8.e_2
import java.io.File

internal class VideoCompressionHandler(private val file: File,private val screen: ChatThreadFragment,private val uri: Uri) : (Int) -> Any? {
    /**
     * The file name must contain a dot, because everything from its last dot becomes the
     * suffix. For example, /x/clip.mp4 gives video_<millis>.mp4.
     */
    override fun invoke(p1: Int): Any? { val output_name=("video_${System.currentTimeMillis()}"+file.name.substring(file.name.lastIndexOf(".")))
        val parentFolder = File(screen.requireActivity().getExternalFilesDir(null), "compression")
        if (!parentFolder.exists()) {
            parentFolder.mkdirs()
        }
        val dest = File(parentFolder, output_name)

        // Files under 10 MB are shared without compression
        if (file.length() * 1.0f / (1024 * 1024) < 10) {
            screen.shareFile(file, "video")
            return 2
        }


        val inputPath = FFmpegKitConfig.c(screen.requireActivity(), uri)
        // -y overwrites any existing file at dest. For example, the output goes to <external
        // files>/compression/video_<millis>.mp4.
        val cmd = "-y -i $inputPath -b:v 2M -pix_fmt yuv420p -preset medium $dest"
        val session = e_2.f(cmd).i
        // A null session, or a p other than 0 or 255, shares nothing.
        when {
            session != null && session.p==0 -> {

                screen.shareFile(dest, "video")
            }
            session != null && session.p==255 -> {

                if (file.length() * 1.0f / (1024 * 1024) < 2) {
                    screen.shareFile(file, "video")

                }
                else{
                    Toast.makeText(screen.requireActivity(),"Can not share this video file!",Toast.LENGTH_SHORT).show()
                }
            }
        }
        return 2
    }
}
