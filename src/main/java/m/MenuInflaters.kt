package m

import android.content.Context
import android.view.MenuInflater
import androidx.appcompat.view.SupportMenuInflater

/** The menu inflater of a popup menu's items. */
fun i(context: Context): MenuInflater = SupportMenuInflater(context)
