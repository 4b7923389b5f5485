/*
 * Holds six quick-reply TextViews, one for each TextSubmitClickListener action code from 0 to 5.
 * The ids skip "three", so textFour pairs with code 2.
 */
package app.chat.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.R

class SixTextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val textOne: TextView
    val textTwo: TextView
    val textFour: TextView
    val textFive: TextView
    val textSix: TextView
    val textSeven: TextView

    init {
        textOne = itemView.findViewById(R.id.one)
        textTwo = itemView.findViewById(R.id.two)
        textFour = itemView.findViewById(R.id.four)
        textFive = itemView.findViewById(R.id.five)
        textSix = itemView.findViewById(R.id.six)
        textSeven = itemView.findViewById(R.id.seven)


    }
}
