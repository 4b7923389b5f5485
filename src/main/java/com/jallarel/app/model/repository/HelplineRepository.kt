package com.jallarel.app.model.repository

import io.reactivex.Observable
import id.zelory.compressor.Compressor
import app.ui.helpers.AccountStore
import com.jallarel.app.model.source.local.Prefs
import com.jallarel.app.model.source.local.entity.BaseEntity
import com.jallarel.app.model.source.local.entity.BaseEntityWList
import com.jallarel.app.model.source.local.entity.BooleanWTwoMessage
import com.jallarel.app.model.source.local.entity.GroupUserCount
import com.jallarel.app.model.source.local.entity.SingleBooleanValue
import com.jallarel.app.model.source.local.entity.UserAbuse
import com.jallarel.app.model.source.remote.ApiInterface
import android.app.Application
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

/**
 * HelplineRepository
 *
 * Handles submitting abuse reports with text, abuse type, user ID, related ID,
 * and optionally multiple images using multipart form-data.
 *
 * This repository relies on the ApiInterface,
 * and user info from LoginRepository (e.g. userId).
 */
class HelplineRepository(
    val app: Application,
    val apiInterface: ApiInterface,
    val prefs: Prefs,
    val utils: AccountStore,
    val loginRepository: LoginRepository
) {

    /**
     * Submits a helpline / abuse report.
     *
     * @param relatedId   An integer ID (e.g. product ID, chat ID, etc.)
     * @param userText    The free-text describing the abuse
     * @param abuseType   A numeric code for the type of abuse
     * @param files       The image files to attach (0..n).
     * @return An Observable emitting a BaseEntity wrapping a BooleanWTwoMessage.
     */
    fun submitHelpline(
        relatedId: Int,
        userText: String,
        abuseType: Int,
        files: List<File>,
    ): Observable<BaseEntity<BooleanWTwoMessage>> {

        // The user ID is read on every call, so a report is filed under whoever is logged in at
        // submission time.
        val userId = loginRepository.getUserId()

        // Every scalar field is sent as a form-data text part. Numbers go through toString, so an
        // abuseType of 3 is sent as "3".
        val mediaType = MultipartBody.FORM
        val userIdRb = RequestBody.create(mediaType, userId.toString())
        val userTextRb = RequestBody.create(mediaType, userText)
        val abuseTypeRb = RequestBody.create(mediaType, abuseType.toString())
        val relatedIdRb = RequestBody.create(mediaType, relatedId.toString())

        // Create a map of the form fields
        val formDataMap = hashMapOf(
            "userId" to userIdRb,
            "userText" to userTextRb,
            "abuseType" to abuseTypeRb,
            "relatedId" to relatedIdRb
        )

        // Compress each file and convert it into a MultipartBody.Part
        if (files.isNotEmpty()) {
            // Each file becomes one part, and toList gathers all of them before the single
            // submitHelpline request is made. The request carries every image or is not sent at
            // all.
            return Observable.fromIterable(files).concatMap {
                Compressor(app).compressToFileAsFlowable(it).map { file ->
                    val body = RequestBody.create(MediaType.parse("image/*"), file)
                    // The file name serves as both the part's field name and its filename, so each
                    // image arrives under its own key.
                    MultipartBody.Part.createFormData(file.name, file.name, body)
                }.toObservable()
            }.toList().toObservable().map { partList ->
                ArrayList(partList)
            }.flatMap { multipartList ->
                apiInterface.submitHelpline(multipartList, formDataMap)
            }
        } else {
            // No images, just send form fields
            return apiInterface.submitHelpline(formDataMap)
        }
    }

    fun getOpenAbuses(groupId: Int?): Observable<BaseEntityWList<UserAbuse>> {
        val userId = loginRepository.getUserId()
        // Without a group the query is scoped to the current user alone, and the group overload is
        // not called.
        if (groupId == null) {
            return apiInterface.getOpenAbuses(userId, "userNew")
        }
        return apiInterface.getOpenAbuses(userId, groupId, "groupNew")
    }

    fun getAbuseCount(groupId: Int): Observable<BaseEntity<GroupUserCount>> {
        val userId = loginRepository.getUserId()
        return apiInterface.getAbuseCount(userId, groupId, "groupAbuseCount")
    }

    /**
     * Unlike the other calls here, the user ID comes from the caller rather than from the
     * logged-in user.
     */
    fun closeHelpline(userId: Int, abuseId: Int): Observable<BaseEntity<SingleBooleanValue>> {
        return apiInterface.closeAbuse(userId, abuseId)
    }

    companion object {
        // The repository routers' names for this repository's Rx lambdas: each hands the value on to the lambda.
        @JvmStatic fun invokeSubmitHelpline0(delegate: (Any?) -> Any?, value: Any?): Any? = delegate(value)
        @JvmStatic fun invokeSubmitHelpline1(delegate: (Any?) -> Any?, value: Any?): Any? = delegate(value)
        @JvmStatic fun invokeSubmitHelpline2(delegate: (Any?) -> Any?, value: Any?): Any? = delegate(value)
    }
}
