/*
 * Backs the catalog screens with server calls, a local table of like and share actions, and file
 * exports for sharing. Most methods read the current user id from Prefs and pass it with their own
 * arguments to ApiInterface, returning the Rx stream unchanged. Catalog edits all go through
 * updateCatalog, each with a different action string and value. Sharing loads product images
 * through Glide and videos through an ExoPlayer cache data source, saves each to storage and emits
 * content Uris. Like and share actions go into CatalogActionsDao first, and getNotSyncedData later
 * sends them in one batch.
 */
package com.jallarel.app.model.repository

import android.app.Application
import android.content.ContentValues
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.bumptech.glide.request.FutureTarget
import com.google.android.exoplayer2.upstream.DataSpec
import com.jallarel.app.R
import com.jallarel.app.model.source.local.Prefs
import com.jallarel.app.model.source.local.cache.ExoPlayerCache
import com.jallarel.app.model.source.local.cache.GlideApp
import com.jallarel.app.model.source.local.dao.CatalogActionsDao
import com.jallarel.app.model.source.local.entity.BaseEntity
import com.jallarel.app.model.source.local.entity.BaseEntityWList
import com.jallarel.app.model.source.local.entity.BaseEntityWNull
import com.jallarel.app.model.source.local.entity.CODPaymentOption
import com.jallarel.app.model.source.local.entity.CatalogEasyReturn
import com.jallarel.app.model.source.local.entity.CatalogOffers
import com.jallarel.app.model.source.local.entity.CouponList
import com.jallarel.app.model.source.local.entity.ProductJsonList
import com.jallarel.app.model.source.local.entity.SellersCoupon
import com.jallarel.app.model.source.local.entity.SingleBooleanValue
import com.jallarel.app.model.source.local.entity.SingleBooleanWMessage
import com.jallarel.app.model.source.local.entity.catalog.ActionType
import com.jallarel.app.model.source.local.entity.catalog.CatalogAction
import com.jallarel.app.model.source.local.entity.collections.Catalog
import com.jallarel.app.model.source.local.entity.collections.CollectionShippingChart
import com.jallarel.app.model.source.local.entity.collections.CollectionUploadStatus
import com.jallarel.app.model.source.local.entity.collections.CommentsAndReviewsCollection
import com.jallarel.app.model.source.local.entity.collections.Product
import com.jallarel.app.model.source.local.entity.collections.ProductImgWProductCode
import com.jallarel.app.model.source.local.entity.collections.ProductOfCatalogs
import com.jallarel.app.model.source.local.entity.collections.ProductPrices
import com.jallarel.app.model.source.local.entity.collections.ProductPricesObj
import com.jallarel.app.model.source.remote.ApiInterface
import com.jallarel.app.utils.FileAndUri
import com.jallarel.app.view.group.catalog.ShareSource
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import files.getFileFromUri
import id.zelory.compressor.Compressor
import images.saveBitmapToFile
import images.wrapProductImage
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.sql.Timestamp
import java.util.Locale

/**
 * Keeps no mutable state of its own. Every call re-reads the user id under
 * com.jallarel.app.user_id from Prefs, so each request uses whichever user is stored at call time.
 * The injected moshi serialises the like, stock, price and shipping payloads, while the coupon
 * methods build their own Moshi.
 */
