/*
 * Gathers banner, video, group, search, category and social-update data, mostly forwarding to
 * ApiInterface with the user id read from Prefs under one fixed key. Seller and reseller category
 * lists are also kept in local DAOs, with the time of the last reload stored in Prefs under a
 * separate key for each list. If that time is a day or more old, the table is cleared in the
 * background and refilled from the server response; otherwise the stored rows are used, and the
 * server is asked only when none are stored. Image search compresses the given file before
 * uploading it with its filter fields as one multipart request.
 */
package com.jallarel.app.model.repository

import id.zelory.compressor.Compressor
import android.app.Application
import com.jallarel.app.model.source.local.Prefs
import com.jallarel.app.model.source.local.dao.CategoryDao
import com.jallarel.app.model.source.local.dao.CategoryResellerDao
import com.jallarel.app.model.source.local.entity.BannerList
import com.jallarel.app.model.source.local.entity.BaseEntity
import com.jallarel.app.model.source.local.entity.BaseEntityWList
import com.jallarel.app.model.source.local.entity.CashBackBannerList
import com.jallarel.app.model.source.local.entity.NewCategories
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.model.source.local.entity.NewGroupWSuggestions
import com.jallarel.app.model.source.local.entity.NewReSellerCategories
import com.jallarel.app.model.source.local.entity.NewSearchType
import com.jallarel.app.model.source.local.entity.Prices
import com.jallarel.app.model.source.local.entity.ProductCategory
import com.jallarel.app.model.source.local.entity.SocialUpdate
import com.jallarel.app.model.source.local.entity.TopCategories
import com.jallarel.app.model.source.local.entity.VideoList
import com.jallarel.app.model.source.remote.ApiInterface
import com.squareup.moshi.Moshi
import app.ui.helpers.AccountStore
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.schedulers.Schedulers
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Holds no mutable state of its own; caching lives in Prefs timestamps and the two DAOs, and app
 * is the context handed to Compressor.
 */
