package app.group.viewmodel

import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.schedulers.Schedulers

import androidx.lifecycle.C_2
import androidx.lifecycle.ViewModel
import com.jallarel.app.model.repository.GroupRepository
import com.jallarel.app.model.repository.LoginRepository
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.GroupRating
import com.jallarel.app.view.ViewUtils
import Y8.a_2
import q8.G_2
import java.sql.Timestamp
import java.util.Calendar

class GroupViewModel(
    val groupRepository: GroupRepository,
    val loginRepository: LoginRepository,
    val moshi: G_2
) : ViewModel() {

    // LiveData for loading states
    val analyticsLoading = C_2(0)
    val promotionLoading = C_2(0)

    // LiveData for data
    val groupListData = C_2(0)
    val ratingsData = C_2(0)
    val analyticsData = C_2(0)
    val promotionDetails = C_2(0)
    val errorMessage = C_2(0)
    val couponPopup = C_2(0)
    val marketingCredit = C_2(0)
    val marketingCreditCount = C_2(0)
    val marketingPopUp = C_2(0)
    val couponList = C_2(0)
    val groupSettings = C_2(0)

    val replyResult = C_2(0)
    val couponPopupData = C_2(0)
    val dealershipData = C_2(0)
    val groupEngagementData = C_2(0)
    val groupEngagementList = C_2(0)
    val groupRatingsList = C_2(0)
    val marketingCreditData = C_2(0)
    val marketingPopUpData = C_2(0)

    private val disposables = a_2()

    /**
     * Owners only. Returns true when the last recorded popup is earlier than the start of today in
     * local time. For example, last shown yesterday at 21:00 gives true, and shown today at 08:00
     * gives false.
     */
    fun shouldShowPromotionPopup(group: Group): Boolean {
        if (!group.isOwner) return false
        val lastPopup = groupRepository.getLastPromotionPopup(group.groupId)
        val now = System.currentTimeMillis()
        // Start of the current day
        val todayStart = ViewUtils.items.run {
            val cal = Calendar.getInstance()
            cal.timeInMillis = now
            cal.set(Calendar.HOUR_OF_DAY, 0)
            cal.set(Calendar.MINUTE, 0)
            cal.set(Calendar.SECOND, 0)
            Timestamp(cal.timeInMillis)
        }
        // The comparison is strict, so a stored time equal to the cut-off counts as already shown
        // today.
        return lastPopup < todayStart.time
    }

    /**
     * GroupResultCallback code 0 clears promotionLoading on success, on error and on network
     * failure.
     */
    fun loadGroupPromotion(groupId: Int) {
        promotionLoading.j(true)
        val userId = loginRepository.getUserId()
        val single = groupRepository.fetchGroupPromotionDetails(userId, groupId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val observer = GroupResultCallback(this, moshi, 0)
        single.j(observer)
        // Observers reach onCleared only through disposables, so every new request must be added
        // here as well.
        disposables.b(observer)
    }

    fun loadCouponPopup(groupId: Int) {
        val userId = loginRepository.getUserId()
        val single = groupRepository.getCouponPopupData(userId, groupId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val observer = GroupResultCallback(this, moshi, 1)
        single.j(observer)
        disposables.b(observer)
    }

    fun loadDealership(groupId: Int) {
        val single = groupRepository.getDealershipData(groupId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val observer = GroupResultCallback(this, moshi, 2)
        single.j(observer)
        disposables.b(observer)
    }

    fun loadGroupEngagement(groupId: Int) {
        val single = groupRepository.getGroupEngagement(groupId, "joinedYes")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val observer = GroupResultCallback(this, moshi, 3)
        single.j(observer)
        disposables.b(observer)
    }

    fun loadGroupAnalytics(groupId: Int) {
        analyticsLoading.j(true)
        val userId = loginRepository.getUserId()
        val single = groupRepository.getGroupAnalytics(userId, groupId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // Code 5 selects analyticsData and analyticsLoading in GroupResultCallback.
        val observer = GroupResultCallback(this, moshi, 5)
        single.j(observer)
        disposables.b(observer)
    }

    fun loadGroupRatings(groupId: Int) {
        analyticsLoading.j(true)
        val userId = loginRepository.getUserId()
        val single = groupRepository.getGroupRatings(userId, groupId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val observer = GroupResultCallback(this, moshi, 7)
        single.j(observer)
        disposables.b(observer)
    }

    fun loadMarketingCredit(groupId: Int) {
        analyticsLoading.j(true)
        val userId = loginRepository.getUserId()
        val single = groupRepository.getMarketingCredit(userId, groupId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val observer = GroupResultCallback(this, moshi, 8)
        single.j(observer)
        disposables.b(observer)
    }

    fun loadMarketingPopUp(groupId: Int) {
        analyticsLoading.j(true)
        val userId = loginRepository.getUserId()
        val single = groupRepository.getMarketingPopUp(userId, groupId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val observer = GroupResultCallback(this, moshi, 11)
        single.j(observer)
        disposables.b(observer)
    }

    fun loadNotificationCounter(groupId: Int, type: String) {
        val userId = loginRepository.getUserId()
        // groupId comes before userId here, the reverse of the other fetches in this class.
        val single = groupRepository.getNotificationCounter(groupId, userId, "count", type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val observer = GroupResultCallback(this, moshi, 12)
        single.j(observer)
        disposables.b(observer)
    }

    /**
     * The request uses group.groupId and rating.ratingId. The groupId argument is used only for
     * the ReplyCallback payload.
     */
    fun sendReply(groupId: Int, replyText: String, rating: GroupRating, group: Group) {
        promotionLoading.j(true)
        val userId = loginRepository.getUserId()
        val single = groupRepository
            .updateReply(userId, group.groupId, replyText, rating.ratingId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val observer = ReplyCallback(this, groupId, replyText, moshi)
        single.j(observer)
        disposables.b(observer)
    }

    /**
     * shouldShowPromotionPopup compares against the time stored through groupRepository, so call
     * this once the popup has actually been shown.
     */
    fun markPromotionPopupShown(group: Group) {
        groupRepository.updateLastPromotionPopup(group.groupId)
    }

    /**
     * Requests not added to disposables are not covered by this call.
     */
    public override fun onCleared() {
        super.onCleared()
        disposables.f()
    }
}
