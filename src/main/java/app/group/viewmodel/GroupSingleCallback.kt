/*
 * Routes one result per instance into GroupHomeViewModel states, choosing the state by variant.
 * onSuccess casts the payload to the entity shape that variant expects and usually ends loading.
 * It then either posts the message to errorState or publishes the data, and most variants set the
 * value and then post null to clear it. onNetError handles failures passed from NetErrorObserver:
 * most variants end loading and post the message, while variants 3, 4, 5 and 6 do less.
 */
package app.group.viewmodel

import androidx.lifecycle.MutableLiveData
import app.ui.helpers.NetErrorObserver
import com.jallarel.app.model.source.local.entity.BaseEntity
import com.jallarel.app.model.source.local.entity.BaseEntityWList
import com.jallarel.app.model.source.local.entity.BaseEntityWNull
import com.jallarel.app.model.source.local.entity.BaseEntityWNullList
import com.jallarel.app.model.source.local.entity.NetError
import com.jallarel.app.model.source.local.entity.UserDetails
import com.jallarel.app.viewmodel.group.GroupHomeViewModel
import com.squareup.moshi.Moshi
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.User
import com.jallarel.app.model.source.local.entity.UserPopup
import com.jallarel.app.model.source.local.entity.group.UserNotificationList
import com.jallarel.app.model.source.local.entity.group.LiveSession

class GroupSingleCallback(val groupViewModel: GroupHomeViewModel, moshi: Moshi, val variant: Int) : NetErrorObserver(moshi) {
    /**
     * The cast in each branch has to match what the request for that variant returns; a payload of
     * another shape throws ClassCastException here.
     */
    override fun onSuccess(any: Any) {
        when (variant) {
            0 -> {

                groupViewModel.apply {

                    (any as BaseEntityWNullList<*>).let {
                        ownerLoading.postValue(false)
                        if (it.error)
                            errorState.postValue(it.message)
                        else {

                            // Only the first User in the list is used; a null list, or a list with
                            // no User, gives null.
                            userDetails.setValue(it.data?.filterIsInstance<User>()?.firstOrNull())
                            // The posted null replaces the value after observers have seen it, so
                            // the result is not still held for an observer that attaches later.
                            userDetails.postValue(null)
                        }

                    }

                }
            }
            1 -> {

                groupViewModel.apply {

                    (any as BaseEntityWList<*>).let {
                        ownerLoading.postValue(false)
                        if (it.error)
                            errorState.postValue(it.message)
                        else {


                            // filterIsInstance<Any> keeps every non-null element in order, so [a,
                            // null, b] becomes [a, b], copied into a mutable list.
                            countState.setValue(it.data.filterIsInstance<Any>().toMutableList())
                            countState.postValue(null)

                        }

                    }

                }
            }
            2 -> {

                groupViewModel.apply {

                    (any as BaseEntityWNullList<*>).let {
                        ownerLoading.postValue(false)
                        if (it.error)
                            errorState.postValue(it.message)
                        else {

                            // Only Group items are kept, and unlike variant 0 the value is not
                            // cleared afterwards; a null data list sets null.
                            ownerGroups.setValue(it.data?.filterIsInstance<Group>())
                        }

                    }

                }
            }
            3 -> {

                groupViewModel.apply {

                    (any as BaseEntity<*>).let {
                        ownerLoading.postValue(false)
                        // For this variant an error flag only ends loading again and shows no
                        // message; variant 4 does the same.
                        if (it.error)
                            ownerLoading.postValue(false)
                        else {

                            // Only the list itself is checked by the cast; its elements are not,
                            // so a list of any element type is accepted.
                            listState.setValue(it.data as List<Any>?)
                            listState.postValue(null)
                        }

                    }

                }
            }
            4 -> {

                groupViewModel.apply {

                    (any as BaseEntity<*>).let {
                        ownerLoading.postValue(false)
                        if (it.error)
                            ownerLoading.postValue(false)
                        else {

                            // data has to be an Int or null, or the cast throws.
                            updateState.setValue(it.data as Int?)
                            updateState.postValue(null)
                        }

                    }

                }
            }
            5 -> {

                groupViewModel.apply {

                    (any as BaseEntityWNull<*>).let {


                        // This variant has no loading change and no error check: the data is set
                        // whatever the flag says, and it has to be a UserPopup or null.
                        popupState.setValue(it.data as UserPopup?)

                    }

                }
            }
            6 -> {

                groupViewModel.apply {

                    (any as BaseEntity<*>).let {
                        ownerLoading.postValue(false)
                        if (it.error)
                            errorState.postValue(it.message)
                        else {


                            dataState.setValue(it.data as Group?)
                            dataState.postValue(null)

                        }

                    }

                }
            }
            7 -> {

                groupViewModel.apply {

                    (any as BaseEntityWList<*>).let {
                        ownerLoading.postValue(false)
                        if (it.error)
                            errorState.postValue(it.message)
                        else {

                            // Only LiveSession items are kept, and the list stays in
                            // liveSessionState because nothing clears it.
                            liveSessionState.setValue(it.data.filterIsInstance<LiveSession>())
                        }

                    }

                }
            }
            8 -> {

                groupViewModel.apply {

                    (any as BaseEntity<*>).let {
                        ownerLoading.postValue(false)
                        if (it.error)
                            errorState.postValue(it.message)
                        else {
                            // Only the phone number is published. The cast is to a non-null
                            // UserDetails, so a success needs the data to be present.
                            resultState.setValue((it.data as UserDetails).phoneNumber)
                            resultState.postValue(null)
                        }

                    }

                }
            }
            // listOfNotNull wraps the single data value in a list: null gives an empty list, and
            // any other value gives a list of one.
            9 -> {

                groupViewModel.apply {

                    (any as BaseEntity<*>).let {
                        ownerLoading.postValue(false)
                        if (it.error)
                            errorState.postValue(it.message)
                        else {

                            // Unlike the other variants, the data is only posted, with no
                            // reset to null afterwards.
                            listState.postValue(listOfNotNull<Any>(it.data))

                        }

                    }

                }
            }
            10 -> {

                groupViewModel.apply {

                    (any as BaseEntityWList<*>).let {
                        ownerLoading.postValue(false)
                        if (it.error)
                            errorState.postValue(it.message)
                        else {

                            // Only UserNotificationList items reach itemsState.
                            itemsState.setValue(it.data.filterIsInstance<UserNotificationList>())
                            itemsState.postValue(null)
                        }

                    }

                }
            }
            11 -> {

                groupViewModel.apply {

                    (any as BaseEntity<*>).let {
                        ownerLoading.postValue(false)
                        if (it.error)
                            errorState.postValue(it.message)
                        else {


                            // Variant 11 sets the data alone; no reset to null follows.
                            (discountState as MutableLiveData<Any?>).setValue(it.data) // the notification count, as MainClickListener resets it


                        }

                    }

                }
            }
            // Variants 12, 13 and the default branch publish no data: a success only ends loading,
            // and an error flag also posts the message.
            12 -> {

                groupViewModel.apply {

                    (any as BaseEntity<*>).let {
                        ownerLoading.postValue(false)
                        if (it.error)
                            errorState.postValue(it.message)

                    }

                }
            }
            13 -> {

                groupViewModel.apply {

                    (any as BaseEntity<*>).let {
                        ownerLoading.postValue(false)
                        if (it.error)
                            errorState.postValue(it.message)

                    }

                }
            }
            else -> {

                groupViewModel.apply {

                    (any as BaseEntity<*>).let {
                        ownerLoading.postValue(false)
                        if (it.error)
                            errorState.postValue(it.message)

                    }

                }
            }

        }
    }