class SocialRepository(
    val app: Application,
    val apiInterface: ApiInterface,
    val prefs: Prefs,
    val utils: AccountStore,
    private val categoryDao: CategoryDao,
    private val categoryResellerDao: CategoryResellerDao,
    val moshi: Moshi
) {

    fun getBannerData(userId: Int, actionType: String): Observable<BaseEntityWList<BannerList>>{
        return apiInterface.getBannerData(userId,actionType)
    }

    fun getCashBackBannerData(userId: Int, actionType: String): Observable<BaseEntity<CashBackBannerList>>{
        return apiInterface.getCashBAckBannerData(userId,actionType)
    }

    fun getVideoData(userId: Int, actionType: String): Observable<BaseEntity<VideoList>>{
        return apiInterface.getVideoData(userId,actionType)
    }


    /**
     * The query goes after the category id, following the parameter order of
     * ApiInterface.getGroupsData.
     */
    fun getGroupsData(query: String, selectedCatId: Int, offset: Int) : Observable<BaseEntityWList<NewGroupWSuggestions>> {
        return apiInterface.getGroupsData(
            prefs.getAsInteger("com.jallarel.app.user_id"),
            selectedCatId,
            query,
            offset
        )
    }

    /**
     * Turns the DAO result into an Observable so getCategoryDataFromServer can chain it with
     * flatMap.
     */
    private fun getCategoryFromDb() : Observable<List<NewCategories>> {
        return categoryDao.getAllCategories().toObservable()
    }

    fun getSuggestedCatalogVideoData(name: String, categoryId: Int) : Observable<BaseEntityWList<NewGroup>> =
        apiInterface.getSuggestedCatalogVideoData(
            prefs.getAsInteger("com.jallarel.app.user_id"),
            name, categoryId
        )

    fun getBannerOfferCatalogData(bannerId: Int, offset: Int) : Observable<BaseEntityWList<NewGroup>> =
        apiInterface.getBannerOfferCatalogData(
            prefs.getAsInteger("com.jallarel.app.user_id"),bannerId,offset
        )

    fun getTopCategories() : Observable<BaseEntityWList<TopCategories>> =
        apiInterface.getTopCategories(prefs.getAsInteger("com.jallarel.app.user_id"))

    /**
     * The sort field is fixed to "price"; minPrice, maxPrice and sectionId may be null and are
     * passed on unchanged.
     */
    fun getCommonSearchGroupsData(query: String, selectedCatId: Int, offset: Int, sortSelected: String, minPrice: Int?, maxPrice: Int?, sectionId: String?) : Observable<BaseEntityWList<NewGroup>> =
        apiInterface.getCommonSearchGroupsData(
            prefs.getAsInteger("com.jallarel.app.user_id"), selectedCatId, query, offset, sortSelected, "price", minPrice, maxPrice, sectionId
        )

    fun getCommonSearchGroupsData2(offset: Int, sortSelected: String, minPrice: Int?, maxPrice: Int?, files: File) : Observable<BaseEntityWList<NewGroup>>{

        // Every search field is sent as a form-data text body, so numbers are first turned into
        // strings.
        val offsetBody = RequestBody.create(MultipartBody.FORM, offset.toString())
        val sortOrderBody = RequestBody.create(MultipartBody.FORM, sortSelected)
        val sortBy: RequestBody = RequestBody.create(MultipartBody.FORM, "price")
        val userid = RequestBody.create(MultipartBody.FORM, prefs.getAsInteger("com.jallarel.app.user_id").toString())
        val minPriceString = RequestBody.create(MultipartBody.FORM, minPrice.toString())
        val maxPriceString = RequestBody.create(MultipartBody.FORM, maxPrice.toString())

        // The keys become the part names of the multipart request; the map is built once, before
        // compression starts, and the flatMap lambda below uses it for the upload.
        val partMap = HashMap<String, RequestBody?>()
        partMap["userId"] = userid
        partMap["offset"] = offsetBody
        partMap["sortOrder"] = sortOrderBody
        partMap["sortBy"] = sortBy
        partMap["minPrice"] = minPriceString
        partMap["maxPrice"] = maxPriceString

        // Compress the image, upload it as a multipart part together with the search parameters
        return Compressor(app)
            .compressToFileAsFlowable(files)
            .map { compressedImageFile: File ->
                MultipartBody.Part.createFormData(compressedImageFile.name, compressedImageFile.name, RequestBody.create(
                    MediaType.parse("image/*"), compressedImageFile))
            }
            .toObservable()
            .flatMap { part -> apiInterface.getCommonSearchGroupsData2(part, partMap) }
    }

    /**
     * Fetches the price data used by the search filter, for the current user only.
     */
    fun getCommonSearchGroupsDataFilter() : Observable<BaseEntityWList<Prices>> =
        apiInterface.getCommonSearchGroupsDataFilterResults(prefs.getAsInteger("com.jallarel.app.user_id"))

    fun getSearchListData(fromBanner: Boolean) : Observable<BaseEntityWList<NewSearchType>> =
        apiInterface.getSearchListData(
            prefs.getAsInteger("com.jallarel.app.user_id"),
            fromBanner)

    /**
     * The last argument is always 0 here; only the catalog id varies between calls.
     */
    fun getCatalogSuggestionListData(catalogId : Int) : Observable<BaseEntityWList<NewSearchType>> =
        apiInterface.getCatalogSuggestionListData(
            prefs.getAsInteger("com.jallarel.app.user_id"),
            catalogId,
            0)

    /**
     * A caller list of more than four entries is returned wrapped as a response without any
     * request, so five entries give Observable.just of those five, while four or fewer fall
     * through to the server.
     */
    fun getCategoriesOnBoard(filterList: MutableList<ProductCategory>) : Observable<BaseEntityWList<ProductCategory>> {
        return if (filterList.size > 4) {
            Observable.just(BaseEntityWList<ProductCategory>(false,200,"",filterList))
        } else {
            apiInterface.getCategoriesOnBoard(prefs.getAsInteger("com.jallarel.app.user_id"))
        }
    }

    /**
     * The delete is only scheduled on the io scheduler and is not awaited before the request is
     * built. Rows are inserted in doOnNext only when error is false, so an error response stores
     * nothing; a later call within the day then finds an empty table and asks the server again.
     */
    private fun getNewCategoryList() : Observable<BaseEntityWList<NewCategories>> {
        removeAllCategoriesFromDb()
        prefs.writeLong(System.currentTimeMillis(), "categoriesUpdated")
        return apiInterface.getNewProductCategories(prefs.getAsInteger("com.jallarel.app.user_id"), "seller")
            .doOnNext { baseEntityWList ->
                if (baseEntityWList.error.not()) {
                    // Runs on whichever thread emits the server response, since no scheduler is
                    // set here.
                    categoryDao.insertCategories(baseEntityWList.data)
                }
            }
    }

    private fun removeAllCategoriesFromDb() {
        // Fire and forget: the result and any error are ignored
        Single.fromCallable { categoryDao.deleteAllCategories() }.subscribeOn(Schedulers.io()).subscribe(ConsumerSingleObserver({

        }, {

        }))
    }

    /**
     * The threshold is 1000 * 60 * 60 * 24 = 86,400,000 ms. With the last update at time T, a call
     * at T + 90,000,000 reloads from the server, while a call at T + 3,600,000 reads the table.
     */
    fun getCategoryDataFromServer() : Observable<BaseEntityWList<NewCategories>> {
        val categoriesLastUpdateTime = this.getCategoriesLastUpdateTime()
        val millis = System.currentTimeMillis()
        // Reload from the server once a day, otherwise use the stored categories unless there are none
        return if (millis - categoriesLastUpdateTime >= 1000 * 60 * 60 * 24) {
            prefs.writeLong(millis, "categoriesUpdated")
            getNewCategoryList()
        } else {
            getCategoryFromDb()
                .flatMap {
                    // An empty table, as after a failed or error reload, is treated like an
                    // expired cache and triggers a new server request.
                    if (it.isNotEmpty()) {
                        Observable.just(BaseEntityWList<NewCategories>(false,200,"",it))
                    } else {
                        getNewCategoryList()
                    }
                }
        }
    }

    /**
     * Reads the same "categoriesUpdated" key that getNewCategoryList and getCategoryDataFromServer
     * write.
     */
    private fun getCategoriesLastUpdateTime(): Long {
        return prefs.getAsLong("categoriesUpdated")
    }

    private fun getNewCategoriesForResellerFromDb() : Observable<List<NewReSellerCategories>> {
        return categoryResellerDao.getAllCategories().toObservable()
    }

    /**
     * Same flow as getNewCategoryList, but with the reseller DAO, the "reseller" type string and
     * its own timestamp key.
     */
    private fun getNewCategoriesForResellerList() : Observable<BaseEntityWList<NewReSellerCategories>> {
        removeAllResellerCategoriesFromDb()
        prefs.writeLong(System.currentTimeMillis(), "categoriesResellerUpdated")
        return apiInterface.getNewResellerCategories(prefs.getAsInteger("com.jallarel.app.user_id"), "reseller")
            .doOnNext { baseEntityWList ->
                if (baseEntityWList.error.not()) {
                    categoryResellerDao.insertCategories(baseEntityWList.data)
                }
            }
    }

    private fun removeAllResellerCategoriesFromDb() {
        // Fire and forget: the result and any error are ignored
        Single.fromCallable { categoryResellerDao.deleteAllCategories() }.subscribeOn(Schedulers.io()).subscribe(ConsumerSingleObserver({

        }, {

        }))
    }

    /**
     * Uses "categoriesResellerUpdated" rather than "categoriesUpdated", so the seller and reseller
     * caches expire independently of each other.
     */
    fun getNewCategoriesForResellerDataFromServer() : Observable<BaseEntityWList<NewReSellerCategories>> {
        val categoriesLastUpdateTime = prefs.getAsLong("categoriesResellerUpdated")
        val millis = System.currentTimeMillis()
        // Reload from the server once a day, otherwise use the stored categories unless there are none
        return if (millis - categoriesLastUpdateTime >= 1000 * 60 * 60 * 24) {
            prefs.writeLong(millis, "categoriesResellerUpdated")
            getNewCategoriesForResellerList()
        } else {
            // As in getCategoryDataFromServer, stored rows are wrapped as a response and an empty
            // table falls back to getNewCategoriesForResellerList.
            getNewCategoriesForResellerFromDb()
                .flatMap {
                    if (it.isNotEmpty()) {
                        Observable.just(BaseEntityWList<NewReSellerCategories>(false,200,"",it))
                    } else {
                        getNewCategoriesForResellerList()
                    }
                }
        }
    }

    /**
     * Uses the same more-than-four rule as getCategoriesOnBoard, but below it calls
     * getProductCategories instead.
     */
    fun getProductCategoryList(filterList: MutableList<ProductCategory>) : Observable<BaseEntityWList<ProductCategory>>{
        return if (filterList.size > 4) {
            Observable.just(BaseEntityWList<ProductCategory>(false,200,"",filterList))
        } else {
            apiInterface.getProductCategories(prefs.getAsInteger("com.jallarel.app.user_id"))
        }
    }

    /**
     * The offset comes first, before the user id; isHomeScreen picks "top10Groups" or an empty
     * string, and 749 is always passed unchanged.
     */
    fun getSocialUpdates(offset: Int, isHomeScreen: Boolean): Observable<BaseEntityWList<SocialUpdate>> =
        apiInterface.getSocialUpdates(
            offset, prefs.getAsInteger("com.jallarel.app.user_id"),
            if (isHomeScreen) "top10Groups" else "", 749
        )

    companion object {
        // The repository routers' names for this repository's Rx lambdas: each hands the value on to the lambda.
        @JvmStatic fun acceptRemoveAllCategoriesFromDb(delegate: (Any?) -> Any?, value: Any?) { delegate(value) }
        @JvmStatic fun acceptResellerCategoryCleanup(delegate: (Any?) -> Any?, value: Any?) { delegate(value) }
        @JvmStatic fun acceptNewCategoriesForResellerList(delegate: (Any?) -> Any?, value: Any?) { delegate(value) }
        @JvmStatic fun acceptNewCategoryList(delegate: (Any?) -> Any?, value: Any?) { delegate(value) }
        @JvmStatic fun acceptCategoryDeletion(delegate: (Any?) -> Any?, value: Any?) { delegate(value) }
        @JvmStatic fun acceptCategoryCleanupRetry(delegate: (Any?) -> Any?, value: Any?) { delegate(value) }
        // The apply variants return the delegate's result, while the accept variants above drop
        // it.
        @JvmStatic fun applyCategoryDataFromServer(delegate: (Any?) -> Any?, value: Any?): Any? = delegate(value)
        @JvmStatic fun applyCommonSearchGroupsDataPart(delegate: (Any?) -> Any?, value: Any?): Any? = delegate(value)
        @JvmStatic fun applyCommonSearchGroupsData2(delegate: (Any?) -> Any?, value: Any?): Any? = delegate(value)
        @JvmStatic fun applyNewCategoriesForResellerDataFromServer(delegate: (Any?) -> Any?, value: Any?): Any? = delegate(value)
        // The Callable bodies of the fire-and-forget deletes.
        @JvmStatic fun runRemoveAllResellerCategoriesFromDb(repository: SocialRepository): Any? = repository.categoryResellerDao.deleteAllCategories()
        // Unlike removeAllCategoriesFromDb, this calls the DAO directly on the calling thread,
        // with no scheduler and no error handling.
        @JvmStatic fun runRemoveAllCategoriesFromDb(repository: SocialRepository): Any? = repository.categoryDao.deleteAllCategories()
    }
}
