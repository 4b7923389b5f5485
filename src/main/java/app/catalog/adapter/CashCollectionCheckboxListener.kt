/*
 * Click listener that sets the second radio button to the opposite of the first one's checked
 * state, so after a click the two disagree; every index value, including unlisted ones, takes this
 * same path.
 */
package app.catalog.adapter

import android.view.View
import com.google.android.material.radiobutton.MaterialRadioButton

class CashCollectionCheckboxListener(private val firstCheckbox: MaterialRadioButton, private val secondCheckBox: MaterialRadioButton,private val index:Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(index){
            0->{
                secondCheckBox.isChecked = !firstCheckbox.isChecked
            }
            1->{
                secondCheckBox.isChecked = !firstCheckbox.isChecked
            }
            2->{
                secondCheckBox.isChecked = !firstCheckbox.isChecked
            }
            else->{
                secondCheckBox.isChecked = !firstCheckbox.isChecked
            }
        }

    }
}
