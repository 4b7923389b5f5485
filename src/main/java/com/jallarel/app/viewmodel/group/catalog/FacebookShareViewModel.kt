/*
 * Prepares catalog and product images for sharing and publishes the results through LiveData
 * holders that a screen observes. downloadImages asks for storage permission below Android Q,
 * downloads the products' images through CatalogRepository on an IO thread, can merge them into
 * one collage, and delivers the URIs to a ShareTargetObserver on the main thread.
 * setCatalogImageUrl sends a single catalog image address to the Facebook or Messenger holder, and
 * recordCatalogAction stores a share action. Every Rx subscription joins one CompositeDisposable,
 * which onCleared disposes, so results stop reaching their observers once the ViewModel is
 * cleared.
 */
package com.jallarel.app.viewmodel.group.catalog

import android.Manifest
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jallarel.app.R
import com.jallarel.app.model.repository.CatalogRepository
import com.jallarel.app.model.repository.GroupRepository
import com.jallarel.app.model.repository.LoginRepository
import com.jallarel.app.model.source.local.Prefs
import com.jallarel.app.model.source.local.entity.catalog.ActionType
import com.jallarel.app.model.source.local.entity.catalog.share.fbgraph.GroupAndDownloadProgress
import com.jallarel.app.model.source.local.entity.collections.Catalog
import com.jallarel.app.model.source.local.entity.collections.Product
import com.jallarel.app.view.group.catalog.ShareSource
import com.jallarel.app.view.group.catalog.shareBottomSheets.TypeOfClick
import com.jallarel.app.view.ViewUtils
import app.catalog.callback.ShareTargetObserver
import images.saveBitmapToFile
import com.squareup.moshi.Moshi
import com.tbruyelle.rxpermissions2.RxPermissions
import imaging.ImageUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlin.math.floor
import kotlin.math.sqrt
import observers.CatalogActionObserver

/**
 * Of the constructor values, only catalogRepository, prefs and app are kept as properties. app is
 * the Context used to read image streams, resolve the background color and save the collage.
 */
