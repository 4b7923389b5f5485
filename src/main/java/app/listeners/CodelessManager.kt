package app.listeners

import android.content.Context
import com.bumptech.glide.d_2

/** A list's row tap listener, made while the fragment is attached, so its context is there. */
@Suppress("FunctionName")
fun CodelessManager(context: Context?, clickListener: d_2) = com.jallarel.app.listener.CodelessManager(context!!, clickListener)
