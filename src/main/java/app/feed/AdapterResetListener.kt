/*
 * On click, clears the CommentsAdapter's limited flag and calls notifyDataSetChanged so the list
 * rebinds; mode 0 and other modes act alike.
 */
package app.feed

import android.view.View

class AdapterResetListener(val adapter: CommentsAdapter, val mode : Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode){
            0 -> {
                adapter.limited = false
                adapter.notifyDataSetChanged()
            }
            else -> {
                adapter.limited = false
                adapter.notifyDataSetChanged()
            }
        }
    }
}
