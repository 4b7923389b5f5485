package com.jallarel.app.view.group

import android.os.Parcelable
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.jallarel.app.model.source.local.entity.GroupOffer
import kotlinx.parcelize.Parcelize

/** The state of a request that a screen observes: loading, done, or failed with a message. */
sealed class ViewState

object LoadingState : ViewState()

object ActionCompleteState : ViewState()

class ActionFailedState(val message: String?) : ViewState()

/** A failure shows its message as a toast; every other state shows nothing. */
fun ViewState.handleGeneralErrors(fragment: Fragment) {
    if (this is ActionFailedState && !message.isNullOrEmpty() && fragment.context != null)
        Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
}

/**
 * Reads a view model's flag as a state: true is a request in flight, false or null a finished one,
 * and a message (the view models' action and reason states) a failure to show.
 */
fun <T> LiveData<T>.observe(owner: LifecycleOwner, onState: (ViewState) -> Unit) =
    observe(owner, Observer<T> { value ->
        onState(when (value) {
            true -> LoadingState
            is String -> ActionFailedState(value)
            else -> ActionCompleteState
        })
    })

/** Which offers of a group the offer list shows. */
@Parcelize
data class GroupOfferFilter(val groupId: Int) : Parcelable

/** The current offer as the group payment options screen shows it. */
val GroupOffer.id get() = couponId ?: 0
val GroupOffer.parentId get() = couponGroupId ?: 0
val GroupOffer.title get() = "\u20B9${offerAmount ?: 0} off on the first order"
val GroupOffer.categoryName get() = if (isActive == true) "Active" else "Not active"
val GroupOffer.company_code get() = expiryDate.orEmpty()

/** The group's owner administers its offers. */
val com.jallarel.app.model.source.local.entity.Group.isAdmin get() = isOwner
