package app.group.ui

import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.model.source.local.entity.Prices
import com.jallarel.app.view.group.CommonSearchFragment
import com.jallarel.app.view.group.ReviewUpdateUI
import kotlin.jvm.internal.Ref.IntRef

/* The forms in which the search screen and its review sheet build these directions and listeners. */

/** The video page of a group found by search, with no banner, reels or stories. */
fun ActionVideo(group: NewGroup?, eventName: String?, sectionName: String?, searchText: String?) =
    ActionVideo(group, null, null, null, eventName, sectionName, searchText)

/** A star listener whose check returns Unit? (ReviewUpdateUI); its result is not used. */
fun StarRatingClickListener(
    stars: Array<ImageView?>, reviewInput: EditText?, statusText: TextView?, rating: IntRef,
    updateUi: () -> Unit?, mode: Int
) = StarRatingClickListener(stars, reviewInput, statusText, rating, { updateUi(); Unit }, mode)

internal fun TextChangeListener(callback: ReviewUpdateUI, i: Int) = TextChangeListener({ callback() }, i)

/* The search screen's names for its search, its price list and a price's pick, as the sort and filter sheet read them. */

fun CommonSearchFragment.reloadResults() = applySearch()

val CommonSearchFragment.priceList: ArrayList<Prices> get() = prices

fun Prices.setSelected(selected: Boolean) { isSelected = selected }
