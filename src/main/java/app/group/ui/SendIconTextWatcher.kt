/*
 * Swaps a send button's image as the user types. Once the watched EditText holds more than three
 * characters the image becomes send_icon_click; otherwise it is send_icon_non_click. Every
 * variant, including unknown ones, follows the same rule. Only onTextChanged changes anything; the
 * before and after callbacks take no action for any variant.
 */
package app.group.ui

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView

/**
 * The icon follows et's text rather than the text passed to the callbacks, so it tracks whichever
 * field et refers to.
 */
class SendIconTextWatcher(val et:EditText?, val imageView: ImageView?, val variant: Int):TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        when(variant){
            0-> {

            }
            1-> {

            }
            2-> {

            }
            3-> {

            }
            4-> {

            }
            else-> {

            }
        }

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        when(variant){
            0-> {

            }
            1-> {

            }
            2-> {

            }
            3-> {

            }
            4-> {

            }
            else-> {

            }
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when(variant){
            0-> {
                // Example: "abc" has length 3 and keeps the non-click icon, while "abcd" switches
                // to the click icon. If et or its text is null the !! throws NullPointerException;
                // a null imageView just skips the update.
                if (et?.text?.length!! >3){
                    imageView?.setImageResource(app.res.AppResources.DrawableResources.send_icon_click)
                }else{
                    imageView?.setImageResource(app.res.AppResources.DrawableResources.send_icon_non_click)
                }
            }
            1-> {
                if (et?.text?.length!! >3){
                    imageView?.setImageResource(app.res.AppResources.DrawableResources.send_icon_click)
                }else{
                    imageView?.setImageResource(app.res.AppResources.DrawableResources.send_icon_non_click)
                }
            }
            2-> {
                if (et?.text?.length!! >3){
                    imageView?.setImageResource(app.res.AppResources.DrawableResources.send_icon_click)
                }else{
                    imageView?.setImageResource(app.res.AppResources.DrawableResources.send_icon_non_click)
                }
            }
            3-> {
                if (et?.text?.length!! >3){
                    imageView?.setImageResource(app.res.AppResources.DrawableResources.send_icon_click)
                }else{
                    imageView?.setImageResource(app.res.AppResources.DrawableResources.send_icon_non_click)
                }
            }
            4-> {
                if (et?.text?.length!! >3){
                    imageView?.setImageResource(app.res.AppResources.DrawableResources.send_icon_click)
                }else{
                    imageView?.setImageResource(app.res.AppResources.DrawableResources.send_icon_non_click)
                }
            }
            else-> {
                // Any variant outside 0 to 4 lands here and follows the same length rule.
                if (et?.text?.length!! >3){
                    imageView?.setImageResource(app.res.AppResources.DrawableResources.send_icon_click)
                }else{
                    imageView?.setImageResource(app.res.AppResources.DrawableResources.send_icon_non_click)
                }
            }
        }

    }




}
