/*
 * Builds group-scoped analytics requests and returns the ApiInterface Observable untouched. Every
 * method sends the logged-in user's id from LoginRepository, a group id and a fixed action string.
 * getData picks the metric from a TypeOfAnalytics value. The two detail methods share one list
 * endpoint and differ only in the TypeOfInfoArray value they send.
 */
package com.jallarel.app.model.repository

import io.reactivex.Observable

import android.app.Application
import com.jallarel.app.model.source.local.Prefs
import com.jallarel.app.model.source.local.entity.BaseEntity
import com.jallarel.app.model.source.local.entity.BaseEntityWList
import com.jallarel.app.model.source.local.entity.BaseEntityWNull
import com.jallarel.app.model.source.local.entity.GroupPromotionParameters
import com.jallarel.app.model.source.local.entity.UserAbuse
import com.jallarel.app.model.source.local.entity.analytics.DataWText
import com.jallarel.app.model.source.local.entity.analytics.TypeOfAnalytics
import com.jallarel.app.model.source.local.entity.analytics.TypeOfInfoArray
import com.jallarel.app.model.source.remote.ApiInterface
import app.ui.helpers.AccountStore

class AnalyticsRepository(
    val app: Application,
    val apiInterface: ApiInterface,
    val prefs: Prefs,
    val loginRepository: LoginRepository,
    val utils: AccountStore
) {


    /**
     * typeOfData.value is what reaches the server, with action "data".
     */
    fun getData(
        groupId: Int,
        typeOfData: TypeOfAnalytics
    ): Observable<BaseEntity<DataWText>> {
        return apiInterface.getAnalyticsSummary(
            loginRepository.getUserId(),
            groupId,
            typeOfData.value,
            "data"
        )
    }


    /**
     * Differs from getDetailsForSale only in sending TYPE_INFO_PROMOTION instead of
     * TYPE_INFO_ORDER.
     */
    fun getDetailsForPromotion(
        groupId: Int
    ): Observable<BaseEntityWList<DataWText>> {
        return apiInterface.getAnalyticsInfoList(
            loginRepository.getUserId(),
            groupId,
            TypeOfInfoArray.TYPE_INFO_PROMOTION.value,
            "list"
        )
    }

    fun getDetailsForSale(
        groupId: Int
    ): Observable<BaseEntityWList<DataWText>> {
        return apiInterface.getAnalyticsInfoList(
            loginRepository.getUserId(),
            groupId,
            TypeOfInfoArray.TYPE_INFO_ORDER.value,
            "list"
        )
    }

    fun getGroupPromotionParameters(
        groupId: Int
    ): Observable<BaseEntityWNull<GroupPromotionParameters>> {
        // Argument order here is groupId then userId, the reverse of the other calls in this
        // class.
        return apiInterface.getGroupPromotionParameters(
            groupId,
            loginRepository.getUserId(),
            "promotionParameters",
            749
        )
    }

    fun getOpenAbuses(
        groupId: Int
    ): Observable<BaseEntityWList<UserAbuse>> {
        // Fetches abuses for the group with the fixed action "groupNew".
        return apiInterface.getOpenAbuses(
            loginRepository.getUserId(),
            groupId,
            "groupNew"
        )
    }


}
