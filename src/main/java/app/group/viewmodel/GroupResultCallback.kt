/*
 * Routes the result of one GroupViewModel request into the matching LiveData fields, choosing the
 * branch by the integer type passed at construction. The view model creates one instance per
 * request and subscribes it to a Single that delivers on the main thread, so onSuccess and
 * onNetError both run there. For each type the callback clears one loading flag, either
 * promotionLoading or analyticsLoading. It then posts the response message to errorMessage when
 * the entity's error flag is set, or publishes the data otherwise. Types 0 to 15 each have a
 * branch, and any other value takes the pre-booking branch, which touches no loading flag.
 */
package app.group.viewmodel

import com.jallarel.app.model.source.local.entity.group.GroupDealershipDetails
import app.ui.helpers.NetErrorObserver
import com.jallarel.app.model.source.local.entity.BaseEntity
import com.jallarel.app.model.source.local.entity.BaseEntityWList
import com.jallarel.app.model.source.local.entity.NetError
import com.jallarel.app.model.source.local.entity.group.GroupPromotionDetails
import com.jallarel.app.model.source.local.entity.SingleBooleanValueNew
import com.squareup.moshi.Moshi

/**
 * GroupViewModel passes 0 from loadGroupPromotion, 1 from loadCouponPopup, 2 from loadDealership,
 * 3 from loadGroupEngagement, 5 from loadGroupAnalytics, 7 from loadGroupRatings, 8 from
 * loadMarketingCredit, 11 from loadMarketingPopUp and 12 from loadNotificationCounter.
 */