class CatalogRepository(
    val moshi: Moshi,
    val apiInterface: ApiInterface,
    val prefs: Prefs,
    val app: Application,
    val catalogActionsDao: CatalogActionsDao
) {
    /**
     * Preference key shared by getFirstCatalogPosted and saveFirstCatalogPosted; changing the
     * string leaves previously saved values unread.
     */
    private val GROUP_ONE_CATALOG_POSTED: String =
        "com.jallarel.app.model.repository.group.first_catalog_posted"

    fun getProductCatalogDetails(catalogId: Int) =
        apiInterface.getCatalogProductDetails(prefs.getAsInteger("com.jallarel.app.user_id"), catalogId)

    /**
     * Only groupId and offset vary between calls; the fourth argument is the same constant every
     * time.
     */
    fun getAllCollections(
        groupId: Int,
        offset: Int
    ) = apiInterface.getAllCollections(
        prefs.getAsInteger("com.jallarel.app.user_id"),
        groupId,
        offset, 749
    )

    fun getAllCollectionProducts(
        collectionId: Int
    ) =
        apiInterface.getAllCollectionProducts(
            prefs.getAsInteger("com.jallarel.app.user_id"),
            collectionId
        )

    fun getAllCollectionProductsWListingPrice(
        collectionId: Int
    ) =
        apiInterface.getAllCollectionProductsWListingPrice(
            prefs.getAsInteger("com.jallarel.app.user_id"),
            collectionId
        )

    /**
     * Builds one entry per product in the same order as productItems, so getSingleListFromFutures
     * can find the matching product by position. Glide's submit() starts each image load straight
     * away on Glide's threads, before anyone subscribes to the returned Single.
     */
    fun downloadImages(
        shareSource: ShareSource,
        productItems: List<Product>
    ): Single<List<Uri>> {
        // Images are requested as Glide futures, videos are passed on as the product itself
        val imgList: List<Any> = productItems.map { product ->
            if (product.isVideo != true) {
                GlideApp.with(app)
                    .asBitmap()
                    .load(product.imageUrl)
                    .submit()
            } else {
                product
            }
        }
        return getSingleListFromFutures(imgList, productItems)
    }

    /**
     * Turns the mixed list into one Single of Uris. FutureTarget entries become bitmaps tagged
     * with the code and id of the product at the same index; any other entry must be a Product and
     * takes the video path. An empty input gives an empty list. Any thrown error, such as a null
     * productCode or a failed image load, fails the whole Single.
     */
    private fun getSingleListFromFutures(
        futures: List<Any>,
        productItems: List<Product>
    ): Single<List<Uri>> {
        val observables = ArrayList<Observable<Any>>()
        // The index ties each future to productItems[index], so the two lists must have the same
        // length and order.
        futures.forEachIndexed { index, item ->
            if (item is FutureTarget<*>) {
                observables.add(
                    Observable.fromFuture(item)
                        .map<Any> {
                            ProductImgWProductCode(
                                it as Bitmap,
                                productItems[index].productCode!!,
                                productItems[index].productId
                            )
                        }
                )
            } else {
                // Anything that is not a FutureTarget is cast to Product; an entry of another type
                // would throw ClassCastException here.
                observables.add(Observable.just<Any>(item as Product))
            }
        }
        // flatMap subscribes to every inner Observable on the io scheduler, so the downloads run
        // in parallel and their Uris arrive in completion order, not input order.
        // Observable.fromFuture blocks its io thread until Glide finishes the load.
        return Observable.just(observables)
            .flatMapIterable { it }
            .flatMap { it.subscribeOn(Schedulers.io()) }
            .map {
                if (it is ProductImgWProductCode) {
                    wrapProductImage(it.bitmap, it.productCode, it.productId)
                } else {
                    it
                }
            }
            .map {
                // Items that are still ProductImgWProductCode after wrapping are saved as bitmaps
                // under the name productCode_productId; every other item is handled as a Product
                // video.
                if (it is ProductImgWProductCode) {
                    app.saveBitmapToFile(it.productCode + "_" + it.productId, it.bitmap)
                } else {
                    val product = it as Product
                    val fileName = product.productCode + "_" + product.productId
                    // On API 29 and up the video is written through MediaStore into DCIM/<app
                    // name>. Older versions write into app-specific external storage and expose
                    // the file through FileProvider.
                    if (Build.VERSION.SDK_INT >= 29) {
                        // Video is written into the shared media store
                        val contentUri = MediaStore.Video.Media.getContentUri("external")
                        File(Environment.DIRECTORY_PICTURES, app.getString(R.string.app_name)).mkdirs()
                        val currentTimeMillis = System.currentTimeMillis()
                        // Example: productCode AB and productId 7 give AB_7_d_ followed by the
                        // current milliseconds, used as both display name and title.
                        var displayName = fileName.uppercase(Locale.getDefault()) + "_d_" + System.currentTimeMillis()
                        if (displayName.length < 10) {
                            displayName = System.currentTimeMillis().toString()
                        }
                        val values = ContentValues()
                        values.put("_display_name", displayName)
                        values.put("mime_type", "video/mp4")
                        values.put("title", displayName)
                        values.put("date_added", currentTimeMillis)
                        values.put("datetaken", currentTimeMillis)
                        values.put("date_modified", currentTimeMillis)
                        values.put(
                            "relative_path",
                            Environment.DIRECTORY_DCIM + File.separator + app.getString(R.string.app_name)
                        )
                        // is_pending = 1 hides the new entry from other apps while its bytes are
                        // written; the update after the copy sets it back to 0.
                        values.put("is_pending", 1)
                        // insert returns null when the row can't be created, and the !! below then
                        // throws, which fails the whole sharing Single.
                        val uri = app.contentResolver.insert(contentUri, values)
                        // use closes the output stream even if the copy throws; the data source is
                        // closed separately in its own finally block.
                        app.contentResolver.openOutputStream(uri!!, "w").use { stream ->
                            val dataSource = ExoPlayerCache(app, null).createDataSource()
                            try {
                                dataSource.open(DataSpec(Uri.parse(product.videoUrl!!)))
                                val buffer = ByteArray(1024)
                                while (true) {
                                    val read = dataSource.read(buffer, 0, 1024)
                                    if (read == -1) {
                                        break
                                    }
                                    stream?.write(buffer, 0, read)
                                }
                            } finally {
                                dataSource.close()
                            }
                        }
                        // The same ContentValues object is reused, so it is cleared first and the
                        // update changes only is_pending.
                        values.clear()
                        values.put("is_pending", 0)
                        app.contentResolver.update(uri, values, null, null)
                        // The File is resolved back from the content Uri to fill FileAndUri; only
                        // the Uri reaches the caller.
                        FileAndUri(getFileFromUri(app, uri), uri)
                    } else {
                        // Video is written into the app's external files folder
                        var name = fileName.uppercase(Locale.getDefault()) + "_d.mp4"
                        if (name.length < 10) {
                            name = System.currentTimeMillis().toString() + ".mp4"
                        }
                        val dir = File(app.getExternalFilesDir(null), app.resources.getString(R.string.app_name))
                        // If the folder is missing and can't be created, the item becomes
                        // FileAndUri(null, null), which the filter at the end drops, so that video
                        // yields no Uri.
                        if (!dir.exists() && !dir.mkdir()) {
                            FileAndUri(null, null)
                        } else {
                            val file = File(dir, name)
                            // The authority must equal packageName + .provider of a FileProvider
                            // declared for this app, and the file must lie under one of its
                            // configured paths; otherwise getUriForFile throws
                            // IllegalArgumentException.
                            val uriForFile = FileProvider.getUriForFile(
                                app,
                                app.applicationContext.packageName + ".provider",
                                file
                            )
                            // An earlier download with the same name is deleted, so the new copy
                            // starts from an empty file.
                            if (file.exists()) {
                                file.delete()
                            }
                            val stream: OutputStream = FileOutputStream(file)
                            val dataSource = ExoPlayerCache(app, null).createDataSource()
                            try {
                                dataSource.open(DataSpec(Uri.parse(product.videoUrl!!)))
                                val buffer = ByteArray(1024)
                                var read = 0
                                // read starts at 0 so the loop runs at least once; the final -1
                                // ends it without being written.
                                while (read != -1) {
                                    read = dataSource.read(buffer, 0, 1024)
                                    if (read != -1) {
                                        stream.write(buffer, 0, read)
                                    }
                                }
                                stream.flush()
                                stream.close()
                            } finally {
                                dataSource.close()
                                stream.close()
                            }
                            FileAndUri(file, uriForFile)
                        }
                    }
                }
            }
            .filter { it.uri != null }
            .map { it.uri!! }
            .map { it }
            .toList()
    }

    /**
     * Single-image version of the bitmap path in getSingleListFromFutures: it loads, wraps and
     * saves under productCode_productId, then emits the saved File rather than a Uri. No scheduler
     * is applied, so Flowable.fromFuture blocks whichever thread subscribes until Glide finishes.
     * A null productCode throws inside map and errors the Single.
     */
    fun downloadSingleImageToFile(
        shareSource: ShareSource,
        product: Product
    ): Single<File> {

        return Flowable.fromFuture(
            GlideApp.with(app)
                .asBitmap()
                .load(product.imageUrl)
                .submit()
        )
            .singleOrError()
            .map {
                ProductImgWProductCode(
                    it,
                    product.productCode!!,
                    product.productId
                )
            }.map {
                wrapProductImage(it.bitmap, it.productCode, it.productId)
            }
            .map {
                app.saveBitmapToFile(
                    it.productCode + "_" + it.productId,
                    it.bitmap
                )
            }.map {
                it.file
            }
    }

    /**
     * The product list is sent as a JSON string. That string comes from a freshly built Moshi with
     * KotlinJsonAdapterFactory, which maps Kotlin classes by reflection, not from the injected
     * moshi. The fixed string applyCoupon is passed as the action argument along with the coupon
     * code.
     */
    fun verifyCoupons(
        groupId: Int,
        productJson: ProductJsonList,
        couponCode: String
    ): Observable<BaseEntity<CouponList>> {
        val factories = Moshi.Builder()

        val factory2: JsonAdapter.Factory = KotlinJsonAdapterFactory()

        factories.add(factory2)
        val jsonModel = factories.build()
            .adapter(ProductJsonList::class.java)
            .toJson(productJson)
        return apiInterface.verifyCoupons(
            prefs.getAsInteger("com.jallarel.app.user_id"),
            groupId,
            "applyCoupon",
            jsonModel,
            couponCode
        )
    }

    fun getCouponsFromSeller(groupId: Int): Observable<BaseEntityWList<SellersCoupon>> {
        return apiInterface.getCouponsFromSeller(prefs.getAsInteger("com.jallarel.app.user_id"), groupId)
    }

    /**
     * Same serialisation as verifyCoupons, sent with the action getCoupons and no coupon code.
     */
    fun getAvailableCoupons(
        groupId: Int,
        productJson: ProductJsonList
    ): Observable<BaseEntity<CouponList>> {
        val factories = Moshi.Builder()

        val factory2: JsonAdapter.Factory = KotlinJsonAdapterFactory()
        factories.add(factory2)

        val jsonModel = factories.build()
            .adapter(ProductJsonList::class.java)
            .toJson(productJson)

        return apiInterface.getAvailableCoupons(
            prefs.getAsInteger("com.jallarel.app.user_id"),
            groupId,
            "getCoupons",
            jsonModel
        )
    }

    /**
     * Likes for one group; no sync flag is passed to this query.
     */
    fun getLikedDataAll(groupId: Int) =
        catalogActionsDao.getCatActionByType(groupId, ActionType.USER_GROUP_ACTIVITY_LIKE.value)

    /**
     * false is passed as the sync value, so this asks for likes of the group that have not yet
     * been sent.
     */
    fun getNonSyncedLikedData(groupId: Int) = catalogActionsDao.getCatActionBySyncAndType(
        false, groupId,
        ActionType.USER_GROUP_ACTIVITY_LIKE.value
    )

    /**
     * Looks up both share action types for the group in one query; unlike the like query above, it
     * passes no sync flag.
     */
    fun getNonSyncedSharesData(groupId: Int) =
        catalogActionsDao.getCatActionByMultiType(
            groupId, ActionType.USER_GROUP_ACTIVITY_SHARE_WA.value,
            ActionType.USER_GROUP_ACTIVITY_SHARE_RM.value
        )

    /**
     * These overloads without groupId run the same three queries across all groups.
     */
    fun getLikedDataAll() =
        catalogActionsDao.getCatActionByType(ActionType.USER_GROUP_ACTIVITY_LIKE.value)

    fun getNonSyncedLikedData() =
        catalogActionsDao.getCatActionBySyncAndType(
            false,
            ActionType.USER_GROUP_ACTIVITY_LIKE.value
        )

    fun getNonSyncedSharesData() =
        catalogActionsDao.getCatActionByMultiType(
            ActionType.USER_GROUP_ACTIVITY_SHARE_WA.value,
            ActionType.USER_GROUP_ACTIVITY_SHARE_RM.value
        )

    /**
     * Stores a new action for getNotSyncedData to upload later. The timestamp is local time at
     * insertion in java.sql.Timestamp text form (yyyy-mm-dd hh:mm:ss.fffffffff), and the last
     * field starts empty.
     */
    fun insertCatalogAction(
        actionType: ActionType, catalogId: Int,
        groupId: Int
    ): Single<Long> =
        catalogActionsDao.insertAction(
            CatalogAction(
                0,
                false, catalogId, actionType.value, groupId,
                Timestamp(System.currentTimeMillis()).toString(), ""
            )
        )

    /**
     * Same as above, but takes the catalog id and group id from the Catalog's collectionId and
     * groupId.
     */
    fun insertCatalogAction(
        actionType: ActionType,
        catalog: Catalog
    ): Single<Long> =
        catalogActionsDao.insertAction(
            CatalogAction(
                0,
                false, catalog.collectionId, actionType.value, catalog.groupId,
                Timestamp(System.currentTimeMillis()).toString(), ""
            )
        )

    /**
     * Each emission of the DAO query becomes one request carrying every unsynced action as a JSON
     * array built by the injected moshi. Only when the response's data.value is true is
     * updateAllActions called with the current timestamp. A null or false value leaves the rows as
     * they are, so the same query picks them up again next time. The update runs inside doOnNext,
     * on the thread that delivers the response.
     */
    fun getNotSyncedData(): Observable<BaseEntity<SingleBooleanValue>> {
        return catalogActionsDao.getCatActionsBySync(false)
            .toObservable()
            .flatMap {
                apiInterface.updateLikesShares(
                    prefs.getAsInteger("com.jallarel.app.user_id"),
                    moshi.adapter<List<CatalogAction>>(
                        Types.newParameterizedType(
                            MutableList::class.java,
                            CatalogAction::class.java
                        )
                    )
                        .toJson(it)
                ).doOnNext {
                    if (it.data.value == true) {
                        catalogActionsDao.updateAllActions(true, false,
                            Timestamp(System.currentTimeMillis()).toString())
                    }
                }
            }
    }

    /**
     * Here the user id goes third, after collectionId and groupId, with margin last.
     */
    fun addToGroup(collectionId: Int, groupId: Int, margin: Int): Observable<BaseEntity<SingleBooleanValue>> {
        return apiInterface.forwardCatalog(
            collectionId,
            groupId,
            prefs.getAsInteger("com.jallarel.app.user_id"),
            margin
        )
    }

    /**
     * runSale and updateMargin send the same sales action and pass updateValue through untouched.
     */
    fun runSale(
        collectionId: Int,
        groupId: Int, updateValue: String
    ): Observable<BaseEntity<SingleBooleanValue>> {
        return apiInterface.updateCatalog(
            collectionId,
            groupId,
            prefs.getAsInteger("com.jallarel.app.user_id"),
            "sales",
            updateValue
        )
    }

    /**
     * Stock changes go out as a JSON array of ProductOfCatalogs under the stock action.
     */
    fun updateSizesOfCatalog(
        data: ArrayList<ProductOfCatalogs>,
        catalogId: Int,
        groupId: Int
    ): Observable<BaseEntity<SingleBooleanValue>> {
        return apiInterface.updateCatalog(
            catalogId,
            groupId,
            prefs.getAsInteger("com.jallarel.app.user_id"),
            "stock",
            moshi.adapter<List<ProductOfCatalogs>>(
                Types.newParameterizedType(
                    MutableList::class.java,
                    ProductOfCatalogs::class.java
                )
            )
                .toJson(data)
        )
    }

    /**
     * The prices are wrapped in ProductPricesObj, so the value is a JSON object holding the list
     * rather than a bare array.
     */
    fun updatePricesOfCatalog(
        data: List<ProductPrices>,
        catalogId: Int,
        groupId: Int
    ): Observable<BaseEntity<SingleBooleanValue>> {
        return apiInterface.updateCatalog(
            catalogId,
            groupId,
            prefs.getAsInteger("com.jallarel.app.user_id"),
            "prices",
            moshi.adapter(ProductPricesObj::class.java)
                .toJson(ProductPricesObj(data))
        )
    }

    /**
     * The shipping chart is serialised as a single JSON object.
     */
    fun updateShippingCharges(
        data: CollectionShippingChart,
        catalogId: Int,
        groupId: Int
    ): Observable<BaseEntity<SingleBooleanValue>> {
        return apiInterface.updateCatalog(
            catalogId,
            groupId,
            prefs.getAsInteger("com.jallarel.app.user_id"),
            "shipping",
            moshi.adapter(CollectionShippingChart::class.java)
                .toJson(data)
        )
    }

    fun updateMargin(
        collectionId: Int,
        groupId: Int, updateValue: String
    ): Observable<BaseEntity<SingleBooleanValue>> {
        return apiInterface.updateCatalog(
            collectionId,
            groupId,
            prefs.getAsInteger("com.jallarel.app.user_id"),
            "sales",
            updateValue
        )
    }

    /**
     * The description and title edits send the raw string as the value, not JSON.
     */
    fun updateDesc(
        collectionId: Int,
        groupId: Int, updateValue: String
    ): Observable<BaseEntity<SingleBooleanValue>> {
        return apiInterface.updateCatalog(
            collectionId,
            groupId,
            prefs.getAsInteger("com.jallarel.app.user_id"),
            "desc",
            updateValue
        )
    }

    fun updateTitle(
        collectionId: Int,
        groupId: Int, updateValue: String
    ): Observable<BaseEntity<SingleBooleanValue>> {
        return apiInterface.updateCatalog(
            collectionId,
            groupId,
            prefs.getAsInteger("com.jallarel.app.user_id"),
            "title",
            updateValue
        )
    }

    fun postCommentReply(
        groupId: Int,
        catalogId: Int,
        commentId: Int,
        replyComment: String,
        commentType: String,
        rating: Int
    ): Observable<BaseEntity<SingleBooleanWMessage>> {
        return apiInterface.postCommentReply(
            prefs.getAsInteger("com.jallarel.app.user_id"),
            groupId,
            catalogId,
            commentId,
            replyComment,
            commentType,
            rating
        )
    }

    /**
     * The user id goes second here, after groupId, while postCommentReply passes it first; each
     * call follows the parameter order of its own ApiInterface method.
     */
    fun postCatalogComment(
        groupId: Int,
        catalogId: Int,
        comment: String,
        commentType: String,
        rating: Int
    ): Observable<BaseEntity<SingleBooleanWMessage>> {
        return apiInterface.postCatalogComment(
            groupId,
            prefs.getAsInteger("com.jallarel.app.user_id"),
            catalogId,
            comment,
            commentType,
            rating
        )
    }

    fun getCatalogComments(
        catalogId: Int,
        actionType: String,
        showType: String
    ): Observable<BaseEntity<CommentsAndReviewsCollection>> {
        return apiInterface.getCatalogComments(
            prefs.getAsInteger("com.jallarel.app.user_id"),
            catalogId,
            actionType,
            showType
        )
    }

    /**
     * true sends the hide action and false the show action; both send an empty value.
     */
    fun hideShowCatalog(
        collectionId: Int,
        groupId: Int,
        isHide: Boolean
    ): Observable<BaseEntity<SingleBooleanValue>> {
        if (isHide) {
            return hideCollection(collectionId, groupId)
        }
        return showCollection(collectionId, groupId)
    }

    fun hideCollection(
        collectionId: Int,
        groupId: Int
    ): Observable<BaseEntity<SingleBooleanValue>> {
        return apiInterface.updateCatalog(
            collectionId,
            groupId,
            prefs.getAsInteger("com.jallarel.app.user_id"),
            "hide",
            ""
        )
    }

    fun showCollection(
        collectionId: Int,
        groupId: Int
    ): Observable<BaseEntity<SingleBooleanValue>> {
        return apiInterface.updateCatalog(
            collectionId,
            groupId,
            prefs.getAsInteger("com.jallarel.app.user_id"),
            "show",
            ""
        )
    }

    /**
     * repromote needs no value, so an empty string is sent.
     */
    fun repromoteCollection(
        collectionId: Int,
        groupId: Int
    ): Observable<BaseEntity<SingleBooleanValue>> {
        return apiInterface.updateCatalog(
            collectionId,
            groupId,
            prefs.getAsInteger("com.jallarel.app.user_id"),
            "repromote",
            ""
        )
    }

    /**
     * Builds one multipart request from ten text fields, the compressed product images, an
     * optional compressed thumbnail and an optional uncompressed video, then posts it once.
     * Nothing runs until someone subscribes. The images are compressed through each Compressor
     * Flowable, and the thumbnail is compressed synchronously inside map.
     */
    fun uploadCollection(
        files: List<File>, groupId: Int, title: String,
        description: String, dispatchTime: String, shippingChart: String, productsInfo: String,
        cashbackAmount: Int, weight: String, selectedCategoryId: Int,
        videoFile: File?, videoThumb: File?
    ): Observable<BaseEntity<CollectionUploadStatus>> {
        // Each text value becomes a part with the multipart/form-data content type, and numbers go
        // out as decimal strings; for example, cashbackAmount 50 is sent as 50.
        val userId = RequestBody.create(
            MultipartBody.FORM,
            prefs.getAsInteger("com.jallarel.app.user_id").toString()
        )
        val groupIdApi =
            RequestBody.create(MultipartBody.FORM, groupId.toString())
        val titleReqBody =
            RequestBody.create(MultipartBody.FORM, title)
        val descriptionReqBody =
            RequestBody.create(MultipartBody.FORM, description)
        val dTimeReqBody =
            RequestBody.create(
                MultipartBody.FORM,
                dispatchTime
            )
        val shippingChartApi =
            RequestBody.create(MultipartBody.FORM, shippingChart)
        val productJsonApi =
            RequestBody.create(MultipartBody.FORM, productsInfo)
        val cashbackApi =
            RequestBody.create(
                MultipartBody.FORM,
                cashbackAmount.toString()
            )
        val weightApi =
            RequestBody.create(MultipartBody.FORM, weight)
        val categoryIdApi =
            RequestBody.create(MultipartBody.FORM, selectedCategoryId.toString())
        // The keys are the form field names the upload receives, so renaming one changes the
        // request the server gets.
        val requestMap = hashMapOf(
            "groupId" to groupIdApi,
            "userId" to userId,
            "title" to titleReqBody,
            "description" to descriptionReqBody,
            "dispatchTime" to dTimeReqBody,
            "shippingChart" to shippingChartApi,
            "productsInfo" to productJsonApi,
            "cashbackOnOrder" to cashbackApi,
            "weight" to weightApi,
            "categoryId" to categoryIdApi,
        )
        // Each image is compressed and attached with its compressed file name as both field name
        // and file name; flatMap may emit them out of input order. An empty files list still gives
        // an empty list, so the upload goes ahead with only the optional thumbnail and video.
        return Observable.fromIterable(files).flatMap {
            Compressor(app).compressToFileAsFlowable(it).map {
                MultipartBody.Part.createFormData(
                    it.name, it.name, RequestBody.create(
                        MediaType.parse("image/*"), it
                    )
                )
            }.toObservable()

        }.toList().toObservable().map {
            // Copied into an ArrayList so the next two steps can append the thumbnail and video
            // parts.
            ArrayList(it)
        }.map {
            //video thumb added
            if (videoThumb != null) {
                // The thumbnail always goes out as thumb_url.jpg, whatever its original name.
                val file = Compressor(app).compressToFile(videoThumb, videoThumb.name)
                it.add(
                    MultipartBody.Part.createFormData(
                        "thumb_url.jpg", "thumb_url.jpg",
                        RequestBody.create(MediaType.parse("image/*"), file)
                    )
                )
            }
            it
        }.map {
            //video added
            if (videoFile != null) {
                it.add(MultipartBody.Part.createFormData(videoFile.name, videoFile.name,
                    RequestBody.create(MediaType.parse("video/*"), videoFile)))
            }
            it
        }.flatMap {
            // A single upload call receives the full part list together with the text field map.
            apiInterface.uploadCatalog(it, requestMap)
        }
    }

    fun getFollowedSellers(offset: Int) =
        apiInterface.getFollowedSellers(prefs.getAsInteger("com.jallarel.app.user_id"), offset)

    /**
     * Both lookups use a fixed action string (catalogOffers, returnAvailability) and vary only
     * catalogId.
     */
    fun getCatalogOffersDetails(catalogId: Int): Observable<BaseEntity<CatalogOffers>> {
        return apiInterface.getCatalogOffersDetails(
            prefs.getAsInteger("com.jallarel.app.user_id"),
            catalogId,
            "catalogOffers"
        )
    }

    fun getCatalogEasyReturnAvailability(catalogId: Int): Observable<BaseEntity<CatalogEasyReturn>> {
        return apiInterface.getCatalogEasyReturnAvailability(
            prefs.getAsInteger("com.jallarel.app.user_id"),
            catalogId,
            "returnAvailability"
        )
    }

    fun getCodAvailability(
        groupId: Int,
        sourceCatalogId: Int,
        orderId: Int
    ): Observable<BaseEntityWNull<CODPaymentOption>> {
        // A negative orderId selects the overload without an order: -1 asks by group and catalog
        // only, while 0 or more is sent as the order id.
        return if (orderId < 0)
            apiInterface.getCodAvailability(
                groupId,
                sourceCatalogId,
                prefs.getAsInteger("com.jallarel.app.user_id")
            )
        else
            apiInterface.getCodAvailability(
                groupId,
                sourceCatalogId,
                prefs.getAsInteger("com.jallarel.app.user_id"),
                orderId
            )
    }

    /**
     * Reads the flag under GROUP_ONE_CATALOG_POSTED as Prefs.getAsBoolean returns it;
     * saveFirstCatalogPosted writes the same key.
     */
    fun getFirstCatalogPosted(): Boolean = prefs.getAsBoolean(GROUP_ONE_CATALOG_POSTED)
    fun saveFirstCatalogPosted(firstCatalogPosted: Boolean) {
        prefs.writeBool(firstCatalogPosted, GROUP_ONE_CATALOG_POSTED)
    }

    companion object {
        // The repository routers' names for this repository's Rx lambdas: each hands the value on to the lambda.
        @JvmStatic fun invokeNotSyncedMapper(delegate: (Any?) -> Any?, value: Any?): Any? = delegate(value)
        @JvmStatic fun invokeFileAndUriMapper(delegate: (Any?) -> Any?, value: Any?): Any? = delegate(value)
        @JvmStatic fun invokeFileMapper(delegate: (Any?) -> Any?, value: Any?): Any? = delegate(value)
        @JvmStatic fun invokeUploadMapper(delegate: (Any?) -> Any?, value: Any?): Any? = delegate(value)
        @JvmStatic fun invokePartListMapper(delegate: (Any?) -> Any?, value: Any?): Any? = delegate(value)
        @JvmStatic fun invokeUploadListMapper(delegate: (Any?) -> Any?, value: Any?): Any? = delegate(value)
        @JvmStatic fun invokeArrayListMapper(delegate: (Any?) -> Any?, value: Any?): Any? = delegate(value)
        @JvmStatic fun invokeUploadPartMapper(delegate: (Any?) -> Any?, value: Any?): Any? = delegate(value)
        @JvmStatic fun invokeIterableMapper(delegate: (Any?) -> Any?, value: Any?): Any? = delegate(value)
        @JvmStatic fun invokeSingleFutureMapper(delegate: (Any?) -> Any?, value: Any?): Any? = delegate(value)
        @JvmStatic fun invokeUriMapper(delegate: (Any?) -> Any?, value: Any?): Any? = delegate(value)
        @JvmStatic fun invokeUriResultMapper(delegate: (Any?) -> Any?, value: Any?): Any? = delegate(value)
        @JvmStatic fun invokeProductImgMapper(delegate: (Any?) -> Any?, value: Any?): Any? = delegate(value)
        @JvmStatic fun invokeBitmapMapper(delegate: (Any?) -> Any?, value: Any?): Any? = delegate(value)
        // The save step of the sharing chain (getSingleListFromFutures): the one product is run through that
        // chain, and the Uri of the file it is saved to comes back.
        @JvmStatic fun saveVideoToFile(repository: CatalogRepository, value: Any?): Any? =
            repository.getSingleListFromFutures(listOf(value!!), listOf(value as Product)).blockingGet().first()
    }
}
