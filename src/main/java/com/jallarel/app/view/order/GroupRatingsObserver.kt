/*
 * Receives a possibly null GroupRatings emission and returns Unit; the body only binds the value
 * to a local.
 */
package com.jallarel.app.view.order

class GroupRatingsObserver(
    private val fragment: OrderDetailsFragment
) : Function1<com.jallarel.app.model.source.local.entity.GroupRatings?, Unit> {
    override fun invoke(p0: com.jallarel.app.model.source.local.entity.GroupRatings?): Unit {
        val ratings = p0
        return Unit
    }
}
