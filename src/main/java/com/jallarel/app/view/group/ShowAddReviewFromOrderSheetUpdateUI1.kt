/*
 * Decides a review sheet's submit state. The button gets a ReviewSubmitListener only when the text
 * has more than three characters and the shared rating is above zero. Otherwise an error names
 * what is missing, the button gets the non-click background, and its click listener is cleared.
 * The text is checked first, so an empty review reports the text error even when no star is
 * chosen.
 */
package com.jallarel.app.view.group

import app.group.ui.ReviewSubmitListener
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallarel.app.R
import kotlin.jvm.internal.Ref

internal class ShowAddReviewFromOrderSheetUpdateUI1(
    private val editText: EditText?,
    private val ref: Ref.IntRef,
    private val errorText: TextView?,
    private val submitButton: TextView?,
    private val fragment: HomeFragment,
    private val target: Any?,
    private val dialog: BottomSheetDialog) : (()-> Any?) {

    override fun invoke(): Any? {
        // editText must be non-null or !! throws. "Good" (4 characters) passes, and "Bad" (3) does
        // not.
        return if(editText!!.text.length>3){

            // The starting value -1 and a value of 0 both fail this check.
            if(ref.element>0) {
                errorText?.visibility = View.GONE
                submitButton?.setBackgroundResource(R.drawable.new_button_background)
                submitButton?.let {
                    // A new listener replaces the old one on every passing check, and it is given
                    // the same shared rating ref.
                    it.setOnClickListener(ReviewSubmitListener(fragment,target,editText,ref,it,dialog))
                }

            } else{

                errorText?.visibility = View.VISIBLE
                errorText?.text ="Please give a star rating to submit"
                submitButton?.setBackgroundResource(R.drawable.button_background_non_click)
                submitButton?.setOnClickListener(null)

            }

        } else{
            errorText?.visibility = View.VISIBLE
            errorText?.text ="Please write a review to submit"
            submitButton?.setBackgroundResource(R.drawable.button_background_non_click)
            submitButton?.setOnClickListener(null)

        }
    }
}
