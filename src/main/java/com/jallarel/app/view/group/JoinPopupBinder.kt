/*
 * Fills a live-session popup dialog from one entry of a LiveSessionAdapter's session list. The
 * class is a bound function reference taking a dialog and an index. Its invoke casts the bound
 * receiver to the adapter, reads the session at that index, then sets the title, description, date
 * and time, group image and bottom area. Each view is looked up with a safe call, so a view absent
 * from the dialog's layout is skipped.
 */
package com.jallarel.app.view.group

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.Glide
import app.group.ui.LiveSessionAdapter
import app.group.ui.LiveSessionDialogListener
import com.jallarel.app.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.jvm.internal.FunctionReferenceImpl
import org.apache.commons.text.StringEscapeUtils

class JoinPopupBinder(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(
    arity,
    receiver,
    owner,
    name,
    signature,
    flags
), Function2<AlertDialog, Int, Any?> {
    override fun invoke(adapter: AlertDialog, index: Int) {
        // The bound receiver must be a LiveSessionAdapter or the cast throws a ClassCastException;
        // its context is reused below for image loading.
        val receiver = this.receiver as LiveSessionAdapter
        // The index must lie within liveSessions, since list indexing throws otherwise.
        val session =

            receiver.liveSessions[index]
        adapter.findViewById<TextView>(R.id.text_title)?.text ="Live Session by\n${ StringEscapeUtils.unescapeJava(session.groupName)}"

        // For this one group id the latest-launches line is hidden; any other group shows it with
        // fixed text.
        if (session.groupId == 60694){
            adapter.findViewById<TextView>(R.id.latest_launches_text)?.visibility = View.GONE
        }
        else{
            adapter.findViewById<TextView>(R.id.latest_launches_text)?.visibility = View.VISIBLE
            adapter.findViewById<TextView>(R.id.latest_launches_text)?.text ="View latest launches. Also, get info around quality & prices"
        }

        adapter.findViewById<TextView>(R.id.note)?.text = StringEscapeUtils.unescapeJava(session.aboutGroup)

        adapter.findViewById<TextView>(R.id.popup_button)?.visibility = View.VISIBLE

        adapter.findViewById<TextView>(R.id.popup_button)?.let { popupButton ->
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = session.sessionTime
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            // Day of month with its ordinal suffix; 11 to 18 always take "th"
            val dayMonth = if (day in 11..18) {
                // With no locale argument, the month name follows the device's default locale.
                SimpleDateFormat("d'th' MMMM").format(calendar.timeInMillis)
            } else {
                // Worked: day 22 gives 22 % 10 = 2, so "22nd"; day 13 falls in the range above and
                // gives "13th".
                when (day % 10) {
                    1 -> SimpleDateFormat("d'st' MMMM").format(calendar.timeInMillis)
                    2 -> SimpleDateFormat("d'nd' MMMM").format(calendar.timeInMillis)
                    3 -> SimpleDateFormat("d'rd' MMMM").format(calendar.timeInMillis)
                    else -> SimpleDateFormat("d'th' MMMM").format(calendar.timeInMillis)
                }
            }
            // Twelve-hour clock with an English AM/PM marker, so 14:05 becomes "02:05 PM".
            val time = SimpleDateFormat("hh:mm aa", Locale.ENGLISH).format(session.sessionTime)
            popupButton.text = "Date - $dayMonth\nTime - $time"
        }
        adapter.findViewById<ImageView>(R.id.group_img)?.let {
            // Shows the group placeholder icon until the image at dpUrl loads.
            Glide.with(receiver.context).load(session.dpUrl).placeholder(R.drawable.ic_group_24dp).into(it)
        }


        // A filled form replaces the yes/no buttons with a note, and isAttending picks which note.
        if (session.isFormFilled){
            adapter.findViewById<LinearLayout>(R.id.bottom_buttons)?.visibility = View.GONE
            adapter.findViewById<TextView>(R.id.bottom_text_note)?.visibility = View.VISIBLE
            if (session.isAttending){
                adapter.findViewById<TextView>(R.id.bottom_text_note)?.text = "You are registered for attending this session!"
            }
            else{
                adapter.findViewById<TextView>(R.id.bottom_text_note)?.text = "You have expressed disinterest in this session!"
            }
        }
        else{
            adapter.findViewById<LinearLayout>(R.id.bottom_buttons)?.visibility = View.VISIBLE
            adapter.findViewById<TextView>(R.id.bottom_text_note)?.visibility = View.GONE
            // Both buttons use one listener type, told apart by the last argument: 0 for yes, 1
            // for no.
            adapter.findViewById<TextView>(R.id.yes_attend)?.setOnClickListener( LiveSessionDialogListener(adapter,receiver,index,0))
            adapter.findViewById<TextView>(R.id.no_attend)?.setOnClickListener( LiveSessionDialogListener(adapter,receiver,index,1))
        }

    }
}