class GroupResultCallback(
    private val viewModel: GroupViewModel,
    moshi: Moshi,
    private val type: Int
) : NetErrorObserver(moshi) {

    /**
     * Casts resultObject to BaseEntity for single-object responses and to BaseEntityWList for list
     * responses (types 4, 6, 10 and 13); a response of the other shape throws ClassCastException
     * before any flag is cleared.
     */
    override fun onSuccess(resultObject: Any) {
        when (type) {
            0 -> {
                // loadGroupPromotion
                val baseEntity = resultObject as BaseEntity<*>
                viewModel.promotionLoading.postValue(false)
                if (baseEntity.error) {
                    viewModel.errorMessage.postValue(baseEntity.message)
                } else {
                    // The nullable cast lets a missing payload through as null, while a payload of
                    // another class throws.
                    viewModel.promotionDetails.postValue(baseEntity.data as GroupPromotionDetails?)
                }
            }
            1 -> {
                // loadCouponPopup
                val baseEntity = resultObject as BaseEntity<*>
                viewModel.promotionLoading.postValue(false)
                if (baseEntity.error) {
                    viewModel.errorMessage.postValue(baseEntity.message)
                } else {
                    // setValue hands the data to active observers at once, which is allowed
                    // because this runs on the main thread; the following postValue(null) queues a
                    // reset, so an observer that attaches later sees null instead of replaying the
                    // same popup.
                    viewModel.couponPopupData.setValue(baseEntity.data)
                    viewModel.couponPopupData.postValue(null)
                }
            }
            2 -> {
                // loadDealership
                val baseEntity = resultObject as BaseEntity<*>
                viewModel.promotionLoading.postValue(false)
                if (baseEntity.error) {
                    viewModel.errorMessage.postValue(baseEntity.message)
                } else {
                    // Same one-shot pattern as couponPopupData: observers get the dealership now,
                    // and the field returns to null on the next main-thread pass.
                    viewModel.dealershipData.setValue(baseEntity.data as GroupDealershipDetails?)
                    viewModel.dealershipData.postValue(null)
                }
            }
            3 -> {
                // loadGroupEngagement
                val baseEntity = resultObject as BaseEntity<*>
                viewModel.promotionLoading.postValue(false)
                if (baseEntity.error) {
                    viewModel.errorMessage.postValue(baseEntity.message)
                } else {
                    viewModel.groupEngagementData.setValue(baseEntity.data)
                    viewModel.groupEngagementData.postValue(null)
                }
            }
            4 -> {
                // Type 4 reads a list-shaped response into groupEngagementList and uses the same
                // set-then-reset as type 3.
                val baseEntityWList = resultObject as BaseEntityWList<*>
                viewModel.promotionLoading.postValue(false)
                if (baseEntityWList.error) {
                    viewModel.errorMessage.postValue(baseEntityWList.message)
                } else {
                    viewModel.groupEngagementList.setValue(baseEntityWList.data)
                    viewModel.groupEngagementList.postValue(null)
                }
            }
            5 -> {
                // loadGroupAnalytics
                val baseEntity = resultObject as BaseEntity<*>
                // Analytics, ratings, marketing credit and marketing popup responses clear
                // analyticsLoading instead of promotionLoading, matching the flag their load
                // methods raise.
                viewModel.analyticsLoading.postValue(false)
                if (baseEntity.error) {
                    viewModel.errorMessage.postValue(baseEntity.message)
                } else {
                    // postValue keeps this value in the field, unlike the one-shot branches above,
                    // so a later observer still receives it.
                    viewModel.analyticsData.postValue(baseEntity.data)
                }
            }
            6 -> {
                val baseEntityWList = resultObject as BaseEntityWList<*>
                viewModel.analyticsLoading.postValue(false)
                if (baseEntityWList.error) {
                    viewModel.errorMessage.postValue(baseEntityWList.message)
                } else {
                    // groupListData gets the raw list payload; its elements are not checked here.
                    viewModel.groupListData.postValue(baseEntityWList.data)
                }
            }
            7 -> {
                // loadGroupRatings
                val baseEntity = resultObject as BaseEntity<*>
                viewModel.analyticsLoading.postValue(false)
                if (baseEntity.error) {
                    viewModel.errorMessage.postValue(baseEntity.message)
                } else {
                    // ratingsData is also read through GroupViewModel.groupStates as GroupRatings,
                    // so that cast applies to this payload.
                    viewModel.ratingsData.postValue(baseEntity.data)
                }
            }
            8 -> {
                // loadMarketingCredit
                val baseEntity = resultObject as BaseEntity<*>
                viewModel.analyticsLoading.postValue(false)
                if (baseEntity.error) {
                    viewModel.errorMessage.postValue(baseEntity.message)
                } else {
                    viewModel.marketingCredit.postValue(baseEntity.data)
                }
            }
            9 -> {
                val baseEntity = resultObject as BaseEntity<*>
                viewModel.analyticsLoading.postValue(false)
                if (baseEntity.error) {
                    viewModel.errorMessage.postValue(baseEntity.message)
                } else {
                    viewModel.marketingCreditCount.postValue(baseEntity.data)
                }
            }
            10 -> {
                val baseEntityWList = resultObject as BaseEntityWList<*>
                viewModel.analyticsLoading.postValue(false)
                if (baseEntityWList.error) {
                    viewModel.errorMessage.postValue(baseEntityWList.message)
                } else {
                    viewModel.couponList.postValue(baseEntityWList.data)
                }
            }
            11 -> {
                // loadMarketingPopUp
                val baseEntity = resultObject as BaseEntity<*>
                viewModel.analyticsLoading.postValue(false)
                if (baseEntity.error) {
                    viewModel.errorMessage.postValue(baseEntity.message)
                } else {
                    viewModel.marketingPopUp.postValue(baseEntity.data)
                }
            }
            12 -> {
                // loadNotificationCounter
                val baseEntity = resultObject as BaseEntity<*>
                viewModel.promotionLoading.postValue(false)
                if (baseEntity.error) {
                    viewModel.errorMessage.postValue(baseEntity.message)
                } else {
                    // setValue with no following reset, so marketingCreditData keeps the counter
                    // until the next response replaces it.
                    viewModel.marketingCreditData.setValue(baseEntity.data)
                }
            }
            13 -> {
                val baseEntityWList = resultObject as BaseEntityWList<*>
                viewModel.promotionLoading.postValue(false)
                if (baseEntityWList.error) {
                    viewModel.errorMessage.postValue(baseEntityWList.message)
                } else {
                    viewModel.groupRatingsList.setValue(baseEntityWList.data)
                    viewModel.groupRatingsList.postValue(null)
                }
            }
            14 -> {
                val baseEntity = resultObject as BaseEntity<*>
                viewModel.promotionLoading.postValue(false)
                if (baseEntity.error) {
                    viewModel.errorMessage.postValue(baseEntity.message)
                } else {
                    // Also set without a reset, so the value stays until it is replaced.
                    viewModel.marketingPopUpData.setValue(baseEntity.data)
                }
            }
            15 -> {
                val baseEntity = resultObject as BaseEntity<*>
                viewModel.analyticsLoading.postValue(false)
                if (baseEntity.error) {
                    viewModel.errorMessage.postValue(baseEntity.message)
                } else {
                    viewModel.couponPopup.postValue(baseEntity.data)
                }
            }
            else -> {
                // Store whether pre-booking is allowed and when it was checked
                val baseEntity = resultObject as BaseEntity<*>
                if (baseEntity.error) {
                    viewModel.errorMessage.postValue(baseEntity.message)
                } else {
                    // The check time is written only when the response has no error, and it is
                    // written before the payload is cast; a network failure leaves both stored
                    // values unchanged.
                    viewModel.loginRepository.setLastPreBookingTime(System.currentTimeMillis())
                    // Non-null cast: a missing payload throws here, after the time has already
                    // been recorded.
                    val result = baseEntity.data as SingleBooleanValueNew
                    viewModel.loginRepository.setPreBookingAllowed(result.value)
                }
            }
        }
    }

    /**
     * Mirrors onSuccess: each type clears the same loading flag, and the text from NetError goes
     * to errorMessage. Example: a failed loadGroupRatings call (type 7) posts false to
     * analyticsLoading and the message to errorMessage.
     */
    override fun onNetError(netError: NetError) {
        when (type) {
            0 -> {
                viewModel.promotionLoading.postValue(false)
                viewModel.errorMessage.postValue(netError.message)
            }
            1 -> {
                viewModel.promotionLoading.postValue(false)
                viewModel.errorMessage.postValue(netError.message)
            }
            2 -> {
                viewModel.promotionLoading.postValue(false)
                viewModel.errorMessage.postValue(netError.message)
            }
            3 -> {
                viewModel.promotionLoading.postValue(false)
                viewModel.errorMessage.postValue(netError.message)
            }
            4 -> {
                viewModel.promotionLoading.postValue(false)
                viewModel.errorMessage.postValue(netError.message)
            }
            5 -> {
                viewModel.analyticsLoading.postValue(false)
                viewModel.errorMessage.postValue(netError.message)
            }
            6 -> {
                viewModel.analyticsLoading.postValue(false)
                viewModel.errorMessage.postValue(netError.message)
            }
            7 -> {
                viewModel.analyticsLoading.postValue(false)
                viewModel.errorMessage.postValue(netError.message)
            }
            8 -> {
                viewModel.analyticsLoading.postValue(false)
                viewModel.errorMessage.postValue(netError.message)
            }
            9 -> {
                viewModel.analyticsLoading.postValue(false)
                viewModel.errorMessage.postValue(netError.message)
            }
            10 -> {
                viewModel.analyticsLoading.postValue(false)
                viewModel.errorMessage.postValue(netError.message)
            }
            11 -> {
                viewModel.analyticsLoading.postValue(false)
                viewModel.errorMessage.postValue(netError.message)
            }
            12 -> {
                viewModel.promotionLoading.postValue(false)
                viewModel.errorMessage.postValue(netError.message)
            }
            13 -> {
                viewModel.promotionLoading.postValue(false)
                viewModel.errorMessage.postValue(netError.message)
            }
            14 -> {
                viewModel.promotionLoading.postValue(false)
                viewModel.errorMessage.postValue(netError.message)
            }
            15 -> {
                viewModel.analyticsLoading.postValue(false)
                viewModel.errorMessage.postValue(netError.message)
            }
            else -> {
                // The pre-booking branch raises no flag, so only the message is posted.
                viewModel.errorMessage.postValue(netError.message)
            }
        }
    }
}
