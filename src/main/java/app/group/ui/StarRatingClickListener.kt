/*
 * Handles a tap on one star of a rating row: the tapped star's position in stars gives the rating,
 * which is stored in the shared IntRef, stars up to it are drawn gold and the rest outlined, a
 * hint shows while the review text is under 4 characters, and updateUi runs last. Every mode
 * branch, including else, runs these same steps.
 */
package app.group.ui

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.res.AppResources
import kotlin.jvm.internal.Ref.IntRef

class StarRatingClickListener(
    val stars: Array<ImageView?>,
    val reviewInput: EditText?,
    val statusText: TextView?,
    val rating: IntRef,
    val updateUi: Function0<Unit>,
    val mode: Int,
) : View.OnClickListener {

    /**
     * rating is an IntRef, so whoever holds the same instance sees the value set here; mode only
     * picks which branch runs.
     */
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // The rating is the tapped view's 1-based place in stars: the third star gives 3,
                // and a view not in the array gives 0, leaving every star outlined.
                val selectedRating = stars.indexOf(v) + 1
                // reviewInput must be non-null; with fewer than 4 characters the hint shows, yet
                // the rating is still stored, so the hint does not block the selection.
                if (reviewInput!!.text.length < 4) {
                    statusText?.visibility = View.VISIBLE
                    statusText?.text = "Please write a review to submit"
                } else {
                    // GONE also removes the hint's space from the layout, unlike INVISIBLE.
                    statusText?.visibility = View.GONE
                }
                rating.element = selectedRating
                // Null entries in stars are skipped by the safe call but still count toward
                // positions.
                for ((index, star) in stars.withIndex()) {
                    star?.setImageResource(
                        if (index < selectedRating) {
                            AppResources.DrawableResources.star_icon_gold_new
                        } else {
                            AppResources.DrawableResources.star_icon_black_outline_new
                        }
                    )
                }
                // updateUi runs after the rating and icons are set, so it sees the new value.
                updateUi()
            }

            1 -> {
                // Mode 1 derives the rating the same way as mode 0.
                val selectedRating = stars.indexOf(v) + 1
                if (reviewInput!!.text.length < 4) {
                    statusText?.visibility = View.VISIBLE
                    statusText?.text = "Please write a review to submit"
                } else {
                    statusText?.visibility = View.GONE
                }
                rating.element = selectedRating
                for ((index, star) in stars.withIndex()) {
                    star?.setImageResource(
                        if (index < selectedRating) {
                            AppResources.DrawableResources.star_icon_gold_new
                        } else {
                            AppResources.DrawableResources.star_icon_black_outline_new
                        }
                    )
                }
                updateUi()
            }

            2 -> {
                val selectedRating = stars.indexOf(v) + 1
                // Mode 2 uses the same 4-character review threshold for the hint.
                if (reviewInput!!.text.length < 4) {
                    statusText?.visibility = View.VISIBLE
                    statusText?.text = "Please write a review to submit"
                } else {
                    statusText?.visibility = View.GONE
                }
                rating.element = selectedRating
                for ((index, star) in stars.withIndex()) {
                    star?.setImageResource(
                        if (index < selectedRating) {
                            AppResources.DrawableResources.star_icon_gold_new
                        } else {
                            AppResources.DrawableResources.star_icon_black_outline_new
                        }
                    )
                }
                updateUi()
            }

            3 -> {
                val selectedRating = stars.indexOf(v) + 1
                if (reviewInput!!.text.length < 4) {
                    statusText?.visibility = View.VISIBLE
                    statusText?.text = "Please write a review to submit"
                } else {
                    statusText?.visibility = View.GONE
                }
                // Mode 3 also writes the rating before redrawing the icons.
                rating.element = selectedRating
                for ((index, star) in stars.withIndex()) {
                    star?.setImageResource(
                        if (index < selectedRating) {
                            AppResources.DrawableResources.star_icon_gold_new
                        } else {
                            AppResources.DrawableResources.star_icon_black_outline_new
                        }
                    )
                }
                updateUi()
            }

            4 -> {
                val selectedRating = stars.indexOf(v) + 1
                if (reviewInput!!.text.length < 4) {
                    statusText?.visibility = View.VISIBLE
                    statusText?.text = "Please write a review to submit"
                } else {
                    statusText?.visibility = View.GONE
                }
                rating.element = selectedRating
                // Mode 4 redraws every star, so lowering the rating turns earlier gold stars back
                // to outlines.
                for ((index, star) in stars.withIndex()) {
                    star?.setImageResource(
                        if (index < selectedRating) {
                            AppResources.DrawableResources.star_icon_gold_new
                        } else {
                            AppResources.DrawableResources.star_icon_black_outline_new
                        }
                    )
                }
                updateUi()
            }

            5 -> {
                val selectedRating = stars.indexOf(v) + 1
                if (reviewInput!!.text.length < 4) {
                    statusText?.visibility = View.VISIBLE
                    statusText?.text = "Please write a review to submit"
                } else {
                    statusText?.visibility = View.GONE
                }
                // Mode 5 stores the rating exactly as the other modes do.
                rating.element = selectedRating
                for ((index, star) in stars.withIndex()) {
                    star?.setImageResource(
                        if (index < selectedRating) {
                            AppResources.DrawableResources.star_icon_gold_new
                        } else {
                            AppResources.DrawableResources.star_icon_black_outline_new
                        }
                    )
                }
                updateUi()
            }

            else -> {
                // Any mode outside 0 to 5, negative ones included, lands here with the same
                // behaviour.
                val selectedRating = stars.indexOf(v) + 1
                if (reviewInput!!.text.length < 4) {
                    statusText?.visibility = View.VISIBLE
                    statusText?.text = "Please write a review to submit"
                } else {
                    statusText?.visibility = View.GONE
                }
                rating.element = selectedRating
                for ((index, star) in stars.withIndex()) {
                    star?.setImageResource(
                        if (index < selectedRating) {
                            AppResources.DrawableResources.star_icon_gold_new
                        } else {
                            AppResources.DrawableResources.star_icon_black_outline_new
                        }
                    )
                }
                // Each branch ends with the callback, so every star tap is followed by the UI
                // update.
                updateUi()
            }
        }
    }
}
