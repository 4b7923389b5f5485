/*
 * Holds the state of a collection-upload form as LiveData and turns it into one upload request.
 * The picker methods ask for storage permission through RxPermissions, open TedImagePicker, and
 * post the picked images, video or thumbnail into LiveData fields; each picked image gets its own
 * size map, chosen by category. saveDataAndUploadCollection combines those fields with its
 * arguments and runs a chain of checks, where the first failure posts an error and clears
 * submitting. It then serialises the shipping chart and the per-image size info with Moshi and
 * calls CatalogRepository.uploadCollection. All Rx subscriptions share one CompositeDisposable,
 * which reset clears and onCleared disposes.
 */
package com.jallarel.app.viewmodel.collectionUpload

import android.Manifest
import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jallarel.app.model.repository.CatalogRepository
import com.jallarel.app.model.repository.LoginRepository
import com.jallarel.app.model.source.local.entity.VerificationType
import com.jallarel.app.model.source.local.entity.collections.CollectionShippingChart
import com.jallarel.app.model.source.local.entity.collections.CollectionUploadStatus
import com.jallarel.app.model.source.local.entity.collections.SizeInfo
import com.jallarel.app.view.collectionUpload.CollectionImage
import com.jallarel.app.view.collectionUpload.CollectionSteps
import com.jallarel.app.view.collectionUpload.ProductSizeInfoForUpload
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.ArrayList
import org.apache.commons.text.StringEscapeUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import gun0912.tedimagepicker.builder.TedImagePicker
import app.text.AppViewUtils

/**
 * application is used only to turn picked Uris into Files through AppViewUtils.getFile. moshi
 * builds the JSON strings for the upload. loginRepository supplies the pre-booking and weight
 * flags that change which inputs saving accepts.
 */
