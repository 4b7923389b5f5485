package app.group.viewmodel

import app.ui.helpers.NetErrorObserver
import com.jallarel.app.model.source.local.entity.BaseEntity
import com.jallarel.app.model.source.local.entity.BaseEntityWList
import com.jallarel.app.model.source.local.entity.BaseEntityWNull
import com.jallarel.app.model.source.local.entity.BaseEntityWNullList
import com.jallarel.app.model.source.local.entity.NetError
import com.jallarel.app.model.source.local.entity.UserDetails
import com.jallarel.app.viewmodel.group.GroupHomeViewModel
import q8.G_2

/**
 * One callback per request kind: variant selects both the payload type to cast to and which
 * GroupHomeViewModel state receives it. NetErrorObserver turns failures into a NetError passed to
 * onNetError.
 */
class GroupSingleCallback(val groupViewModel: GroupHomeViewModel, moshi: G_2, val variant: Int) : NetErrorObserver(moshi) {
    /**
     * Each cast must match the request. Variants 0 and 2 use BaseEntityWNullList. Variants 1, 7
     * and 10 use BaseEntityWList. Variant 5 uses BaseEntityWNull, and the rest use BaseEntity. A
     * mismatch throws ClassCastException.
     */
    override fun onSuccess(any: Any) {
        when (variant) {
            0 -> {

                groupViewModel.apply {

                    (any as BaseEntityWNullList<*>).let {
                        ownerLoading.j(false)
                        if (it.error)
                            ownerGroups.j(it.message)
                        else {

                            userDetails.i(it.data)
                            userDetails.j(null)
                        }

                    }

                }
            }
            1 -> {

                groupViewModel.apply {

                    (any as BaseEntityWList<*>).let {
                        ownerLoading.j(false)
                        if (it.error)
                            ownerGroups.j(it.message)
                        else {


                            countState.i(it.data)
                            countState.j(null)

                        }

                    }

                }
            }
            2 -> {

                groupViewModel.apply {

                    (any as BaseEntityWNullList<*>).let {
                        ownerLoading.j(false)
                        if (it.error)
                            ownerGroups.j(it.message)
                        else {

                            syncState.i(it.data)
                            syncState.j(null)
                        }

                    }

                }
            }
            // For variants 3 and 4 an error-flagged body only clears loading again; no message
            // reaches ownerGroups.
            3 -> {

                groupViewModel.apply {

                    (any as BaseEntity<*>).let {
                        ownerLoading.j(false)
                        if (it.error)
                            ownerLoading.j(false)
                        else {

                            listState.i(it.data)
                            listState.j(null)
                        }

                    }

                }
            }
            4 -> {

                groupViewModel.apply {

                    (any as BaseEntity<*>).let {
                        ownerLoading.j(false)
                        if (it.error)
                            ownerLoading.j(false)
                        else {

                            updateState.i(it.data)
                            updateState.j(null)
                        }

                    }

                }
            }
            // Variant 5 neither checks the error flag nor touches ownerLoading, so its data is
            // stored even when the body reports an error.
            5 -> {

                groupViewModel.apply {

                    (any as BaseEntityWNull<*>).let {


                        dataState.i(it.data)
                        dataState.j(null)

                    }

                }
            }
            6 -> {

                groupViewModel.apply {

                    (any as BaseEntity<*>).let {
                        ownerLoading.j(false)
                        if (it.error)
                            ownerGroups.j(it.message)
                        else {


                            detailState.i(it.data)
                            detailState.j(null)

                        }

                    }

                }
            }
            7 -> {

                groupViewModel.apply {

                    (any as BaseEntityWList<*>).let {
                        ownerLoading.j(false)
                        if (it.error)
                            ownerGroups.j(it.message)
                        else {

                            singleGroup.i(it.data)
                            singleGroup.j(null)
                        }

                    }

                }
            }
            8 -> {

                groupViewModel.apply {

                    (any as BaseEntity<*>).let {
                        ownerLoading.j(false)
                        if (it.error)
                            ownerGroups.j(it.message)
                        else {
                            // Variant 8 requires UserDetails data and passes on only its
                            // phoneNumber.
                            resultState.i((it.data as UserDetails).phoneNumber)
                            resultState.j(null)
                        }

                    }

                }
            }
            9 -> {

                groupViewModel.apply {

                    (any as BaseEntity<*>).let {
                        ownerLoading.j(false)
                        if (it.error)
                            ownerGroups.j(it.message)
                        else {

                            // Unlike the other variants, valueState is set only through j, with no
                            // i call and no j(null) afterwards.
                            valueState.j(it.data)

                        }

                    }

                }
            }
            10 -> {

                groupViewModel.apply {

                    (any as BaseEntityWList<*>).let {
                        ownerLoading.j(false)
                        if (it.error)
                            ownerGroups.j(it.message)
                        else {

                            itemsState.i(it.data)
                            itemsState.j(null)
                        }

                    }

                }
            }
            11 -> {

                groupViewModel.apply {

                    (any as BaseEntity<*>).let {
                        ownerLoading.j(false)
                        if (it.error)
                            ownerGroups.j(it.message)
                        else {


                            // Variant 11 stores the data with i alone; no j call follows.
                            discountState.i(it.data)


                        }

                    }

                }
            }
            // Variants 12, 13 and unknown values only report errors, and any success data is
            // dropped.
            12 -> {

                groupViewModel.apply {

                    (any as BaseEntity<*>).let {
                        ownerLoading.j(false)
                        if (it.error)
                            ownerGroups.j(it.message)

                    }

                }
            }
            13 -> {

                groupViewModel.apply {

                    (any as BaseEntity<*>).let {
                        ownerLoading.j(false)
                        if (it.error)
                            ownerGroups.j(it.message)

                    }

                }
            }
            else -> {

                groupViewModel.apply {

                    (any as BaseEntity<*>).let {
                        ownerLoading.j(false)
                        if (it.error)
                            ownerGroups.j(it.message)

                    }

                }
            }

        }
    }

