/*
 * Starts catalog, banner, group, category, search, social-update and suggested-video requests on
 * the repositories and keeps every request's subscription until the view model is cleared. Each
 * loader follows the same steps: post true to loadingState, build an ApiCallback from this view
 * model, moshi and a per-loader integer, subscribe the repository's stream with it, then add that
 * observer to disposables. Repository work runs on the RxJava IO scheduler and results reach the
 * observer on the Android main thread. onCleared disposes every subscription in one call.
 */
package app.catalog

import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.schedulers.Schedulers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jallarel.app.model.repository.GroupRepository
import com.jallarel.app.model.repository.SocialRepository
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import com.jallarel.app.model.source.local.entity.ProductCategory
import com.squareup.moshi.Moshi

class CatalogViewModel(
    val socialRepository: SocialRepository,
    val groupRepository: GroupRepository,
    val moshi: Moshi
) : ViewModel() {

    /**
     * Every stream is a public MutableLiveData of Any?, so any type can be posted to it and each
     * observer has to cast the value it receives.
     */
    val loadingState = MutableLiveData<Any?>()
    val productCategoryData = MutableLiveData<Any?>()
    val bannerData = MutableLiveData<Any?>()
    val bannerOfferData = MutableLiveData<Any?>()
    val commonSearchGroupsData = MutableLiveData<Any?>()
    val commonSearchGroupsData2 = MutableLiveData<Any?>()
    val groupsData = MutableLiveData<Any?>()
    val categoryData = MutableLiveData<Any?>()
    val newCategoryData = MutableLiveData<Any?>()
    val searchListData = MutableLiveData<Any?>()
    val socialUpdatesData = MutableLiveData<Any?>()
    val suggestedVideoData = MutableLiveData<Any?>()
    val unusedData = MutableLiveData<Any?>()
    val messageData = MutableLiveData<Any?>()

    /**
     * Holds the observer of every request started here, so onCleared can cancel all of them
     * together.
     */
    val disposables = CompositeDisposable()

    fun loadProductCategories(filterList: MutableList<ProductCategory>) {
        // postValue works from any thread but delivers on the main thread later, so observers may
        // see true only after the request below has already started.
        loadingState.postValue(true)
        // The integer differs for each loader (0 here, 1 for banners, 2 for banner offers, on up
        // to 15 for suggested videos), while this view model and moshi are the same in every call.
        val observer = ApiCallback(this, moshi, 0)
        // subscribeOn moves the repository work onto the IO pool, and observeOn sends the
        // observer's callbacks to the main thread, where LiveData and views can be touched
        // directly.
        socialRepository.getProductCategoryList(filterList)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
        disposables.add(observer)
    }

    fun loadBanners(bannerId: Int, bannerKey: String) {
        loadingState.postValue(true)
        val observer = ApiCallback(this, moshi, 1)
        socialRepository.getBannerData(bannerId, bannerKey)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
        disposables.add(observer)
    }

    fun loadBannerOffers(offerId: Int, page: Int) {
        loadingState.postValue(true)
        val observer = ApiCallback(this, moshi, 2)
        socialRepository.getBannerOfferCatalogData(offerId, page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
        disposables.add(observer)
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
        loadingState.postValue(true)
        val observer = ApiCallback(this, moshi, 6)
        // rangeStart, rangeEnd and sortorder may be null and pass through unchanged, so the
        // repository decides what a missing range or order means.
        socialRepository.getCommonSearchGroupsData(query, page, pageSize, sortSelected, rangeStart, rangeEnd, sortorder)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
        disposables.add(observer)
    }

    fun searchGroupsWithFile(
        page: Int,
        sortSelected: String,
        rangeStart: Int?,
        rangeEnd: Int?,
        fileListShare: File
    ) {
        loadingState.postValue(true)
        val observer = ApiCallback(this, moshi, 7)
        // Unlike searchGroups, no query or page size is sent here; the file is given to the
        // repository with the page, sort and range.
        socialRepository.getCommonSearchGroupsData2(page, sortSelected, rangeStart, rangeEnd, fileListShare)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
        disposables.add(observer)
    }

    fun loadGroups(page: Int, pageSize: Int, query: String) {
        loadingState.postValue(true)
        val observer = ApiCallback(this, moshi, 9)
        // The arguments are reordered: loadGroups(2, 20, "shoes") calls getGroupsData("shoes", 2,
        // 20).
        socialRepository.getGroupsData(query, page, pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
        disposables.add(observer)
    }

    fun loadCategories() {
        loadingState.postValue(true)
        val observer = ApiCallback(this, moshi, 10)
        socialRepository.getCategoryDataFromServer()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
        disposables.add(observer)
    }

    fun loadNewCategoriesForReseller() {
        loadingState.postValue(true)
        val observer = ApiCallback(this, moshi, 11)
        socialRepository.getNewCategoriesForResellerDataFromServer()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
        disposables.add(observer)
    }

    fun loadSearchList(refresh: Boolean) {
        loadingState.postValue(true)
        val observer = ApiCallback(this, moshi, 12)
        // refresh passes straight to the repository, which decides what a refresh does.
        socialRepository.getSearchListData(refresh)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
        disposables.add(observer)
    }

    fun loadSocialUpdates(page: Int, refresh: Boolean) {
        loadingState.postValue(true)
        val observer = ApiCallback(this, moshi, 14)
        socialRepository.getSocialUpdates(page, refresh)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
        disposables.add(observer)
    }

    fun loadSuggestedVideos(page: Int, catalogId: String) {
        loadingState.postValue(true)
        val observer = ApiCallback(this, moshi, 15)
        // The arguments are reordered here too: loadSuggestedVideos(3, "abc") calls
        // getSuggestedCatalogVideoData("abc", 3).
        socialRepository.getSuggestedCatalogVideoData(catalogId, page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
        disposables.add(observer)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing cancels every observer added so far, and a CompositeDisposable disposes
        // anything added to it afterwards right away, so loaders called after clearing deliver
        // nothing.
        disposables.dispose()
    }

    /** The search screen's price filter ranges, as the server lists them. */
    val commonSearchFilterData = MutableLiveData<Any?>()

    /** The search screen's names for the loading flag and the repository. */
    val isLoading get() = loadingState
    /**
     * Both getters return the same objects as loadingState and socialRepository, so a value posted
     * through isLoading reaches loadingState's observers.
     */
    val repository get() = socialRepository
}