class CollectionUploadViewModel(
    private val application: Application,
    private val moshi: Moshi,
    private val catalogRepository: CatalogRepository,
    private val loginRepository: LoginRepository
) : ViewModel() {

    /**
     * Set to true at the start of every save attempt. It is set back to false by each validation
     * failure, by a successful response and by an upload error, so the UI can show progress for
     * exactly that span.
     */
    val submitting = MutableLiveData<Boolean>()
    val step = MutableLiveData<CollectionSteps>()
    val errorMessage = MutableLiveData<String>()
    val reservedState = MutableLiveData<Any>()
    val videoFile = MutableLiveData<File>()
    val thumbnailFile = MutableLiveData<File>()
    /**
     * Receives the data of a successful upload response. reset sets it back to
     * CollectionUploadStatus(false,true).
     */
    val uploadStatus = MutableLiveData<CollectionUploadStatus>()
    /**
     * Shared by the three picker flows and the upload. reset calls clear, which cancels them and
     * keeps the container usable; onCleared disposes it for good.
     */
    private val disposables = CompositeDisposable()
    /**
     * The same ArrayList instance is changed in place by addImagesForSize, removeImage and reset,
     * and is then reposted, so observers receive that same object again.
     */
    val images = MutableLiveData<ArrayList<CollectionImage>>()
    val description = MutableLiveData<String>()
    val title = MutableLiveData<String>()
    /**
     * While true, saveDataAndUploadCollection stops with the "wait for reel to process" error
     * before any weight or price checks run.
     */
    var isReelProcessing = false
    /**
     * reset restores this to -1.
     */
    var selectedIndex = -1
    var sizeCategory = ""
    val stockNote = MutableLiveData<String>()
    val extraState = MutableLiveData<String>()
    var isSubmitting = false
    var collectionName = ""
    /**
     * The five shipping tiers feed the shipping chart. shippingFor610 decides which chart is
     * built: when it is non-null, all five tiers are used; otherwise only the single
     * shippingCharges argument is used.
     */
    val shippingFor1 = MutableLiveData<Int>()
    val shippingFor610 = MutableLiveData<Int>()
    val shippingFor10plus = MutableLiveData<Int>()
    val shippingFor35 = MutableLiveData<Int>()
    val shippingFor2 = MutableLiveData<Int>()

    /**
     * Derived by refresh from shippingFor610: true only when that tier is greater than 0.
     */
    val hasShipping = MutableLiveData<Boolean>()

    val selectedProduct = MutableLiveData<Any?>()

    /**
     * Passes null as the category to addImagesForSize, so every image picked here gets the default
     * letter-size map (Free, XXS through 7XL).
     */
    fun addImages(rxPermissions: RxPermissions, context: Context) {
        // From Android 10 (API 29) only read access is requested; earlier versions also request
        // write access. Once granted, the picker opens and the picked images join the collection.
        disposables.add(Observable.just(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                .flatMap { minAndroid10 ->
                    // On Android 10 or later only read access is requested.
                    // On earlier versions, write access is requested as well.
                    val perms = if (minAndroid10)
                        rxPermissions.request(
                                Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    else
                        rxPermissions.request(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )

                    // RxPermissions emits true only when every requested permission is granted,
                    // and the picker opens only in that case. A denial just ends the flow, with no
                    // error posted.
                    perms
                }
                .subscribe { granted -> if (granted) TedImagePicker.with(context).startMultiImage { addImagesForSize(null, it) } })
    }
    /**
     * Does nothing when the list is null or empty. Otherwise index must be inside the list, or
     * removeAt throws. postValue lets this be called from any thread.
     */
    fun removeImage(index: Int){
        images.value?.let {
            if(!it.isNullOrEmpty()){
                it.removeAt(index)
                images.postValue(it)

            }
        }
    }

    /**
     * Returns the form to an empty state before a new collection. The direct .value assignments
     * require the main thread. Values posted with postValue arrive later than those, so observers
     * may briefly see the two groups out of step.
     */
    fun reset(){
        lastPickedImage=""
        lastPickedVideo=""
        lastPickedThumbnail=""
        (images.value)?.clear()
        step.value=null
        selectedProduct.value=null
        title.value=""
        description.value=""
        hasShipping.value=false
        isSubmitting=false
        stockNote.postValue("")
        selectedIndex=-1
        sizeCategory=""
        // shippingFor610 is the only tier cleared here. Because it selects the chart type, the
        // next save uses the single shippingCharges value until that tier is set again.
        shippingFor610.value=null
        uploadStatus.value=CollectionUploadStatus(false,true)
        submitting.value=false
        errorMessage.value=""

        // clear, unlike dispose, cancels any pending permission, picker or upload subscription and
        // still accepts later add calls from the picker and save methods.
        disposables.clear()

        imageUri.postValue(null)
        thumbnailUri.postValue(null)
        videoFile.postValue(null)
        thumbnailFile.postValue(null)
        videoUri.postValue(null)
    }

    /**
     * A null shippingFor610 counts as 0, so hasShipping is false. Reposting each tier's current
     * value makes observers run again without changing any value.
     */
    fun refresh(){
        if((shippingFor610.value ?: 0) > 0){
            hasShipping.postValue(true)
        }else{
            hasShipping.postValue(false)
        }
        shippingFor1.postValue(shippingFor1.value)
        shippingFor610.postValue(shippingFor610.value)
        shippingFor10plus.postValue(shippingFor10plus.value)
        shippingFor35.postValue(shippingFor35.value)
        shippingFor2.postValue(shippingFor2.value)
    }

    // This handles image picker result
    fun addImagesForSize(category: String?, uriList: List<Uri>) {
        // Each Uri yields either one CollectionImage or none. Uris whose file cannot be resolved
        // or does not exist are dropped without an error; for example, three picked Uris with one
        // unresolvable add two images.
        val imageFiles = uriList.toTypedArray().flatMap { uri ->
            // Every image gets its own size map
            val sizeMap = when(category){
                "kids" ->{
                    // Thirteen month and year bands, all starting with quantity 0. Because this is
                    // a HashMap, the order in which sizes later appear in stockInfo follows hash
                    // order, not the order written here.
                    hashMapOf(
                            "0-3 Months" to
                                    SizeInfo(size = "0-3 Months", sizeText = "0-3 Months", quantityAvl = 0),
                            "0-6 Months" to
                                    SizeInfo(size = "0-6 Months", sizeText = "0-6 Months", quantityAvl = 0),
                            "3-6 Months" to
                                    SizeInfo(size = "3-6 Months", sizeText = "3-6 Months", quantityAvl = 0),
                            "6-12 Months" to
                                    SizeInfo(size = "6-12 Months", sizeText = "6-12 Months", quantityAvl = 0),
                            "9-12 Months" to
                                    SizeInfo(size = "9-12 Months", sizeText = "9-12 Months", quantityAvl = 0),
                            "12-18 Months" to
                                    SizeInfo(size = "12-18 Months", sizeText = "12-18 Months", quantityAvl = 0),
                            "1-2 Years" to
                                    SizeInfo(size = "1-2 Years", sizeText = "1-2 Years", quantityAvl = 0),
                            "2-3 Years" to
                                    SizeInfo(size = "2-3 Years", sizeText = "2-3 Years", quantityAvl = 0),
                            "3-4 Years" to
                                    SizeInfo(size = "3-4 Years", sizeText = "3-4 Years", quantityAvl = 0),
                            "4-5 Years" to
                                    SizeInfo(size = "4-5 Years", sizeText = "4-5 Years", quantityAvl = 0),
                            "5-6 Years" to
                                    SizeInfo(size = "5-6 Years", sizeText = "5-6 Years", quantityAvl = 0),
                            "6-7 Years" to
                                    SizeInfo(size = "6-7 Years", sizeText = "6-7 Years", quantityAvl = 0),
                            "7-8 Years" to
                                    SizeInfo(size = "7-8 Years", sizeText = "7-8 Years", quantityAvl = 0)

                    )
                }
                "shoes" ->{
                    // Thirteen shoe sizes, IND-3 through IND-15, each starting with quantity 0.
                    hashMapOf(
                            "IND-3" to
                                    SizeInfo(size = "IND-3", sizeText = "IND-3", quantityAvl = 0),
                            "IND-4" to
                                    SizeInfo(size = "IND-4", sizeText = "IND-4", quantityAvl = 0),
                            "IND-5" to
                                    SizeInfo(size = "IND-5", sizeText = "IND-5", quantityAvl = 0),
                            "IND-6" to
                                    SizeInfo(size = "IND-6", sizeText = "IND-6", quantityAvl = 0),
                            "IND-7" to
                                    SizeInfo(size = "IND-7", sizeText = "IND-7", quantityAvl = 0),
                            "IND-8" to
                                    SizeInfo(size = "IND-8", sizeText = "IND-8", quantityAvl = 0),
                            "IND-9" to
                                    SizeInfo(size = "IND-9", sizeText = "IND-9", quantityAvl = 0),
                            "IND-10" to
                                    SizeInfo(size = "IND-10", sizeText = "IND-10", quantityAvl = 0),
                            "IND-11" to
                                    SizeInfo(size = "IND-11", sizeText = "IND-11", quantityAvl = 0),
                            "IND-12" to
                                    SizeInfo(size = "IND-12", sizeText = "IND-12", quantityAvl = 0),
                            "IND-13" to
                                    SizeInfo(size = "IND-13", sizeText = "IND-13", quantityAvl = 0),
                            "IND-14" to
                                    SizeInfo(size = "IND-14", sizeText = "IND-14", quantityAvl = 0),
                            "IND-15" to
                                    SizeInfo(size = "IND-15", sizeText = "IND-15", quantityAvl = 0),

                    )
                }
                "bedsheet" -> {
                    // The map keys are only for lookup, and the upload sends the values. So "Queen
                    // Double" and "King Double" reach the server as size "Queen" and "King".
                    hashMapOf(
                        "Single" to SizeInfo(size = "Single", sizeText = "Single", quantityAvl = 0),
                        "Queen Double" to SizeInfo(size = "Queen", sizeText = "Queen", quantityAvl = 0),
                        "King Double" to SizeInfo(size = "King", sizeText = "King", quantityAvl = 0)
                    )
                }
                "free" ->{
                    // A single size. It is named "OneSize", which differs from the "Free" entry in
                    // the default map.
                    hashMapOf(
                            "OneSize" to
                                    SizeInfo(size = "OneSize", sizeText = "OneSize", quantityAvl = 0)
                    )
                }
                else ->{
                    // Used for a null category, as addImages passes, and for any category string
                    // not matched above.
                    hashMapOf(
                            "Free" to SizeInfo(size = "Free", sizeText = "Free", quantityAvl = 0),
                            "XXS" to SizeInfo(size = "XXS", sizeText = "XXS", quantityAvl = 0),
                            "XS" to SizeInfo(size = "XS", sizeText = "XS", quantityAvl = 0),
                            "S" to SizeInfo(size = "S", sizeText = "S", quantityAvl = 0),
                            "M" to SizeInfo(size = "M", sizeText = "M", quantityAvl = 0),
                            "L" to SizeInfo(size = "L", sizeText = "L", quantityAvl = 0),
                            "XL" to SizeInfo(size = "XL", sizeText = "XL", quantityAvl = 0),
                            "XXL" to SizeInfo(size = "XXL", sizeText = "XXL", quantityAvl = 0),
                            "XXXL" to SizeInfo(size = "XXXL", sizeText = "XXXL", quantityAvl = 0),
                            "4XL" to SizeInfo(size = "4XL", sizeText = "4XL", quantityAvl = 0),
                            "5XL" to SizeInfo(size = "5XL", sizeText = "5XL", quantityAvl = 0),
                            "6XL" to SizeInfo(size = "6XL", sizeText = "6XL", quantityAvl = 0),
                            "7XL" to SizeInfo(size = "7XL", sizeText = "7XL", quantityAvl = 0)

                    )
                }

            }
            // getFile is called twice: once for the existence check and once to build the image.
            // The !! relies on the second call resolving the same file as the first. A new image's
            // quantities are all 0, so it fails the save-time size check until at least one
            // quantity is set.
            if(AppViewUtils.getFile(application, uri)?.exists() == true){
                listOf(CollectionImage(AppViewUtils.getFile(application, uri)!!, false, 0, 0, 0, sizeMap))
            } else emptyList()
        }
        // Appends to the existing list, or to a new one when none exists yet, so images picked
        // earlier are kept.
        val list = images.value ?: arrayListOf()
        list.addAll(imageFiles)
        images.postValue(list)
    }

    /**
     * reset sets these three back to an empty string.
     */
    var lastPickedImage:String = ""
    var lastPickedVideo:String = ""
    var lastPickedThumbnail:String = ""

    /**
     * reset posts null to all three.
     */
    val imageUri = MutableLiveData<Uri?>()
    val thumbnailUri = MutableLiveData<Uri?>()
    val videoUri = MutableLiveData<Uri?>()

    /**
     * Same permission flow as addImages, but picks a single video. The resolved File, which may be
     * null, goes to videoFile. Once a video is set, saving requires a thumbnail.
     */
    @SuppressLint("CheckResult")
    fun addVideo(rxPermissions: RxPermissions, context1: Context){
        disposables.add(Observable.just(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                .flatMap { minAndroid10 ->
                    // On Android 10 or later only read access is requested.
                    // On earlier versions, write access is requested as well.
                    val perms = if (minAndroid10)
                        rxPermissions.request(
                                Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    else
                        rxPermissions.request(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )

                    perms
                }
                .subscribe { granted -> if (granted) TedImagePicker.with(context1).video().start { videoFile.postValue(AppViewUtils.getFile(application, it)) } }
        )
    }

    /**
     * Same permission flow, but picks a single image. It is stored as thumbnailFile and sent as
     * videoThumb with the upload.
     */
    @SuppressLint("CheckResult")
    fun addThumbnail(rxPermissions: RxPermissions,context2: Context){
        disposables.add(Observable.just(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                .flatMap { minAndroid10 ->
                    // On Android 10 or later only read access is requested.
                    // On earlier versions, write access is requested as well.
                    val perms = if (minAndroid10)
                        rxPermissions.request(
                                Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    else
                        rxPermissions.request(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )

                    perms
                }
                .subscribe { granted -> if (granted) TedImagePicker.with(context2).start { thumbnailFile.postValue(AppViewUtils.getFile(application, it)) } }
        )
    }



    /**
     * Validates the entered data and uploads the collection to the api
     */
    @SuppressLint("CheckResult")
    fun saveDataAndUploadCollection(
            productId:Int,
            price: String,
            shippingCharges:String,
            dispatch_time: String,
            data:List<CollectionImage>,
            weight:String,
            type: Int,
            cashback: String,
            sttoke:Int
    ) {
        // Set before any check. Every early return below posts its own message and resets this to
        // false, so at most one error is shown per attempt.
        submitting.postValue(true)
        // dispatch_time must equal one of these strings exactly. For example, "Dispatch within 3
        // days (Pre-booking)" is rejected when pre-booking is not allowed.
        val dispatchTimeList = if (loginRepository.isPreBookingAllowed()) {
            arrayOf("Dispatch in 1 day (Stock is Ready)",
                    "Dispatch within 3 days (Pre-booking)")
        } else {
            arrayOf(
                    "Dispatch in 1 day (Stock is Ready)")
        }
        // The checks run in a fixed order: thumbnail, dispatch time, reel, weight, images, prices,
        // shipping, negative charges, sizes, minimum price, cashback. The first one that fails
        // decides the message.
        if(videoFile.value!=null && thumbnailFile.value==null){
            errorMessage.postValue("Please upload a thumbnail for your catalog reel!")
            submitting.postValue(false)
            return
        }
        if (!dispatchTimeList.contains(dispatch_time)) {
            errorMessage.postValue("Please provide valid dispatch time.")
            submitting.postValue(false)
            return
        }
        if(isReelProcessing){
            errorMessage.postValue("Please wait for reel to process.")
            submitting.postValue(false)
            return
        }
        // Any other accepted string maps to "1 Days". Only the pre-booking text maps to "3 Days".
        val dispatchTimeDays = if (dispatch_time == "Dispatch within 3 days (Pre-booking)") {
            "3 Days"
        } else {
            "1 Days"
        }
        val weightFloat =weight.toFloatOrNull()
        // Weight is required only when sttoke exceeds VerificationType.INTERESTED.value or the
        // weight flag is on. Otherwise an unparsable weight passes, and weightFloat.toString()
        // then sends the text "null".
        if (weightFloat == null &&
                (sttoke > VerificationType.INTERESTED.value ||
                        loginRepository.getIsWeightOn())) {
            errorMessage.postValue("Please provide weight for one product.")
            submitting.postValue(false)
            return
        }
        // A parsed weight of exactly 0 is rejected, and so is anything above 5. For example, 5.0
        // passes and 5.01 fails.
        if(weightFloat!=null){
            if(weightFloat==0f){
                errorMessage.postValue("Please provide weight for one product.")
                submitting.postValue(false)
                return
            }

            if(weightFloat>5){
                errorMessage.postValue("Weight can not be more than 5 KG")
                submitting.postValue(false)
                return
            }
        }

        var chart = CollectionShippingChart(null, null, 0, null, null)
        // At least one image is needed before prices or sizes are checked.
        if(data.isEmpty()){
            errorMessage.postValue("Kindly select at least one image")
            submitting.postValue(false)
            return
        }
        // return inside this inline forEach leaves saveDataAndUploadCollection itself. So one
        // image with any price at 0 or below stops the whole save.
        data.forEach {
            if (it.customerPrice <= 0 || it.resellerPrice <= 0 || it.whatsAppPrice <= 0 ) {
                errorMessage.postValue("Please mention all prices")
                submitting.postValue(false)
                return
            }
        }

        // This is the inverse of the weight condition: accounts that must give a weight may omit
        // shipping. Otherwise either shippingCharges must be non-empty or shippingFor1 must be
        // set.
        if (shippingCharges.isEmpty() && shippingFor1.value == null
                && !(sttoke > VerificationType.INTERESTED.value ||
                        loginRepository.getIsWeightOn())) {
            errorMessage.postValue("Please mention shipping charges")
            submitting.postValue(false)
            return
        }

        // When shippingFor610 is set, the other four tiers must also be non-null, or !! throws.
        // Otherwise only for1 is filled, from shippingCharges, and an unparsable value becomes 0.
        chart = if(shippingFor610.value!=null) {
            CollectionShippingChart(
                    shippingFor2.value!!,
                    shippingFor35.value!!,
                    shippingFor1.value!!,
                    shippingFor610.value!!,
                    shippingFor10plus.value!!)
        }else{
            CollectionShippingChart(null, null, shippingCharges.toIntOrNull() ?: 0, null, null)
        }

        // Tiers left null count as 0, so only values that were actually set can fail this check.
        if (chart.for1 < 0 || (chart.for2 ?: 0) < 0
                || (chart.for35 ?: 0) < 0 || (chart.for610 ?: 0) < 0
                || (chart.for10plus ?: 0) < 0) {
            errorMessage.postValue("Shipping Charges can not be negative")
            submitting.postValue(false)
            return
        }

        // A null title or description is sent as an empty string, escaped with
        // StringEscapeUtils.escapeJava like any other text.
        val titleJava = title.value ?: ""
        val descriptionJava = description.value ?: ""

        val productInfoList = ArrayList<ProductSizeInfoForUpload>()
        
        // Builds one entry per image, in the same order as data, so the entry at each index
        // matches the file at that index in imagesList.
        productInfoList.addAll(data.map {
            ProductSizeInfoForUpload(
                    customerPrice = it.customerPrice,
                    resellerPrice = it.resellerPrice,
                    whatsAppPrice = it.whatsAppPrice,
                    stockInfo = it.sizeInfo.values.toList())
        })
        // Tracks the lowest reseller price across all images. The starting value of Int.MAX_VALUE
        // is replaced by the first image's price.
        var minProductPrice = Int.MAX_VALUE
        productInfoList.forEach {
            // Sizes with quantity 0 are dropped. For example, an image with M=2 and all other
            // sizes at 0 uploads only M. If an image has no sizes left, saving stops.
            it.stockInfo = it.stockInfo.filter { sizeInfo ->
                sizeInfo.quantityAvl != 0
            }
            minProductPrice = Math.min(minProductPrice,it.resellerPrice)

            if (it.stockInfo.isEmpty()) {
                errorMessage.postValue("Please provide Size & quantity info!")
                submitting.postValue(false)
                return
            }
        }
        // The floor applies to the cheapest reseller price. For example, prices of 150 and 10 give
        // 10, which is rejected; 11 would pass.
        if (minProductPrice <= 10) {
            errorMessage.postValue("Product price can not be lower than \u20b910")
            submitting.postValue(false)
            return
        }

        // Cashback is compared with that same lowest reseller price, and an unparsable value
        // counts as 0. For example, a minimum of 150 with cashback 200 is rejected.
        if((cashback.toIntOrNull() ?: 0) > minProductPrice){
            errorMessage.postValue("Cashback amount can not be more than product price.")
            submitting.postValue(false)
            return
        }

        val imagesList = data.map {
            it.file
        }

        // The chart and the size list travel as JSON strings, not as objects.
        val chartString = moshi.adapter(
                CollectionShippingChart::class.java).toJson(chart)
        // A parameterized List type is needed because the element type is erased at runtime, and
        // Moshi requires it to pick the element adapter.
        val type1 = Types.newParameterizedType(java.util.List::class.java,
                ProductSizeInfoForUpload::class.java)
        val adapter: JsonAdapter<List<ProductSizeInfoForUpload>> = moshi.adapter(type1)

        val productSizeString: String =
                adapter.toJson(productInfoList)

        // Captures the video at call time, so a later change to videoFile does not affect this
        // request.
        val videoFile0 = videoFile.value
        // The upload runs on the io scheduler and results arrive on the main thread. That is why
        // the handlers below can assign .value directly.
        disposables.add(
                catalogRepository.uploadCollection(
                        files = imagesList,
                        groupId = productId,
                        description = StringEscapeUtils.escapeJava(descriptionJava),
                        title = StringEscapeUtils.escapeJava(titleJava),
                        dispatchTime = dispatchTimeDays,
                        shippingChart = chartString,
                        productsInfo = productSizeString,
                        cashbackAmount = cashback.toIntOrNull() ?: 0,
                        weight = weightFloat.toString(),
                        selectedCategoryId = type,
                        videoFile = videoFile0,
                        videoThumb = thumbnailFile.value
                )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext {
                            // Success is handled here, so the observer's onNext is left empty.
                            // Each emission moves the flow to the success step and stores the
                            // response data.
                            submitting.value = false
                            step.value = CollectionSteps.STATE_SUCCESS
                            uploadStatus.value = it.data
                        }
                        .subscribeWith(object : DisposableObserver<Any>() {
                            override fun onNext(t: Any) {
                            }

                            override fun onError(e: Throwable) {
                                // The submitting flag is cleared on failure and an error message
                                // is shown.
                                submitting.value = false
                                errorMessage.value = "Upload failed. Please try again."
                            }

                            override fun onComplete() {
                            }
                        })
        )
    }



    /**
     * collectionName changes only when both collectionPrice and name are non-empty; otherwise the
     * previous name is kept.
     */
    fun setCollectionName(collectionPrice: String,name: String){
        if(collectionPrice.isNotEmpty()){
            if(name.isNotEmpty())
                collectionName= name
        }
    }

    /**
     * Clearing errorMessage keeps an error from the previous step from showing on the new one.
     * Both values are posted, so this works from any thread.
     */
    fun setStep(step: CollectionSteps){
        this.step.postValue(step)
        errorMessage.postValue("")
    }
    /**
     * The images property already creates a JVM getter named getImages. This rename avoids a clash
     * between that getter and this function.
     */
    @JvmName("imagesLiveData")
    fun getImages(): MutableLiveData<ArrayList<CollectionImage>> {
        return images
    }

    /**
     * Always good practice to clear up our subscriptions!
     */
    override fun onCleared() {
        // dispose cancels every pending picker and upload subscription. The container then refuses
        // later adds by disposing them at once.
        super.onCleared()
        disposables.dispose()
    }

}
