/*
 * Backs the catalog screens: each public method starts a request from CatalogRepository (or
 * GroupRepository for offers) on the io scheduler, delivers it on the main thread, and gives it to
 * an observer that receives this ViewModel and an integer code, and that observer fills the
 * LiveData fields declared here. compositeDisposable is the state every method shares: it holds
 * each live subscription until onCleared disposes them together. The loading flags are set true
 * here, but no method here sets them back, except the branches where storage permission is denied.
 * Near the end, aliases expose the same loads and LiveData objects under the names another screen
 * reads.
 */
package com.jallarel.app.viewmodel.group.catalog

import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.schedulers.Schedulers

import android.Manifest
import android.app.Application
import android.net.Uri
import android.os.Build

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.catalog.callback.ActionResultObserver
import app.catalog.callback.CatalogEditCallback
import app.catalog.callback.CatalogLoadObserver
import app.catalog.callback.CatalogResponseHandler
import app.catalog.callback.CommentOrReviewCallback

import com.jallarel.app.model.repository.CatalogRepository
import com.jallarel.app.model.repository.GroupRepository
import com.jallarel.app.model.repository.LoginRepository
import com.jallarel.app.model.source.local.Prefs
import com.jallarel.app.model.source.local.entity.Catalogs
import com.jallarel.app.model.source.local.entity.CouponList
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.model.source.local.entity.ProductJsonList
import com.jallarel.app.model.source.local.entity.catalog.ActionType
import com.jallarel.app.model.source.local.entity.collections.Catalog
import com.jallarel.app.model.source.local.entity.collections.CatalogWPos
import com.jallarel.app.model.source.local.entity.collections.CommentsAndReviewsCollection
import com.jallarel.app.view.group.catalog.ShareSource

import io.reactivex.disposables.CompositeDisposable
import com.squareup.moshi.Moshi
import io.reactivex.internal.functions.Functions
import io.reactivex.Observable
import com.tbruyelle.rxpermissions2.RxPermissions
import com.jallarel.app.model.source.local.entity.collections.Product
import com.jallarel.app.model.source.local.entity.collections.ProductOfCatalogs
import io.reactivex.internal.observers.LambdaObserver

import java.util.ArrayList

/**
 * Each request method follows one shape. It posts a loading flag, builds a repository source,
 * subscribes a handler that is given this ViewModel, and adds that handler to compositeDisposable.
 * Data loads use isLoading, and edits and shares use loadingDialog.
 */
