/*
 * Holds one intro page's title, body text and drawable resource id.
 */
package app.intro

import androidx.annotation.DrawableRes

data class PagerIntro (
    var title :String,
    var text :String,
    @DrawableRes var drawable:Int
)
