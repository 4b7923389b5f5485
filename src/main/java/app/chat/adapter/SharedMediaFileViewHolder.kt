/*
 * Caches the file name and extension text views of one shared-file list item, found once at
 * construction so binding can fill both.
 */
package app.chat.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jallarel.app.R

class SharedMediaFileViewHolder

internal constructor(view: View) : RecyclerView.ViewHolder(view) {
    val fileNameText: TextView
    val extensionText: TextView

    init {
        fileNameText = view.findViewById<TextView>(R.id.fileName_tv)
        extensionText = view.findViewById<TextView>(R.id.extension_tv)
    }
}
