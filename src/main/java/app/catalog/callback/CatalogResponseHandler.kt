/*
 * Routes the result of one kind of network request to the matching state on a CatalogViewModel;
 * the integer mode, fixed at construction, picks one branch in both the failure and the success
 * callbacks it overrides from NetErrorObserver. Each branch clears one of two loading flags,
 * isLoading or loadingDialog, and publishes either the error message or the payload taken from the
 * response envelope. Most branches queue the new value with postValue and then assign a reset
 * value at once. The reset reaches observers first and the queued value after it. Because mode
 * cannot change, each request kind needs its own handler instance.
 */
package app.catalog.callback

import android.util.Log
import com.squareup.moshi.Moshi
import app.ui.helpers.NetErrorObserver
import com.jallarel.app.model.source.local.entity.BaseEntity
import com.jallarel.app.model.source.local.entity.BaseEntityWList
import com.jallarel.app.model.source.local.entity.BaseEntityWNull
import com.jallarel.app.model.source.local.entity.FollowedSeller
import com.jallarel.app.model.source.local.entity.GroupAndCatalog
import com.jallarel.app.model.source.local.entity.groupAndCatalogToNewGroup
import com.jallarel.app.model.source.local.entity.CouponList
import com.jallarel.app.model.source.local.entity.collections.ProductOfCatalogs
import com.jallarel.app.model.source.local.entity.collections.Catalog
import com.jallarel.app.model.source.local.entity.NetError
import com.jallarel.app.model.source.local.entity.SingleBooleanValue
import com.jallarel.app.model.source.local.entity.SingleBooleanWMessage
import com.jallarel.app.viewmodel.group.catalog.CatalogViewModel