    private fun ignoreError(netError: NetError) {
    }

    /**
     * Variant 5 changes nothing here. Variants 3, 4 and 6 only end loading. Every other variant
     * also posts the message to errorState.
     */
    override fun onNetError(netError: NetError) {
        when (variant) {
            0 -> {

                groupViewModel.ownerLoading.postValue(false)
                groupViewModel.errorState.postValue(netError.message)

            }
            1 -> {
                groupViewModel.ownerLoading.postValue(false)
                groupViewModel.errorState.postValue(netError.message)

            }
            2 -> {

                groupViewModel.ownerLoading.postValue(false)
                groupViewModel.errorState.postValue(netError.message)
            }
            // Variants 3 and 4 treat a failure like their error flag on success: loading ends and
            // no message shows.
            3 -> {

                groupViewModel.ownerLoading.postValue(false)
            }
            4 -> {

                groupViewModel.ownerLoading.postValue(false)
            }
            5 -> {
            }
            // Variant 6 shows a message when the flag is set on success, but shows none for a
            // failure here.
            6 -> {

                groupViewModel.ownerLoading.postValue(false)
            }
            7 -> {

                groupViewModel.ownerLoading.postValue(false)
                groupViewModel.errorState.postValue(netError.message)

            }
            8 -> {

                groupViewModel.ownerLoading.postValue(false)
                groupViewModel.errorState.postValue(netError.message)
            }
            9 -> {

                groupViewModel.ownerLoading.postValue(false)
                groupViewModel.errorState.postValue(netError.message)

            }
            10 -> {

                groupViewModel.ownerLoading.postValue(false)
                groupViewModel.errorState.postValue(netError.message)

            }
            11 -> {

                groupViewModel.ownerLoading.postValue(false)
                groupViewModel.errorState.postValue(netError.message)

            }
            12 -> {

                groupViewModel.ownerLoading.postValue(false)
                groupViewModel.errorState.postValue(netError.message)

            }
            13 -> {

                groupViewModel.ownerLoading.postValue(false)
                groupViewModel.errorState.postValue(netError.message)

            }
            else -> {

                groupViewModel.ownerLoading.postValue(false)
                groupViewModel.errorState.postValue(netError.message)

            }
        }
    }

}
