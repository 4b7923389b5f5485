/*
 * Holds the views of a file-attachment chat row: file name, size and extension, sender name and
 * avatar, time and message layout. All of them are looked up once in init.
 */
package app.chat.adapter

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.R
import com.jallarel.app.view.chat.Avatar

class FileMessageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val fileNameText: TextView
    val messageLayout: RelativeLayout
    val avatar: Avatar

    val fileSizeText: TextView
    val fileExtensionText: TextView
    @JvmField
    val timeText: TextView
    val userName : TextView

    /**
     * Unlike the sibling holders, this init does not read the item view's tag, so it accepts item
     * views without a tag.
     */
    init {
        fileSizeText = view.findViewById(R.id.tvFileSize)
        avatar = view.findViewById(R.id.iv_user)
        userName = view.findViewById(R.id.tv_user)
        fileExtensionText= view.findViewById(R.id.tvFileExtension)
        timeText=view.findViewById(R.id.txt_time)
        fileNameText = view.findViewById(R.id.tvFileName)

        messageLayout = view.findViewById(R.id.rl_message)

    }


}