class FacebookShareViewModel(
    private val catalogRepository: CatalogRepository,
    groupRepository: GroupRepository,
    loginRepository: LoginRepository,
    val prefs: Prefs,
    moshi: Moshi,
    private val app: Application
) : ViewModel() {

    /**
     * Each holder is created on first access. Of the holders from here to urisData, only isLoading
     * and errorToast are written in this class. ShareTargetObserver receives this ViewModel, so it
     * can publish download results through the others.
     */
    val uriList: MutableLiveData<List<Uri>> by lazy { MutableLiveData() }
    val collageUri: MutableLiveData<Uri> by lazy { MutableLiveData() }
    val telegramUriList: MutableLiveData<List<Uri>> by lazy { MutableLiveData() }
    val messangerUriList: MutableLiveData<List<Uri>> by lazy { MutableLiveData() }
    val instagramUriList: MutableLiveData<List<Uri>> by lazy { MutableLiveData() }
    val otherUriList: MutableLiveData<List<Uri>> by lazy { MutableLiveData() }
    /**
     * downloadImages sets this with value rather than postValue, so that method must run on the
     * main thread. This class resets it to false only when permission is denied.
     */
    val isLoading: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    val isDownloaded: MutableLiveData<GroupAndDownloadProgress> by lazy { MutableLiveData() }
    val sharePopup: MutableLiveData<Catalog> by lazy { MutableLiveData<Catalog>() }
    val errorToast: MutableLiveData<String> by lazy { MutableLiveData() }
    /** The images to share and the package of the app they go to. */
    val urisData: MutableLiveData<Pair<List<Uri>, String>> by lazy { MutableLiveData() }

    /**
     * Lazy, so it is created on first use. onCleared disposes it, and Rx disposes anything added
     * afterwards at once.
     */
    val compositeDisposable: CompositeDisposable by lazy { CompositeDisposable() }

    /** A catalog image's address for a Facebook post, or for a Messenger message. */
    val shareUrl: MutableLiveData<String?> by lazy { MutableLiveData() }
    val messengerUrl: MutableLiveData<String?> by lazy { MutableLiveData() }
    /** A catalog image to post, and one with its message text for Messenger. */
    val shareBitmap: MutableLiveData<Bitmap?> by lazy { MutableLiveData() }
    val messengerShare: MutableLiveData<Pair<Bitmap, String>?> by lazy { MutableLiveData() }
    /**
     * An alias: both names return the same LiveData object.
     */
    val shareError get() = errorToast

    /**
     * postValue lets any thread call this. A null or empty address only raises errorToast. The
     * Messenger action goes to messengerUrl, and every other action type goes to shareUrl.
     */
    fun setCatalogImageUrl(imageUrl: String?, actionType: ActionType) {
        if (imageUrl.isNullOrEmpty()) errorToast.postValue("This catalog has no image to share")
        else if (actionType == ActionType.USER_GROUP_ACTIVITY_SHARE_MESSENGER) messengerUrl.postValue(imageUrl)
        else shareUrl.postValue(imageUrl)
    }

    /** Clears a shared image, so a new observer doesn't share it again. */
    fun resetBitmapState() { if (shareBitmap.value != null) shareBitmap.value = null }
    /**
     * Does the same as resetBitmapState for the Messenger pair. The null check avoids notifying
     * observers again when nothing is set.
     */
    fun resetMessengerState() { if (messengerShare.value != null) messengerShare.value = null }

    /** The share sheets' name for downloadImages (Telegram and Messenger shares). */
    fun shareProducts(productItems: List<Product>, rxPermissions: RxPermissions, typeOfClick: TypeOfClick, isCollage: Boolean) =
        downloadImages(productItems, rxPermissions, typeOfClick, isCollage)

    /**
     * Shows the loading state, checks permission, then downloads. On Q and later no permission is
     * requested, so the stream goes straight to the download branch.
     */
    fun downloadImages(productItems: List<Product>, rxPermissions: RxPermissions, typeOfClick: TypeOfClick,isCollage: Boolean) {
        isLoading.value = true
        Observable.just(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            .flatMap { isQ ->
                if (isQ)
                    Observable.just(true)
                else
                    rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            .subscribe { granted ->
                if (granted) {
                    // The observer gets this ViewModel, the click type and the collage flag, so it
                    // can route the URIs to the matching holder.
                    val downloadImagesObserver = ShareTargetObserver(this@FacebookShareViewModel, typeOfClick,isCollage)
                    catalogRepository.downloadImages(ShareSource.DOWNLOAD_IMAGE, productItems)
                        .subscribeOn(Schedulers.io())
                        .map { list ->
                            if (isCollage)
                                // Runs on the IO thread, so decoding and saving happen off the
                                // main thread. Any exception thrown by createCollage reaches the
                                // observer as an error.
                                listOf(createCollage(list))
                            else
                                list
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(downloadImagesObserver)
                    // Added after subscribe, so disposing the composite also disposes this
                    // download.
                    compositeDisposable.add(downloadImagesObserver)
                } else {
                    // On denial nothing is downloaded, and the loading state is cleared here,
                    // since no observer will do it.
                    errorToast.postValue("Downloading images require saving image to disk permission")
                    isLoading.value = false
                }
            }
            .let { compositeDisposable.add(it) }
    }

    // Draws up to four of the images onto a 600x600 canvas and saves the result.
    private fun createCollage(list: List<Uri>): Uri {
        // Duplicate URIs are dropped, keeping first-seen order. An empty list throws, which fails
        // the download stream.
        var uniqueList = list.toSet()
        if (uniqueList.isNullOrEmpty()) {
            throw Exception("No productIds provided for collage")
        }

        if (uniqueList.size > 4) {
            // Keeps the first four URIs, but a HashSet does not keep insertion order. Which image
            // lands in which grid cell therefore follows hash order.
            val safeList = HashSet<Uri>(4)
            var count = 0
            for (uri in uniqueList) {
                if (++count > 4) {
                    break
                }
                safeList.add(uri)
            }
            uniqueList = safeList
        }

        val rows = uniqueList.size
        // Square grid size: 1, 2 or 3 images give dim 1 and a 580 cell, since (600 - 20) / 1 =
        // 580. Four images give dim 2 and a 285 cell, since (600 - 30) / 2 = 285.
        val dim = sqrt(rows.toDouble()).toInt()
        val newDimensions = (600 - (dim + 1) * 10) / dim

        val bitmaps = arrayOfNulls<Bitmap>(rows)
        val shiftSecondColumn = 0
        var i = 0

        for(uri in uniqueList){

            // The decode target is 100 pixels larger than the cell: 685 for one to three images,
            // 385 for four.
            val requiredDimensions = newDimensions + 100
            val imageUri = uri
            var imageBm: Bitmap? = null
            (app.contentResolver.openInputStream(imageUri) ?: throw Exception("Could not open input stream")).let {
                val options = BitmapFactory.Options()
                // The first pass reads only the image size. Decoding consumes the stream, so it is
                // closed here and reopened for the real decode.
                options.inJustDecodeBounds = true
                options.inDither = true
                BitmapFactory.decodeStream(it, null, options)
                it.close()

                val srcWidth = options.outWidth
                val srcHeight = options.outHeight
                // A size of -1 means the bounds could not be read. imageBm stays null, and the !!
                // below then throws, failing the stream.
                if (srcWidth == -1 || srcHeight == -1)
                    return@let
                val originalSize = if (srcHeight > srcWidth) srcHeight else srcWidth
                // Integer division on the longest side. For a 2000 px image with four images, 2000
                // / 385 = 5, highestOneBit(5) = 4, so the image decodes at about 500 px. With one
                // image, 2000 / 685 = 2, so it decodes at about 1000 px.
                var ratio = if (originalSize > requiredDimensions) {
                    (originalSize / requiredDimensions).toDouble()
                } else {
                    1.0
                }
                if (originalSize < requiredDimensions)
                    ratio = originalSize.toDouble() / originalSize

                var bitmap: Bitmap? = null
                val newOptions = BitmapFactory.Options()
                var sampleSize = Integer.highestOneBit(floor(ratio).toInt())
                // The ratio is at least 1, except when the longest side is 0. Then 0.0 / 0 is NaN,
                // toInt gives 0, and highestOneBit(0) is 0.
                if (sampleSize == 0) {
                    sampleSize = 1
                }
                newOptions.inSampleSize = sampleSize
                newOptions.inDither = true
                newOptions.inPreferredConfig = Bitmap.Config.ARGB_8888
                val baos = app.contentResolver.openInputStream(imageUri)
                bitmap = BitmapFactory.decodeStream(baos, null, newOptions)
                baos?.close()
                imageBm = bitmap
            }


            // Both index parities run the same transform. Its result replaces the decoded bitmap
            // and is drawn at whatever size it returns, because nothing below scales it.
            bitmaps[i] = imageBm
            if(i%2 == 0) {
                bitmaps[i] = ImageUtils.transformBitmap(app,bitmaps[i]!!)
            }
            else {
                bitmaps[i] = ImageUtils.transformBitmap(app,bitmaps[i]!!)
            }
            i += 1
        }

        val finalBitmap =
            Bitmap.createBitmap(600, 600, Bitmap.Config.RGB_565)
        finalBitmap.eraseColor(ContextCompat.getColor(app, R.color.black))
        val finalCanvas = Canvas(finalBitmap)
        // With four images, 0 and 1 form the top row, 3 sits bottom-left at y = 285 + 20 =
        // 305, and 2 sits bottom-right at y = 305. With 1 to 3 images, only the first
        // is drawn.
        if(rows != 3 && rows != 2 && rows != 1) {
            finalCanvas.drawBitmap(bitmaps[0]!!, 10F, 10F, null)
            finalCanvas.drawBitmap(bitmaps[1]!!, (newDimensions + 20).toFloat(), 10F, null)
            finalCanvas.drawBitmap(bitmaps[3]!!, 10F, (newDimensions + 20 + shiftSecondColumn).toFloat(), null)
            finalCanvas.drawBitmap(bitmaps[2]!!, (newDimensions + 20).toFloat(), (newDimensions + 20 - shiftSecondColumn).toFloat(), null)
        }
        else if (rows == 2){
            finalCanvas.drawBitmap(bitmaps[0]!!, 10F, 10F, null)
        }
        else {
            finalCanvas.drawBitmap(bitmaps[0]!!, 10F, 10F, null)
        }

        // Named by the current time in milliseconds. The !! throws if saving yields no URI, which
        // fails the download stream.
        return app.saveBitmapToFile(System.currentTimeMillis().toString(), finalBitmap).uri!!
    }

    /**
     * Inserts the action on an IO thread and observes the result on the main thread. The observer
     * is added to the composite, so onCleared disposes a pending insert.
     */
    fun recordCatalogAction(actionType: ActionType, catalog: Catalog) {
        val catalogActionObserver = CatalogActionObserver()
        catalogRepository.insertCatalogAction(actionType, catalog)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(catalogActionObserver)
        compositeDisposable.add(catalogActionObserver)
    }

    override fun onCleared() {
        compositeDisposable.dispose()
    }

    /**
     * Delegates to ViewUtils.isPackageInstalled with the caller's Context.
     */
    fun isAppInstalled(context: Context,packageName: String): Boolean {
        return ViewUtils.isPackageInstalled(context, packageName)
    }
}
