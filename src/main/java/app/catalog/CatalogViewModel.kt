package app.catalog

import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.schedulers.Schedulers

import androidx.lifecycle.C_2
import androidx.lifecycle.ViewModel
import com.jallarel.app.model.repository.GroupRepository
import com.jallarel.app.model.repository.SocialRepository
import Y8.a_2
import java.io.File
import q8.G_2

/**
 * Each load method below follows the same pattern: it raises loadingState, builds a
 * PagerController with its own integer, subscribes it to one repository call and records it in
 * disposables.
 */
class CatalogViewModel(
    private val socialRepository: SocialRepository,
    private val groupRepository: GroupRepository,
    private val moshi: G_2
) : ViewModel() {

    val loadingState = C_2(0)
    val productCategoryData = C_2(0)
    val bannerData = C_2(0)
    val bannerOfferData = C_2(0)
    val commonSearchGroupsData = C_2(0)
    val commonSearchGroupsData2 = C_2(0)
    val groupsData = C_2(0)
    val categoryData = C_2(0)
    val newCategoryData = C_2(0)
    val searchListData = C_2(0)
    val socialUpdatesData = C_2(0)
    val suggestedVideoData = C_2(0)
    val unusedData = C_2(0)

    private val disposables = a_2()

    fun loadProductCategories(filterList: List<Int>) {
        // loadingState is raised before the request is built, so that value is already set before
        // the observer can receive anything.
        loadingState.j(true)
        // The integers used are 0, 1, 2, 6, 7, 9, 10, 11, 12, 14 and 15, one per method. Reusing
        // one would give two requests the same tag.
        val observer = PagerController(this, moshi, 0)
        socialRepository.getProductCategoryList(filterList)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
        // Earlier observers stay in disposables, so overlapping calls all stay subscribed and can
        // each deliver a result.
        disposables.b(observer)
    }

    fun loadBanners(bannerId: Int, bannerKey: String?) {
        loadingState.j(true)
        val observer = PagerController(this, moshi, 1)
        socialRepository.getBannerData(bannerId, bannerKey)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
        disposables.b(observer)
    }

    fun loadBannerOffers(offerId: Int, page: Int) {
        loadingState.j(true)
        val observer = PagerController(this, moshi, 2)
        socialRepository.getBannerOfferCatalogData(offerId, page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
        disposables.b(observer)
    }

    fun searchGroups(
        query: String,
        page: Int,
        pageSize: Int,
        sortSelected: String,
        rangeStart: Int?,
        rangeEnd: Int?,
        sortorder: String?
    ) {
        loadingState.j(true)
        val observer = PagerController(this, moshi, 6)
        // rangeStart, rangeEnd and sortorder may be null and are passed on unchanged.
        socialRepository.getCommonSearchGroupsData(query, page, pageSize, sortSelected, rangeStart, rangeEnd, sortorder)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
        disposables.b(observer)
    }

    fun searchGroupsWithFile(
        page: Int,
        sortSelected: String,
        rangeStart: Int?,
        rangeEnd: Int?,
        fileListShare: File
    ) {
        loadingState.j(true)
        val observer = PagerController(this, moshi, 7)
        socialRepository.getCommonSearchGroupsData2(page, sortSelected, rangeStart, rangeEnd, fileListShare)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
        disposables.b(observer)
    }

    fun loadGroups(page: Int, pageSize: Int, query: String) {
        loadingState.j(true)
        val observer = PagerController(this, moshi, 9)
        // The repository takes query first, unlike this method's parameter order.
        socialRepository.getGroupsData(query, page, pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
        disposables.b(observer)
    }

    fun loadCategories() {
        loadingState.j(true)
        val observer = PagerController(this, moshi, 10)
        socialRepository.categoryDataFromServer
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
        disposables.b(observer)
    }

    fun loadNewCategoriesForReseller() {
        loadingState.j(true)
        val observer = PagerController(this, moshi, 11)
        socialRepository.newCategoriesForResellerDataFromServer
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
        disposables.b(observer)
    }

    fun loadSearchList(refresh: Boolean) {
        loadingState.j(true)
        val observer = PagerController(this, moshi, 12)
        socialRepository.getSearchListData(refresh)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
        disposables.b(observer)
    }

    fun loadSocialUpdates(page: Int, refresh: Boolean) {
        loadingState.j(true)
        val observer = PagerController(this, moshi, 14)
        socialRepository.getSocialUpdates(page, refresh)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
        disposables.b(observer)
    }

    fun loadSuggestedVideos(page: Int, catalogId: String?) {
        loadingState.j(true)
        val observer = PagerController(this, moshi, 15)
        // The repository takes catalogId before page, the reverse of this method's order.
        socialRepository.getSuggestedCatalogVideoData(catalogId, page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
        disposables.b(observer)
    }

    override fun onCleared() {
        super.onCleared()
        // super runs first. After that, disposables receives f, and it holds every observer
        // registered by the load methods.
        disposables.f()
    }
}
