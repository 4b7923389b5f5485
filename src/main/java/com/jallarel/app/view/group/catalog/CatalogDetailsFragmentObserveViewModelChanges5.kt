/*
 * Fills the rating and connection texts from GroupRatings; a rating of -1 shows "N/A", and any
 * other rating is rounded to one decimal.
 */
package com.jallarel.app.view.group.catalog

import com.jallarel.app.model.source.local.entity.GroupRatings
import com.jallarel.app.view.ViewUtils
import kotlin.jvm.internal.Lambda

internal class CatalogDetailsFragmentObserveViewModelChanges5(private val fragment: CatalogDetailsFragment) : Lambda<Any?>(1),
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val ratings = p1 as GroupRatings?
        if (ratings != null && ratings.rating.toInt() == -1) {
            fragment._binding.tagText.text = "N/A"
        } else {
            // A null ratings value prints "null" in both texts, because the null itself is turned
            // into text with toString.
            fragment._binding.tagText.text =
                (if (ratings != null) ViewUtils.roundTo(1, ratings.rating) else null).toString()
        }
        fragment._binding.codeText.text =
            (if (ratings != null) ratings.connections else null).toString()
        return Unit
    }
}