class CatalogViewModel(
    val catalogRepository: CatalogRepository,
    val groupRepository: GroupRepository,
    loginRepository: LoginRepository,
    prefs: Prefs,
    val moshi: Moshi,
    app: Application,
) : ViewModel() {

    /**
     * Created on first use. Once onCleared has disposed it, any later add() disposes the added
     * observer at once, so a request started after clearing delivers nothing.
     */
    val compositeDisposable by lazy { CompositeDisposable() }
    val isLoading by lazy { MutableLiveData(false) }       // Data Loading
    /**
     * Built eagerly, unlike most fields here, and typed Any?, so readers must cast whatever an
     * observer posts.
     */
    val loadingState = MutableLiveData<Any?>(null)
    val loadingDialog by lazy { MutableLiveData(false) }       // Action Loading
    val successfulDialog by lazy { MutableLiveData(false) }
    /**
     * Starts at 0 and, like loadingState, has no type beyond Any?.
     */
    val actionCounter = MutableLiveData<Any?>(0)

    /**
     * These Any? holders stay empty until an observer posts, so a reader sees null before the
     * first result.
     */
    val actionDone by lazy { MutableLiveData<Any?>() }
    val activeOffers by lazy { MutableLiveData<Any?>() }
    val catalogData by lazy { MutableLiveData<List<Catalog>>() }
    val codPaymentOption by lazy { MutableLiveData<Any?>() }
    val commentPosted by lazy { MutableLiveData<Any?>() }
    val errorDialog by lazy { MutableLiveData<String>() }
    /** The deposit screen's reads: the active offers and the offer message. */
    fun groupOffers() = activeOffers
    /**
     * Returns the errorDialog instance itself, so a post under either name reaches observers of
     * both.
     */
    fun offerMessage() = errorDialog
    val productOfCatalogs by lazy { MutableLiveData<List<ProductOfCatalogs>?>() }
    val shareImageUriList by lazy { MutableLiveData<ArrayList<Uri>?>() }
    /**
     * Written only by setTempCatalog, which sets a value and then queues null.
     */
    val tempCatalog by lazy { MutableLiveData<CatalogWPos?>() }
    /**
     * These flags start false, so a new observer sees false until a result is posted.
     */
    val actionShareRMDone by lazy { MutableLiveData(false) }
    val actionShareWADone by lazy { MutableLiveData(false) }
    val downloadImageSuccess by lazy { MutableLiveData(false) }


    val followedSellerData by lazy { MutableLiveData<Any?>() }
    val catalogOffersData by lazy { MutableLiveData<Any?>() }
    val commentsAndReviews by lazy { MutableLiveData<Any?>() }
    val couponData by lazy { MutableLiveData<CouponList?>() }
    /** The full coupon list of the last load; couponData is cleared once shown, and the coupon search reads this. */
    val couponDataOriginal by lazy { MutableLiveData<CouponList?>() }
    /** The coupon screen's names: the verified coupon (mode 22), the data-loading flag, the repository and the parser. */
    @Suppress("UNCHECKED_CAST")
    val applyCouponData get() = verifiedCouponData as MutableLiveData<CouponList?>
    /**
     * These getters return the existing objects (isLoading, catalogRepository, moshi) and create
     * nothing new.
     */
    val loading get() = isLoading
    val repository get() = catalogRepository
    val apiState get() = moshi
    val sellerCouponData by lazy { MutableLiveData<Any?>() }
    val verifiedCouponData by lazy { MutableLiveData<Any?>() }
    val catalogEasyReturnData by lazy { MutableLiveData<Any?>() }
    val replied by lazy { MutableLiveData<Any?>() }
    val repromotion by lazy { MutableLiveData<Any?>() }
    val hideShow by lazy { MutableLiveData<Any?>() }
    val catalogSizes by lazy { MutableLiveData<Any?>() }
    val copyData by lazy { MutableLiveData<Any?>() }
    val stickerData by lazy { MutableLiveData<Any?>() }
    val messageData by lazy { MutableLiveData<Any?>() }
    val shareSourceData by lazy { MutableLiveData<ShareSource>() }

    /**
     * Each map starts empty rather than null, so a reader can look up an Int key before any load
     * finishes.
     */
    val likedNonSyncedHashMap by lazy { MutableLiveData<HashMap<Int, Boolean>>(HashMap()) }
    val likedAllHashMap by lazy { MutableLiveData<HashMap<Int, Boolean>>(HashMap()) }
    val sharesNonSycedHashMap by lazy { MutableLiveData<HashMap<Int, Boolean>>(HashMap()) }
    /**
     * Both lists start empty, which lets an adapter bind before any search or share result
     * arrives.
     */
    val searchResults by lazy { MutableLiveData<List<Catalog>>(listOf()) }

    val sharedCatalogs by lazy { MutableLiveData<List<Any?>>(listOf()) }
    /** The same page as rows of the shared catalogs screen (CatalogResponseHandler mode 14). */
    val likedSharedCatalogs by lazy { MutableLiveData<List<NewGroup>?>() }

    fun loadProductDetails(catalogId: Int) {
        isLoading.postValue(true)
        val source = catalogRepository.getProductCatalogDetails(catalogId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        val observer = CatalogResponseHandler(this, moshi, 13)
        source.subscribe(observer)
        // The handler is added after subscribing, because it is its own Disposable;
        // compositeDisposable can then cancel the request when the ViewModel is cleared.
        compositeDisposable.add(observer)
    }

    fun loadCollectionProducts(catalog: Catalog) {
        loadingDialog.postValue(true)
        // The request is keyed by sourceCatalogId, not collectionId, unlike the edit methods
        // below.
        val source = catalogRepository.getAllCollectionProducts(catalog.sourceCatalogId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        val observer = CatalogResponseHandler(this, moshi, 15)
        source.subscribe(observer)
        compositeDisposable.add(observer)
    }


    /**
     * No loading flag is posted for recording an action. Code 0 here and code 1 in recordAction
     * let ActionResultObserver tell an action recorded by ids from one recorded from a Catalog.
     */
    fun recordActionById(actionType: ActionType, sourceCatalogId: Int, groupId: Int) {
        val source = catalogRepository
            .insertCatalogAction(actionType, sourceCatalogId, groupId)
                .subscribeOn(Schedulers.io())
        val observer = ActionResultObserver(actionType, this, 0)
        source.observeOn(AndroidSchedulers.mainThread()).subscribe(observer)
        compositeDisposable.add(observer)
    }

    fun recordAction(actionType: ActionType, catalog: Catalog) {
        val source = catalogRepository
            .insertCatalogAction(actionType, catalog)
            .subscribeOn(Schedulers.io())
        val observer = ActionResultObserver(actionType, this, 1)
        source.observeOn(AndroidSchedulers.mainThread()).subscribe(observer)
        compositeDisposable.add(observer)
    }

    fun postRating(groupId: Int, catalogId: Int, rating: Int, comment: String) {
        isLoading.postValue(true)
        // The type is fixed to "Rating", and the result goes to handler code 17, not to
        // CommentOrReviewCallback as in postComment.
        val source = catalogRepository.postCatalogComment(groupId, catalogId, comment, "Rating",rating).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        val observer = CatalogResponseHandler(this, moshi, 17)
        source.subscribe(observer)
        compositeDisposable.add(observer)
    }

    fun postComment(group: NewGroup, comment: String, type: String, rating: Int) {
        isLoading.postValue(true)
        // group.catalog must be non-null. Otherwise the !! throws NullPointerException after
        // isLoading was posted true and before any request exists.
        val source = catalogRepository.postCatalogComment(group.groupId, group.catalog!!.catalogId, comment, type,  rating).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        // The callback keeps the type and the group, so it can act on the posted comment without a
        // reload.
        val observer = CommentOrReviewCallback(this, type, group, moshi)
        source.subscribe(observer)
        compositeDisposable.add(observer)
    }

    fun postReply(groupId: Int, catalogId: Int, id: Int, replyComment: String, reply: String, rating: Int) {
        isLoading.postValue(true)
        val source = catalogRepository.postCommentReply(groupId, catalogId, id, replyComment, reply, rating).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        val observer = CatalogResponseHandler(this, moshi, 18)
        source.subscribe(observer)
        compositeDisposable.add(observer)
    }

    /**
     * Repromoting is an action, so it drives loadingDialog rather than isLoading.
     */
    fun repromoteCollection(collectionId: Int, shareGroupId: Int) {
        loadingDialog.postValue(true)
        val source = catalogRepository.repromoteCollection(collectionId, shareGroupId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        val observer = CatalogResponseHandler(this, moshi, 19)
        source.subscribe(observer)
        compositeDisposable.add(observer)
    }

    fun runSale(
        position: Int,
        catalog: Catalog,
        discount: String,
    ) {
        loadingDialog.postValue(true)
        // The discount is passed on as the caller's string, with no parsing or range check here.
        val source = catalogRepository.runSale(catalog.collectionId, catalog.groupId, discount)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        // runSale, updateDescription and updateTitle share CatalogEditCallback, and the last
        // argument (0, 1, 2) says which edit it was. position lets the callback point at the right
        // row of the caller's list.
        val observer = CatalogEditCallback(this, catalog, discount,position, moshi, 0)
        source.subscribe(observer)
        compositeDisposable.add(observer)
    }

    /** Sends the sizes and stock of the catalog's products; the answer goes to successfulDialog. */
    fun updateCatalogSize(products: ArrayList<ProductOfCatalogs>, catalog: Catalog) {
        loadingDialog.postValue(true)
        val source = catalogRepository.updateSizesOfCatalog(products, catalog.collectionId, catalog.groupId)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        // Code 0 is also what addToGroup passes, so both results go through the same handler path.
        val observer = CatalogResponseHandler(this, moshi, 0)
        source.subscribe(observer)
        compositeDisposable.add(observer)
    }

    fun updateDescription(
        position: Int,
        catalog: Catalog,
        newDescription: String,
    ) {
        loadingDialog.postValue(true)
        val source = catalogRepository.updateDesc(catalog.collectionId, catalog.groupId, newDescription).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        val observer = CatalogEditCallback(this, catalog, newDescription, position,moshi, 1)
        source.subscribe(observer)
        compositeDisposable.add(observer)
    }

    /**
     * setValue needs the main thread and throws IllegalStateException elsewhere. The catalog is
     * delivered to current observers at once, and the queued null then resets the field, so an
     * observer attached after the reset sees null, not a stale catalog.
     */
    fun setTempCatalog(catalog: Catalog, position: Int) {
        tempCatalog.value = CatalogWPos(catalog, position)
        tempCatalog.postValue(null)
        // Clears any earlier success flag so the next edit's dialog starts closed.
        successfulDialog.postValue(false)
    }

    fun updateTitle(
        position: Int,
        catalog: Catalog,
        newTitle: String,
    ) {
        loadingDialog.postValue(true)
        val source = catalogRepository.updateTitle(catalog.collectionId, catalog.groupId, newTitle).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        val observer = CatalogEditCallback(this, catalog, newTitle, position, moshi, 2)
        source.subscribe(observer)
        compositeDisposable.add(observer)
    }

    fun verifyCoupon(newCollectionGroupId: Int, data: ProductJsonList, couponCode: String) {
        // Checking a coupon uses the data-loading flag, not the action dialog.
        isLoading.postValue(true)
        val source = catalogRepository.verifyCoupons(
            newCollectionGroupId, data, couponCode
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        val observer = CatalogResponseHandler(this, moshi, 22)
        source.subscribe(observer)
        compositeDisposable.add(observer)
    }

    fun addToGroup(collectionGroupId: Int, newCollection: Catalog, newCollectionGroupId: String) {
        loadingDialog.postValue(true)
        // newCollectionGroupId must be a decimal integer string. Otherwise toInt() throws
        // NumberFormatException before any request or observer exists, and loadingDialog has
        // already been posted true.
        val source = catalogRepository.addToGroup(newCollection.collectionId, collectionGroupId, newCollectionGroupId.toInt()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        val observer = CatalogResponseHandler(this, moshi, 0)
        source.subscribe(observer)
        compositeDisposable.add(observer)
    }

    fun downloadAndSaveImages(urlList: List<Product>, rxPermissions: RxPermissions) {
        loadingDialog.postValue(true)
        // From Android Q on no storage permission is requested
        val permissionResult = Observable.just(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            .flatMap({ isScopedStorage: Boolean ->
                if (isScopedStorage) Observable.just(true) else rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }, Int.MAX_VALUE)
        // Once granted, the images are saved and downloadImageSuccess receives the download's
        // outcome (CatalogLoadObserver kind 0); a denial closes the dialog and posts false.
        val observer = LambdaObserver<Boolean>({ granted ->
            if (granted) {
                // Saving always uses ShareSource.DOWNLOAD_IMAGE, whatever screen started it.
                val download = catalogRepository.downloadImages(ShareSource.DOWNLOAD_IMAGE, urlList).subscribeOn(Schedulers.io())
                val downloadObserver = CatalogLoadObserver(this, 0)
                download.observeOn(AndroidSchedulers.mainThread()).subscribe(downloadObserver)
                // The inner download is added to the same container, so clearing the ViewModel
                // cancels it even mid-download.
                compositeDisposable.add(downloadObserver)
            } else {
            loadingDialog.postValue(false)
            // granted is false in this branch. Example: a denial on API 28 posts loadingDialog
            // false and downloadImageSuccess false.
            downloadImageSuccess.postValue(granted)
            }
        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        // An error from the permission stream goes to ON_ERROR_MISSING, which passes it to
        // RxJavaPlugins.onError, and no flag is reset on that path.
        permissionResult.subscribe(observer)
        compositeDisposable.add(observer)
    }

    fun loadComments(collection_id: Int, sellerFilters: String) {
        isLoading.postValue(true)
        // The third argument is always "all"; only sellerFilters narrows the comments.
        val source = catalogRepository.getCatalogComments(collection_id, sellerFilters, "all").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        val observer = CatalogResponseHandler(this, moshi, 6)
        source.subscribe(observer)
        compositeDisposable.add(observer)
    }

    fun loadAvailableOffers(shareGroupId: Int) {
        isLoading.postValue(true)
        // This is the only method that reads from groupRepository.
        val source = groupRepository.getAvailableOffers(shareGroupId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        val observer = CatalogResponseHandler(this, moshi, 2)
        source.subscribe(observer)
        compositeDisposable.add(observer)
    }

    /**
     * Like the loads after it, this sets isLoading and differs only in the repository call and the
     * handler code (7, 8, 9, 10).
     */
    fun checkEasyReturnAvailability(collection_Id: Int) {
        isLoading.postValue(true)
        val source = catalogRepository.getCatalogEasyReturnAvailability(collection_Id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        val observer = CatalogResponseHandler(this, moshi, 7)
        source.subscribe(observer)
        compositeDisposable.add(observer)
    }

    fun loadOffersDetails(collection_id: Int) {
        isLoading.postValue(true)
        val source = catalogRepository.getCatalogOffersDetails(collection_id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        val observer = CatalogResponseHandler(this, moshi, 8)
        source.subscribe(observer)
        compositeDisposable.add(observer)
    }

    fun loadAllCollections(groupId: Int, catalogId: Int) {
        isLoading.postValue(true)
        val source = catalogRepository.getAllCollections(groupId, catalogId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        val observer = CatalogResponseHandler(this, moshi, 9)
        source.subscribe(observer)
        compositeDisposable.add(observer)
    }

    fun loadCodAvailability(collectionId: Int, productId: Int, countryId: Int) {
        isLoading.postValue(true)
        val source = catalogRepository.getCodAvailability(collectionId, productId, countryId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        val observer = CatalogResponseHandler(this, moshi, 10)
        source.subscribe(observer)
        compositeDisposable.add(observer)
    }

    fun hideShowCatalog(groupId: Int, sourceCatalogId: Int, isClear: Boolean) {
        loadingDialog.postValue(true)
        // The repository takes sourceCatalogId before groupId, the reverse of this method's
        // parameter order.
        val source = catalogRepository.hideShowCatalog(sourceCatalogId, groupId, isClear).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        val observer = CatalogResponseHandler(this, moshi, 16)
        source.subscribe(observer)
        compositeDisposable.add(observer)
    }

    fun downloadAndShareImages(
        shareSource: ShareSource,
        urlList: List<Product>,
        rxPermissions: RxPermissions,
    ) {
        loadingDialog.postValue(true)
        // From Android Q on, the download starts at once without a permission request, and its
        // result goes to CatalogLoadObserver kind 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val source = catalogRepository.downloadImages(shareSource, urlList)
                .subscribeOn(Schedulers.io())
            val observer = CatalogLoadObserver(this, 1)
            source.observeOn(AndroidSchedulers.mainThread()).subscribe(observer)
            compositeDisposable.add(observer)
        } else {
            val permissionResult = rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            val observer = LambdaObserver<Boolean>({ granted ->
                if (granted) {
                    val download = catalogRepository.downloadImages(shareSource, urlList).subscribeOn(Schedulers.io())
                    val downloadObserver = CatalogLoadObserver(this, 1)
                    download.observeOn(AndroidSchedulers.mainThread()).subscribe(downloadObserver)
                    compositeDisposable.add(downloadObserver)
                } else {
                    // A denial here only closes the dialog. Unlike downloadAndSaveImages, no
                    // result flag is posted.
                    loadingDialog.postValue(false)
                }
            }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
            permissionResult.subscribe(observer)
            compositeDisposable.add(observer)
        }
    }

    /**
     * The three queries run on their own with kinds 3, 4 and 5 and no loading flag, so their
     * results can reach the main thread in any order.
     */
    fun loadLikedAndShares(collectionId: Int) {
        val likedSource = catalogRepository.getNonSyncedLikedData(collectionId).subscribeOn(Schedulers.io())
        val likedObserver = CatalogLoadObserver(this, 3)
        likedSource.observeOn(AndroidSchedulers.mainThread()).subscribe(likedObserver)
        compositeDisposable.add(likedObserver)
        val likedAllSource = catalogRepository.getLikedDataAll(collectionId).subscribeOn(Schedulers.io())
        val likedAllObserver = CatalogLoadObserver(this, 4)
        likedAllSource.observeOn(AndroidSchedulers.mainThread()).subscribe(likedAllObserver)
        compositeDisposable.add(likedAllObserver)
        val sharesSource = catalogRepository.getNonSyncedSharesData(collectionId).subscribeOn(Schedulers.io())
        val sharesObserver = CatalogLoadObserver(this, 5)
        sharesSource.observeOn(AndroidSchedulers.mainThread()).subscribe(sharesObserver)
        compositeDisposable.add(sharesObserver)
    }
    /**
     * The same three queries with no collection filter, given kinds 6, 7 and 8 so their results
     * can be told apart from the per-collection ones.
     */
    fun loadAllLikedAndShares() {
        val likedSource = catalogRepository.getNonSyncedLikedData().subscribeOn(Schedulers.io())
        val likedObserver = CatalogLoadObserver(this, 6)
        likedSource.observeOn(AndroidSchedulers.mainThread()).subscribe(likedObserver)
        compositeDisposable.add(likedObserver)
        val likedAllSource = catalogRepository.getLikedDataAll().subscribeOn(Schedulers.io())
        val likedAllObserver = CatalogLoadObserver(this, 7)
        likedAllSource.observeOn(AndroidSchedulers.mainThread()).subscribe(likedAllObserver)
        compositeDisposable.add(likedAllObserver)
        val sharesSource = catalogRepository.getNonSyncedSharesData().subscribeOn(Schedulers.io())
        val sharesObserver = CatalogLoadObserver(this, 8)
        sharesSource.observeOn(AndroidSchedulers.mainThread()).subscribe(sharesObserver)
        compositeDisposable.add(sharesObserver)
    }

    // The visitor's catalog page (CatalogDetailsFragmentNonLoggedIn) makes the logged-in page's
    // loads and observes their results under these names.
    fun loadGroupData(groupId: Int) = loadLikedAndShares(groupId)
    /**
     * Loads the collection's products under this name, so it posts loadingDialog, not isLoading.
     */
    fun setCatalog(catalog: Catalog) = loadCollectionProducts(catalog)
    /**
     * The arguments are passed by position, so groupId becomes collectionId and catalogId becomes
     * productId. Callers must pass values meant for loadCodAvailability.
     */
    fun loadCatalogStats(groupId: Int, catalogId: Int, countryId: Int) = loadCodAvailability(groupId, catalogId, countryId)
    /**
     * The groupId is used as the share group id for the offers request.
     */
    fun loadGroupCart(groupId: Int) = loadAvailableOffers(groupId)
    /**
     * These getters return the same LiveData objects as the fields they name, so both screens see
     * each posted value.
     */
    val catalogStats get() = codPaymentOption
    val catalogFeatures get() = catalogEasyReturnData
    /** The group's offers change the price shown. */
    val scratchPrice get() = activeOffers
    /**
     * Action results posted to actionDone show up here as the add-to-cart response.
     */
    val addToCartResponse get() = actionDone
    @Suppress("UNCHECKED_CAST")
    val comments get() = commentsAndReviews as MutableLiveData<CommentsAndReviewsCollection?>
    /** Group ids of the carts that hold this catalog. */
    val cartGroupIds by lazy { MutableLiveData<List<String>?>() }
    /** Images saved for a share and the package of the app they go to. */
    val whatsappShare by lazy { MutableLiveData<CatalogShareImages?>() }

    /**
     * Disposing the container cancels every request still in flight, including downloads started
     * inside the permission callbacks.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }
}

/** The images of a catalog share and the package of the app that receives them. */
data class CatalogShareImages(val cacheItems: List<Uri>, val packageName: String)
