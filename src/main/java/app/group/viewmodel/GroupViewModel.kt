/*
 * Loads a group's promotion, popup, dealership, engagement, analytics, ratings, marketing and
 * notification data for the screens that observe it, and sends rating replies. Each load method
 * runs a repository Single on the io scheduler and delivers the result on the main thread into a
 * GroupResultCallback carrying a type code. It keeps that callback in disposables, and the
 * callback fills the LiveData fields below. Replies go through ReplyCallback instead. The
 * promotion popup is gated by a stored time: shouldShowPromotionPopup compares it with local
 * midnight, and markPromotionPopupShown updates it through the repository.
 */
package app.group.viewmodel

import com.jallarel.app.model.source.local.entity.GroupRatings
import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.schedulers.Schedulers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jallarel.app.model.repository.GroupRepository
import com.jallarel.app.model.repository.LoginRepository
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.GroupRating
import com.jallarel.app.model.source.local.entity.GroupInfo
import com.jallarel.app.model.source.local.entity.group.GroupPromotionDetails
import com.jallarel.app.model.source.local.entity.group.GroupDealershipDetails
import com.jallarel.app.view.ViewUtils
import io.reactivex.disposables.CompositeDisposable
import com.squareup.moshi.Moshi
import java.sql.Timestamp
import java.util.Calendar