    private fun ignoreError(netError: NetError) {
    }

    /**
     * Variants 3, 4 and 6 clear loading without showing the message. Variant 5 does nothing at
     * all, matching its success path, which never sets ownerLoading.
     */
    override fun onNetError(netError: NetError) {
        when (variant) {
            0 -> {

                groupViewModel.ownerLoading.j(false)
                groupViewModel.ownerGroups.j(netError.message)

            }
            1 -> {
                groupViewModel.ownerLoading.j(false)
                groupViewModel.ownerGroups.j(netError.message)

            }
            2 -> {

                groupViewModel.ownerLoading.j(false)
                groupViewModel.ownerGroups.j(netError.message)
            }
            3 -> {

                groupViewModel.ownerLoading.j(false)
            }
            4 -> {

                groupViewModel.ownerLoading.j(false)
            }
            5 -> {
            }
            6 -> {

                groupViewModel.ownerLoading.j(false)
            }
            7 -> {

                groupViewModel.ownerLoading.j(false)
                groupViewModel.ownerGroups.j(netError.message)

            }
            8 -> {

                groupViewModel.ownerLoading.j(false)
                groupViewModel.ownerGroups.j(netError.message)
            }
            9 -> {

                groupViewModel.ownerLoading.j(false)
                groupViewModel.ownerGroups.j(netError.message)

            }
            10 -> {

                groupViewModel.ownerLoading.j(false)
                groupViewModel.ownerGroups.j(netError.message)

            }
            11 -> {

                groupViewModel.ownerLoading.j(false)
                groupViewModel.ownerGroups.j(netError.message)

            }
            12 -> {

                groupViewModel.ownerLoading.j(false)
                groupViewModel.ownerGroups.j(netError.message)

            }
            13 -> {

                groupViewModel.ownerLoading.j(false)
                groupViewModel.ownerGroups.j(netError.message)

            }
            else -> {

                groupViewModel.ownerLoading.j(false)
                groupViewModel.ownerGroups.j(netError.message)

            }
        }
    }

}