// Handles the responses of the catalog requests; mode selects which view model state is updated.
class CatalogResponseHandler(
    private val viewModel: CatalogViewModel,
    errorParser: Moshi, private val mode: Int,
) : NetErrorObserver(errorParser) {
    /** The liked or shared catalogs page (mode 14). */
    constructor(viewModel: CatalogViewModel, errorParser: Moshi) : this(viewModel, errorParser, 14)

    /**
     * A failure ends loading and hands the error text to loadingState; modes 0, 3, 4, 16, 19, 20
     * and 21 clear loadingDialog, while every other mode, including any unlisted one, clears
     * isLoading.
     */
    override fun onNetError(errorObject: NetError) {
        when (mode) {
            0 -> {
                viewModel.loadingDialog.value = false
                viewModel.loadingState.apply {
                    // postValue only queues the message for later delivery on the main thread,
                    // while the assignment below takes effect now; with LiveData this means
                    // observers see the empty reset first, then the message, which stays as the
                    // stored value.
                    postValue(errorObject.message)
                    value = ""
                }
            }

            1 -> {
                viewModel.isLoading.value = false
                viewModel.loadingState.apply {
                    postValue(errorObject.message)
                    // Modes 1 to 4, 10 and 14 reset loadingState to null, while the rest reset it
                    // to an empty string, so its observers receive either form as the cleared
                    // state depending on the mode.
                    value = null
                }
            }

            2 -> {
                viewModel.isLoading.value = false
                viewModel.loadingState.apply {
                    postValue(errorObject.message)
                    value = null
                }
            }

            3 -> {
                // Modes 3 and 4 hide the dialog rather than the inline indicator, matching the
                // flag their success branches clear.
                viewModel.loadingDialog.value = false
                viewModel.loadingState.apply {
                    postValue(errorObject.message)
                    value = null
                }
            }

            4 -> {
                viewModel.loadingDialog.value = false
                viewModel.loadingState.apply {
                    postValue(errorObject.message)
                    value = null
                }
            }

            5 -> {
                viewModel.isLoading.value = false
                viewModel.loadingState.apply {
                    postValue(errorObject.message)
                    value = ""
                }
            }

            6 -> {
                viewModel.isLoading.value = false
                viewModel.loadingState.apply {
                    postValue(errorObject.message)
                    value = ""
                }
            }

            7 -> {
                viewModel.isLoading.value = false
                viewModel.loadingState.apply {
                    postValue(errorObject.message)
                    value = ""
                }
            }

            8 -> {
                viewModel.isLoading.value = false
                viewModel.loadingState.apply {
                    postValue(errorObject.message)
                    value = ""
                }
            }

            9 -> {
                viewModel.isLoading.value = false
                viewModel.loadingState.apply {
                    postValue(errorObject.message)
                    value = ""
                }
            }

            10 -> {
                viewModel.isLoading.value = false
                viewModel.loadingState.apply {
                    postValue(errorObject.message)
                    value = null
                }
            }

            11 -> {
                viewModel.isLoading.value = false
                viewModel.loadingState.apply {
                    postValue(errorObject.message)
                    value = ""
                }
            }

            12 -> {
                viewModel.isLoading.value = false
                viewModel.loadingState.apply {
                    postValue(errorObject.message)
                    value = ""
                }
            }

            13 -> {
                viewModel.isLoading.value = false
                viewModel.loadingState.apply {
                    postValue(errorObject.message)
                    value = ""
                }
            }

            14 -> {
                viewModel.isLoading.value = false
                viewModel.loadingState.apply {
                    postValue(errorObject.message)
                    value = null
                }
            }

            15 -> {
                viewModel.isLoading.value = false
                viewModel.loadingState.apply {
                    postValue(errorObject.message)
                    value = ""
                }
            }

            16 -> {
                viewModel.loadingDialog.value = false
                viewModel.loadingState.apply {
                    postValue(errorObject.message)
                    value = ""
                }
            }

            17 -> {
                viewModel.isLoading.value = false
                viewModel.loadingState.apply {
                    postValue(errorObject.message)
                    value = ""
                }
            }

            18 -> {
                viewModel.isLoading.value = false
                viewModel.loadingState.apply {
                    postValue(errorObject.message)
                    value = ""
                }
            }

            19 -> {
                viewModel.loadingDialog.value = false
                viewModel.loadingState.apply {
                    postValue(errorObject.message)
                    value = ""
                }
            }

            20 -> {
                viewModel.loadingDialog.value = false
                // Modes 20 and 21 assign the message directly with no queued post and no reset, so
                // it is delivered at once and remains the current value.
                viewModel.loadingState.value = errorObject.message
            }

            21 -> {
                viewModel.loadingDialog.value = false
                viewModel.loadingState.value = errorObject.message
            }

            else -> {
                // Any mode outside 0 to 21 lands here and follows the isLoading and empty-string
                // pattern.
                viewModel.isLoading.value = false
                viewModel.loadingState.apply {
                    postValue(errorObject.message)
                    value = ""
                }
            }
        }
    }

    /**
     * Each branch first casts data to the envelope type its request returns; a different envelope
     * or payload class throws ClassCastException instead of being skipped. Only modes 5 to 9, 11
     * to 13, 17, 18 and the fallback check the envelope's error flag. All other modes publish
     * data.data unconditionally.
     */
    override fun onSuccess(data: Any) {
        when (mode) {
            0 -> {
                data as BaseEntity<*>
                viewModel.successfulDialog.apply {
                    // This throws ClassCastException if the payload is not a SingleBooleanValue.
                    value = (data.data as SingleBooleanValue).value
                    // False stays the same type as the payload, so observers can tell the
                    // reset apart only by its value.
                    value = false
                }
                // The dialog is hidden only after both assignments to successfulDialog have run.
                viewModel.loadingDialog.value = false
            }

            1 -> {
                // The type argument is erased at runtime, so this cast checks only the envelope
                // class; the elements are not verified as Catalog here.
                data as BaseEntityWList<Catalog>
                viewModel.searchResults.apply {
                    postValue(data.data)
                    // The null reset follows the queued list, so observers get null first and the
                    // result list after it, and the list remains stored.
                    value = null
                }
                viewModel.isLoading.value = false
            }

            2 -> {
                data as BaseEntityWList<*>
                viewModel.activeOffers.apply {
                    postValue(data.data)
                    value = null
                }
                viewModel.isLoading.value = false
            }

            3 -> {
                data as BaseEntityWList<ProductOfCatalogs>
                // Modes 3 and 4 run identical steps: the list is queued, the dialog is hidden, and
                // only then is productOfCatalogs reset to null.
                viewModel.productOfCatalogs.postValue(data.data)
                viewModel.loadingDialog.value = false
                viewModel.productOfCatalogs.value = null
            }

            4 -> {
                data as BaseEntityWList<ProductOfCatalogs>
                viewModel.productOfCatalogs.postValue(data.data)
                viewModel.loadingDialog.value = false
                viewModel.productOfCatalogs.value = null
            }

            5 -> {
                data as BaseEntity<CouponList>
                viewModel.run {
                    isLoading.value = false
                    // An envelope flagged as an error sends its message to loadingState and leaves
                    // both coupon holders untouched.
                    if (data.error) {
                        loadingState.apply {
                            postValue(data.message)
                            value = ""
                        }
                    } else {
                        // couponDataOriginal receives the same data.data with no reset, so it
                        // keeps the latest coupon list even after couponData is cleared to null.
                        couponDataOriginal.postValue(data.data)
                        couponData.apply {
                            postValue(data.data)
                            value = null
                        }
                    }
                }
            }

            6 -> {
                data as BaseEntity<*>
                viewModel.run {
                    isLoading.value = false
                    if (data.error) {
                        loadingState.apply {
                            postValue(data.message)
                            value = ""
                        }
                    } else {
                        commentsAndReviews.apply {
                            // commentsAndReviews gets no reset, so its earlier value is replaced
                            // only when this queued post is delivered.
                            postValue(data.data)
                        }
                        isLoading.value = false
                    }
                }
            }

            7 -> {
                data as BaseEntity<*>
                viewModel.run {
                    isLoading.value = false
                    if (data.error) {
                        loadingState.apply {
                            postValue(data.message)
                            value = ""
                        }
                    } else {
                        // As in mode 6, no reset follows, so catalogEasyReturnData keeps its
                        // previous value until the post is delivered.
                        catalogEasyReturnData.apply {
                            postValue(data.data)
                        }
                    }
                }
            }

            8 -> {
                data as BaseEntity<*>
                viewModel.run {
                    isLoading.value = false
                    if (data.error) {
                        loadingState.apply {
                            postValue(data.message)
                            value = ""
                        }
                    } else {
                        catalogOffersData.apply {
                            postValue(data.data)
                            value = null
                        }
                    }
                }
            }

            9 -> {
                // Mode 9 and mode 13 both feed catalogData from a list envelope, routing an error
                // flag to loadingState instead.
                data as BaseEntityWList<Catalog>
                viewModel.isLoading.value = false
                if (data.error) {
                    viewModel.loadingState.apply {
                        postValue(data.message)
                        value = ""
                    }
                } else {
                    viewModel.catalogData.apply {
                        postValue(data.data)
                        value = null
                    }
                }
            }

            10 -> {
                // This envelope's error flag is never read here; data.data is posted as it is and
                // then codPaymentOption is reset to null.
                data as BaseEntityWNull<*>
                viewModel.codPaymentOption.apply {
                    postValue(data.data)
                    value = null
                }
                viewModel.isLoading.value = false
            }

            11 -> {
                data as BaseEntityWList<*>
                viewModel.run {
                    isLoading.value = false
                    if (data.error) {
                        loadingState.apply {
                            postValue(data.message)
                            value = ""
                        }
                    } else {
                        sellerCouponData.apply {
                            postValue(data.data)
                            value = null
                        }
                    }
                }
            }

            12 -> {
                data as BaseEntity<*>
                viewModel.run {
                    isLoading.value = false
                    if (data.error) {
                        loadingState.apply {
                            postValue(data.message)
                            value = ""
                        }
                    } else {
                        followedSellerData.apply {
                            // The payload must be a FollowedSeller, and only its group field
                            // reaches followedSellerData, with no reset afterwards.
                            postValue((data.data as FollowedSeller).group)
                        }
                        isLoading.value = false
                    }
                }
            }

            13 -> {
                // Apart from the debug log of the list's string form, this branch repeats mode 9.
                data as BaseEntityWList<Catalog>
                viewModel.isLoading.value = false
                if (data.error) {
                    viewModel.loadingState.apply {
                        postValue(data.message)
                        value = ""
                    }
                } else {
                    viewModel.catalogData.apply {
                        postValue(data.data)
                        Log.d("xfdhbdfhfgd1", data.data.toString())
                        value = null
                    }
                }
            }

            14 -> {
                data as BaseEntityWList<*>
                // sharedCatalogs receives the raw list and a null reset, while likedSharedCatalogs
                // below receives a converted copy with no reset.
                viewModel.sharedCatalogs.apply {
                    postValue(data.data)
                    value = null
                }
                // Every element must be a GroupAndCatalog or the map throws ClassCastException;
                // for a page of 3 such items, sharedCatalogs gets those 3 and likedSharedCatalogs
                // gets 3 groups built by groupAndCatalogToNewGroup, in the same order.
                viewModel.likedSharedCatalogs.postValue(data.data.map { (it as GroupAndCatalog).groupAndCatalogToNewGroup() })
                viewModel.isLoading.value = false
            }

            15 -> {
                data as BaseEntityWList<*>
                // The sizes list is queued, reset to null, and only then is loading cleared; no
                // error flag is checked.
                viewModel.catalogSizes.apply {
                    postValue(data.data)
                    value = null
                }
                viewModel.isLoading.value = false
            }

            16 -> {
                data as BaseEntity<*>
                // hideShow is assigned directly, so the payload's boolean is delivered at once and
                // stays set with no reset.
                viewModel.hideShow.value = (data.data as SingleBooleanValue).value
                viewModel.loadingDialog.value = false
            }

            17 -> {
                data as BaseEntity<*>
                viewModel.run {
                    isLoading.value = false
                    if (data.error) {
                        loadingState.apply {
                            postValue(data.message)
                            value = ""
                        }
                    } else {
                        // A true value only ends loading, while false shows popupText through
                        // loadingState; the cast in this condition smart casts data.data, so
                        // popupText is read below without another cast.
                        if ((data.data as SingleBooleanWMessage).value)
                            isLoading.value = false
                        else {
                            loadingState.apply {
                                postValue(data.data.popupText)
                                value = ""
                            }
                            isLoading.value = false
                        }
                    }
                }
            }

            18 -> {
                data as BaseEntity<*>
                viewModel.run {
                    // Mode 18 shares mode 17's error and false-value handling and differs only in
                    // updating replied on success.
                    isLoading.value = false
                    if (data.error) {
                        loadingState.apply {
                            postValue(data.message)
                            value = ""
                        }
                    } else {
                        if ((data.data as SingleBooleanWMessage).value) {
                            // Inside this branch the value has just tested true, so replied always
                            // receives true here.
                            replied.value = data.data.value
                            isLoading.value = false
                        } else {
                            loadingState.apply {
                                postValue(data.data.popupText)
                                value = ""
                            }
                            isLoading.value = false
                        }
                    }
                }
            }

            19 -> {
                data as BaseEntity<*>
                viewModel.repromotion.apply {
                    // repromotion is queued with the payload's boolean and reset to null at once,
                    // so observers see null first and the boolean after it.
                    postValue((data.data as SingleBooleanValue).value)
                    value = null
                }

                viewModel.loadingDialog.value = false
            }

            20 -> {
                data as BaseEntity<*>
                // Modes 20 and 21 repeat mode 0: successfulDialog is set to the payload's boolean
                // and immediately to false, then the dialog is hidden.
                viewModel.successfulDialog.apply {
                    value = (data.data as SingleBooleanValue).value
                    value = false
                }
                viewModel.loadingDialog.value = false
            }

            21 -> {
                data as BaseEntity<*>
                viewModel.successfulDialog.apply {
                    value = (data.data as SingleBooleanValue).value
                    value = false
                }
                viewModel.loadingDialog.value = false
            }

            else -> {
                // Any mode outside 0 to 21, such as 22, takes this path and publishes the payload
                // to verifiedCouponData after the usual error check.
                data as BaseEntity<*>
                viewModel.run {
                    isLoading.value = false
                    if (data.error) {
                        loadingState.apply {
                            postValue(data.message)
                            value = ""
                        }
                    } else {
                        // The null reset runs before the queued payload is delivered, so
                        // verifiedCouponData ends up holding the payload.
                        verifiedCouponData.apply {
                            postValue(data.data)
                            value = null
                        }
                    }
                }
            }
        }
    }
}