class GroupViewModel(
    val groupRepository: GroupRepository,
    val loginRepository: LoginRepository,
    val moshi: Moshi
) : ViewModel() {

    // LiveData for loading states
    val analyticsLoading = MutableLiveData<Any?>()
    val promotionLoading = MutableLiveData<Any?>()

    // LiveData for data
    val groupListData = MutableLiveData<Any?>()
    val ratingsData = MutableLiveData<Any?>()
    val analyticsData = MutableLiveData<Any?>()
    val promotionDetails = MutableLiveData<GroupPromotionDetails?>()
    val errorMessage = MutableLiveData<Any?>()
    val couponPopup = MutableLiveData<Any?>()
    val marketingCredit = MutableLiveData<Any?>()
    val marketingCreditCount = MutableLiveData<Any?>()
    val marketingPopUp = MutableLiveData<Any?>()
    val couponList = MutableLiveData<Any?>()
    val groupSettings = MutableLiveData<Any?>()

    val replyResult = MutableLiveData<Any?>()
    val couponPopupData = MutableLiveData<Any?>()
    val dealershipData = MutableLiveData<GroupDealershipDetails?>()
    val groupEngagementData = MutableLiveData<Any?>()
    val groupEngagementList = MutableLiveData<Any?>()
    val groupRatingsList = MutableLiveData<Any?>()
    val marketingCreditData = MutableLiveData<Any?>()
    val marketingPopUpData = MutableLiveData<Any?>()
    val groupInfo = MutableLiveData<GroupInfo>()

    /**
     * Disposed in onCleared, which cancels every request still in flight.
     */
    val disposables = CompositeDisposable()
    /** The repository and session under the names the engagement screen reads them. */
    val groupService get() = groupRepository
    val userSession get() = loginRepository
    /** Raised while the engagement screen's requests run. */
    val loadingState = MutableLiveData<Any?>()

    /**
     * Returns false for non-owners without reading the repository. For owners it returns true when
     * the stored popup time is earlier than local midnight today. Example: with the popup last
     * recorded yesterday at 23:00 and now 09:00, midnight lies between them and the result is
     * true; if it was recorded today at 08:00, the result is false.
     */
    fun shouldShowPromotionPopup(group: Group): Boolean {
        if (!group.isOwner) return false
        val lastPopup = groupRepository.getLastPromotionPopup(group.groupId)
        val now = System.currentTimeMillis()
        // Start of the current day
        val todayStart = run {
            // Calendar.getInstance uses the default time zone, so the day boundary is the device's
            // local midnight.
            val cal = Calendar.getInstance()
            cal.timeInMillis = now
            cal.set(Calendar.HOUR_OF_DAY, 0)
            cal.set(Calendar.MINUTE, 0)
            cal.set(Calendar.SECOND, 0)
            cal.set(Calendar.MILLISECOND, 0)
            Timestamp(cal.timeInMillis)
        }
        // Strictly less: a stored time exactly at midnight counts as today and gives false.
        return lastPopup < todayStart.time
    }

    fun loadGroupPromotion(groupId: Int) {
        promotionLoading.postValue(true)
        val userId = loginRepository.getUserId()
        val single = groupRepository.fetchGroupPromotionDetails(userId, groupId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val observer = GroupResultCallback(this, moshi, 0)
        single.subscribe(observer)
        disposables.add(observer)
    }

    /**
     * Plain alias; it raises promotionLoading and uses type 0 exactly as loadGroupPromotion does.
     */
    fun loadPromotionDetails(groupId: Int) = loadGroupPromotion(groupId)

    /**
     * Unlike loadGroupPromotion, no loading flag is raised here, though the callback still posts
     * false to promotionLoading when it finishes.
     */
    fun loadCouponPopup(groupId: Int) {
        val userId = loginRepository.getUserId()
        val single = groupRepository.getCouponPopupData(userId, groupId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val observer = GroupResultCallback(this, moshi, 1)
        single.subscribe(observer)
        disposables.add(observer)
    }

    fun loadDealership(groupId: Int) {
        val single = groupRepository.getDealershipData(groupId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val observer = GroupResultCallback(this, moshi, 2)
        single.subscribe(observer)
        disposables.add(observer)
    }

    fun loadGroupEngagement(groupId: Int) {
        // Passes a fixed string as the second argument; the callback (type 3) publishes the
        // payload into groupEngagementData as a one-shot value.
        val single = groupRepository.getGroupEngagement(groupId, "joinedYes")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val observer = GroupResultCallback(this, moshi, 3)
        single.subscribe(observer)
        disposables.add(observer)
    }

    fun loadGroupAnalytics(groupId: Int) {
        analyticsLoading.postValue(true)
        val userId = loginRepository.getUserId()
        val single = groupRepository.getGroupAnalytics(userId, groupId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val observer = GroupResultCallback(this, moshi, 5)
        single.subscribe(observer)
        disposables.add(observer)
    }

    fun loadGroupRatings(groupId: Int) {
        analyticsLoading.postValue(true)
        val userId = loginRepository.getUserId()
        val single = groupRepository.getGroupRatings(userId, groupId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val observer = GroupResultCallback(this, moshi, 7)
        single.subscribe(observer)
        disposables.add(observer)
    }

    fun loadMarketingCredit(groupId: Int) {
        analyticsLoading.postValue(true)
        val userId = loginRepository.getUserId()
        val single = groupRepository.getMarketingCredit(userId, groupId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val observer = GroupResultCallback(this, moshi, 8)
        single.subscribe(observer)
        disposables.add(observer)
    }

    fun loadMarketingPopUp(groupId: Int) {
        analyticsLoading.postValue(true)
        val userId = loginRepository.getUserId()
        val single = groupRepository.getMarketingPopUp(userId, groupId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val observer = GroupResultCallback(this, moshi, 11)
        single.subscribe(observer)
        disposables.add(observer)
    }

    fun loadNotificationCounter(groupId: Int, type: String) {
        val userId = loginRepository.getUserId()
        // Argument order here is groupId then userId, the reverse of the other repository calls in
        // this class, followed by the fixed string "count" and the caller's type.
        val single = groupRepository.getNotificationCounter(groupId, userId, "count", type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val observer = GroupResultCallback(this, moshi, 12)
        single.subscribe(observer)
        disposables.add(observer)
    }

    /**
     * The request is sent for group.groupId, but ReplyCallback receives the groupId parameter and
     * reports that value with replyText in replyResult.
     */
    fun sendReply(groupId: Int, replyText: String, rating: GroupRating, group: Group) {
        promotionLoading.postValue(true)
        val userId = loginRepository.getUserId()
        val single = groupRepository
            .updateReply(userId, group.groupId, replyText, rating.ratingId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val observer = ReplyCallback(this, groupId, replyText, moshi)
        single.subscribe(observer)
        disposables.add(observer)
    }

    fun markPromotionPopupShown(group: Group) {
        groupRepository.updateLastPromotionPopup(group.groupId)
    }

    // The visitor's catalog page loads the group's ratings and dealership under these names.
    fun loadGroupInfo(groupId: Int) {
        // The two requests run independently and may finish in either order; ratings clear
        // analyticsLoading and dealership clears promotionLoading.
        loadGroupRatings(groupId)
        loadDealership(groupId)
    }
    /**
     * Generic types are erased, so this cast itself never fails; a ClassCastException appears only
     * where an observer reads a value that is not GroupRatings.
     */
    @Suppress("UNCHECKED_CAST")
    val groupStates get() = ratingsData as MutableLiveData<GroupRatings?>
    /**
     * Same object as dealershipData, including its reset to null after each delivery.
     */
    val businessInfo get() = dealershipData

    /** Forgets the loaded promotion, ratings and dealership, so the next screen loads them again. */
    fun clearCache() {
        // Uses setValue, so it must be called on the main thread.
        promotionDetails.value = null
        ratingsData.value = null
        dealershipData.value = null
    }

    public override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }
}
